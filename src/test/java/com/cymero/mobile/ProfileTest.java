/*
 * Drives the profile tab of a signed-in home screen and the screens it opens, then checks the
 * results in the stub backend's accounts, documents, loyalty records and functions.
 * openFromProfile taps the bottom profile tab, waits until the row shows, taps it, and returns the
 * next started intent, which is null when the row opens a dialog or sheet instead of an activity.
 * changePassword fills in the three fields, waits out the save button's one-second guard, and taps
 * save. Tests that change seeded data undo the change in finally blocks, because other tests sign
 * in as the same seeded users. The web-view tests fetch the loaded address themselves with served
 * to check what the backend returned.
 */
package com.cymero.mobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cymero.mobile.extension.IntentExtensionsKtKt;
import com.cymero.mobile.presentation.getpoints.HowToGetPointsActivity;
import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.pointshistory.PointsHistoryActivity;
import com.cymero.mobile.presentation.profile.CustomerServiceActivity;
import com.cymero.mobile.presentation.profile.ChangePasswordActivity;
import com.cymero.mobile.presentation.profile.EditProfileActivity;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountActivity;
import com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.preferences.AppPreferences;
import stubbackend.AuthAccounts;
import stubbackend.DocStore;
import stubbackend.Loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 the profile tab and its screens, J14 the points pages. */
@RunWith(HostRunner.class)
public class ProfileTest {

    /**
     * Changing the password should store the new one in the stub auth accounts and open the
     * success page.
     */
    @Test
    public void profileChangePasswordSavesNewPasswordAndOpensSuccessPage() throws Exception {
        HomeActivity home = HomeTest.openHomeSignedIn(null);
        Intent next = openFromProfile(home, R.id.menu_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The uid is read before the change so the finally block can restore the password even if
        // an assertion fails.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        try {
            ChangePasswordActivity screen = changePassword(next, "secret123", "secret456", "secret456");
            assertTrue(Screens.await(() -> SuccessPageChangePasswordActivity.class.getName().equals(Screens.started(screen))));
            // The stored password is read from the stub backend, so this checks the change that
            // reached the server, not only what the screen shows.
            assertEquals("secret456", AuthAccounts.INSTANCE.account(uid).getPassword());
        } finally {
            // The seeded account keeps its password for the other tests.
            AuthAccounts.INSTANCE.updatePassword(uid, "secret123");
        }
    }

    /**
     * A confirmation that differs from the new password by one character must stop the save and
     * show the mismatch message.
     */
    @Test
    public void confirmationThatDiffersShowsMismatchError() {
        Intent next = openFromProfile(HomeTest.openHomeSignedIn(null), R.id.menu_change_password);
        ChangePasswordActivity screen = changePassword(next, "secret123", "secret456", "secret457");
        // No await is needed here, because the mismatch is found on the main thread, and
        // changePassword has already idled the looper after the tap.
        assertTrue(Screens.windowsShow(screen.getString(R.string.onboarding_registration_step2_error_passwordnotmatch_message)));
    }

