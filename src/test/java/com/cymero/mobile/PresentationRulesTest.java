/*
 * Checks the presentation helpers that screens rely on by calling them with fixed inputs and
 * comparing their output with exact expected values. The error test builds a real LoginActivity,
 * takes its LoginViewModel, and wraps handleException in an ErrorConsumer that posts each mapped
 * error to the view model. Every throwable passed to accept therefore ends up as a dialog, which
 * Screens finds by its text. The other tests call static Kotlin helpers and AppDeepLink's
 * companion directly, with parse as a shorthand for turning a string into a Uri and passing it to
 * parseDeepLink.
 */
package com.cymero.mobile;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.data.common.entity.ErrorResponse;
import com.cymero.mobile.data.common.exceptions.KFCHttpException;
import com.cymero.mobile.data.common.exceptions.KFCServerException;
import com.cymero.mobile.presentation.common.AppDeepLink;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.login.LoginViewModel;
import com.cymero.mobile.utils.EmailPatterns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.net.ConnectException;
import java.util.Arrays;
import java.util.Collections;

import app.common.result.Resource;
import app.error.ErrorHandlerKtKt;
import app.network.ResponseParser;
import app.rx.ErrorConsumer;
import kotlin.Unit;

import static com.cymero.mobile.extension.FormatExtensionsKtKt.buildOrderCode;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.formatPhoneE164;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.getOrderStatusResId;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.isIndonesianMobileNumber;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.isValidPassword;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.isValidPlateNumber;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.parseStoreInfo;
import static com.cymero.mobile.extension.FormatExtensionsKtKt.toKfcEmail;
import static com.cymero.mobile.extension.PriceFormatKtKt.formatPriceWithPrefix;
import static com.cymero.mobile.extension.PriceFormatKtKt.formatRupiah;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the presentation helpers that screens rest on. */
@RunWith(HostRunner.class)
public class PresentationRulesTest {

