/*
 * Checks the data-layer rules directly, without going through screens. The rules are the
 * order-type codes and how they map back, the cart as stored and reloaded, the set prices computed
 * by MenuSetUtils, the price request built from a stored cart, the per-type order limits and the
 * HTTP error handling. The cart use cases and the settings come from a view model that the app's
 * own factory builds, found by the helpers appViewModel and held. Their answers arrive through
 * RxJava Singles, and result waits for each one. The menus are built by menuSet and item: a 30000
 * set with one chicken slot whose spicy choice adds 5000.
 */
package com.cymero.mobile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.data.common.exceptions.KFCHttpException;
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData;
import com.cymero.mobile.domain.menu.entity.MenuEntity;
import com.cymero.mobile.domain.menu.entity.MenuSetItem;
import com.cymero.mobile.domain.menu.entity.Modifier;
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity;
import com.cymero.mobile.presentation.login.LoginActivity;
import com.cymero.mobile.presentation.order.menu.OrderActivityViewModel;
import com.cymero.mobile.presentation.ordertype.OrderType;
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType;
import com.cymero.mobile.utils.DeliveryPriceMapper;
import com.cymero.mobile.utils.MenuSetUtils;
import com.cymero.mobile.utils.OrderLimitsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.network.ErrorInterceptor;
import app.preferences.AppPreferences;
import io.reactivex.Single;
import order.usecase.GetShoppingCartUseCase;
import order.usecase.SetShoppingCartMenusUseCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The data-layer rules the order jobs rest on (order type codes, cart storage, prices, limits). */
@RunWith(HostRunner.class)
public class DataRulesTest {

    @Test
    public void orderTypesMapToTheServersCodesAndBack() {
        List<OrderType> all = Arrays.asList(OrderType.DeliveryOrderType.INSTANCE,
                PickUpOrderType.TakeAwayOrderType.INSTANCE, PickUpOrderType.DineInOrderType.INSTANCE,
                PickUpOrderType.DriveThruOrderType.INSTANCE, OrderType.CateringOrderType.INSTANCE,
                OrderType.BirthdayPartyOrderType.INSTANCE);
        for (OrderType type : all) {
            // Each type must come back as the same singleton from its serve type.
            assertSame(type, OrderType.Companion.fromServeType(type.getServeType()));
        }
        assertEquals("HMD", OrderType.DeliveryOrderType.INSTANCE.getOrderType());
        assertEquals("PNP", PickUpOrderType.DineInOrderType.INSTANCE.getOrderType());
        assertEquals("DRT", PickUpOrderType.DriveThruOrderType.INSTANCE.getOrderType());
        // Drive-thru has its own order code "DRT" but belongs to the "PNP" group.
        assertEquals("PNP", PickUpOrderType.DriveThruOrderType.INSTANCE.getGroupCode());
        assertEquals("CAT", OrderType.CateringOrderType.INSTANCE.getOrderType());
        // "PNP" alone maps to the pick-up companion, not to one pick-up type.
        assertSame(PickUpOrderType.Companion, OrderType.Companion.fromCode("PNP"));
        assertSame(PickUpOrderType.DriveThruOrderType.INSTANCE, OrderType.Companion.fromCode("DRT"));
        // an unknown serve type falls back to the order code
        assertSame(OrderType.DeliveryOrderType.INSTANCE, OrderType.Companion.fromServeTypeAndCode("", "HMD"));
    }

