package com.cymero.mobile;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What a user does and reads on screen: type, wait for the app's background work, read windows. */
final class Screens {

    private Screens() { }

    /** Runs the main looper until the condition holds (the app's Rx work runs on other threads). */
    static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Types into the first text box inside the view with this id. */
    static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText box = view instanceof EditText ? (EditText) view : first(view, EditText.class);
        box.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started, or null. */
    static String started(Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Whether any window (activity, dialog, sheet) shows this text. */
    static boolean windowsShow(String text) {
        for (View root : windows()) {
            if (first(root, TextView.class, text) != null) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return (List<View>) views.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends View> T first(View view, Class<T> type) {
        return first(view, type, null);
    }

    private static <T extends View> T first(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
