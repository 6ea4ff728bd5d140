/*
 * Runs each payment path end to end against the stub backend. An order is placed and its detail
 * opened through OrderHistoryTest helpers, the intent the pay action starts is built into the
 * payment screen, and the outcome is checked both on screen and in the stored order. Web payment
 * pages are not rendered: their URL is fetched over HTTP without following redirects, and the
 * Location received is handed to the screen's WebViewClient as a main-frame redirect. QRIS status
 * checks, bank-transfer copy and proof upload are driven through the screens' own buttons and
 * sheets.
 */
package com.cymero.mobile;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity;
import com.cymero.mobile.extension.ActivityExtensionsKtKt;
import com.cymero.mobile.presentation.common.OperationResult;
import com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity;
import com.cymero.mobile.presentation.order.review.ReviewOrderViewModel;
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivity;
import com.cymero.mobile.presentation.order.webview.OttoPayWebViewActivity;
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult;
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewType;
import com.cymero.mobile.presentation.payment.PaymentQrisMidtransActivity;

import app.order.webview.GoPayWebViewContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: paying for an order (OttoPay, GoPay, QRIS Midtrans, bank transfer). */
@RunWith(HostRunner.class)
public class PaymentTest {

    @Test
    public void unpaidOrderIsPaidOnOttoPayPageAndResultShows() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        String orderId = OrderHistoryTest.placeOrder(login, "QRO", "PNP");
        OrderDetailsActivity detail = OrderHistoryTest.openDetail(login, orderId);
        assertTrue(Screens.await(() -> detail.findViewById(R.id.button_action).isShown()));
        OrderHistoryTest.click(detail.findViewById(R.id.button_action));

        // Read straight after the click with no wait, so the detail must start the payment page
        // during the click.
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(OttoPayWebViewActivity.class.getName(), page.getComponent().getClassName());
        OttoPayWebViewActivity otto = Robolectric.buildActivity(OttoPayWebViewActivity.class, page).setup().get();
        WebView web = otto.findViewById(R.id.webView);
        // Robolectric doesn't load pages, so the screen's last loaded URL is taken as the checkout
        // page it opened.
        String checkout = shadowOf(web).getLastLoadedUrl();
        // The page loads as a browser would, and sends it to its callback URL, which the screen watches for.
        String callback = redirectOf(checkout);
        assertTrue(callback.contains("opcallback"));
        // Calling the client directly is how the screen sees the navigation; its return value is
        // not checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(callback));
        Screens.await(() -> false);

        Intent result = shadowOf(otto).getNextStartedActivity();
        assertEquals(OttoPayPaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // Built only to show its outcome text; the stored payment status confirms the backend
        // side.
        Robolectric.buildActivity(OttoPayPaymentResultActivity.class, result).setup();
        assertTrue(Screens.await(() -> Screens.windowsShow(login.getString(R.string.ottopay_payment_success))));
        assertEquals("PAID", OrderHistoryTest.order(orderId).get("paymentStatus"));
    }

    @Test
    public void qrisMidtransShowsQrAndReportsPendingThenSettled() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        String orderId = OrderHistoryTest.placeOrder(login, "QMA", "PNP");
        PaymentQrisMidtransActivity qris = openQris(login, orderId);
        // Nothing loads at first, so no loading animation covers the QR, which is drawn at a size it can be scanned at.
        assertFalse(qris.findViewById(R.id.ivKFCProgress).isShown());
        // 200 density-independent pixels in device pixels: at density 2.0 the QR must be at least
        // 400 px wide, so the check scales with any screen density.
        assertTrue(qris.findViewById(R.id.image_view_qr).getWidth() >= 200 * qris.getResources().getDisplayMetrics().density);
        assertEquals(orderId, OrderHistoryTest.text(qris, R.id.text_view_order_number));
        assertEquals("Thamrin", OrderHistoryTest.text(qris, R.id.text_view_merchant));
        // Checked before any payment, the status must read pending.
        OrderHistoryTest.click(qris.findViewById(R.id.button_check_status));
        assertTrue(Screens.await(() -> Screens.windowsShow(qris.getString(R.string.title_pending_transaction))));