    /** The cart as the order screen stores and reads it: one custom set per quantity, priced by the chosen items. */
    @Test
    public void storedCartKeepsEachSetsChoiceAndPricesIt() {
        OrderActivityViewModel screen = appViewModel(OrderActivityViewModel.class);
        // The use cases are taken from the view model's fields, so they are wired as the app wires
        // them.
        SetShoppingCartMenusUseCase save = held(screen, SetShoppingCartMenusUseCase.class);
        GetShoppingCartUseCase load = held(screen, GetShoppingCartUseCase.class);

        // two sets of one chicken; the second set swaps the chicken for the spicy one (+5000)
        MenuEntity menu = menuSet(2, item("CHK", ""), item("SPC", "CHK"));
        // The cart is saved under the "SHOPPING_CART_MENUS" key and then loaded back with no
        // parameters.
        result(save.execute(Collections.singletonMap("SHOPPING_CART_MENUS", cart("PNP", menu))));
        MenuEntity stored = result(load.execute(Collections.emptyMap())).getShoppingCartMenus().get(0);

        assertEquals(2, stored.getCustomMenuSetItems().size());
        MenuSetItem swapped = stored.getCustomMenuSetItems().get(1).get(0);
        assertEquals("SPC", swapped.getMenuSetItemCode());
        assertEquals("CHK", swapped.getDefaultMenuSetItemCode()); // the original stays the default choice
        // 65000: two sets at 30000 plus one spicy swap at 5000.
        assertEquals(30000 * 2 + 5000, total(stored), 0.001);
        assertTrue(stored.isCustomActive());

        // catering keeps one custom set, repeated for every unit
        MenuEntity catering = menuSet(2, item("SPC", "CHK"), item("CHK", ""));
        result(save.execute(Collections.singletonMap("SHOPPING_CART_MENUS", cart("CAT", catering))));
        ShoppingCartEntity storedCart = result(load.execute(Collections.emptyMap()));
        stored = storedCart.getShoppingCartMenus().get(0);
        assertEquals(2, stored.getCustomMenuSetItems().size());
        // The second set comes back spicy even though it was given plain.
        assertEquals("SPC", stored.getCustomMenuSetItems().get(1).get(0).getMenuSetItemCode());
        // 70000: both units pay the 5000 swap.
        assertEquals(30000 * 2 + 5000 * 2, total(stored), 0.001);

        // review sends the menu's price and its set items, equal choices merged
        ReviewOrderRequestData.OrderLine line = DeliveryPriceMapper.INSTANCE
                .toDeliveryPriceRequest("GoSend", storedCart).getData().getOrderLines().get(0);
        assertEquals(70000, line.getSubTotal(), 0.001);
        // The two equal spicy choices are merged into one set item with quantity 2.
        assertEquals(1, line.getSetItems().size());
        assertEquals("SPC", line.getSetItems().get(0).getMenuItemCode());
        assertEquals(2, line.getSetItems().get(0).getQuantity());
    }

    @Test
    public void orderLimitsComeFromSettingsOrFallBackPerOrderType() {
        AppPreferences settings = appViewModel(OrderActivityViewModel.class).getOrderLimits();
        // Zero capacities mean unset, so each type falls back to its default: 20 for "HMD", 100
        // for "DRT" and 100000 for "CAT".
        settings.setDeliveryCapacity(0);
        settings.setPnpCapacity(0);
        settings.setMaxCateringCapacity(0);
        assertEquals(20, OrderLimitsKt.resolveOrderLimit(settings, "HMD"));
        assertEquals(100, OrderLimitsKt.resolveOrderLimit(settings, "DRT"));
        assertEquals(100000, OrderLimitsKt.resolveOrderLimit(settings, "CAT"));
        settings.setDeliveryCapacity(3);
        int limit = OrderLimitsKt.resolveOrderLimit(settings, "HMD");
        // A set capacity replaces the default.
        assertEquals(3, limit);

        // one more is taken below the limit, refused at it
        boolean[] refused = new boolean[1];
        MenuEntity menu = new MenuEntity();
        MenuSetUtils utils = new MenuSetUtils();
        // With 2 counted against a limit of 3 the unit is taken and the refusal callback is not
        // called.
        utils.addQuantityLimited(2, menu, limit, 1, null, null, () -> { refused[0] = true; return kotlin.Unit.INSTANCE; });
        assertEquals(1, menu.getQuantity());
        assertFalse(refused[0]);
        // With 3 counted the limit is reached: the quantity stays 1 and the callback runs.
        utils.addQuantityLimited(3, menu, limit, 1, null, null, () -> { refused[0] = true; return kotlin.Unit.INSTANCE; });
        assertEquals(1, menu.getQuantity());
        assertTrue(refused[0]);
    }

