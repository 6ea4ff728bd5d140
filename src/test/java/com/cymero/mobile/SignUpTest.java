package com.cymero.mobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.preferences.AppPreferences;
import com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivity;
import com.cymero.mobile.presentation.forgotpassword.CreatePasswordSuccessActivity;
import com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivity;
import com.cymero.mobile.presentation.forgotpassword.OTPVerificationActivity;
import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.login.TermsPrivacyActivity;
import com.cymero.mobile.presentation.onboarding.OnBoardingActivity;
import com.cymero.mobile.presentation.register.CompleteRegisterDataActivity;
import com.cymero.mobile.presentation.register.PhoneNumberCheckActivity;
import com.cymero.mobile.presentation.register.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up side of signing in: onboarding, register, phone check, OTP, forgot password, terms (J2, J4-J8). */
@RunWith(HostRunner.class)
public class SignUpTest {

    /** The users these jobs sign in stay in the Firebase Auth stand-in for the sandbox's next tests: sign them out. */
    @After
    public void signOut() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    /** J2: the carousel's Next walks to the last page, where Login opens the login screen and Start opens home. */
    @Test
    public void onboardingNextToLastPageThenLoginOrStart() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertTrue(Screens.windowsShow(activity.getString(R.string.onboarding_welcome_welcomemessage1_heading)));
        activity.findViewById(R.id.tvNext).performClick();
        activity.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow(activity.getString(R.string.onboarding_welcome_welcomemessage3_heading))));
        View login = activity.findViewById(R.id.btnOnboardingLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNext).getVisibility());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity));
        activity.findViewById(R.id.btnOnboardingStart).performClick();
        assertEquals(HomeActivity.class.getName(), Screens.started(activity));
    }

    /** J4: a new user fills the form, is registered on the backend and goes on to the OTP screen. */
    @Test
    public void newUserRegistersThenOtpOpens() {
        Intent next = register("081311112222");
        assertEquals(OTPVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("OTP_SOURCE"));
        assertEquals("rahasia123", stubbackend.AuthAccounts.INSTANCE.byPhone("+6281311112222").getPassword());
    }

    /** J5: a number not yet registered passes the phone check; the rest of the data registers it, then OTP. */
    @Test
    public void phoneCheckThenCompleteDataRegisters() {
        firstOpen();
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberCheckActivity.class)
                .putExtra("phoneNumber", "").putExtra("fullName", "Dewi Kartika").putExtra("OTP_SOURCE", "login");
        PhoneNumberCheckActivity check = Robolectric.buildActivity(PhoneNumberCheckActivity.class, fromLogin).setup().get();
        Screens.type(check, R.id.text_field_phone_number, "081322223333");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        check.findViewById(R.id.button_continue).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null));
        assertEquals(CompleteRegisterDataActivity.class.getName(), next[0].getComponent().getClassName());

        CompleteRegisterDataActivity data = Robolectric.buildActivity(CompleteRegisterDataActivity.class, next[0]).setup().get();
        submitForm(data, "Dewi Kartika", null, "dewi@example.com");
        String[] otp = new String[1];
        assertTrue(Screens.await(() -> (otp[0] = Screens.started(data)) != null));
        assertEquals(OTPVerificationActivity.class.getName(), otp[0]);
        assertEquals("rahasia123", stubbackend.AuthAccounts.INSTANCE.byPhone("+6281322223333").getPassword());
    }

    /** J6: the new user gets the code on WhatsApp, types it; the account is activated and "account created" leads home. */
    @Test
    public void otpCodeActivatesNewAccount() {
        Intent toOtp = register("081333334444");
        OTPVerificationActivity activity = Robolectric.buildActivity(OTPVerificationActivity.class, toOtp).setup().get();
        enterCode(activity, "+6281333334444");
        String uid = stubbackend.AuthAccounts.INSTANCE.byPhone("+6281333334444").getUid();
        assertTrue(Screens.await(() -> Boolean.TRUE.equals(stubbackend.DocStore.INSTANCE.get("User/" + uid).get("IsActive"))));
        View[] done = new View[1];
        assertTrue(Screens.await(() -> (done[0] = Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnLoginDialog)) != null));
        done[0].performClick();
        assertEquals(HomeActivity.class.getName(), Screens.started(activity));
    }

    /** J7: a user (signed up here) forgets the password: phone, OTP, new password stored, success page, back to login. */
    @Test
    public void forgotPasswordSetsNewPassword() {
        register("081344445555");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        Screens.type(forgot, R.id.text_field_phone_number, "081344445555");
        forgot.findViewById(R.id.button_continue).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(forgot).getNextStartedActivity()) != null));

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, next[0]).setup().get();
        enterCode(otp, "+6281344445555");
        assertTrue(Screens.await(() -> (next[0] = shadowOf(otp).getNextStartedActivity()) != null));
        assertEquals(CreateNewPasswordActivity.class.getName(), next[0].getComponent().getClassName());

        CreateNewPasswordActivity create = Robolectric.buildActivity(CreateNewPasswordActivity.class, next[0]).setup().get();
        Screens.type(create, R.id.text_field_new_password, "rinaBaru99");
        Screens.type(create, R.id.text_field_confirm_new_password, "rinaBaru99");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        create.findViewById(R.id.button_save).performClick();
        assertTrue(Screens.await(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null));
        assertEquals(CreatePasswordSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("rinaBaru99", stubbackend.AuthAccounts.INSTANCE.byPhone("+6281344445555").getPassword());

        CreatePasswordSuccessActivity success = Robolectric.buildActivity(CreatePasswordSuccessActivity.class, next[0]).setup().get();
        success.findViewById(R.id.tvBackToLogin).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.started(success));
    }

    /** J8: the privacy-policy link on the login screen opens the page, which loads the policy the backend stores. */
    @Test
    public void privacyLinkOpensPolicyPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLink(login.findViewById(R.id.span_terms_and_privacy_policy), login.getString(R.string.clickable_span_privacy_policy));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsPrivacyActivity.class.getName(), page.getComponent().getClassName());

        TermsPrivacyActivity activity = Robolectric.buildActivity(TermsPrivacyActivity.class, page).setup().get();
        assertTrue(Screens.windowsShow(activity.getString(R.string.onboarding_login_idle_privacypolicy_headernav)));
        android.webkit.WebView web = activity.findViewById(R.id.webView);
        assertTrue(Screens.await(() -> shadowOf(web).getLastLoadedUrl() != null));
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>Privacy Policy</h1>"));
        }
    }

    /** Rule (J2): switching the language flips the stored app language and restarts the carousel. */
    @Test
    public void switchLanguageRestartsOnboarding() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        AppPreferences preferences = new AppPreferences(activity);
        String before = preferences.getAppLanguage();
        activity.findViewById(R.id.llSwitchLanguage).performClick();
        assertTrue(Screens.await(activity::isFinishing));
        assertEquals(OnBoardingActivity.class.getName(), Screens.started(activity));
        assertEquals("in".equals(before) ? "en" : "in", preferences.getAppLanguage());
    }

    /** Rule (J4): an empty full name shows its error and nothing is sent: no covering load holds the back key, nobody registers. */
    @Test
    public void registerWithoutNameShowsError() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submitForm(activity, null, "081355556666", "tono@example.com");
        assertTrue(Screens.await(() -> Screens.windowsShow(activity.getString(R.string.message_error_register_full_name_validation))));
        long end = System.currentTimeMillis() + 3000;
        Screens.await(() -> System.currentTimeMillis() > end);
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(null, stubbackend.AuthAccounts.INSTANCE.byPhone("+6281355556666"));
    }

    /** Rule (J4): a number that already has an account is refused on the form (the check answers "available" as true). */
    @Test
    public void registerWithUsedNumberShowsNumberUsed() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submitForm(activity, "Ayu Lagi", "08123456789", "ayu2@example.com");
        assertTrue(Screens.await(() -> Screens.windowsShow(activity.getString(R.string.onboarding_registration_step1_errorphonenumberused_message))));
        assertEquals(null, Screens.started(activity));
    }

    /** Rule (J4): a Google account has no phone number, so Google sign-up goes on to the phone check, then to the rest of the data, which registers with the account's e-mail and name. */
    @Test
    public void googleSignUpGoesToPhoneCheck() throws Exception {
        firstOpen();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.button_google).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String idToken = base64.encodeToString("{\"alg\":\"RS256\"}".getBytes()) + "." + base64.encodeToString(
                "{\"sub\":\"g-nina\",\"email\":\"nina.sari@example.com\",\"name\":\"Nina Sari\",\"exp\":4102444800}".getBytes()) + ".c2ln";
        com.google.android.gms.auth.api.signin.GoogleSignInAccount chosen = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab(
                "{\"id\":\"g-nina\",\"tokenId\":\"" + idToken + "\",\"email\":\"nina.sari@example.com\",\"displayName\":\"Nina Sari\","
                        + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-nina\",\"grantedScopes\":[]}");
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra(com.google.android.gms.auth.api.signin.GoogleSignIn.EXTRA_ACCOUNT, chosen));
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null));
        assertEquals(PhoneNumberCheckActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Nina Sari", next[0].getStringExtra("fullName"));

        PhoneNumberCheckActivity check = Robolectric.buildActivity(PhoneNumberCheckActivity.class, next[0]).setup().get();
        Screens.type(check, R.id.text_field_phone_number, "081323234545");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        check.findViewById(R.id.button_continue).performClick();
        assertTrue(Screens.await(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null));
        CompleteRegisterDataActivity data = Robolectric.buildActivity(CompleteRegisterDataActivity.class, next[0]).setup().get();
        android.widget.EditText email = Screens.first(data.findViewById(R.id.text_field_email), android.widget.EditText.class);
        assertTrue(Screens.await(() -> "nina.sari@example.com".contentEquals(email.getText())));
        submitForm(data, null, null, null);
        String[] otp = new String[1];
        assertTrue(Screens.await(() -> (otp[0] = Screens.started(data)) != null));
        assertEquals(OTPVerificationActivity.class.getName(), otp[0]);
    }

    /** Rule (J5): a number that already has an account goes from the phone check straight to OTP. */
    @Test
    public void phoneCheckWithRegisteredNumberGoesToOtp() {
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberCheckActivity.class)
                .putExtra("phoneNumber", "").putExtra("fullName", "Ayu").putExtra("OTP_SOURCE", "login");
        PhoneNumberCheckActivity check = Robolectric.buildActivity(PhoneNumberCheckActivity.class, fromLogin).setup().get();
        Screens.type(check, R.id.text_field_phone_number, "08123456789");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        check.findViewById(R.id.button_continue).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(check).getNextStartedActivity()) != null));
        assertEquals(OTPVerificationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("+628123456789", next[0].getStringExtra("phoneNumber"));
    }

    /** Rule (J6): a wrong code shows "invalid" with the attempts left; the last wrong one brings the warning sheet. */
    @Test
    public void wrongOtpCodesEndInWarning() {
        OTPVerificationActivity activity = Robolectric.buildActivity(OTPVerificationActivity.class, register("081366667777")).setup().get();
        String left2 = activity.getString(R.string.onboarding_forgotpassword_otp_filled_otpinvalid) + ". "
                + activity.getString(R.string.otp_warning_input_attempt_left, 2);
        enterCode(activity, "000000");
        assertTrue(Screens.await(() -> Screens.windowsShow(left2)));
        enterCode(activity, "000000");
        enterCode(activity, "000000");
        assertTrue(Screens.await(() -> Screens.windowsShow(activity.getString(R.string.otp_warning_invalid))));
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnGotIt).performClick();
        assertTrue(Screens.await(activity::isFinishing));
    }

    /** Rule (J6): after the 30-second countdown the user can resend, or switch to SMS, whose code (checked by phone verification) activates too. */
    @Test
    public void countdownEndsThenResendViaSms() {
        OTPVerificationActivity activity = Robolectric.buildActivity(OTPVerificationActivity.class, register("081377778888")).setup().get();
        android.widget.TextView resend = activity.findViewById(R.id.text_view_resend_text);
        android.widget.TextView sent = activity.findViewById(R.id.text_view_error_message);
        assertTrue(Screens.await(() -> sent.isShown() && sent.length() > 0));
        assertTrue(resend.getText().toString().contains(activity.getString(R.string.span_otp_resend_time, 30)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        String viaSms = activity.getString(R.string.span_action_resend_via_sms);
        assertTrue(Screens.await(() -> resend.getText().toString().contains(viaSms)));
        tapLink(resend, viaSms);
        android.widget.TextView instruction = activity.findViewById(R.id.text_view_instruction);
        String oneLeft = activity.getString(R.string.otp_warning_resend_attempt_left, 1);
        assertTrue(Screens.await(() -> instruction.getText().toString().endsWith("SMS") && oneLeft.contentEquals(sent.getText())));
        enterCode(activity, "+6281377778888");
        String uid = stubbackend.AuthAccounts.INSTANCE.byPhone("+6281377778888").getUid();
        assertTrue(Screens.await(() -> Boolean.TRUE.equals(stubbackend.DocStore.INSTANCE.get("User/" + uid).get("IsActive"))));
    }

    /** Rule (J6): the third code sent uses up the resends; the limit sheet shows and closes the screen. */
    @Test
    public void resendsUsedUpShowLimitSheet() {
        OTPVerificationActivity activity = Robolectric.buildActivity(OTPVerificationActivity.class, register("081399990000")).setup().get();
        android.widget.TextView resend = activity.findViewById(R.id.text_view_resend_text);
        android.widget.TextView sent = activity.findViewById(R.id.text_view_error_message);
        for (int left = 2; left >= 1; left--) {
            String leftText = activity.getString(R.string.otp_warning_resend_attempt_left, left);
            assertTrue(Screens.await(() -> leftText.contentEquals(sent.getText())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            tapLink(resend, activity.getString(R.string.span_action_otp_resend));
        }
        assertTrue(Screens.await(() -> Screens.windowsShow(activity.getString(R.string.otp_warning_you_have_reached_the_limit))));
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnGotIt).performClick();
        assertTrue(Screens.await(activity::isFinishing));
    }

    /** Rule (J7): a number without an account stays on the forgot-password screen with its error. */
    @Test
    public void forgotPasswordUnknownNumberShowsError() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        Screens.type(forgot, R.id.text_field_phone_number, "081388889999");
        forgot.findViewById(R.id.button_continue).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow(forgot.getString(R.string.onboarding_forgotpassword_error_phonenumberunregistered_message))));
        assertEquals(null, Screens.started(forgot));
    }

    /** A new install opens on the onboarding carousel, which stores the key the app sends passwords under. */
    private static void firstOpen() {
        Robolectric.buildActivity(OnBoardingActivity.class).setup();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(Screens.await(() -> !preferences.getEncryptionSecretKey().isEmpty()));
    }

    /** Registers a new user through the register screen; returns the intent it starts the OTP screen with. */
    private static Intent register(String phone) {
        firstOpen();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submitForm(activity, "Rina Putri", phone, "rina@example.com");
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Once the screen tells how many resends are left (the code is sent), types the code the phone got (or the code given) and submits it. */
    private static void enterCode(OTPVerificationActivity otp, String phone) {
        android.widget.TextView sent = otp.findViewById(R.id.text_view_error_message);
        assertTrue(Screens.await(() -> sent.isShown() && sent.length() > 0 && (!phone.startsWith("+") || codeSentTo(phone) != null)));
        Screens.type(otp, R.id.otp_view, phone.startsWith("+") ? codeSentTo(phone) : phone);
        View next = otp.findViewById(R.id.button_next);
        assertTrue(next.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next.performClick();
    }

    /** The last code the backend sent to this phone (what the user reads on WhatsApp or SMS), or null. */
    private static String codeSentTo(String phone) {
        synchronized (stubbackend.Backend.INSTANCE) {
            String code = null;
            for (kotlin.Pair<String, String> message : stubbackend.Backend.outbox) {
                if (message.getFirst().equals(phone)) {
                    code = message.getSecond();
                }
            }
            return code;
        }
    }

    /** Taps the link with this text inside the view's text (the last place the text stands). */
    private static void tapLink(android.widget.TextView view, String link) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        int at = text.toString().lastIndexOf(link);
        text.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a field's picker sheet, chooses the item (0: keep the sheet's own choice) and saves. */
    /** Fills the register (or complete-data) form, leaving out a null name or phone, and submits it. */
    private static void submitForm(android.app.Activity activity, String name, String phone, String email) {
        if (name != null) Screens.type(activity, R.id.text_field_full_name, name);
        if (phone != null) Screens.type(activity, R.id.text_field_phone_number, phone);
        if (email != null) Screens.type(activity, R.id.text_field_email, email);
        Screens.type(activity, R.id.text_field_password, "rahasia123");
        Screens.type(activity, R.id.text_field_confirm_password, "rahasia123");
        pick(activity, R.id.text_field_gender, R.id.item_selection_female);
        pick(activity, R.id.text_field_date_of_birth, 0);
        activity.findViewById(R.id.button_register).performClick();
    }

    private static void pick(android.app.Activity activity, int field, int item) {
        Screens.first(activity.findViewById(field), android.widget.EditText.class).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View sheet = Screens.windows().get(Screens.windows().size() - 1);
        if (item != 0) {
            sheet.findViewById(item).performClick();
        }
        sheet.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
