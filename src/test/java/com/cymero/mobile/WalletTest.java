package com.cymero.mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cymero.mobile.extension.FormatExtensionsKtKt;
import com.cymero.mobile.presentation.profile.ProfileLinkAccountActivity;
import com.cymero.mobile.utils.DanaAccount;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.h5app.activity.DanaContainerActivity;
import id.dana.lib.appcontainer.theme.ToolbarThemeBuilder;
import id.dana.lib.foundation.environment.EnvironmentHolder;
import id.dana.lib.initialization.DanaApiKit;
import id.dana.lib.paymentqr.PaymentQR;
import id.dana.lib.paymentqr.presentation.PaymentCodeCallback;
import id.dana.lib.paymentqr.presentation.PaymentResultCallback;
import id.dana.lib.paymentqr.presentation.model.PaymentResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.preferences.AppPreferences;
import kotlin.Unit;
import stubbackend.LocalServer;
import stubbackend.StorageFiles;
import stubbackend.Wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: the wallet SDK (id.dana.lib) from its callers in the app, against the wallet's servers replaced. */
@RunWith(HostRunner.class)
public class WalletTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logOutOfWallet() {
        DanaApiKit.clearCache();
    }

    /** Binding: the binding page opens in the container; its result reaches the app's callback. */
    @Test
    public void bindingPageLoginLinksTheWallet() {
        LoginTest.signIn("08123456789", "secret123");
        assertEquals("bound", bind("123456"));
        assertTrue(DanaApiKit.hasSession());
    }

    /** The SDK checks the binding's required fields before any page opens. */
    @Test
    public void bindingWithoutMerchantUserIsRefused() {
        LoginTest.signIn("08123456789", "secret123");
        String[] outcome = new String[1];
        new DanaAccount("", app).bindAccount(() -> { outcome[0] = "bound"; return Unit.INSTANCE; },
                error -> { outcome[0] = error; return Unit.INSTANCE; });
        assertEquals("Merchant user's ID cannot be empty.", outcome[0]);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Balance: the linked-accounts screen lists the wallet with the balance the wallet reports. */
    @Test
    public void linkedAccountsShowWalletBalance() {
        LoginTest.signIn("08123456789", "secret123");
        bind("123456");
        Robolectric.buildActivity(ProfileLinkAccountActivity.class).setup();
        assertTrue(Screens.await(() -> Screens.windowsShow(FormatExtensionsKtKt.formatRupiah("150000"))));
    }

    /** An expired wallet session is renewed by a hold login with the client key, and the query runs again. */
    @Test
    public void expiredSessionIsRenewedByHoldLogin() {
        LoginTest.signIn("08123456789", "secret123");
        bind("123456");
        Wallet.INSTANCE.expireSessions("216100000001");
        assertEquals("150000", queryBalance());
    }

    /** Without a wallet session (and no client key to renew it) the balance query reports the expiry. */
    @Test
    public void balanceWithoutSessionReportsExpiry() {
        assertEquals("error:Session expired, please log in again.", queryBalance());
    }

    /** Paying with the wallet before it is linked: the binding page comes first, then the cashier opens. */
    @Test
    public void cashierBeforeLinkingBindsFirst() {
        LoginTest.signIn("08123456789", "secret123");
        String cashierUrl = EnvironmentHolder.baseUrlPrefix + "/m/portal/cashier?bizNo=ORD12345";
        new DanaAccount("M-AYU", app).openCashier(cashierUrl, () -> Unit.INSTANCE, error -> Unit.INSTANCE);
        answerBindingPage("123456");
        assertTrue(Screens.await(DanaApiKit::hasSession));
        assertEquals(cashierUrl, shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    /** Common page: top-up opens in the container; the app hears when it opens and closes. */
    @Test
    public void topUpPageOpensAndCloses() {
        AppPreferences preferences = new AppPreferences(app);
        boolean[] done = new boolean[1];
        new DanaAccount("", app).openTopUp(() -> { done[0] = true; return Unit.INSTANCE; });
        Intent page = shadowOf(app).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith("/m/portal/topup"));

        org.robolectric.android.controller.ActivityController<DanaContainerActivity> container =
                Robolectric.buildActivity(DanaContainerActivity.class, page).setup();
        assertTrue(preferences.isInsideDana());
        container.pause().stop().destroy();
        assertTrue(done[0]);
        assertFalse(preferences.isInsideDana());
    }

    /**
     * Payment QR (the SDK's PaymentQR, which no screen of the app starts yet): the QR shows a fresh payment code;
     * a merchant charging it is reported as a successful payment from the balance.
     */
    @Test
    public void paymentQrShowsCodeAndReportsPayment() {
        LoginTest.signIn("08123456789", "secret123");
        bind("123456");
        List<String> codes = new ArrayList<>();
        List<PaymentResult> results = new ArrayList<>();
        PaymentQR.getInstance().start(app, new PaymentCodeCallback() {
            @Override public void onSuccess(String qrisCode) { codes.add(qrisCode); }
            @Override public void onFailed(id.dana.lib.paymentqr.presentation.model.ErrorInfo errorInfo) { codes.add("failed"); }
        }, new PaymentResultCallback() {
            @Override public void onSuccess(PaymentResult paymentResult) { results.add(paymentResult); }
            @Override public void onFailed(id.dana.lib.paymentqr.presentation.model.ErrorInfo errorInfo) { }
        });
        try {
            assertTrue(Screens.await(() -> !codes.isEmpty()));
            assertFalse(codes.get(0).equals("failed") || codes.get(0).equals(PaymentQR.getInstance().getDefaultQR()));

            String tradeNo = Wallet.INSTANCE.chargeShownCode("216100000001", 25000);
            assertTrue(Screens.await(() -> !results.isEmpty()));
            assertEquals("SUCCESS", results.get(0).getStatus());
            assertEquals(tradeNo, results.get(0).getOrderId());
            assertEquals("125000", queryBalance());
        } finally {
            PaymentQR.getInstance().stop();
        }
    }

    /** A toolbar theme set on the container colours the page's title bar: toolbar colour and title colour. */
    @Test
    public void toolbarThemeColoursTheContainerTitleBar() {
        DANAH5.getInstance().setToolbarTheme(new ToolbarThemeBuilder().setToolbarColor(Color.RED).setTitleColor(Color.BLUE));
        try {
            new DanaAccount("", app).openTopUp(() -> Unit.INSTANCE);
            DanaContainerActivity container = Robolectric.buildActivity(DanaContainerActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            ViewGroup page = (ViewGroup) ((ViewGroup) container.findViewById(android.R.id.content)).getChildAt(0);
            View titleBar = page.getChildAt(0);
            assertEquals(Color.RED, ((ColorDrawable) titleBar.getBackground()).getColor());
            assertEquals(Color.BLUE, Screens.first(titleBar, TextView.class).getCurrentTextColor());
        } finally {
            DANAH5.getInstance().setToolbarToDefault();
        }
    }

    /** directMessage JSAPI: a page's WhatsApp message opens WhatsApp's chat with the number in international form. */
    @Test
    public void directMessageOpensWhatsAppChat() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        DanaContainerActivity container = openContainerPage();
        JSONObject answer = callJsapi(container, "directMessage", "{\"application\":\"WHATSAPP\",\"id\":\"0812-3456-789\",\"text\":\"Halo\"}");
        assertTrue(answer.getBooleanValue("success"));
        Intent chat = shadowOf(container).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://wa.me/628123456789?text=Halo", chat.getDataString());
    }

    /** requestPermissions JSAPI: the camera is asked for; the page hears success once the user grants it. */
    @Test
    public void requestPermissionsAsksUserAndReportsGrant() {
        DanaContainerActivity container = openContainerPage();
        WebView page = page(container);
        jsapi(shadowOf(page).getJavascriptInterface("H5Bridge"), "requestPermissions",
                "{\"event\":\"request\",\"permissions\":[\"CAMERA\"]}", "9");
        ShadowActivity.PermissionsRequest asked = shadowOf(container).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        container.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(answer(page, "9").getBooleanValue("success"));
    }

    /** imagePicker JSAPI: the gallery is offered; the picture picked there comes back to the page as base64 JPEG. */
    @Test
    public void imagePickerReturnsPickedPicture() throws Exception {
        offerGallery();
        File picture = new File(app.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DanaContainerActivity container = openContainerPage();
        WebView page = page(container);
        jsapi(shadowOf(page).getJavascriptInterface("H5Bridge"), "imagePicker",
                "{\"event\":\"gallery\",\"dialogTitle\":\"Photo\",\"qualityLevel\":80,\"width\":20,\"height\":10}", "9");
        Intent chooser = shadowOf(container).getNextStartedActivityForResult().intent;
        Intent galleryPick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.gallery.Pick", galleryPick.getComponent().getClassName());
        shadowOf(container).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JSONObject answer = answer(page, "9");
        assertTrue(answer.getBooleanValue("success"));
        assertFalse(android.util.Base64.decode(answer.getString("data"), android.util.Base64.DEFAULT).length == 0);
    }

    /** imagePicker JSAPI: a pick the user cancels answers the page with the general error. */
    @Test
    public void imagePickerCancelledAnswersTheError() {
        offerGallery();
        DanaContainerActivity container = openContainerPage();
        WebView page = page(container);
        jsapi(shadowOf(page).getJavascriptInterface("H5Bridge"), "imagePicker",
                "{\"event\":\"gallery\",\"dialogTitle\":\"Photo\",\"qualityLevel\":80,\"width\":20,\"height\":10}", "9");
        shadowOf(container).receiveResult(shadowOf(container).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        JSONObject answer = answer(page, "9");
        assertFalse(answer.getBooleanValue("success"));
        assertEquals("001", answer.getString("error"));
    }

    /** imagePicker JSAPI: a call naming no source, with camera and storage both refused, answers the general error. */
    @Test
    public void imagePickerWithNothingAllowedAnswersTheError() {
        DanaContainerActivity container = openContainerPage();
        WebView page = page(container);
        jsapi(shadowOf(page).getJavascriptInterface("H5Bridge"), "imagePicker",
                "{\"dialogTitle\":\"Photo\",\"qualityLevel\":80,\"width\":20,\"height\":10}", "9");
        ShadowActivity.PermissionsRequest asked = shadowOf(container).getLastRequestedPermission();
        container.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        JSONObject answer = answer(page, "9");
        assertFalse(answer.getBooleanValue("success"));
        assertEquals("001", answer.getString("error"));
    }

    private void offerGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), gallery);
    }

    /** downloadFile JSAPI: the business's QR PDF is saved to Downloads and opened; the page hears where it went. */
    @Test
    public void downloadFileSavesBusinessQrToDownloads() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] pdf = "%PDF-1.4 business QR".getBytes(StandardCharsets.UTF_8);
        StorageFiles.INSTANCE.put("qr/warung-ayu.pdf", pdf);
        DanaContainerActivity container = openContainerPage();
        JSONObject answer = callJsapi(container, "downloadFile", "{\"event\":\"downloadBusinessAccountQR\",\"url\":\""
                + LocalServer.baseUrl() + "/storage/qr/warung-ayu.pdf\",\"businessName\":\"Warung Ayu\"}");
        assertTrue(answer.getBooleanValue("success"));
        assertEquals("\"/Download\"", answer.getString("filePath"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Warung Ayu_.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        assertEquals("application/pdf", shadowOf(container).getNextStartedActivity().getType());
    }

    /** Starts binding from the app and answers on the binding page with this PIN; returns the app's outcome. */
    private String bind(String pin) {
        String[] outcome = new String[1];
        new DanaAccount("M-AYU", app).bindAccount(() -> { outcome[0] = "bound"; return Unit.INSTANCE; },
                error -> { outcome[0] = "error:" + error; return Unit.INSTANCE; });
        answerBindingPage(pin);
        Screens.await(() -> outcome[0] != null);
        return outcome[0];
    }

    /** Opens the binding page the app started and logs in on it with this PIN. */
    private void answerBindingPage(String pin) {
        Intent page = shadowOf(app).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").contains("/m/KFC/init?"));
        pageLogsIn(Robolectric.buildActivity(DanaContainerActivity.class, page).setup().get(), pin);
    }

    /**
     * What the wallet's binding page does when the user enters their PIN (Robolectric's WebView runs no page):
     * it logs in with the phone number it was opened for through the container's rpc JSAPI, then sends the
     * result with the sendEvent JSAPI.
     */
    private static void pageLogsIn(DanaContainerActivity container, String pin) {
        WebView web = Screens.first(container.getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("H5Bridge");
        String phone = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("userMobileNumber");
        jsapi(bridge, "rpc", "{\"operationType\":\"alipayplus.mobilewallet.user.login\",\"requestData\":[{\"loginId\":\""
                + phone + "\",\"loginIdType\":\"MOBILE_NO\",\"loginType\":\"PASSWORD\",\"credentials\":\"" + pin + "\"}]}", "1");
        JSONObject result = answer(web, "1");
        JSONObject info = new JSONObject();
        info.put("loginSuccess", result.getBooleanValue("success"));
        info.put("type", "LOGIN");
        info.put("errorCode", result.getString("error"));
        info.put("errorMsg", result.getString("errorMessage"));
        JSONObject event = new JSONObject();
        event.put("event", "DanaOnboardingWithRegId");
        event.put("info", info);
        jsapi(bridge, "sendEvent", event.toJSONString(), "2");
    }

    private static void jsapi(Object bridge, String action, String param, String callbackId) {
        try {
            Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(bridge, action, param, callbackId);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.await(() -> true);
    }

    /** Queries the balance as the app's DanaAccount does; returns the amount or "error:" and the message. */
    private String queryBalance() {
        String[] outcome = new String[1];
        new DanaAccount("", app).queryBalance(result -> { outcome[0] = result.getBalance().getAmount(); return Unit.INSTANCE; },
                error -> { outcome[0] = "error:" + error; return Unit.INSTANCE; });
        Screens.await(() -> outcome[0] != null);
        return outcome[0];
    }

    /** Opens a wallet page (top-up) in the container as the app does. */
    private DanaContainerActivity openContainerPage() {
        new DanaAccount("", app).openTopUp(() -> Unit.INSTANCE);
        return Robolectric.buildActivity(DanaContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static WebView page(DanaContainerActivity container) {
        return Screens.first(container.getWindow().getDecorView(), WebView.class);
    }

    /** What a page does to call a JSAPI; returns the answer the container sends back to the page. */
    private static JSONObject callJsapi(DanaContainerActivity container, String action, String param) {
        WebView page = page(container);
        jsapi(shadowOf(page).getJavascriptInterface("H5Bridge"), action, param, "9");
        return answer(page, "9");
    }

    /** The answer the container sent to the page for this callback id (waits for it). */
    private static JSONObject answer(WebView page, String callbackId) {
        String[] script = new String[1];
        Screens.await(() -> (script[0] = shadowOf(page).getLastEvaluatedJavascript()) != null
                && script[0].contains("(\"" + callbackId + "\""));
        return JSON.parseObject(script[0].substring(script[0].indexOf(", ") + 2, script[0].lastIndexOf(')')));
    }
}
