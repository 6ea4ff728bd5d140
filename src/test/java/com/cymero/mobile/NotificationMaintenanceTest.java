/*
 * Drives the app's push messaging service, its watch on the signed-in profile and its maintenance
 * and version checks, all from the host test runner. Pushes are built as Bundles by orderPush and
 * handed by deliver to a freshly created messaging service. The tests then look at windows on
 * screen, intents started from a screen, or notifications held by the shadow notification manager.
 * Tests that change a backend document in DocStore first read it and write it back in a finally
 * block, so later tests see the seeded data. Most tests sign in through LoginTest.signIn first and
 * rely on the account it uses.
 */
package com.cymero.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cymero.mobile.presentation.common.MaintenanceActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity;
import com.cymero.mobile.presentation.profile.CustomerServiceActivity;
import com.cymero.mobile.presentation.splash.SplashActivity;
import com.cymero.mobile.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.preferences.AppPreferences;
import stubbackend.DocStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 push notifications, J9 maintenance screen and upgrade prompt. */
@RunWith(HostRunner.class)
public class NotificationMaintenanceTest {

    /** J25, foreground: the push is broadcast in-app, the open screen shows the order sheet, whose button opens the order. */
    @Test
    public void orderPushInForegroundShowsSheetThatOpensOrder() {
        // Only the signed-in state this leaves behind is needed; the name of the screen it returns
        // is ignored.
        LoginTest.signIn("08123456789", "secret123");
        Activity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();

        deliver(orderPush("TRANSFERRED"));

        // The sheet is found by its title text across all windows, because it is not part of the
        // host screen's own view tree.
        assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.title_notification_payment_success))));
        // The newest window is taken as the sheet, which holds only as long as nothing else opens
        // after the push.
        View sheet = Screens.windows().get(Screens.windows().size() - 1);
        sheet.findViewById(R.id.button_action).performClick();
        // The button starts its activity from the host screen, so the started intent is read from
        // that screen's shadow.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id must match the orderId field that orderPush put in the message.
        assertEquals("ORD12345", next.getStringExtra("ORDER_ID"));
    }

    /** J25, background: a system notification is posted; its tap opens the splash with the order. */
    @Test
    public void orderPushInBackgroundPostsNotificationThatOpensSplash() {
        LoginTest.signIn("08123456789", "secret123");
        Context app = RuntimeEnvironment.getApplication();
        // A process entry for the app's own package and pid, marked IMPORTANCE_CACHED, makes the
        // app look backgrounded to any code that asks ActivityManager for running processes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // setProcesses replaces the shadow's list, so this entry is the only process reported.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        deliver(orderPush("TRANSFERRED"));

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one posting is expected, so the push must not be posted twice.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Your order is ready", notification.extras.getString(Notification.EXTRA_TITLE));
        // Only the tail of ORD12345 ("2345") is checked, so the text may format the order id in
        // its own way.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("2345"));
        // getSavedIntent returns the Intent wrapped in the PendingIntent, so its target and extras
        // can be checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The order arrives as a single string extra that contains the id, not as a bare id extra.
        assertTrue(tap.getStringExtra("NotificationOrder").contains("ORD12345"));
    }

    /** J25: a message without notificationType is dropped: no sheet, no notification. */
    @Test
    public void pushWithoutTypeIsIgnored() {
        LoginTest.signIn("08123456789", "secret123");
        Robolectric.buildActivity(CustomerServiceActivity.class).setup();
        // A valid push with only notificationType removed keeps the type as the one difference
        // from the tests above.
        Bundle message = orderPush("TRANSFERRED");
        message.remove("notificationType");

        deliver(message);

        // A condition that never holds lets the wait run its full length, so the service has time
        // to show a sheet before the negative check; the wait's result is ignored.
        Screens.await(() -> false);
        assertFalse(Screens.windowsShow(
                RuntimeEnvironment.getApplication().getString(R.string.title_notification_payment_success)));
    }

    /** J25: the account signed in on another phone (a new session in the profile) shows the session dialog. */
    @Test
    public void sessionFromAnotherPhoneShowsSessionDialog() throws Exception {
        LoginTest.signIn("08123456789", "secret123");
        Activity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The profile is read before the change so that the finally block can put it back whatever
        // the outcome.
        Map<String, Object> before = DocStore.get("User/u-ayu/Profile/u-ayu");
        try {
            // Writing a session value that differs from the one left by this device's sign-in is
            // the change the app must react to while it is signed in.
            DocStore.update("User/u-ayu/Profile/u-ayu", Collections.singletonMap("KFCSession", "session-of-another-phone"));
            assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.kfc_session_message))));
        } finally {
            DocStore.set("User/u-ayu/Profile/u-ayu", before);
        }
    }

    /** J25: a new token is kept in the preferences at once (the home screen sends it later). */
    @Test
    public void newTokenIsStored() {
        // The service is built through Robolectric, so its create step runs before onNewToken, as
        // it would on a device.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-123");
        // A fresh AppPreferences reads the value back from storage, which shows the token was
        // saved rather than only held by the service.
        assertEquals("token-123", new AppPreferences(RuntimeEnvironment.getApplication()).getFcmToken());
    }

    /** J9: maintenance switched on opens the maintenance screen; it stays until maintenance ends. */
    @Test
    public void maintenanceScreenStaysUntilMaintenanceEnds() throws Exception {
        // No sign-in is done here: an open screen alone must react to the maintenance switch.
        Activity screen = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        Map<String, Object> before = DocStore.get("Maintenance/Android");
        try {
            // Setting Offline to true is the switch the open screen answers by starting the
            // maintenance screen.
            DocStore.update("Maintenance/Android", Collections.singletonMap("Offline", true));
            String[] next = new String[1];
            assertTrue(Screens.await(() -> (next[0] = Screens.started(screen)) != null));
            assertEquals(MaintenanceActivity.class.getName(), next[0]);

            // A started activity is only recorded, so the maintenance screen is built here by
            // hand.
            Activity maintenance = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
            assertTrue(Screens.windowsShow(maintenance.getString(R.string.try_again)));
            // onKeyDown returning true means Back is consumed, so Back cannot leave maintenance.
            assertTrue(maintenance.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            maintenance.findViewById(R.id.tvMaintenanceButton).performClick();
            // While maintenance is still on, the wait for finishing should run out; the assert
            // below then checks that the screen stayed open.
            Screens.await(() -> maintenance.isFinishing());
            assertFalse(maintenance.isFinishing());

            // Only after Offline goes back to false does a Try again tap close the screen.
            DocStore.update("Maintenance/Android", Collections.singletonMap("Offline", false));
            maintenance.findViewById(R.id.tvMaintenanceButton).performClick();
            assertTrue(Screens.await(maintenance::isFinishing));
        } finally {
            DocStore.set("Maintenance/Android", before);
        }
    }

    /** J9: a minimum version above the app's asks for a mandatory upgrade on the login screen. */
    @Test
    public void versionBelowMinimumPromptsMandatoryUpgrade() throws Exception {
        Map<String, Object> before = DocStore.get("Maintenance/Android");
        try {
            // 9.0.0 is set as the minimum version, which the test title treats as above the app's
            // own version.
            DocStore.update("Maintenance/Android", Collections.singletonMap("Version.Minimum", "9.0.0"));
            Robolectric.buildActivity(LoginActivity.class).setup();
            Context app = RuntimeEnvironment.getApplication();
            assertTrue(Screens.await(() -> Screens.windowsShow(app.getString(R.string.generic_dialogupgrademandatory_header))));
            // No cancel button is shown, so the upgrade prompt cannot be dismissed.
            assertFalse(Screens.windowsShow(app.getString(R.string.generic_dialogbutton_cancel)));
        } finally {
            DocStore.set("Maintenance/Android", before);
        }
    }

    /**
     * Builds the data payload of an order status push with a fixed order id, type, title and body;
     * only orderStatus varies between callers.
     */
    private static Bundle orderPush(String orderStatus) {
        Bundle message = new Bundle();
        message.putString("notificationType", "ORDER_STATUS_UPDATE");
        message.putString("orderId", "ORD12345");
        message.putString("orderStatus", orderStatus);
        message.putString("orderType", "PNP");
        message.putString("title", "Your order is ready");
        message.putString("message", "Pick it up at the counter");
        return message;
    }

    /** Delivers a message to the app's messaging service as Firebase Messaging does. */
    private static void deliver(Bundle message) {
        // Each message gets its own service instance, created so that its create step runs first;
        // no state carries between deliveries through the service object.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
    }
}
