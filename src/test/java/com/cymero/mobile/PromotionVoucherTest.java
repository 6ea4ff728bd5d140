/*
 * Tests the promotion and voucher screens against the seeded stub backend, using sign-in and view
 * helpers shared from AddressOutletTest. Each test builds an activity from an intent, waits for
 * backend text to appear, taps a control, and checks the next intent's target class and extras.
 * Voucher user ids are read from the stub backend instead of hard-coded, so the tests follow
 * whatever ids the seed assigns. The picker test goes through SelectVoucherContract in both
 * directions, using it to build the intent and to parse the result.
 */
package com.cymero.mobile;

import android.content.Intent;

import com.cymero.mobile.extension.AuthExtensionsKtKt;
import com.cymero.mobile.presentation.address.SearchAddressActivity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.promotion.PromotionActivity;
import com.cymero.mobile.presentation.promotion.PromotionDetailActivity;
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity;
import com.cymero.mobile.presentation.common.OperationResult;
import com.cymero.mobile.presentation.ordertype.OrderType;
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity;
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity;
import com.cymero.mobile.presentation.voucher.VoucherDetailActivity;
import com.cymero.mobile.presentation.voucher.success.RedeemSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.voucher3.SelectVoucherContract;

import static com.cymero.mobile.AddressOutletTest.click;
import static com.cymero.mobile.AddressOutletTest.nextIntent;
import static com.cymero.mobile.AddressOutletTest.shows;
import static com.cymero.mobile.AddressOutletTest.signIn;
import static com.cymero.mobile.AddressOutletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J19: promotions and vouchers. */
@RunWith(HostRunner.class)
public class PromotionVoucherTest {

