/*
 * Drives the home screen and the QR scan screen end to end under Robolectric. Each test signs in
 * through LoginTest, opens HomeActivity (with a deep link as its intent data when given), taps
 * views, and then either waits with Screens.await for text in any window or checks which activity
 * was started next. The helpers follow one pattern: openHome returns only once the order types
 * show. placeDeliveryOrder seeds order history through the app's own checkout use case,
 * pickQrPicture feeds a ZXing-drawn QR picture back as a gallery result, and text finds a shown
 * TextView in a view tree.
 */
package com.cymero.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.preferences.AppPreferences;
import com.cymero.mobile.extension.IntentExtensionsKtKt;
import com.cymero.mobile.extension.PriceFormatKtKt;
import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.home.qr.ScanQRActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.order.menu.OrderActivity;
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity;
import com.cymero.mobile.presentation.splash.SplashActivity;
import com.cymero.mobile.presentation.profile.CustomerServiceActivity;
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData;
import com.cymero.mobile.domain.order.entity.OrderResultEntity;
import com.cymero.mobile.presentation.order.review.ReviewOrderViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 home shell and home tab, J11 order-type sheets, J12 QR. */
@RunWith(HostRunner.class)
public class HomeTest {

    @Test
    public void signedInHomeShowsOrderTypesAndOpensProfileTab() {
        // openHomeSignedIn has already waited for the order types, so the tab tap lands on a
        // loaded screen; the awaited text is the signed-in account's full name.
        HomeActivity home = openHomeSignedIn(null);
        home.findViewById(R.id.tvBottomProfile).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow("Ayu Lestari")));
    }

    @Test
    public void guestTappingProfileTabIsSentToSignIn() {
        // Signing out first makes home open as a guest; home is built directly because openHome's
        // wait for the order types is not needed here.
        FirebaseAuth.getInstance().signOut();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvBottomProfile).performClick();
        // For a guest the profile tap must start the login screen instead of switching tabs.
        assertEquals(LoginActivity.class.getName(), Screens.started(home));
    }

    @Test
    public void orderButtonOpensOrderTypeSheetAndPickUpOpensNearbyOutlets() {
        HomeActivity home = openHomeSignedIn(null);
        // The button ignores taps within a second of the clock's start (Robolectric's clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.buttonToolbarOrder).performClick();
        View[] sheet = new View[1];
        // The sheet opens in its own window, so home's decor view is skipped; the one-slot array
        // lets the lambda hand the matched label out, since a lambda cannot assign a local.
        assertTrue(Screens.await(() -> (sheet[0] = Screens.windows().stream().filter(root -> root != home.getWindow().getDecorView())
                .map(root -> text(root, home.getString(R.string.order_type_group_pay_n_pick))).filter(v -> v != null).findFirst().orElse(null)) != null));
        View item = sheet[0];
        // The label itself has no click listener, so the search climbs to the nearest ancestor row
        // that has one; with none, the climb would reach a non-View parent and the cast would
        // throw.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEquals(NearbyOutletActivity.class.getName(), Screens.started(home));
    }

    @Test
    public void lastDeliveryOrderShowsItsAddressAndChangeOpensChangeOrderTypeSheet() throws Exception {
        LoginTest.signIn("08123456789", "secret123");
        // The order must be on the backend before home opens, because home loads the last delivery
        // order as it starts.
        placeDeliveryOrder("Jl. Kebon Sirih 10");
        HomeActivity home = openHome(null);
        assertTrue(Screens.await(() -> Screens.windowsShow("Jl. Kebon Sirih 10")));
        // Same one-second advance as in the order-button test, so the change button accepts the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.buttonChangeOutlet).performClick();
        // The change-order-type sheet is recognised by its title text.
        assertTrue(Screens.await(() -> Screens.windowsShow(home.getString(R.string.title_your_chosen_address))));
    }

    /** A pull to refresh reloads the order-again list, which then shows the user's paid orders again (not its skeleton rows). */
    @Test
    public void pullToRefreshShowsOrderAgainList() throws Exception {
        LoginTest.signIn("08123456789", "secret123");
        placeDeliveryOrder("Jl. Cikini 2");
        HomeActivity home = openHome(null);
        androidx.recyclerview.widget.RecyclerView orderAgain = home.findViewById(R.id.recyclerViewOrderAgain);
        // The refresh listener is called directly; no swipe gesture is simulated.
        pullToRefresh(home);
        // Passes once the list's adapter has become OrderHistoryAdapter holding at least one row,
        // the order placed above.
        assertTrue(Screens.await(() -> orderAgain.getAdapter() instanceof app.ui.adapters.OrderHistoryAdapter && orderAgain.getAdapter().getItemCount() > 0));
    }

    /** Home pulled to refresh as it opens: the order types, promotions and news show, not their skeletons (the first loads' answers came whole at once, before the pull). */
    @Test
    public void refreshAsHomeOpensShowsOrderTypesAndPromotions() throws Exception {
        LoginTest.signIn("08123456789", "secret123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling delivers the first loads' answers before the pull, so the refresh starts over
        // lists that are already filled.
        shadowOf(Looper.getMainLooper()).idle();
        pullToRefresh(home);
        androidx.recyclerview.widget.RecyclerView types = home.findViewById(R.id.recyclerViewOrderType);
        androidx.recyclerview.widget.RecyclerView promotions = home.findViewById(R.id.recyclerViewPromosAndRewards);
        androidx.recyclerview.widget.RecyclerView news = home.findViewById(R.id.recyclerViewPromotionBanner);
        // Each list counts as loaded once its adapter is the real one rather than a skeleton
        // adapter.
        assertTrue(Screens.await(() -> types.getAdapter() instanceof com.cymero.mobile.presentation.ordertype.OrderTypeAdapter
                && promotions.getAdapter() instanceof app.ui.adapters.PromotionAdapter && news.getAdapter() instanceof app.ui.adapters.PromotionBannerAdapter));
    }

    @Test
    public void newsBannerShowsTheNewsPromotion() {
        HomeActivity home = openHomeSignedIn(null);
        androidx.recyclerview.widget.RecyclerView banner = home.findViewById(R.id.recyclerViewPromotionBanner);
        // The banner container must be shown and hold at least one item.
        assertTrue(Screens.await(() -> home.findViewById(R.id.containerPromotionBanner).isShown()
                && banner.getAdapter() instanceof app.ui.adapters.PromotionBannerAdapter && banner.getAdapter().getItemCount() > 0));
        // The empty-banner container must be hidden at the same time.
        assertTrue(!home.findViewById(R.id.containerEmptyPromotionBanner).isShown());
    }

    @Test
    public void voucherQrLinkClaimsVoucherAndOpensVoucherTab() {
        // With this link as intent data, home starts the scan screen at once, so that is its next
        // started activity.
        HomeActivity home = openHomeSignedIn(Uri.parse("kfckuapp://voucher-internal/QR-WINGS"));
        Intent toScan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanQRActivity.class.getName(), toScan.getComponent().getClassName());

        // The scan screen is built from home's outgoing intent, so it receives the link and claims
        // the voucher during setup.
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, toScan).setup().get();
        String success = scan.getString(R.string.title_claim_voucher_success);
        assertTrue(Screens.await(() -> Screens.windowsShow(success)));
        // The success dialog's OK button is what finishes the scan screen with RESULT_OK.
        Screens.windows().stream().filter(w -> text(w, success) != null).findFirst().get().findViewById(R.id.button_ok).performClick();
        assertTrue(Screens.await(scan::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Activities built separately do not pass results to each other, so home is handed the
        // scan screen's result by hand; it should then show the voucher tab, whose header is
        // awaited.
        shadowOf(home).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertTrue(Screens.await(() -> Screens.windowsShow(home.getString(R.string.general_voucher_list_headernav))));
    }

    @Test
    public void voucherQrAlreadyHeldShowsAlreadyScanned() {
        // The signed-in account already holds this voucher, so the claim reports it as already
        // scanned.
        HomeActivity home = openHomeSignedIn(Uri.parse("kfckuapp://voucher-internal/QR-10K"));
        Robolectric.buildActivity(ScanQRActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(Screens.await(() -> Screens.windowsShow(home.getString(R.string.title_claim_voucher_already_scanned))));
    }

    @Test
    public void storeQrLinkOffersOrderTypesAndDineInOpensTheOutletsMenu() {
        HomeActivity home = openHomeSignedIn(Uri.parse("https://kfcku.com/services/table?sid=JKT001&tid=12"));
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View[] found = new View[1];
        // The wanted window is the sheet that offers dine-in and names the outlet that the link's
        // store code resolves to.
        assertTrue(Screens.await(() -> (found[0] = Screens.windows().stream()
                .filter(w -> w.findViewById(R.id.tvOrderTypeDineIn) != null && text(w, "Thamrin") != null).findFirst().orElse(null)) != null));
        View sheet = found[0];
        sheet.findViewById(R.id.tvOrderTypeDineIn).performClick();
        // Dine-in is picked before Select; the menu intent then carries a shopping cart whose
        // outlet code comes from the link's sid parameter.
        sheet.findViewById(R.id.btnSelect).performClick();
        Intent menu = shadowOf(scan).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("JKT001", IntentExtensionsKtKt.getShoppingCart(menu).getOutletCode());
    }

    @Test
    public void myQrShowsTheLoyaltyCode() {
        // The app starts at the splash screen, which keeps the device's session id (behind it, the integrity gate stops).
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = openHomeSignedIn(null);
        // The QR button opens the scan screen as home's next started activity.
        home.findViewById(R.id.fabBottomQrHome).performClick();
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Advances past the one-second tap guard before tapping the show-my-QR container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scan.findViewById(R.id.container_show_my_qr).performClick();
        ImageView[] qr = new ImageView[1];
        assertTrue(Screens.await(() -> (qr[0] = Screens.windows().stream().map(w -> (ImageView) w.findViewById(R.id.image_view_qr))
                .filter(v -> v != null).findFirst().orElse(null)) != null));
        // The code counts as drawn once the image view holds a bitmap drawable.
        assertTrue(qr[0].getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void qrPictureFromGalleryClaimsItsVoucher() throws Exception {
        // Budi, who holds no voucher yet (the backend's store lives on through the sandbox's tests).
        LoginTest.signIn("08129876543", "budi2024");
        // openHome is used directly because openHomeSignedIn would sign in with the other account.
        HomeActivity home = openHome(null);
        home.findViewById(R.id.fabBottomQrHome).performClick();
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The picture's content is a voucher code this account does not yet hold.
        pickQrPicture(scan, "QR-FREEDRINK");
        assertTrue(Screens.await(() -> Screens.windowsShow(scan.getString(R.string.title_claim_voucher_success))));
    }

    @Test
    public void scannedTableQrKeepsItsTable() throws Exception {
        // Blok M serves at its tables; its seeded hours are 10-22 Jakarta time, so it stays open through the test.
        Map<String, Object> blokM = stubbackend.Shop.INSTANCE.outlet("JKT002");
        // Map.put returns the previous hours, which the finally block restores; this matters
        // because the backend's data outlives a single test. Hours 0 to 24 keep the outlet open
        // whatever the clock says.
        Object begin = blokM.put("beginHour", 0L), end = blokM.put("endHour", 24L);
        try {
            // The scan screen is opened on its own, with no home screen behind it.
            ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
            pickQrPicture(scan, "store_info=JKT002&table=9");
            View[] found = new View[1];
            assertTrue(Screens.await(() -> (found[0] = Screens.windows().stream()
                    .filter(w -> w.findViewById(R.id.tvTableNumber) != null && text(w, "Blok M") != null).findFirst().orElse(null)) != null));
            // The sheet must show the table number carried in the QR text.
            assertEquals("9", ((TextView) found[0].findViewById(R.id.tvTableNumber)).getText().toString());
            found[0].findViewById(R.id.tvOrderTypeDineIn).performClick();
            // Tapping dine-in here starts the menu at once, and its cart keeps the table id.
            assertEquals("9", IntentExtensionsKtKt.getShoppingCart(shadowOf(scan).getNextStartedActivity()).getTableId());
        } finally {
            blokM.put("beginHour", begin);
            blokM.put("endHour", end);
        }
    }

    @Test
    public void newRegistrationShowsWelcomePointsPopup() {
        LoginTest.signIn("08123456789", "secret123");
        // What the app's registration stores on success (RegisterRepositoryImpl.register, OTP activation).
        new AppPreferences(RuntimeEnvironment.getApplication()).setNewRegister(true);
        HomeActivity home = openHome(null);
        // The expected body is built with the app's own integer formatter, so the 1200 points
        // render exactly as the popup renders them.
        String welcome = String.format(home.getString(R.string.onboarding_registration_welcomepopup_body2), PriceFormatKtKt.formatInteger(1200));
        assertTrue(Screens.await(() -> Screens.windowsShow(welcome)));
    }

    /** The user's pull on the home list (the swipe layout's refresh listener). */
    private static void pullToRefresh(HomeActivity home) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, read by reflection; getDeclaredField
        // throws NoSuchFieldException if the library's field name differs.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipeRefreshLayoutHome))).onRefresh();
    }

    /** Signs in as Ayu on the login screen, then opens home (with a deep link when given) and waits for its order types. */
    static HomeActivity openHomeSignedIn(Uri link) {
        LoginTest.signIn("08123456789", "secret123");
        return openHome(link);
    }

    private static HomeActivity openHome(Uri link) {
        // With a null link the intent carries no data, so home opens without a deep link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setData(link);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The delivery order-type label is the sign that home has finished loading.
        assertTrue(Screens.await(() -> Screens.windowsShow(home.getString(R.string.order_type_delivery))));
        return home;
    }

    /** A delivery order placed through the app's own checkout use case, with the request its review screen builds. */
    private static void placeDeliveryOrder(String address) {
        // Any ViewModelStoreOwner can host the view model; this activity serves only as that host.
        Activity host = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ReviewOrderViewModel checkout = new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) host).get(ReviewOrderViewModel.class);
        // A user must already be signed in; otherwise getCurrentUser returns null and this line
        // throws.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The JSON is parsed by Gson into ReviewOrderRequestData; the address is spliced in
        // unescaped, so it must contain no quote characters.
        String json = "{\"requestId\":\"r-home\",\"timezone\":\"+07:00\",\"orderType\":\"HMD\",\"orderSource\":\"ANDROID\","
                + "\"destinationStore\":{\"outletCode\":\"JKT001\"},\"serveType\":\"HomeDelivery\",\"deliveryType\":\"GoSend\","
                + "\"payment\":[{\"paymentMethodCode\":\"CSH\",\"paymentAmount\":0,\"paymentUsed\":0,\"reffNo\":\"\"}],"
                + "\"user\":{\"id\":\"" + uid + "\",\"name\":\"Ayu\",\"phoneNo\":\"628123456789\"},"
                + "\"orderLines\":[{\"menuItemCode\":\"CHK1\",\"menuGroupCode\":\"CHK\",\"quantity\":2,\"name\":\"Fried Chicken 1 pc\"}],"
                + "\"deliveryAddress\":{\"address\":\"" + address + "\",\"geolocation\":{\"latitude\":-6.1862,\"longitude\":106.8241}}}";
        // Task.getResult throws if the token task has not completed by now.
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        Object[] result = new Object[1];
        // Success and error both fill the same slot, so the wait ends either way, and the next
        // assertion prints an error if one came back.
        checkout.getUploadOrderUseCaseValue().consultOrder(token, new Gson().fromJson(json, ReviewOrderRequestData.class))
                .subscribe(r -> result[0] = r, e -> result[0] = e);
        assertTrue(Screens.await(() -> result[0] != null));
        assertTrue(String.valueOf(result[0]), result[0] instanceof OrderResultEntity);
    }

    /** Picks, from the scan screen's gallery button, a picture of a QR code holding this text. */
    private static void pickQrPicture(ScanQRActivity scan, String content) throws Exception {
        // Both the newer media permissions and the older storage permissions are granted, so the
        // gallery button opens its picker whichever set the app checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scan.findViewById(R.id.button_upload_qr).performClick();
        // The picker intent is needed so its result can be delivered back to the same request.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        // Encodes the text as a 300 by 300 module matrix; each set module becomes a black pixel
        // and every other pixel white.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The temp file lands in java.io.tmpdir, which HostRunner links to the app's cache folder,
        // so the picture lies where the app's file sharing reaches.
        File file = File.createTempFile("qr-picture", ".png");
        ImageIO.write(picture, "png", file);
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static TextView text(View view, String text) {
        // Only shown TextViews whose whole text equals the given string match; a partial match
        // does not count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The search is depth-first and returns the first match in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no shown TextView in the tree matches.
        return null;
    }
}
