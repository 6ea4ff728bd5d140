package id.dana.lib.appcontainer.util.image;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Lets the user pick an image from the gallery or take one with the camera. The chooser is started
 * for a result through the options' launcher; the host hands that result to onActivityResult.
 */
public class ImageChooser {

    static final int REQUEST_CODE = 0x1A6E;

    public final ChooserOptions options;
    private Uri cameraOutput;

    public ImageChooser(ChooserOptions options) {
        this.options = options;
    }

    public static Intent createGalleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** The camera writes its picture to a file in the app's cache, shared through the app's file provider. */
    public Intent createCameraIntent() {
        Activity activity = options.getActivity();
        File picture = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        cameraOutput = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", picture);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** Adds the intent once for each app that handles it, addressed to that app. */
    public static void addIntent(Activity activity, List<Intent> intents, Intent intent) {
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            intents.add(new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
    }

    /**
     * True when the result is the chooser's. A picked image comes as the result's data; a taken
     * one is in the camera's output file. A cancelled pick is reported as an error.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri picked = data != null && data.getData() != null ? data.getData() : cameraOutput;
            if (picked != null) {
                options.callback.onSuccess(picked);
            } else {
                options.callback.onError(new IllegalStateException("no image picked"));
            }
        } else {
            options.callback.onError(new IllegalStateException("image pick cancelled"));
        }
        return true;
    }

    public static class ChooserOptions {
        public String title;
        public PickCallback callback;
        public boolean galleryEnabled;
        public boolean cameraEnabled;
        public ActivityResultLauncher<Intent> launcher;

        private final Activity activity;

        public ChooserOptions(final Activity activity) {
            this.activity = activity;
            // The container's Activity is a plain Activity: the chooser is started for a result
            // with the chooser's request code.
            launcher = new ActivityResultLauncher<Intent>() {
                @Override
                public void launch(Intent input, ActivityOptionsCompat options) {
                    activity.startActivityForResult(input, REQUEST_CODE, options == null ? null : options.toBundle());
                }

                @Override
                public void unregister() {
                }

                @Override
                public ActivityResultContract<Intent, ?> getContract() {
                    return new ActivityResultContracts.StartActivityForResult();
                }
            };
        }

        public Activity getActivity() {
            return activity;
        }
    }
}