    /** A failure goes from the view model's ErrorConsumer to the screen's ErrorHandlerDelegate. */
    @Test
    public void failuresShowTheDialogTheirKindCallsFor() throws Exception {
        // setup() takes the activity through create, start and resume, so it is already observing
        // its view model's errors before the first one is posted.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The provider is scoped to the activity's ViewModelStore, which is why errors posted here
        // reach the screen's own observer and produce dialogs.
        LoginViewModel viewModel = new ViewModelProvider(screen).get(LoginViewModel.class);
        // accept takes any Throwable, yet onError receives the HTTP exception type, so
        // ErrorConsumer converts each failure before it calls onError.
        ErrorConsumer toScreen = new ErrorConsumer() {
            @Override
            public void onError(KFCHttpException e) {
                // postValue delivers on the main looper, not at once; that is why each check below
                // waits with Screens.await, which idles the looper and polls for up to 10 s.
                ErrorHandlerKtKt.<Resource<Object>>handleException(e, error -> { viewModel.getErrors().postValue(error); return Unit.INSTANCE; }, false);
            }
        };

        // A refused connection maps to the no-connection dialog, identified by its header string.
        toScreen.accept(new ConnectException("refused"));
        assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.generic_noconnection_header))));

        // A plain runtime exception keeps its own message as the dialog body, shown under the
        // first error style's header.
        toScreen.accept(new IllegalStateException("Outlet is closed"));
        assertTrue(Screens.await(() -> Screens.windowsShow("Outlet is closed")
                && Screens.windowsShow(screen.getString(R.string.generic_dialogerrorstyle1_header))));

        // This server error body carries only a message, and that message becomes the dialog text.
        ErrorResponse server = new ErrorResponse();
        server.setMessage("Wrong password");
        toScreen.accept(new KFCServerException(server));
        assertTrue(Screens.await(() -> Screens.windowsShow("Wrong password")));

        // a callable's answer code picks the message; server faults take the secondary dialog
        toScreen.accept((Throwable) ResponseParser.INSTANCE.parseResponse("{\"result\":{\"code\":1158}}", screen, null));
        // The code nested under "result" selects the matching errorcode string resource.
        assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.generic_dialogerrorstyle1_errorcode_1158))));
        // This body has a top-level code and no result object; the test expects the style-2
        // errorcode_500 message, so this code falls into the same case as 500.
        toScreen.accept((Throwable) ResponseParser.INSTANCE.parseResponse("{\"code\":503}", screen, null));
        assertTrue(Screens.await(() -> Screens.windowsShow(screen.getString(R.string.generic_dialogerrorstyle2_errorcode_500))
                && Screens.windowsShow(screen.getString(R.string.generic_dialogerrorstyle2_header))));

        // a failure without a message shows no empty dialog
        int open = Screens.windows().size();
        // The ErrorResponse has no fields set, so the mapped error carries no message.
        toScreen.accept(new KFCHttpException(new ErrorResponse()));
        // The looper is idled once instead of using await, because this check expects nothing to
        // appear; the posted work only has to drain before the windows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(open, Screens.windows().size());
    }

    /**
     * Resolves custom-scheme links, wrapped dynamic links and https table links to AppDeepLink
     * values, then reads table QR strings.
     */
    @Test
    public void deepLinksAndTableCodesResolve() {
        // The host of the custom scheme selects the object, for example "homepage" gives HomePage.
        assertEquals(AppDeepLink.HomePage.INSTANCE, parse("acme://homepage"));
        assertEquals(AppDeepLink.OrderList.INSTANCE, parse("acme://orderlist"));
        // An unrecognised host gives UnknownLink rather than null.
        assertEquals(AppDeepLink.UnknownLink.INSTANCE, parse("acme://nowhere"));
        // A null Uri also gives UnknownLink, so callers never receive null from parseDeepLink.
        assertEquals(AppDeepLink.UnknownLink.INSTANCE, AppDeepLink.Companion.parseDeepLink(null));

        // a dynamic link carries the app link in its "link" parameter
        Uri dynamic = Uri.parse("https://acme.page.link/?link=" + Uri.encode("acme://voucher-internal/VCR-42"));
        // extractLinkUri reads the "link" parameter. Uri.encode keeps the inner "://" and "/"
        // inside that one query value, so "VCR-42" arrives as the voucher id.
        assertEquals(new AppDeepLink.VoucherQrInternal("VCR-42"),
                AppDeepLink.Companion.parseDeepLink(AppDeepLink.Companion.extractLinkUri(dynamic)));

        String table = "https://kfcku.com/services/table?sid=JKT001&tid=7";
        // An https link to the table path is kept whole as the value of PnpQrExternal, so it can
        // be queried again later.
        AppDeepLink pnp = parse(table);
        assertEquals(new AppDeepLink.PnpQrExternal(table), pnp);
        // getQueryParam works on a plain string, so it reads "sid" straight from the stored value.
        assertEquals("JKT001", AppDeepLink.Companion.getQueryParam(((AppDeepLink.PnpQrExternal) pnp).getValue(), "sid"));
        assertEquals("7", AppDeepLink.Companion.getQueryParam(table, "tid"));
        // A parameter that is absent gives an empty string, not null.
        assertEquals("", AppDeepLink.Companion.getQueryParam(table, "promo"));
        // The same host with a different path is not a table link.
        assertEquals(AppDeepLink.UnknownLink.INSTANCE, parse("https://kfcku.com/menu"));

        // a store's table QR code names the outlet and the table
        assertEquals(Arrays.asList("JKT001", "7"), parseStoreInfo("store_info=JKT001&table=7"));
        // Without a "table" pair the list holds only the outlet, one element instead of two.
        assertEquals(Collections.singletonList("JKT001"), parseStoreInfo("store_info=JKT001"));
        // A string with no key=value pairs gives an empty list.
        assertTrue(parseStoreInfo("VCR-42").isEmpty());
    }

    /** The checks the sign-in, sign-up and review screens run on what the user types. */
    @Test
    public void phoneEmailAndPasswordChecks() {
        // "08123456789" is an 11-digit number starting with 08, which passes.
        assertTrue(isIndonesianMobileNumber("08123456789"));
        assertFalse(isIndonesianMobileNumber("0215551234")); // a landline
        // Too few digits fails even with the mobile prefix.
        assertFalse(isIndonesianMobileNumber("0812"));
        // The leading 0 is replaced by +62, so "0812…" becomes "+62812…".
        assertEquals("+628123456789", formatPhoneE164("08123456789"));
        // An already-international number has its spaces and dashes removed and gives the same
        // result.
        assertEquals("+628123456789", formatPhoneE164("+62 812-3456-789"));
        // The email is the E.164 form without "+", followed by the app's domain.
        assertEquals("628123456789@acme.example", toKfcEmail("08123456789")); // the seeded user's account

        assertTrue(EmailPatterns.INSTANCE.emailPattern().matches("budi.s@acme.example"));
        // A domain without a dot is rejected.
        assertFalse(EmailPatterns.INSTANCE.emailPattern().matches("budi@acme"));
        // A space in place of "@" is rejected.
        assertFalse(EmailPatterns.INSTANCE.emailPattern().matches("budi acme.example"));

        // Nine characters mixing letters and digits pass. Each failing case below lacks digits,
        // lacks letters, or is too short.
        assertTrue(isValidPassword("secret123"));
        assertFalse(isValidPassword("secret"));
        assertFalse(isValidPassword("12345678"));
        assertFalse(isValidPassword("ab1"));

        assertTrue(isValidPlateNumber("B 1234 XYZ")); // drive-thru plate
        assertTrue(isValidPlateNumber("AB 12"));
        // Lowercase letters fail, so plates must be uppercase.
        assertFalse(isValidPlateNumber("b 1234 xyz"));
    }

    /** Prices, order codes and order labels as the order screens show them. */
    @Test
    public void pricesAndOrderLabelsReadAsShown() {
        // Thousands are grouped with dots and the prefix is followed by a space; a whole price
        // shows no decimals.
        assertEquals("Rp 36.000", formatPriceWithPrefix(36000.0, "Rp"));
        // The decimal separator is a comma and the single fractional digit is not padded, so
        // 1234567.5 reads "1.234.567,5".
        assertEquals("Rp 1.234.567,5", formatPriceWithPrefix(1234567.5, "Rp"));
        // A null price prints as 0 instead of failing.
        assertEquals("Rp 0", formatPriceWithPrefix(null, "Rp"));
        // formatRupiah puts no space after "Rp".
        assertEquals("Rp15.000", formatRupiah(15000));

        // Leading zeros are dropped ("00123" becomes "123") and the order type picks the letter:
        // PNP gives N.
        assertEquals("N123", buildOrderCode("00123", "PNP", "CSH"));
        assertEquals("D7", buildOrderCode("7", "DRT", "DANA"));
        assertEquals("M7", buildOrderCode("7", "HMD", "CSH"));
        assertEquals("S7", buildOrderCode("7", "HMD", "DANA"));

        assertEquals(R.string.orderhistory_inprogress_list_status_confirmed,
                getOrderStatusResId("confirmed", "PNP", "DANA", false, "", "", "", null, null));
        // The same order type and payment give a delivery label once the courier status is
        // "PICKED".
        assertEquals(R.string.order_history_in_progress_beingdelivered,
                getOrderStatusResId("PAYMENT_SUCCESS", "HMD", "DANA", false, "", "PICKED", "GoSend", null, null));
        // A cancel reason selects the customer-cancel label for a cancelled order.
        assertEquals(R.string.order_history_case_customer_cancel,
                getOrderStatusResId("CANCELLED", "PNP", "DANA", false, "", "", "", "CUSTOMER_CANCEL", null));
    }

    /**
     * Builds the Uri and parses it, so the tests can pass plain strings.
     */
    private static AppDeepLink parse(String link) {
        return AppDeepLink.Companion.parseDeepLink(Uri.parse(link));
    }
}
