/*
 * Starts the app under Robolectric and reports what it shows: start() resolves the activity to
 * open, builds it through its full lifecycle and drains the main looper so posted dialogs appear.
 * windows() then reads the root view of every open window, and start() feeds each root to
 * printTexts for its texts and passes the list to saveScreenshot for one PNG. Both windows() and
 * saveScreenshot depend on the window list having been read after the looper went idle; read
 * earlier, dialogs posted during startup would be missing from the printout and the image.
 */
package com.cymero.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app under Robolectric from the manifest's launcher
 * activity (or the activity named by -Dactivity=...), prints the texts each window shows and saves
 * a screenshot of the screen (activity and dialogs) to target/screenshot.png. Run with -Dtest=AppLauncher.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no activity property the manifest's launcher intent is used; a name starting with
        // "." is taken as relative and prefixed with the app's package name before it becomes the
        // intent's class.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith(".") ? "com.cymero.mobile" + name : name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and the first layout, so views have real sizes for
        // the screenshot.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks the activity posted during startup, such as dialogs shown after resume.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = windows();
        System.out.println("== " + activity.getClass().getName() + ": " + windows.size() + " window(s)");
        for (View root : windows) {
            System.out.println("-- window " + root.getClass().getSimpleName());
            printTexts(root);
        }
        // The decor view is the activity's own window; every other root in the list is drawn over
        // it.
        saveScreenshot(activity.getWindow().getDecorView(), windows, new File("target/screenshot.png"));
    }

    /** The root views of every window on screen, the activity's first, dialogs after it. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal is reached by reflection because its root-view list is not public.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // The list is copied so later window changes do not alter the roots being printed or
        // drawn.
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with everything beneath them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only non-empty texts are printed, indented three spaces, in depth-first child order.
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The activity's window, then each other window (dialogs) centred over it. */
    private static void saveScreenshot(View view, List<View> windows, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view still yields a 1x1 image.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        for (View window : windows) {
            // The decor view is compared by reference, so it is not drawn a second time.
            if (window != view) {
                canvas.save();
                // Centres the window: a 1080x1920 screen and an 800x600 dialog give an offset of
                // 140 by 660.
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
                // Restoring after each window stops the translations from adding up.
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
