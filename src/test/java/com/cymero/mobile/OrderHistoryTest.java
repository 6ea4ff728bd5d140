/*
 * Exercises the order tab, the order detail screen, the driver search and tracking screens,
 * cancellation and rebuy against the stub backend. Each test signs in with the second seeded
 * account and places its own orders through the app's checkout use case with placeOrder. Orders
 * move on by loading their checkout page or through calls to stubbackend.Shop. Screens are then
 * built with Robolectric from the intents the app starts. Checks search every window through
 * firstShown, firstWithText and find, so dialogs and sheets count as well. click advances the main
 * looper by one second before each tap because of the app's tap debounce, and order reads the
 * backend document to check what the app wrote.
 */
package com.cymero.mobile;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData;
import com.cymero.mobile.domain.order.entity.OrderResultEntity;
import com.cymero.mobile.presentation.home.HomeActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity;
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivity;
import com.cymero.mobile.presentation.order.finddriver.OrderCancelledActivity;
import com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivity;
import com.cymero.mobile.presentation.order.history.OrderHistoryAdapter;
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity;
import com.cymero.mobile.presentation.order.review.ReviewOrderViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: order history, order detail, finding/tracking the driver, cancelling. */
@RunWith(HostRunner.class)
public class OrderHistoryTest {

