/*
 * Checks that the app starts: the manifest's launcher must be SplashActivity, and after it starts
 * some window must show the dialog text its integrity check gives when it refuses. Two further
 * tests get SplashActivityViewModel from a started SplashActivity, the same way the app does, and
 * check where it routes a first launch, a later launch and a signed-in user. windowsShow and
 * contains search every open window's view tree for an exact text and are also called from other
 * tests.
 */
package com.cymero.mobile;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.app.App;
import com.cymero.mobile.presentation.dana.SessionStatus;
import com.cymero.mobile.presentation.splash.SplashActivity;
import com.cymero.mobile.presentation.splash.SplashActivityViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the app starts from its manifest and the launcher reaches the integrity gate's answer. */
@RunWith(HostRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityReachesTheIntegrityGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be installed, or the app's startup code would not
        // have run.
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The gate answers asynchronously; idling the main looper lets its dialog be added before
        // the windows are searched.
        shadowOf(Looper.getMainLooper()).idle();

        // Under Robolectric the app's data folder is not a phone's, so the gate answers "illegal app".
        assertTrue(windowsShow(app.getString(R.string.generic_dialogerrorstyle1_illegalapp_body)));
    }

    @Test
    public void splashViewModelFromTheComponentRoutesFirstInstallThenNotLoggedIn() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivityViewModel viewModel = new ViewModelProvider(activity).get(SplashActivityViewModel.class);

        // The view model keeps state between calls: the first call reports onboarding and the
        // second the not-logged-in status, so these two calls must stay in this order.
        viewModel.routeToStartScreen();
        assertEquals(SessionStatus.ON_BOARDING, viewModel.getSessionStatus().getValue().getStatus());
        viewModel.routeToStartScreen();
        assertEquals(SessionStatus.KFC_NOT_LOGIN, viewModel.getSessionStatus().getValue().getStatus());
    }

    @Test
    public void signedInUserIsRoutedAsLoggedIn() {
        // Signing in must happen before the activity is built so that the login check finds the
        // session.
        LoginTest.signIn("08123456789", "secret123");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivityViewModel viewModel = new ViewModelProvider(activity).get(SplashActivityViewModel.class);

        viewModel.checkUserLogin();
        // The status is set after an asynchronous check, so it is awaited rather than read once.
        assertTrue(Screens.await(() -> viewModel.getSessionStatus().getValue() != null
                && viewModel.getSessionStatus().getValue().getStatus() == SessionStatus.KFC_LOGIN));
    }

    @SuppressWarnings("unchecked")
    static boolean windowsShow(String text) throws Exception {
        // WindowManagerGlobal's hidden mViews list holds the root view of each open window, the
        // activity's and any dialog's.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : (List<View>) views.get(instance)) {
            if (contains(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        // contentEquals requires the whole text to match, not a substring; unlike
        // AppLauncher.printTexts this search also looks at views that are not visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Returns at the first match, so a text found in an earlier window ends the
                // search.
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