    private static double total(MenuEntity menu) {
        double[] total = new double[1];
        // The total arrives through a callback; the array captures it and stays 0.0 if the
        // callback never runs.
        new MenuSetUtils().updateMenuTotal(menu, t -> { total[0] = t; return kotlin.Unit.INSTANCE; });
        return total[0];
    }

    private static ShoppingCartEntity cart(String orderType, MenuEntity menu) {
        ShoppingCartEntity cart = new ShoppingCartEntity();
        cart.setOrderType(orderType);
        cart.setOutletCode("JKT001");
        cart.setShoppingCartMenus(Collections.singletonList(menu));
        return cart;
    }

    /** A menu set of one chicken piece (group G1: plain 0, spicy 5000), one custom set a unit. */
    private static MenuEntity menuSet(int quantity, MenuSetItem... sets) {
        MenuEntity menu = new MenuEntity();
        menu.setName("Combo");
        menu.setMenuItemCode("M1");
        menu.setMenuGroupCode("GRP");
        menu.setMenuSet(true);
        menu.setPrice(30000);
        menu.setQuantity(quantity);
        // The original set always holds the plain chicken; each given item becomes its own
        // one-item custom set in a list that can be changed.
        menu.getOriginalMenuSetItems().add(item("CHK", ""));
        for (MenuSetItem set : sets) {
            menu.getCustomMenuSetItems().add(new ArrayList<>(Collections.singletonList(set)));
        }
        return menu;
    }

    private static MenuSetItem item(String code, String originalCode) {
        List<Modifier> modifiers = new ArrayList<>(Arrays.asList(
                new Modifier(0, "Chicken", null, "CHK", false), new Modifier(5000, "Spicy chicken", null, "SPC", false)));
        // Every item carries both choices, plain at 0 and spicy at 5000; originalCode names the
        // item it replaced and is empty when it replaced nothing.
        return new MenuSetItem(1, code, 0, code, null, "G1", false, modifiers, originalCode);
    }

    /** A view model as the app's Hilt factory makes it for a screen. */
    private static <T extends ViewModel> T appViewModel(Class<T> type) {
        // A new activity is built on each call, so view models are not shared between calls.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return new ViewModelProvider(screen).get(type);
    }

    /** The object of this type that the app gave to the owner. */
    private static <T> T held(Object owner, Class<T> type) {
        for (Field field : owner.getClass().getDeclaredFields()) {
            // Matches the exact field type, not a subtype, and searches only the owner's own
            // class, not its superclasses.
            if (field.getType() == type) {
                field.setAccessible(true);
                try {
                    return type.cast(field.get(owner));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass().getSimpleName());
    }

    /** Waits for the use case's answer, which arrives on the main thread. */
    @SuppressWarnings("unchecked")
    private static <T> T result(Single<T> single) {
        Object[] answer = new Object[2];
        // Slot 0 holds the value and slot 1 the error; the wait ends when either is set.
        single.subscribe(value -> answer[0] = value, error -> answer[1] = error);
        assertTrue(Screens.await(() -> answer[0] != null || answer[1] != null));
        if (answer[1] != null) {
            // A failed use case fails the test with the original error as the cause.
            throw new AssertionError((Throwable) answer[1]);
        }
        return (T) answer[0];
    }

    /** A failing REST answer with an empty body raises the app's HTTP exception, not a null pointer. */
    @Test
    public void emptyErrorBodyRaisesTheHttpException() throws Exception {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                        .protocol(okhttp3.Protocol.HTTP_1_1).code(404).message("Not Found")
                        .body(okhttp3.ResponseBody.create("", null)).build())
                .build();
        try {
            client.newCall(new okhttp3.Request.Builder().url("http://localhost/x").build()).execute();
            fail("no exception");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof KFCHttpException);
            // The error code comes from the HTTP status because the body is empty.
            assertEquals("404", ((KFCHttpException) e).getErrorCode());
        }
    }
}