    @Test
    public void orderTabListsPlacedOrderAndOpensItsDetail() throws Exception {
        LoginActivity login = signIn();
        // In these tests a QRO order waits for payment until its checkout page is loaded, while a
        // CSH order counts as paid at once.
        String orderId = placeOrder(login, "QRO", "PNP");
        // Robolectric only records the intent that sign-in started, so the home screen is built
        // from that intent here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(home.findViewById(R.id.tvBottomOrder));
        // The item name in any window shows that the order list has loaded.
        assertTrue(Screens.await(() -> Screens.windowsShow("Fried Chicken 1 pc")));

        RecyclerView list = home.findViewById(R.id.recycler_view_my_order);
        // The first row should be the order just placed, since the list is newest first; the
        // ORDER_ID check below proves it.
        click(list.getChildAt(0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("ORDER_ID"));
    }

    @Test
    public void statusFilterListsOnlyOrdersAwaitingPayment() throws Exception {
        LoginActivity login = signIn();
        String unpaid = placeOrder(login, "QRO", "PNP");
        String paid = placeOrder(login, "CSH", "PNP");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(home.findViewById(R.id.tvBottomOrder));
        RecyclerView list = home.findViewById(R.id.recycler_view_my_order);
        // Waiting for the paid order in the unfiltered list makes sure the first load is finished
        // before the filter changes it.
        assertTrue(Screens.await(() -> shownOrders(list).contains(paid)));

        click(home.findViewById(R.id.container_filter));
        String awaiting = home.getString(R.string.myorder_filter_awaitingpayment);
        assertTrue(Screens.await(() -> Screens.windowsShow(awaiting)));
        // The tap goes to the row that holds the option's label, not to the label itself.
        click((View) firstWithText(awaiting).getParent());
        // Both the filter label and the list must update; waiting on only one of them could read a
        // list that has not reloaded yet.
        assertTrue(Screens.await(() -> awaiting.equals(text(home, R.id.text_view_filter_order_status)) && shownOrders(list).contains(unpaid)));
        assertFalse(shownOrders(list).contains(paid));
        // The unpaid order was placed before the paid one, but the paid one is filtered out, so
        // the unpaid order is first.
        assertEquals(unpaid, shownOrders(list).get(0));
    }

    /** The order ids the history list holds, newest first. */
    private static java.util.List<String> shownOrders(RecyclerView list) {
        // The list's adapter is a ConcatAdapter, and only its first part holds the order rows; any
        // other parts are skipped.
        OrderHistoryAdapter rows = (OrderHistoryAdapter) ((androidx.recyclerview.widget.ConcatAdapter) list.getAdapter()).getAdapters().get(0);
        java.util.List<String> ids = new java.util.ArrayList<>();
        // getCurrentList reads the adapter's submitted data, so the ids do not depend on which
        // rows are laid out on screen.
        rows.getCurrentList().forEach(row -> ids.add(row.getOrderId()));
        return ids;
    }

    @Test
    public void paidOrderLeadsToAppRatingWhichNeedsASuggestionWhenLow() throws Exception {
        LoginActivity login = signIn();
        placeOrder(login, "CSH", "PNP");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(home.findViewById(R.id.tvBottomOrder));
        // A paid order brings up the app rating sheet on the order tab; its submit button marks
        // that the sheet is open.
        assertTrue(Screens.await(() -> firstShown(R.id.tvSubmit) != null));

        ((com.willy.ratingbar.ScaleRatingBar) firstShown(R.id.ratingBar)).setRating(2f);
        // A low rating (2 of 5) adds the suggestion field, and submit stays disabled until the
        // field has text.
        assertTrue(firstShown(R.id.etSuggestion) != null);
        assertFalse(firstShown(R.id.tvSubmit).isEnabled());
        ((TextView) firstShown(R.id.etSuggestion)).setText("Fries were cold");
        assertTrue(firstShown(R.id.tvSubmit).isEnabled());
        click(firstShown(R.id.tvSubmit));
        // Success is checked by the tagged fragment on the home screen's fragment manager, not by
        // window text.
        assertTrue(Screens.await(() -> home.getSupportFragmentManager().findFragmentByTag("FeedbackSubmittedBottomDialog") != null));
    }

    @Test
    public void orderDetailShowsStatusItemsAndTotal() throws Exception {
        LoginActivity login = signIn();
        OrderDetailsActivity detail = openDetail(login, placeOrder(login, "CSH", "PNP"));
        // "2x" follows from placeOrder ordering 2 pieces for every type except catering.
        assertTrue(Screens.await(() -> Screens.windowsShow("2x Fried Chicken 1 pc")));
        assertEquals(detail.getString(R.string.order_history_in_progress_paid), text(detail, R.id.text_view_order_status));
        assertEquals("Thamrin", text(detail, R.id.text_view_outlet_name));
        assertEquals("Rp 39.600", text(detail, R.id.text_view_value_total));
    }

    @Test
    public void driveThruOrderDetailShowsItsType() throws Exception {
        LoginActivity login = signIn();
        OrderDetailsActivity detail = openDetail(login, placeOrder(login, "CSH", "DRT"));
        // A DRT order shows the drive-thru label without the dash.
        assertEquals(detail.getString(R.string.order_type_drive_thru_no_dash), text(detail, R.id.text_view_order_type));
    }

    @Test
    public void openDetailFollowsThePaymentMadeElsewhere() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "PNP");
        OrderDetailsActivity detail = openDetail(login, orderId);
        String pay = detail.getString(R.string.order_history_in_progress_buttonpay);
        assertTrue(Screens.await(() -> Screens.windowsShow(pay)));
        // The status text from before payment is kept, so the change can be detected whatever the
        // new wording is.
        String before = text(detail, R.id.text_view_order_status);
        // Payment happens outside the open screen, so the screen must notice it by itself.
        payOnCheckoutPage(orderId);
        // Both must hold: the status text changed and the pay button is gone.
        assertTrue(Screens.await(() -> !before.equals(text(detail, R.id.text_view_order_status)) && !Screens.windowsShow(pay)));
    }

    @Test
    public void cateringOrderIsCancelledWithTheChosenReason() throws Exception {
        LoginActivity login = signIn();
        // An empty payment makes placeOrder send an empty payment array, and CAT orders 100 pieces
        // with a company name.
        String orderId = placeOrder(login, "", "CAT");
        OrderDetailsActivity detail = openDetail(login, orderId);
        String request = detail.getString(R.string.action_request_cancellation);
        assertTrue(Screens.await(() -> Screens.windowsShow(request)));
        // For this catering order the secondary action is the cancellation request checked above.
        click(detail.findViewById(R.id.button_secondary_action));
        assertTrue(Screens.await(() -> Screens.windowsShow("Wrong order")));
        click((View) firstWithText("Wrong order").getParent());

        // The cancellation is checked on the backend order document: status and the chosen reason.
        assertTrue(Screens.await(() -> "CANCELLED".equals(order(orderId).get("orderStatus"))));
        assertEquals("Wrong order", order(orderId).get("cancelReason"));
    }

    @Test
    public void paidDeliveryIsCancelledFromItsDetailAndTheCancelledScreenCloses() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "HMD");
        payOnCheckoutPage(orderId);
        OrderDetailsActivity detail = openDetail(login, orderId);
        // The cancel button appears only after the detail has loaded the paid delivery, so the
        // test waits for it.
        assertTrue(Screens.await(() -> detail.findViewById(R.id.button_cancel).isShown()));
        click(detail.findViewById(R.id.button_cancel));
        assertTrue(Screens.await(() -> "CANCELLED".equals(order(orderId).get("orderStatus"))));

        Intent[] next = new Intent[1];
        // The cancelled screen starts only after the backend update, so the started intent is
        // polled rather than read once.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(OrderCancelledActivity.class.getName(), next[0].getComponent().getClassName());
        OrderCancelledActivity cancelled = Robolectric.buildActivity(OrderCancelledActivity.class, next[0]).setup().get();
        click(cancelled.findViewById(R.id.btnSeeDetails));
        // See details closes the cancelled screen itself.
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void driverSearchTimesOutAndTheOrderIsCancelled() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "HMD");
        payOnCheckoutPage(orderId);
        OrderDetailsActivity detail = openDetail(login, orderId);
        String see = detail.getString(R.string.order_history_in_progress_buttonsee);
        assertTrue(Screens.await(() -> Screens.windowsShow(see)));
        click(detail.findViewById(R.id.button_action));
        Intent finding = shadowOf(detail).getNextStartedActivity();
        assertEquals(FindingDriverActivity.class.getName(), finding.getComponent().getClassName());

        // The controller is kept, not only the activity, so that the screen can be paused, stopped
        // and resumed later in the test.
        org.robolectric.android.controller.ActivityController<FindingDriverActivity> screen =
                Robolectric.buildActivity(FindingDriverActivity.class, finding).setup();
        FindingDriverActivity activity = screen.get();
        assertTrue(Screens.await(() -> activity.findViewById(R.id.tvFindDriverCountDown).isShown()));
        // Advancing the main looper five minutes runs the countdown out without waiting in real
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        assertTrue(Screens.await(() -> firstShown(R.id.btnCancelOrder) != null));
        // Leaving the app with the sheet open drops it; coming back reloads the order and counts
        // down again (the clock moves only once the reload is in), then offers it again.
        screen.pause().stop();
        assertTrue(Screens.await(() -> firstShown(R.id.btnCancelOrder) == null));
        screen.start().resume();
        assertTrue(Screens.await(() -> activity.findViewById(R.id.tvFindDriverCountDown).isShown()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        assertTrue(Screens.await(() -> firstShown(R.id.btnCancelOrder) != null));
        click(firstShown(R.id.btnCancelOrder));
        // The cancel sheet asks for confirmation, and its yes button sends the cancellation.
        click(firstWithText(activity.getString(R.string.generic_dialogbutton_yes)));

        assertTrue(Screens.await(() -> "CANCELLED".equals(order(orderId).get("orderStatus"))));
        assertTrue(Screens.await(activity::isFinishing));
        // RESULT_OK tells the screen that opened the search that the order ended in a
        // cancellation.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void trackingPageOfBookedDeliveryLoads() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "HMD");
        payOnCheckoutPage(orderId);
        // The tracking screen is opened straight from an intent carrying ORDER_ID, without going
        // through the detail screen.
        Intent intent = new Intent(login, TrackingDriverActivity.class).putExtra("ORDER_ID", orderId);
        TrackingDriverActivity tracking = Robolectric.buildActivity(TrackingDriverActivity.class, intent).setup().get();
        WebView page = tracking.findViewById(R.id.web_view_tracking);
        // The tracking link is read from the backend order's deliveryInfo, and the web view must
        // load exactly that URL.
        Object link = ((java.util.Map<?, ?>) order(orderId).get("deliveryInfo")).get("liveTrackingURL");
        assertTrue(Screens.await(() -> link.equals(shadowOf(page).getLastLoadedUrl())));
        // No driver is assigned yet: the status is set, the driver card stays hidden.
        assertFalse(text(tracking, R.id.text_view_order_status).isEmpty());
        assertFalse(tracking.findViewById(R.id.container_driver_detail).isShown());
    }

    @Test
    public void completedOrderIsReorderedFromTheOrderTabIntoTheReview() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "PNP");
        payOnCheckoutPage(orderId);
        // The stub backend marks the paid order completed, which makes the reorder action appear.
        stubbackend.Shop.INSTANCE.complete(orderId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(home.findViewById(R.id.tvBottomOrder));
        String reorder = home.getString(R.string.action_reorder);
        assertTrue(Screens.await(() -> Screens.windowsShow(reorder)));
        click(firstWithText(reorder));
        // Reordering first shows a confirmation, and its OK button leads on to the review screen.
        assertTrue(Screens.await(() -> firstShown(R.id.button_ok) != null));
        click(firstShown(R.id.button_ok));
        assertReviewShowsTheOrder(home, orderId);
    }

    @Test
    public void completedOrderIsBoughtAgainFromItsDetail() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "PNP");
        payOnCheckoutPage(orderId);
        stubbackend.Shop.INSTANCE.complete(orderId);
        OrderDetailsActivity detail = openDetail(login, orderId);
        String rebuy = detail.getString(R.string.order_history_completed_rebuy);
        assertTrue(Screens.await(() -> Screens.windowsShow(rebuy)));
        click(detail.findViewById(R.id.button_action));
        assertTrue(Screens.await(() -> firstShown(R.id.button_ok) != null));
        click(firstShown(R.id.button_ok));
        assertReviewShowsTheOrder(detail, orderId);
    }

    /** The review screen the rebuy opened, with the order's items put in the cart. */
    private static void assertReviewShowsTheOrder(android.app.Activity from, String orderId) {
        Intent[] next = new Intent[1];
        // The review screen is started asynchronously, so the started intent is polled.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(ReviewOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(orderId, next[0].getStringExtra("REBUY_ORDER_ID"));
        // The permission is granted before the review screen is set up, so its setup runs with it
        // already held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        View review = Robolectric.buildActivity(ReviewOrderActivity.class, next[0]).setup().get().findViewById(R.id.recycler_view_order_detail);
        // The cart must hold the item and the quantity 2 that placeOrder ordered; find only looks
        // at shown TextViews inside the order list.
        assertTrue(Screens.await(() -> find(review, "Fried Chicken 1 pc") != null && find(review, "2") != null));
    }

    @Test
    public void trackingShowsTheAssignedDriverWhoIsCalledFromTheDetail() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "HMD");
        payOnCheckoutPage(orderId);
        // The stub backend assigns a driver with a name and phone number; the tracking card and
        // the dial intent below must echo them.
        stubbackend.Shop.INSTANCE.assignDriver(orderId, "Agus Driver", "+628111222333");
        TrackingDriverActivity tracking = Robolectric.buildActivity(TrackingDriverActivity.class,
                new Intent(login, TrackingDriverActivity.class).putExtra("ORDER_ID", orderId)).setup().get();
        assertTrue(Screens.await(() -> tracking.findViewById(R.id.container_driver_detail).isShown()));
        assertEquals("Agus Driver", text(tracking, R.id.text_view_driver_name));

        OrderDetailsActivity detail = openDetail(login, orderId);
        assertTrue(Screens.await(() -> detail.findViewById(R.id.button_call_driver).isShown()));
        click(detail.findViewById(R.id.button_call_driver));
        // The call button opens a choice of contact options; the two titles are checked before the
        // call card is tapped.
        assertTrue(Screens.await(() -> firstShown(R.id.card_call) != null));
        assertTrue(Screens.windowsShow(detail.getString(R.string.call_driver_text_title_call)));
        assertTrue(Screens.windowsShow(detail.getString(R.string.call_driver_text_title_whatsapp)));
        click(firstShown(R.id.card_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the exact phone number given to assignDriver, as a tel: URI.
        assertEquals("tel:+628111222333", dial.getDataString());
    }

    @Test
    public void deliveryDetailBeforeADriverOffersNoCallAndStacksItsTexts() throws Exception {
        LoginActivity login = signIn();
        String orderId = placeOrder(login, "QRO", "HMD");
        payOnCheckoutPage(orderId);
        OrderDetailsActivity detail = openDetail(login, orderId);
        assertTrue(Screens.await(() -> detail.findViewById(R.id.text_view_delivery_address).isShown()));
        assertFalse(detail.findViewById(R.id.button_call_driver).isShown());
        assertFalse(detail.findViewById(R.id.text_view_driver_name).isShown());
        // The address top at or below the name's bottom means the two texts are stacked rather
        // than side by side.
        assertTrue(detail.findViewById(R.id.text_view_delivery_address).getTop()
                >= detail.findViewById(R.id.text_view_delivery_name).getBottom());
    }

    @Test
    public void unknownOrderShowsAnError() throws Exception {
        LoginActivity login = signIn();
        // An order id that the backend does not hold; openDetail is not used because it waits for
        // a loaded order.
        Intent intent = new Intent(login, OrderDetailsActivity.class).putExtra("ORDER_ID", "ORD000000000");
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> firstShown(R.id.tvPositive) != null));
        // A hidden order id view shows that no order was bound to the screen.
        assertFalse(detail.findViewById(R.id.text_view_order_id).isShown());
    }

    /** The order's payment page, loaded as the payment web view loads it (the page takes the payment). */
    static void payOnCheckoutPage(String orderId) throws Exception {
        // The checkout URL is taken from the backend order document, and loading it is what takes
        // the payment.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL((String) order(orderId).get("checkoutUrl")).openConnection();
        // Redirects are not followed, so the page's own 302 answer is seen; following it would
        // report the target's status instead.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
    }

    static View firstShown(int id) {
        // Windows are searched in the order Screens.windows gives them, and the first visible
        // match wins; views that exist but are hidden are skipped. The method returns null instead
        // of failing, so callers can wait on it.
        for (View root : Screens.windows()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    /** Signs in on the login screen as a user does (the second seeded account, whose orders are this class's own); returns the login screen. */
    static LoginActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.type(login, R.id.text_field_phone_number, "08129876543");
        Screens.type(login, R.id.text_field_password, "budi2024");
        login.findViewById(R.id.button_login).performClick();
        // Success is judged only by some screen being started; which one is not checked here.
        assertTrue(Screens.await(() -> Screens.started(login) != null));
        return login;
    }

    /** The order detail screen as the app opens it (ActivityExtensions.openOrderDetails). */
    static OrderDetailsActivity openDetail(android.app.Activity from, String orderId) {
        // OPEN_FROM is set the way the app sets it when opening a detail from the history list.
        Intent intent = new Intent(from, OrderDetailsActivity.class).putExtra("ORDER_ID", orderId).putExtra("OPEN_FROM", "OPEN_FROM_HISTORY");
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Returns only after the order id is shown, so callers get a screen whose order has
        // loaded; an unknown id makes this assert fail.
        assertTrue(Screens.await(() -> detail.findViewById(R.id.text_view_order_id).isShown()));
        return detail;
    }

    /** A tap a while after the screen opened (the app's click debounce ignores taps in its first second of uptime). */
    static void click(View view) {
        // idleFor moves the main looper clock forward and also runs the tasks that come due on it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        Screens.await(() -> true);
    }

    static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view with this text in any window. */
    static View firstWithText(String text) {
        for (View root : Screens.windows()) {
            View found = find(root, text);
            if (found != null) return found;
        }
        // Fails instead of returning null, so callers first wait until the text is shown.
        throw new AssertionError("not shown: " + text);
    }

    private static View find(View v, String text) {
        // Depth-first: a view is checked before its children, and children in index order; the
        // first shown TextView whose text equals the given string exactly is returned.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the backend holds for the order (the order document the app reads). */
    static java.util.Map<String, Object> order(String orderId) {
        // Orders are stored at the path "Order/" plus the order id.
        return stubbackend.DocStore.INSTANCE.get("Order/" + orderId);
    }

    /** Places an order through the app's own checkout use case, with the request its checkout builds. */
    static String placeOrder(androidx.activity.ComponentActivity host, String payment, String orderType) throws Exception {
        // The provider gives the host's ReviewOrderViewModel; only its upload use case is used,
        // not its screen state.
        ReviewOrderViewModel checkout = new ViewModelProvider(host).get(ReviewOrderViewModel.class);
        // The token is taken from the signed-in user's id-token task, read at once with getResult.
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        // nanoTime makes each requestId distinct. For CAT the request has quantity 100 and a
        // company name, HMD gets a delivery type, and any other type gets quantity 2 and empty
        // strings.
        String json = "{\"requestId\":\"r-" + System.nanoTime() + "\",\"timezone\":\"+07:00\",\"orderType\":\"" + orderType + "\",\"orderSource\":\"ANDROID\","
                + "\"destinationStore\":{\"outletCode\":\"JKT001\"},"
                + (payment.isEmpty() ? "\"payment\":[]," : "\"payment\":[{\"paymentMethodCode\":\"" + payment + "\",\"paymentAmount\":0,\"paymentUsed\":0,\"reffNo\":\"\"}],")
                + "\"user\":{\"id\":\"" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\",\"name\":\"Budi\",\"phoneNo\":\"628129876543\",\"orderLat\":\"0\",\"orderLon\":\"0\",\"deviceId\":\"d\",\"deviceRoot\":\"false\",\"merchantId\":\"\"},"
                + "\"orderLines\":[{\"menuItemCode\":\"CHK1\",\"menuGroupCode\":\"CHK\",\"quantity\":" + (orderType.equals("CAT") ? 100 : 2) + ",\"name\":\"Fried Chicken 1 pc\"}],"
                + "\"envInfo\":{\"clientIp\":\"127.0.0.1\"},\"deliveryAddress\":{\"address\":\"Jl. Sudirman 5\",\"name\":\"Office\",\"geolocation\":{\"latitude\":-6.2,\"longitude\":106.82}},\"deliveryType\":\"" + (orderType.equals("HMD") ? "GoSend" : "") + "\",\"companyName\":\"" + (orderType.equals("CAT") ? "PT Maju" : "") + "\",\"deliveryTime\":\"\"}";
        // Gson parses the JSON into the same request type that the app's checkout builds.
        ReviewOrderRequestData request = new Gson().fromJson(json, ReviewOrderRequestData.class);
        OrderResultEntity[] result = new OrderResultEntity[1];
        Throwable[] error = new Throwable[1];
        // consultOrder answers asynchronously, so the result and the error are caught in
        // one-element arrays that the lambdas can write to.
        checkout.getUploadOrderUseCaseValue().consultOrder(token, request).subscribe(r -> result[0] = r, e -> error[0] = e);
        assertTrue(Screens.await(() -> result[0] != null || error[0] != null));
        // A backend error fails the test with the original throwable as cause, not with a null
        // result later.
        if (error[0] != null) throw new AssertionError(error[0]);
        return result[0].getOrderId();
    }
}