    @Test
    public void voucherPromotionLeadsToTheUsersVoucher() {
        signIn();
        PromotionActivity list = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        // The promotion list loads from the backend, so its title must appear before it can be
        // clicked.
        assertTrue(Screens.await(() -> shows("Free Iced Tea for members")));
        click("Free Iced Tea for members");
        Intent detail = nextIntent(list);
        // Clicking the list row starts the detail screen; that intent carries the promotion's id.
        assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());

        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, detail).setup().get();
        assertTrue(Screens.await(() -> shows("Your free iced tea")));
        tap(R.id.buttonMyVoucher);
        Intent voucher = nextIntent(activity);
        assertEquals(VoucherDetailActivity.class.getName(), voucher.getComponent().getClassName());
        // The extra is a user-voucher id (with the "VU" prefix), not the promotion's id.
        assertTrue(voucher.getStringExtra("VOUCHER_USER_ID").startsWith("VU"));
    }

    @Test
    public void signedOutUserIsSentToSignInForTheVoucher() {
        // The test signs out first, so the My Voucher button cannot find a user to show the
        // voucher for.
        AuthExtensionsKtKt.signOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionDetailActivity.class).putExtra("PROMO_ID", "P3");
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> shows("Your free iced tea")));
        tap(R.id.buttonMyVoucher);
        // Without a session the tap leads to LoginActivity and not to the voucher detail.
        assertEquals(LoginActivity.class.getName(), nextIntent(activity).getComponent().getClassName());
    }

    @Test
    public void promotionThatDidNotLoadOffersNeitherButton() {
        signIn();
        // This id is not in the seed, so loading the promotion fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionDetailActivity.class).putExtra("PROMO_ID", "P-GONE");
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class, intent).setup().get();
        // The failed load shows this error text, and neither action button is shown.
        assertTrue(Screens.await(() -> shows("Dialogerrorstyle1 errorcode 1154")));
        assertFalse(activity.findViewById(R.id.buttonMyVoucher).isShown());
        assertFalse(activity.findViewById(R.id.buttonStartOrder).isShown());
    }

    @Test
    public void heldVoucherShowsItsDetailAndStartsADeliveryOrder() {
        signIn();
        // The user-voucher id of the held free-drink voucher is looked up in the seed, not written
        // into the test.
        String held = (String) stubbackend.Vouchers.INSTANCE.mine("u-ayu").stream()
                .filter(v -> "V-FREEDRINK".equals(v.get("voucherId"))).findFirst().get().get("voucherUserId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailActivity.class).putExtra("VOUCHER_USER_ID", held);
        VoucherDetailActivity activity = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> shows("Free Iced Tea") && shows("A free iced tea with your order")));
        tap(R.id.button_start_order);
        // Starting an order first asks for the order type.
        assertTrue(Screens.await(() -> shows("Order type delivery")));
        click("Order type delivery");
        Intent next = nextIntent(activity);
        assertEquals(SearchAddressActivity.class.getName(), next.getComponent().getClassName());
        // The voucher id passes on to the address search, so it can be applied later in the order.
        assertEquals(held, next.getStringExtra("VOUCHER_USER_ID"));
    }

    @Test
    public void counterQrVoucherStartsADriveThruOrder() {
        LoginTest.signIn("08129876543", "budi2024");
        // Budi holds the wings voucher that the counter's QR gives.
        String held = (String) stubbackend.Vouchers.INSTANCE.give("u-budi", "V-QRWINGS").get("voucherUserId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailActivity.class).putExtra("VOUCHER_USER_ID", held);
        VoucherDetailActivity activity = Robolectric.buildActivity(VoucherDetailActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> shows("Wings on us")));
        tap(R.id.button_start_order);
        // This voucher offers drive-thru as an order type.
        assertTrue(Screens.await(() -> shows("Order type drive thru")));
        click("Order type drive thru");
        Intent next = nextIntent(activity);
        assertEquals(NearbyOutletActivity.class.getName(), next.getComponent().getClassName());
        // Drive-thru leads to the nearby outlet screen, with the order type passed as a serialised
        // extra of the drive-thru pickup subtype.
        assertTrue(next.getSerializableExtra("orderType") instanceof OrderType.PickUpOrderType.DriveThruOrderType);
    }

    @Test
    public void redeemSuccessShowsPointsSpentAndBalanceLeft() {
        signIn();
        // The points spent are passed in as an extra, and the screen shows them as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemSuccessActivity.class).putExtra("VOUCHER_POINTS", 200L);
        Robolectric.buildActivity(RedeemSuccessActivity.class, intent).setup();
        // The balance left is the user's, as the backend holds it (other tests' paid orders add to it).
        String left = java.text.NumberFormat.getInstance().format(((Number) stubbackend.Loyalty.INSTANCE.info("u-ayu").get("TotalBalance")).longValue());
        assertTrue(Screens.await(() -> shows("General voucher success points 200") && shows("General voucher success points " + left)));
    }

    @Test
    public void voucherPickedAtCheckoutIsHandedBack() {
        signIn();
        // The checkout hands the picker the user's vouchers, as the backend holds them.
        List<UserVoucherEntity> held = new ArrayList<>();
        for (Map<String, Object> v : stubbackend.Vouchers.INSTANCE.mine("u-ayu")) {
            UserVoucherEntity voucher = new UserVoucherEntity();
            voucher.setVoucherUserID((String) v.get("voucherUserId"));
            voucher.setName((String) stubbackend.Vouchers.INSTANCE.definition(v.get("voucherId")).get("voucherNameEN"));
            held.add(voucher);
        }
        SelectVoucherContract contract = new SelectVoucherContract();
        // The contract builds the launch intent, so the test uses the same extras keys as real
        // callers.
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(),
                new SelectVoucherActivity.ContractInput(101, held, Collections.emptyList()));
        SelectVoucherActivity activity = Robolectric.buildActivity(SelectVoucherActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> shows("Rp10.000 off")));
        click("Rp10.000 off");
        tap(R.id.button_use_voucher);
        // Tapping use voucher sets a result and finishes the activity, so the result is already
        // there to read.
        assertTrue(activity.isFinishing());
        OperationResult<SelectVoucherActivity.Result> result = contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The cast expects a Success result; any other result fails the test with a
        // ClassCastException.
        String picked = ((OperationResult.Success<SelectVoucherActivity.Result>) result).getData().getVoucher().getVoucherUserID();
        // The picked id is compared with the id of the held voucher that has the tapped name.
        assertEquals(held.stream().filter(v -> v.getName().equals("Rp10.000 off")).findFirst().get().getVoucherUserID(), picked);
    }
}
