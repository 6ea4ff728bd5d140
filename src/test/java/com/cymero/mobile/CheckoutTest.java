/*
 * Tests the checkout path from the outlet menu: review creates the review screen from the intent
 * the cart button starts. reviewOneChicken fills the cart first, and placeWithCash picks cash and
 * places the order. Results are checked twice: on what the windows show, with totals that include
 * the 10% restaurant tax, and on the order the stub backend stored for the signed-in test user.
 * Robolectric does not pass intents or results between activities by itself, so each helper takes
 * the started intent, builds the next activity, and hands results back with receiveResult. Many
 * taps are preceded by a one-second clock advance because the screens ignore taps that come too
 * close together.
 */
package com.cymero.mobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity;
import com.cymero.mobile.extension.IntentExtensionsKtKt;
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity;
import com.cymero.mobile.presentation.order.menu.OrderActivity;
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity;
import com.cymero.mobile.presentation.ordertype.OrderType;
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity;
import com.cymero.mobile.type.DeliveryMethod;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubbackend.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: review the cart, choose how to pay and place the order. */
@RunWith(HostRunner.class)
public class CheckoutTest {

    @Before
    public void signedIn() {
        // Every test needs a signed-in user; the stored orders are later looked up by that user's
        // id.
        OrderMenuTest.signInAllowingPhoneState();
    }

    @Test
    public void cartIsReviewedAndPlacedAsAnOrder() {
        ReviewOrderActivity review = reviewOneChicken(OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE, "PNP");
        // Both the item line and the tax line must be on screen before anything is chosen.
        assertTrue(Screens.windowsShow("Fried Chicken 1 pc") && Screens.windowsShow("Restaurant tax (10%)"));

        Map<String, Object> order = placeWithCash(review);
        // 19800 is the 18.000 chicken plus 10% tax, as stored by the backend.
        assertEquals(19800L, ((Number) order.get("orderAmount")).longValue());
        assertEquals("CSH", order.get("paymentMethod"));
    }