    @Test
    public void wrongOldPasswordShowsWrongPasswordError() {
        Intent next = openFromProfile(HomeTest.openHomeSignedIn(null), R.id.menu_change_password);
        // The old password is wrong, so the backend rejects the change; the error arrives after
        // background work, which is why this check uses await.
        ChangePasswordActivity screen = changePassword(next, "notmine99", "secret456", "secret456");
        assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.text_error_wrong_old_password))));
    }

    @Test
    public void editProfileSavesNewName() {
        Intent next = openFromProfile(HomeTest.openHomeSignedIn(null), R.id.menu_edit_profile);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        // The email field filling in shows that the profile has loaded, and it must load before
        // typing, or the loaded data could overwrite the new name.
        assertTrue(Screens.await(() -> Screens.windowsShow("ayu@acme.example")));
        Screens.type(screen, R.id.text_field_full_name, "Ayu Lestari Putri");
        screen.findViewById(R.id.button_save).performClick();
        try {
            // The saved name is read from the profile document in the stub store, under the same
            // path that the finally block restores.
            assertTrue(Screens.await(() -> "Ayu Lestari Putri".equals(DocStore.INSTANCE.get("User/u-ayu/Profile/u-ayu").get("FullName"))));
        } finally {
            // The seeded profile keeps its name for the other tests.
            DocStore.INSTANCE.merge("User/u-ayu/Profile/u-ayu", java.util.Map.of("FullName", "Ayu Lestari"));
        }
    }

    @Test
    public void editProfileWithBlankNameShowsNameError() {
        Intent next = openFromProfile(HomeTest.openHomeSignedIn(null), R.id.menu_edit_profile);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        assertTrue(Screens.await(() -> Screens.windowsShow("ayu@acme.example")));
        // An empty name is checked on the main thread before any save, so the check below needs no
        // await.
        Screens.type(screen, R.id.text_field_full_name, "");
        screen.findViewById(R.id.button_save).performClick();
        assertTrue(Screens.windowsShow(screen.getString(R.string.message_error_register_full_name_validation)));
    }

    /** With GoPay linked (the second seeded account), the linked accounts load and show its balance. */
    @Test
    public void linkedAccountsShowGoPayBalance() {
        OrderHistoryTest.signIn();
        Robolectric.buildActivity(com.cymero.mobile.presentation.profile.ProfileLinkAccountActivity.class).setup();
        // The expected balance comes from the stub backend's record and is formatted with the same
        // helper the screen uses, so the test follows the seed and does not hard-code a number.
        Number balance = (Number) stubbackend.Functions.INSTANCE.goPayAccount("u-budi").get("balance");
        assertTrue(Screens.await(() -> Screens.windowsShow(com.cymero.mobile.extension.PriceFormatKtKt.formatRupiah(balance.doubleValue()))));
    }

    /** Linked accounts: the unlink prompt's Cancel keeps GoPay linked; an actions sheet that the system recreates closes. */
    @Test
    public void unlinkPromptCancelKeepsGoPayLinked() {
        OrderHistoryTest.signIn();
        ActivityController<ProfileLinkAccountActivity> screen = Robolectric.buildActivity(ProfileLinkAccountActivity.class).setup();
        // The action icon appears only after the linked accounts load.
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.ivAction) != null));
        screen.get().findViewById(R.id.ivAction).performClick();
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.tvUnlinkAccount) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet takes taps 1 s apart
        OrderHistoryTest.firstShown(R.id.tvUnlinkAccount).performClick();
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.tvCancel) != null));
        // The Cancel text is found by its string resource, because the prompt's tvCancel view may
        // not be the one that carries the label.
        OrderMenuTest.shown(screen.get().getString(R.string.generic_dialogbutton_cancel)).performClick();
        // Two seconds covers any delayed dismissal or call, so the check below sees the final
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The stub backend still has the linked account, so Cancel sent no unlink request.
        assertTrue(stubbackend.Functions.INSTANCE.goPayAccount("u-budi") != null);

        screen.get().findViewById(R.id.ivAction).performClick();
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.tvUnlinkAccount) != null));
        // Recreating the activity simulates a configuration change while the sheet is open;
        // afterwards no unlink row may remain on screen.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, OrderHistoryTest.firstShown(R.id.tvUnlinkAccount));
    }

    @Test
    public void customerServiceShowsConfiguredContacts() {
        Intent next = openFromProfile(HomeTest.openHomeSignedIn(null), R.id.menu_customer_service);
        Robolectric.buildActivity(CustomerServiceActivity.class, next).setup();
        // Both contact values must appear as shown text in one of the open windows.
        assertTrue(Screens.windowsShow("14000") && Screens.windowsShow("help@acme.example"));
    }

    @Test
    public void logoutSignsOutAndReturnsHome() {
        HomeActivity home = HomeTest.openHomeSignedIn(null);
        // Logout opens a confirmation dialog rather than an activity, so no intent is started.
        assertEquals(null, openFromProfile(home, R.id.menu_logout));
        // The Yes button is found by its text across all windows, because it belongs to a dialog
        // and not to the home layout.
        TextView yes = Screens.windows().stream().map(root -> HomeTest.text(root, home.getString(R.string.general_profile_idle_logout_yes_button)))
                .filter(v -> v != null).findFirst().orElseThrow();
        yes.performClick();
        assertTrue(Screens.await(() -> FirebaseAuth.getInstance().getCurrentUser() == null));
        // After sign-out the app restarts HomeActivity instead of sending the user to the login
        // screen.
        assertEquals(HomeActivity.class.getName(), Screens.started(home));
    }

    @Test
    public void pointsHistoryLoadsTheUsersHistoryPage() throws Exception {
        // This test signs in with the phone and password of the seeded user and needs that session
        // before the activity is built.
        LoginTest.signIn("08123456789", "secret123");
        PointsHistoryActivity screen = Robolectric.buildActivity(PointsHistoryActivity.class).setup().get();
        assertTrue(Screens.windowsShow(screen.getString(R.string.general_profile_kfcpointshistory_headernav)));
        WebView page = screen.findViewById(R.id.wvPointsHistory);
        // The web view loads its address only after background work finishes, so the test waits
        // until an address has been recorded.
        assertTrue(Screens.await(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The page the web view opens shows the user's balance as the backend keeps it.
        Object balance = Loyalty.INSTANCE.info(FirebaseAuth.getInstance().getCurrentUser().getUid()).get("TotalBalance");
        // The balance is read from the stub loyalty record, so the page must show exactly the
        // value the backend keeps.
        assertTrue(served(shadowOf(page).getLastLoadedUrl()).contains("<h1>" + balance + "</h1>"));
    }

    @Test
    public void howToGetPointsLoadsThePointsPage() throws Exception {
        HowToGetPointsActivity screen = Robolectric.buildActivity(HowToGetPointsActivity.class).setup().get();
        assertTrue(Screens.windowsShow(screen.getString(R.string.general_profile_howtogetkfcpoints_headernav)));
        WebView page = screen.findViewById(R.id.wvGetPoints);
        // This page is available without signing in, so the test needs no sign-in and no wait.
        assertTrue(served(shadowOf(page).getLastLoadedUrl()).contains("How to get points"));
    }

    @Test
    public void choosingIndonesianStoresLanguageAndReopensHomeOnProfile() {
        HomeActivity home = HomeTest.openHomeSignedIn(null);
        // The language row opens a bottom sheet, so no activity starts at first.
        assertEquals(null, openFromProfile(home, R.id.menu_language));
        View[] found = new View[1];
        // The one-element array lets the lambda store the view it finds, and the sheet's root is
        // taken from that view.
        assertTrue(Screens.await(() -> (found[0] = Screens.windows().stream().map(root -> (View) root.findViewById(R.id.language_indonesia))
                .filter(v -> v != null).findFirst().orElse(null)) != null));
        View sheet = found[0].getRootView();
        sheet.findViewById(R.id.language_indonesia).performClick();
        sheet.findViewById(R.id.button_save).performClick();
        Intent[] next = new Intent[1];
        // Saving restarts home with the language-switch marker, and the chosen code is stored as
        // "in".
        assertTrue(Screens.await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals("OPEN_FROM_SWITCH_LANGUAGE", IntentExtensionsKtKt.getOpenFrom(next[0]));
        assertEquals("in", new AppPreferences(home).getAppLanguage());
    }

    /** Taps a row of the profile tab and returns the screen it starts. */
    static Intent openFromProfile(HomeActivity home, int row) {
        // The profile content is shown only after its tab is tapped, so rows are not found until
        // this click.
        home.findViewById(R.id.tvBottomProfile).performClick();
        assertTrue(Screens.await(() -> home.findViewById(row) != null && home.findViewById(row).isShown()));
        home.findViewById(row).performClick();
        // Only the next started activity is returned; each call consumes it, and it is null if the
        // row opened no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** What this machine's backend serves at the address a web view opens. */
    private static String served(String url) throws java.io.IOException {
        // The connection is opened directly on the address the web view loaded, and
        // try-with-resources closes the stream after the whole body is read.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Fills the old, new and confirm password fields in that order on a freshly set-up screen.
     */
    private static ChangePasswordActivity changePassword(Intent intent, String old, String fresh, String confirm) {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        Screens.type(screen, R.id.text_field_old_password, old);
        Screens.type(screen, R.id.text_field_new_password, fresh);
        Screens.type(screen, R.id.text_field_confirm_new_password, confirm);
        // The save button ignores taps within a second of the clock's start (Robolectric's clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen is returned after the click and one idle, so callers can check errors at once
        // or wait for asynchronous results.
        screen.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
