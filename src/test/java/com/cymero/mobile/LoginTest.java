package com.cymero.mobile;

import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.login.LoginActivity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3: sign in with phone number and password. */
@RunWith(HostRunner.class)
public class LoginTest {

    @Test
    public void registeredUserSignsInAndHomeOpens() {
        assertEquals(HomeActivity.class.getName(), signIn("08123456789", "secret123"));
    }

    @Test
    public void wrongPasswordIsShownUnderThePasswordField() {
        LoginActivity activity = tapLogin("08123456789", "not-my-password");

        TextView error = activity.findViewById(R.id.text_field_password).findViewById(R.id.text_view_error);
        assertTrue(Screens.await(() -> error.isShown() && error.getText().length() > 0));
        assertNull(Screens.started(activity));
    }

    /** A too-short number shows its error under the phone field and sends no sign-in, whose answer would land under the password. */
    @Test
    public void tooShortPhoneSendsNoSignIn() {
        LoginActivity activity = tapLogin("0812", "secret123");

        TextView phoneError = activity.findViewById(R.id.text_field_phone_number).findViewById(R.id.text_view_error);
        TextView passwordError = activity.findViewById(R.id.text_field_password).findViewById(R.id.text_view_error);
        long end = System.currentTimeMillis() + 2000;
        Screens.await(() -> System.currentTimeMillis() > end);
        assertEquals(activity.getString(R.string.onboarding_login_error_phonenumberinvalid), phoneError.getText().toString());
        assertTrue(!passwordError.isShown() || passwordError.getText().length() == 0);
    }

    @Test
    public void unregisteredNumberIsShownUnderThePhoneField() {
        LoginActivity activity = tapLogin("081298765432", "secret123");

        TextView error = activity.findViewById(R.id.text_field_phone_number).findViewById(R.id.text_view_error);
        String unregistered = activity.getString(R.string.onboarding_login_error_phonenumberunregistered);
        assertTrue(Screens.await(() -> error.isShown() && unregistered.contentEquals(error.getText())));
        assertNull(Screens.started(activity));
    }

    /** Types the phone number and password on a new login screen and taps Log in. */
    private static LoginActivity tapLogin(String phoneNumber, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.type(activity, R.id.text_field_phone_number, phoneNumber);
        Screens.type(activity, R.id.text_field_password, password);
        activity.findViewById(R.id.button_login).performClick();
        return activity;
    }

    /** Signs in on the login screen as a user does; returns the screen it opens next. */
    static String signIn(String phoneNumber, String password) {
        LoginActivity activity = tapLogin(phoneNumber, password);

        String[] next = new String[1];
        assertTrue(Screens.await(() -> (next[0] = Screens.started(activity)) != null));
        return next[0];
    }
}
