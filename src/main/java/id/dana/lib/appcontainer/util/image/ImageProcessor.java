/*
 * Does all its work in the constructor, synchronously on the calling thread: decode the image,
 * optionally downscale it, compress it to JPEG, then base64. When a step fails, the constructor
 * reports that step's code through onError and stops, so onSuccess is reached only after every
 * step has succeeded.
 */
package id.dana.lib.appcontainer.util.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image, scales it down to fit width x height (when both are given) and compresses it
 * as JPEG at the quality level (0-100); the callback gets it as base64, or the failed step's code.
 */
public class ImageProcessor {

    public ImageProcessor(Activity activity, Uri uri, int qualityLevel, int width, int height, ProcessCallback callback) {
        Bitmap bitmap;
        // A null stream, an I/O or permission error, or undecodable data all leave the bitmap null
        // and end in the same error code.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            callback.onError("ERR_FAILED_CREATING_IMAGE");
            return;
        }
        // Only shrinks an image: one already inside the box keeps its size, as does any image when
        // the width or height is zero or negative.
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            // Taking the smaller ratio keeps the aspect ratio: a 4000x3000 image fitted into
            // 1000x1000 gives ratio 0.25 and becomes 1000x750.
            float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            try {
                // Math.max keeps each side at least one pixel for very thin images.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                        Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            } catch (RuntimeException e) {
                callback.onError("ERR_FAILED_RESIZE_IMAGE");
                return;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality is clamped to 0-100, so 150 becomes 100 and -5 becomes 0.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, qualityLevel)), out)) {
            callback.onError("ERR_FAILED_COMPRESS_IMAGE");
            return;
        }
        // NO_WRAP gives a single line of base64 with no line breaks.
        callback.onSuccess(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }
}