        // The customer's bank app pays the QR code's payment text.
        OrderHistoryTest.payOnCheckoutPage(orderId);
        OrderHistoryTest.click(qris.findViewById(R.id.button_check_status));
        assertTrue(Screens.await(() -> Screens.windowsShow(qris.getString(R.string.title_settled_transaction))));
    }

    @Test
    public void goPayIsLinkedThenChargeIsVerifiedOnItsPage() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        // The view model is scoped to the login activity, so linking runs without opening the
        // review screen.
        ReviewOrderViewModel checkout = new ViewModelProvider(login).get(ReviewOrderViewModel.class);
        checkout.linkGoPayAccount("M-GOPAY");
        assertTrue(Screens.await(() -> checkout.getLinkGoPayResult().getValue() instanceof app.preferences.Resource.Success));
        // Unchecked cast; the wait just above has already proved the value is a Success.
        LinkGoPayAccountEntity link = ((app.preferences.Resource.Success<LinkGoPayAccountEntity>) checkout.getLinkGoPayResult().getValue()).getData();
        // The activation URL from the link response is the page the contract opens, with the last
        // input left null.
        OperationResult<GoPayWebViewResult> linked = goPayPage(login, new GoPayWebViewActivity.ContractInput(GoPayWebViewType.LinkAccount.INSTANCE, link.getActivationLinkUrl().getUrl(), null));
        // Any result other than a Success makes the cast throw, which ends the run with an error.
        assertTrue(((OperationResult.Success<GoPayWebViewResult>) linked).getData() instanceof GoPayWebViewResult.LinkingSuccess);

        // An order paid by the linked GoPay waits for its charge to be verified; the order detail's pay opens that page.
        String orderId = OrderHistoryTest.placeOrder(login, "GPY", "PNP");
        OrderDetailsActivity detail = OrderHistoryTest.openDetail(login, orderId);
        assertTrue(Screens.await(() -> detail.findViewById(R.id.button_action).isShown()));
        OrderHistoryTest.click(detail.findViewById(R.id.button_action));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoPayWebViewActivity.class.getName(), page.getComponent().getClassName());
        GoPayWebViewActivity goPay = Robolectric.buildActivity(GoPayWebViewActivity.class, page).setup().get();
        WebView web = goPay.findViewById(R.id.webView);
        // The same redirect step as the OttoPay flow; here the screen finishes during the call, so
        // its result is checked with no wait.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirectOf(shadowOf(web).getLastLoadedUrl())));
        assertTrue(goPay.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(goPay).getResultCode());
        assertEquals("PAID", OrderHistoryTest.order(orderId).get("paymentStatus"));
    }

    @Test
    public void qrisMidtransReportsExpiredAfterItsExpiryTime() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        String orderId = OrderHistoryTest.placeOrder(login, "QMA", "PNP");
        PaymentQrisMidtransActivity qris = openQris(login, orderId);

        // Sixteen minutes on (the order placed that long before), the QR's fifteen minutes are over, unpaid.
        stubbackend.DocStore.INSTANCE.merge("Order/" + orderId, Collections.singletonMap("createdDate", System.currentTimeMillis() / 1000 - 16 * 60));
        OrderHistoryTest.click(qris.findViewById(R.id.button_check_status));
        assertTrue(Screens.await(() -> Screens.windowsShow(qris.getString(R.string.title_expired_transaction))));
    }

    @Test
    public void bankTransferAccountIsCopiedAndProofIsUploaded() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        // An empty first argument and the CAT type give a catering order, which both sheets below
        // are opened for.
        String orderId = OrderHistoryTest.placeOrder(login, "", "CAT");
        OrderDetailsActivity detail = OrderHistoryTest.openDetail(login, orderId);

        // The bank accounts sheet (the payment information row of a catering order waiting for its transfer).
        ActivityExtensionsKtKt.showPromptBottomSheet(detail);
        assertTrue(Screens.await(() -> Screens.windowsShow("Bank Satu")));
        // The account number is checked as the app formats it, through the same string template.
        assertTrue(Screens.windowsShow(detail.getString(R.string.template_account_number, "1234567890")));
        OrderHistoryTest.click(OrderHistoryTest.firstShown(R.id.action_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The proof sheet (confirm your payment): a picture from the gallery, then confirm.
        ActivityExtensionsKtKt.showOrderDetailBottomSheet(detail, orderId);
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.button_upload) != null));
        // The media permissions are granted up front, so the app's permission check passes and
        // upload goes on to the chooser.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        OrderHistoryTest.click(OrderHistoryTest.firstShown(R.id.button_upload));
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the chooser dialog's list is the option that starts a document picker, as
        // the asserted action confirms.
        choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1));
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The picker's answer points at a small temp file with a .jpg name, handed back as if the
        // user had chosen it.
        shadowOf(detail).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Confirm turns enabled only once a picture is chosen, and a preview appears.
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.button_confirm).isEnabled()));
        assertTrue(OrderHistoryTest.firstShown(R.id.image_view_preview) != null);
        OrderHistoryTest.click(OrderHistoryTest.firstShown(R.id.button_confirm));
        // The detail shows the proof once the stored picture's download link is found.
        assertTrue(Screens.await(() -> detail.findViewById(R.id.frame_container_proof_payment).isShown()));
        // The stored proof name ends with an underscore, the order id and .jpg; for order A1 it
        // would end in _A1.jpg.
        assertTrue(((String) OrderHistoryTest.order(orderId).get("bankTransferProof")).endsWith("_" + orderId + ".jpg"));
    }

    @Test
    public void proofSheetConfirmBeforeAPictureDoesNothing() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        String orderId = OrderHistoryTest.placeOrder(login, "", "CAT");
        OrderDetailsActivity detail = OrderHistoryTest.openDetail(login, orderId);
        ActivityExtensionsKtKt.showOrderDetailBottomSheet(detail, orderId);
        assertTrue(Screens.await(() -> OrderHistoryTest.firstShown(R.id.button_upload) != null));

        // A finger's tap on Confirm while no picture is chosen: the button takes no tap, the sheet stays, nothing is sent.
        android.view.View confirm = OrderHistoryTest.firstShown(R.id.button_confirm);
        // Disabled while no picture is chosen.
        assertFalse(confirm.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long now = android.os.SystemClock.uptimeMillis();
        // performClick would call the listener even on a disabled view, so a DOWN then UP at the
        // button's centre goes through the view's own touch handling, where a disabled button
        // takes the events without clicking.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            confirm.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, confirm.getWidth() / 2f, confirm.getHeight() / 2f, 0));
        }
        Screens.await(() -> true);
        // The upload button still showing means the sheet stayed open, and the stored order has no
        // proof.
        assertTrue(OrderHistoryTest.firstShown(R.id.button_upload) != null);
        assertEquals(null, OrderHistoryTest.order(orderId).get("bankTransferProof"));
    }

    @Test
    public void closingThePaymentPageAsksFirst() throws Exception {
        LoginActivity login = OrderHistoryTest.signIn();
        String orderId = OrderHistoryTest.placeOrder(login, "QRO", "PNP");
        // The intent is built by hand with the checkout URL stored on the order, instead of going
        // through the detail screen.
        Intent intent = new Intent(login, OttoPayWebViewActivity.class).putExtra("CHECKOUT_URL", (String) OrderHistoryTest.order(orderId).get("checkoutUrl")).putExtra("ORDER_ID", orderId);
        OttoPayWebViewActivity otto = Robolectric.buildActivity(OttoPayWebViewActivity.class, intent).setup().get();
        // The back arrow must raise the confirm dialog, leaving the screen open and the order
        // unpaid.
        OrderHistoryTest.click(otto.findViewById(R.id.ivNavBack));
        assertTrue(Screens.await(() -> Screens.windowsShow(otto.getString(R.string.ottopay_payment_close_dialog_title))));
        assertFalse(otto.isFinishing());
        assertEquals("UNPAID", OrderHistoryTest.order(orderId).get("paymentStatus"));
    }

    /** Runs the GoPay page as the app's contract opens it and returns the result the contract reads. */
    private static OperationResult<GoPayWebViewResult> goPayPage(android.app.Activity from, GoPayWebViewActivity.ContractInput input) throws Exception {
        GoPayWebViewContract contract = new GoPayWebViewContract();
        GoPayWebViewActivity goPay = Robolectric.buildActivity(GoPayWebViewActivity.class, contract.createIntent(from, input)).setup().get();
        WebView web = goPay.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirectOf(shadowOf(web).getLastLoadedUrl())));
        return contract.parseResult(shadowOf(goPay).getResultCode(), shadowOf(goPay).getResultIntent());
    }

    /**
     * Redirects are not followed, so the 302's Location header, the page's callback URL, can be
     * read; any other status fails the assertion.
     */
    private static String redirectOf(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static WebResourceRequest request(String url) {
        // Presents the URL as a main-frame GET redirect without a user gesture, the shape of a
        // page sending the browser on.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Taps pay on a QRIS order's detail; returns the QRIS screen it opens. */
    private static PaymentQrisMidtransActivity openQris(LoginActivity login, String orderId) {
        OrderDetailsActivity detail = OrderHistoryTest.openDetail(login, orderId);
        assertTrue(Screens.await(() -> detail.findViewById(R.id.button_action).isShown()));
        OrderHistoryTest.click(detail.findViewById(R.id.button_action));
        Intent[] next = new Intent[1];
        // The started intent is awaited and stored through the one-slot array before its class is
        // checked and the screen built.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(PaymentQrisMidtransActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(PaymentQrisMidtransActivity.class, next[0]).setup().get();
    }
}