    /** Chooses cash on the review and orders; the order the backend stored, whose detail the review opens. */
    private static Map<String, Object> placeWithCash(ReviewOrderActivity review) {
        // Opens the payment method sheet, which is a separate window, so later lookups go through
        // the shown text rather than the review.
        review.findViewById(R.id.container_select_payment_method).performClick();
        assertTrue(Screens.await(() -> OrderMenuTest.shown("Payment method cash") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a method takes taps 1 s apart
        // listRow turns the matched text view into its list row, whose container takes the click.
        OrderMenuTest.listRow(OrderMenuTest.shown("Payment method cash")).findViewById(R.id.container_payment_method).performClick();
        // The save button is searched from the root of the sheet's own window because the review's
        // tree does not contain it.
        OrderMenuTest.shown("Payment method cash").getRootView().findViewById(R.id.button_save).performClick();
        // Waiting for the order button to be enabled again makes sure the choice has been applied
        // before ordering.
        assertTrue(Screens.await(() -> OrderMenuTest.shown("Payment method cash") != null && review.findViewById(R.id.button_order_now).isEnabled()));

        review.findViewById(R.id.button_order_now).performClick();
        // A one-element array lets the lambda store the intent it polled, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored in the same check
        // that ends the wait.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(review).getNextStartedActivity()) != null));
        assertEquals(OrderDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // The order id travels in the started intent, read with the app's intent extension, and
        // keys the stub backend's stored order.
        return Shop.INSTANCE.order("u-ayu", IntentExtensionsKtKt.getOrderId(next[0]));
    }

    @Test
    public void comboDrinkCostsAlikeOnTheCartBarAndTheReview() {
        OrderActivity menu = OrderMenuTest.openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Chicken Combo", R.id.button_add);
        // The chosen drink is part of the combo, so the summary stays at the set's 35.000.
        OrderMenuTest.customize(menu, "Cola"); // a combo drink, in the set's price
        // The menu bar writes prices with a space, "Rp 35.000", while the review writes
        // "Rp38.500"; each check uses its own screen's format.
        assertTrue(Screens.await(() -> "Rp 35.000".contentEquals(((TextView) menu.findViewById(R.id.text_view_summary_price)).getText())));
        review(menu);
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp38.500"))); // 35.000 + 10% tax
    }

    @Test
    public void quantityLoweredOnTheReviewStaysInTheMenusCart() {
        OrderActivity menu = OrderMenuTest.openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Iced Tea", R.id.button_add);
        OrderMenuTest.tap(menu, "Iced Tea", R.id.button_increase);
        // An add followed by an increase puts two Iced Teas in the cart.
        assertTrue(Screens.await(() -> Screens.windowsShow("2 cart items")));
        ReviewOrderActivity review = review(menu);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // listRow is applied twice, the second time to the parent of the first row found, to reach
        // the outer row that holds the quantity buttons.
        View tea = OrderMenuTest.listRow((View) OrderMenuTest.listRow(OrderMenuTest.find(review.findViewById(R.id.recycler_view_order_detail), "Iced Tea")).getParent());
        tea.findViewById(R.id.button_decrease).performClick();
        // One Iced Tea left: 8.000 plus 10% tax is 8.800.
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp8.800")));
        review.onBackPressed();
        // Robolectric does not deliver the review's result by itself, so its result code and
        // intent are passed to the menu by hand.
        shadowOf(menu).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        // The menu must reflect the lowered quantity, one item at 8.000, after getting the result.
        assertTrue(Screens.await(() -> Screens.windowsShow("1 cart item") && Screens.windowsShow("Rp 8.000")));
    }

    /** A combo raised and lowered again on the review costs what it did: lowering drops the extra unit and its drink. */
    @Test
    public void comboLoweredOnTheReviewDropsTheExtraUnit() {
        OrderActivity menu = OrderMenuTest.openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Chicken Combo", R.id.button_add);
        OrderMenuTest.customize(menu, "Cola Float + 6.000");
        // The 6.000 drink upgrade raises the 35.000 combo to 41.000.
        assertTrue(Screens.await(() -> Screens.windowsShow("Rp 41.000")));
        ReviewOrderActivity review = review(menu);

        comboRow(review).findViewById(R.id.button_increase).performClick();
        // Raising a combo's quantity is followed by a customisation step, which must be answered
        // before the total updates.
        OrderMenuTest.customize(review, null);
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp90.200"))); // 2 x 41.000 + 10% tax
        comboRow(review).findViewById(R.id.button_decrease).performClick();
        OrderMenuTest.customize(review, null, 2);
        // 45.100 is 41.000 plus 10% tax, the price before the raise, so no drink of the dropped
        // unit stayed in the cart.
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp45.100")));
    }

    private static View comboRow(ReviewOrderActivity review) {
        // Advances the clock before each lookup so the next tap on the row is not ignored as too
        // soon after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return OrderMenuTest.listRow((View) OrderMenuTest.listRow(OrderMenuTest.find(review.findViewById(R.id.recycler_view_order_detail), "Chicken Combo")).getParent());
    }

    /** GoPay linked from the payment sheet is linked under the user's merchant id, which its orders' payment needs. */
    @Test
    public void goPayIsLinkedFromThePaymentSheetWithTheUsersMerchantId() {
        ReviewOrderActivity review = reviewOneChicken(OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE, "PNP");
        review.findViewById(R.id.container_select_payment_method).performClick();
        // The label is built from the same string resource the sheet uses, so the match holds in
        // any language.
        String bind = review.getString(R.string.template_bind_account, "Gopay");
        assertTrue(Screens.await(() -> OrderMenuTest.shown(bind) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a method takes taps 1 s apart
        OrderMenuTest.listRow(OrderMenuTest.shown(bind)).findViewById(R.id.container_payment_method).performClick();
        try {
            // The link is stored by the stub backend asynchronously after the tap, so it is
            // awaited before its merchant id is read.
            assertTrue(Screens.await(() -> stubbackend.Functions.INSTANCE.goPayAccount("u-ayu") != null));
            assertEquals("M-AYU", stubbackend.Functions.INSTANCE.goPayAccount("u-ayu").get("merchantId"));
        } finally {
            // The link is left unconfirmed: the user's other tests pay without GoPay.
            stubbackend.Functions.INSTANCE.setGoPayAccount("u-ayu", null);
        }
    }

    @Test
    public void orderNeedsAPaymentMethod() {
        ReviewOrderActivity review = reviewOneChicken(OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE, "PNP");
        // Ordering with no payment method chosen must only show a message and start no other
        // activity.
        review.findViewById(R.id.button_order_now).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow(review.getString(R.string.review_order_message_payment_not_selected))));
        assertEquals(null, Screens.started(review));
    }

    @Test
    public void driveThruNeedsAPlateNumber() {
        ReviewOrderActivity review = reviewOneChicken(OrderType.PickUpOrderType.DriveThruOrderType.INSTANCE, "DRT");
        // The plate number field appears only for the drive-thru order code "DRT".
        assertTrue(review.findViewById(R.id.edit_text_plate_number).isShown());
        review.findViewById(R.id.button_order_now).performClick();
        // An empty plate number makes the review show the dialog tagged "OkFragment" instead of
        // ordering.
        assertTrue(Screens.await(() -> review.getSupportFragmentManager().findFragmentByTag("OkFragment") != null));
        assertEquals(null, Screens.started(review));
    }

    @Test
    public void eligibleCartChoosesAnInstantReward() {
        OrderActivity menu = OrderMenuTest.openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Fried Chicken 2 pcs", R.id.button_add);
        OrderMenuTest.tap(menu, "Fried Chicken 1 pc", R.id.button_add);
        // 34.000 and 18.000 make 52.000, which reaches the promotion's 50.000 at this outlet.
        assertTrue(Screens.await(() -> Screens.windowsShow("Rp 52.000")));
        // Rp50.000 or more at this outlet: the promotion's notice comes before the review.
        OrderMenuTest.tapCart(menu);
        // The promotion notice is a dialog tagged "OutletClosedDialog"; its OK button must be
        // tapped before the review starts.
        assertTrue(Screens.await(() -> menu.getSupportFragmentManager().findFragmentByTag("OutletClosedDialog") != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notice is the newest window, so its button is found from topWindow.
        topWindow().findViewById(R.id.btnOK).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null));

        ReviewOrderActivity review = Robolectric.buildActivity(ReviewOrderActivity.class, next[0]).setup().get();
        // The reward chooser appears only after the review has checked the cart's eligibility, so
        // it is awaited.
        assertTrue(Screens.await(() -> review.findViewById(R.id.container_choose_instant_reward).isShown()));
        review.findViewById(R.id.container_choose_instant_reward).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow("Iced Tea")));
        OrderMenuTest.listRow(OrderMenuTest.shown("Iced Tea")).findViewById(R.id.button_add).performClick();
        // The confirm button becomes enabled only once a reward has been added.
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.button_confirm).isEnabled()));
        topWindow().findViewById(R.id.button_confirm).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow("1 instant reward items chosen")));

        // The order keeps the reward, at the reward's price: free.
        List<?> rewards = (List<?>) placeWithCash(review).get("rewardLines");
        assertEquals("Iced Tea", ((Map<?, ?>) rewards.get(0)).get("name"));
        // The reward line is stored at a price of exactly zero.
        assertEquals(0.0, ((Number) ((Map<?, ?>) rewards.get(0)).get("price")).doubleValue(), 0.0);
    }

    @Test
    public void voucherIsChosenForTheOrder() {
        OrderActivity menu = OrderMenuTest.openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Fried Chicken 2 pcs", R.id.button_add);
        assertTrue(Screens.await(() -> Screens.windowsShow("Rp 34.000")));
        ReviewOrderActivity review = review(menu);
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp37.400")));

        review.findViewById(R.id.container_select_voucher).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(review).getNextStartedActivity()) != null));
        // The voucher screen is built from the intent the review started, so its result can be
        // routed back below.
        SelectVoucherActivity vouchers = Robolectric.buildActivity(SelectVoucherActivity.class, next[0]).setup().get();
        assertTrue(Screens.await(() -> Screens.windowsShow("Free Iced Tea")));
        OrderMenuTest.listRow(OrderMenuTest.shown("Free Iced Tea")).performClick();
        assertTrue(Screens.await(() -> vouchers.findViewById(R.id.button_use_voucher).isShown()));
        vouchers.findViewById(R.id.button_use_voucher).performClick();
        // Its result code and intent are read only once it is finishing, after they have been set.
        assertTrue(Screens.await(vouchers::isFinishing));

        // The same intent that started the voucher screen is given as the request, so the review
        // treats the result as its voucher answer.
        shadowOf(review).receiveResult(next[0], shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
        assertTrue(Screens.await(() -> "Free Iced Tea".contentEquals(((TextView) review.findViewById(R.id.text_view_voucher_name)).getText())));
        // The voucher's Iced Tea costs nothing: 34.000 + 10% tax.
        assertEquals(37400L, ((Number) placeWithCash(review).get("orderAmount")).longValue());
    }

    @Test
    public void deliveryMethodIsChosenWithItsPrice() {
        ShoppingCartEntity cart = new ShoppingCartEntity();
        cart.setOutletCode("JKT001");
        cart.setStoreName("Thamrin");
        cart.setDeliveryCharge(10000.0);
        // "HMD" is the delivery order code; this cart carries its own address and coordinates for
        // the delivery quote.
        cart.setOrderType("HMD");
        cart.setDeliveryAddress("Gambir, Jakarta Pusat");
        cart.setLatitude(-6.1754);
        cart.setLongitude(106.8272);
        // This overload skips the pick-up total check, because the delivery total includes the
        // delivery charge.
        ReviewOrderActivity review = reviewOneChicken(cart, OrderType.DeliveryOrderType.INSTANCE);
        assertTrue(Screens.windowsShow("Gambir, Jakarta Pusat"));

        review.findViewById(R.id.container_select_delivery_method).performClick();
        assertTrue(Screens.await(() -> Screens.windowsShow("Rp14.500"))); // GoSend from the outlet 2 km away
        View picker = OrderMenuTest.shown("Rp14.500").getRootView();
        // The picker tags each option view with its DeliveryMethod object, so the option is found
        // by tag, not by text.
        picker.findViewWithTag(DeliveryMethod.GoSend.INSTANCE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // select takes taps 1 s apart
        picker.findViewById(R.id.button_select).performClick();

        // 18.000 + 10% tax + 14.500 delivery + 11% delivery tax, rounded to the hundred
        assertTrue(Screens.await(() -> Screens.windowsShow("GoSend Instant Rp14.500") && Screens.windowsShow("Total Rp35.900")));
    }

    @Test
    public void cateringIsPlacedWithDeliveryTimeAndNotes() {
        ShoppingCartEntity cart = new ShoppingCartEntity();
        cart.setOutletCode("JKT001");
        cart.setStoreName("Thamrin");
        cart.setDeliveryCharge(10000.0);
        cart.setOrderType("CAT");
        cart.setDeliveryAddress("Gambir, Jakarta Pusat");
        cart.setLatitude(-6.1754);
        cart.setLongitude(106.8272);
        OrderActivity menu = OrderMenuTest.openMenu(cart, OrderType.CateringOrderType.INSTANCE);
        OrderMenuTest.tap(menu, "Rice Box", R.id.button_add);
        // One add on the catering menu puts 100 Rice Boxes in the cart at once.
        assertTrue(Screens.await(() -> Screens.windowsShow("100 cart items")));
        ReviewOrderActivity review = review(menu);
        // 100 x 25.000 + 10% tax + 10.000 delivery + 11% delivery tax
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp2.761.100")));

        // The earliest day and time the outlet can deliver, in the two pickers.
        review.findViewById(R.id.container_select_delivery_date_time).performClick();
        // Each picker is a new window, so it is looked up on topWindow after it appears.
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.container_select_date) != null));
        topWindow().findViewById(R.id.container_select_date).performClick();
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.calendar) != null));
        topWindow().findViewById(R.id.button_confirm).performClick();
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.time_picker) != null));
        topWindow().findViewById(R.id.button_confirm).performClick();
        // The select-time title going away shows that both pickers have closed and the time was
        // applied.
        assertTrue(Screens.await(() -> !Screens.windowsShow(review.getString(R.string.review_order_title_select_delivery_time))));

        Screens.type(review, R.id.etNotes, "Leave at the lobby");
        review.findViewById(R.id.button_order_now).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(review).getNextStartedActivity()) != null));
        Map<String, Object> order = Shop.INSTANCE.order("u-ayu", IntentExtensionsKtKt.getOrderId(next[0]));
        assertEquals("CAT", order.get("orderType"));
        assertEquals("Leave at the lobby", ((Map<?, ?>) order.get("deliveryAddress")).get("notes"));
        // The stored delivery time must not be empty, whatever the earliest slot turned out to be.
        assertTrue(!((String) order.get("deliveryTime")).isEmpty());
    }

    private static View topWindow() {
        List<View> windows = Screens.windows();
        // Takes the last root in Screens.windows(), which these tests treat as the newest dialog
        // or sheet.
        return windows.get(windows.size() - 1);
    }

    /** From the outlet's menu: one Fried Chicken in the cart, then the cart button; the review screen it opens, priced. */
    private static ReviewOrderActivity reviewOneChicken(OrderType type, String orderType) {
        // The pick-up cart for outlet JKT001 under the given order code; the 19.800 check confirms
        // the one chicken was priced with tax.
        ReviewOrderActivity review = reviewOneChicken(OrderMenuTest.pickUpCart("JKT001", orderType), type);
        assertTrue(Screens.await(() -> Screens.windowsShow("Total Rp19.800")));
        return review;
    }

    private static ReviewOrderActivity reviewOneChicken(ShoppingCartEntity cart, OrderType type) {
        OrderActivity menu = OrderMenuTest.openMenu(cart, type);
        OrderMenuTest.tap(menu, "Fried Chicken 1 pc", R.id.button_add);
        // Waits for the cart bar to count the item before the cart is tapped.
        assertTrue(Screens.await(() -> Screens.windowsShow("1 cart item")));
        return review(menu);
    }

    /** Taps the menu's cart and opens the review screen it starts. */
    private static ReviewOrderActivity review(OrderActivity menu) {
        OrderMenuTest.tapCart(menu);
        Intent[] next = new Intent[1];
        assertTrue(Screens.await(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null));

        ReviewOrderActivity review = Robolectric.buildActivity(ReviewOrderActivity.class, next[0]).setup().get();
        // Returns only once the order button is enabled, so callers act on a fully loaded review.
        assertTrue(Screens.await(() -> review.findViewById(R.id.button_order_now).isEnabled()));
        return review;
    }
}
