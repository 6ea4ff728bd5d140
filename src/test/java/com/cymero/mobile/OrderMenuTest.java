/*
 * Drives the ordering screens in-process with Robolectric. Each test signs in, then opens the
 * outlet's menu from an intent that carries the order type and a cart. It taps row buttons and
 * reads counts and totals from whatever windows show. Rows are looked up by menu name in the
 * adapter's current list and laid out on demand, so taps land on real views. The customize screen
 * and the reward chooser are built by hand from the intent the menu starts or the test builds, and
 * the customize result is handed back with receiveResult.
 */
package com.cymero.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymero.mobile.domain.menu.entity.MenuEntity;
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity;
import com.cymero.mobile.domain.order.entity.RewardMenuEntity;
import com.cymero.mobile.extension.BundleKtKt;
import com.cymero.mobile.extension.IntentExtensionsKtKt;
import com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuActivity;
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivity;
import com.cymero.mobile.presentation.order.menu.MenuListAdapter;
import com.cymero.mobile.presentation.order.menu.OrderActivity;
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity;
import com.cymero.mobile.presentation.ordertype.OrderType;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the outlet's menu, the cart, customizing a menu set, reward menus; J24: catering. */
@RunWith(HostRunner.class)
public class OrderMenuTest {

    /**
     * Runs before every test, so each one starts signed in with the permission already granted.
     */
    @Before
    public void signedIn() {
        signInAllowingPhoneState();
    }

    /**
     * Static so other test classes can start from the same state; the grant is made on the
     * application's shadow, so it holds for every activity built afterwards.
     */
    static void signInAllowingPhoneState() {
        LoginTest.signIn("08123456789", "secret123");
        // The user's answer to the phone-state permission the cart asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void menusGoIntoTheCartAndCheckoutOpensReview() {
        OrderActivity menu = openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        // The store name comes from the cart openMenu builds, so its showing proves the cart
        // reached the screen.
        assertTrue(Screens.windowsShow("Thamrin") && row(menu, "Chicken Combo") != null);

        tap(menu, "Fried Chicken 1 pc", R.id.button_add);
        // Add puts one piece in the cart; the increase button on the same row then raises it to
        // two.
        assertTrue(Screens.await(() -> Screens.windowsShow("1 cart item")));
        tap(menu, "Fried Chicken 1 pc", R.id.button_increase);
        // Two pieces for Rp 36.000 means 18.000 each, so the total follows the quantity.
        assertTrue(Screens.await(() -> Screens.windowsShow("2 cart items") && Screens.windowsShow("Rp 36.000")));

        tapCart(menu);
        // Checkout is checked by the class name of the activity the menu starts, without building
        // that screen.
        assertTrue(Screens.await(() -> ReviewOrderActivity.class.getName().equals(Screens.started(menu))));
    }

    @Test
    public void menuSetIsCustomizedBeforeItJoinsTheCart() {
        OrderActivity menu = openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        // A menu set's add opens the customize screen instead of going straight to the cart, and
        // customize picks up that started intent.
        tap(menu, "Chicken Combo", R.id.button_add);
        customize(menu, "Cola Float + 6.000");
        // 41.000 minus the 6.000 drink surcharge leaves 35.000 for the set, so the surcharge is
        // added to the set's price.
        assertTrue(Screens.await(() -> Screens.windowsShow("1 cart item") && Screens.windowsShow("Rp 41.000")));
    }

    @Test
    public void customizedMenuSetIsEditedAgain() {
        OrderActivity menu = openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        tap(menu, "Chicken Combo", R.id.button_add);
        // The first pass keeps the default choices; the edit then reopens the screen, and only the
        // drink change moves the total to Rp 41.000.
        customize(menu, null);
        assertTrue(Screens.await(() -> Screens.windowsShow("1 cart item")));
        tap(menu, "Chicken Combo", R.id.button_edit);
        customize(menu, "Cola Float + 6.000");
        assertTrue(Screens.await(() -> Screens.windowsShow("Rp 41.000")));
    }

    /**
     * On the customize screen the menu opened: the drink of the first unit becomes this choice (none: as it is), then Continue;
     * the menu gets the screen's result.
     */
    static void customize(Activity menu, String drink) {
        // -1 tells the overload to wait only for more than one row, with no fixed count.
        customize(menu, drink, -1);
    }

    /** As above, once the screen lists this many rows (the menu's, then one per unit). */
    static void customize(Activity menu, String drink, int rows) {
        // A one-slot array lets the lambda store the intent it finds, since captured locals must
        // be effectively final.
        Intent[] customize = new Intent[1];
        assertTrue(Screens.await(() -> (customize[0] = shadowOf(menu).getNextStartedActivity()) != null));
        assertEquals(CustomizeMenuActivity.class.getName(), customize[0].getComponent().getClassName());

        // The screen is built from the menu's own intent, so it receives the extras the menu
        // passed.
        CustomizeMenuActivity screen = Robolectric.buildActivity(CustomizeMenuActivity.class, customize[0]).setup().get();
        RecyclerView sets = screen.findViewById(R.id.recycler_view_customize_menu);
        // With rows = 3 the wait ends once the adapter lists exactly three rows; with -1, once it
        // lists two or more.
        assertTrue(Screens.await(() -> rows < 0 ? sets.getAdapter().getItemCount() > 1 : sets.getAdapter().getItemCount() == rows)); // the combo, then one row of choices per unit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its buttons take taps 1 s apart

        if (drink != null) {
            // Row 1 holds the first unit's choices; scrolling then idling lets its holder exist,
            // since findViewHolderForAdapterPosition returns null for a row not laid out.
            sets.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView choices = sets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view_dropdown_menu_set_items);
            // Child 2 of that unit's dropdown list is the slot whose text must afterwards read as
            // the chosen drink.
            choices.getChildAt(2).performClick();
            assertTrue(Screens.await(() -> Screens.windowsShow(drink)));
            // The tap goes to the list row that holds the shown text rather than to the text view
            // itself.
            listRow(shown(drink)).performClick();
            assertTrue(Screens.await(() -> ((TextView) choices.getChildAt(2).findViewById(R.id.text_view)).getText().toString().equals(drink)));
        }

        screen.findViewById(R.id.button_continue).performClick();
        // Continue must finish the screen with RESULT_OK before its result is passed on.
        assertTrue(Screens.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Activities built separately by Robolectric don't pass results to each other, so the
        // result intent is delivered to the menu as the answer to the intent it started.
        shadowOf(menu).receiveResult(customize[0], Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void searchWithoutMatchShowsEmptyResult() {
        OrderActivity menu = openMenu("JKT001", "PNP", OrderType.PickUpOrderType.TakeAwayOrderType.INSTANCE);
        // A term matching no menu must show the empty layout; a later matching term must hide it
        // again and list the row.
        Screens.type(menu, R.id.edit_text_search, "pizza");
        assertTrue(Screens.await(() -> menu.findViewById(R.id.layout_empty_search_result).isShown()));
        Screens.type(menu, R.id.edit_text_search, "tea");
        assertTrue(Screens.await(() -> row(menu, "Iced Tea") != null && !menu.findViewById(R.id.layout_empty_search_result).isShown()));
    }

    @Test
    public void onlyOneRewardMenuMayBeChosen() {
        Bundle extras = new Bundle();
        // Two reward menus go into the extras the chooser reads, in this order.
        BundleKtKt.setVoucherRewardMenu(extras, Arrays.asList(reward("TEA", "Iced Tea"), reward("SODA", "Lime Soda")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseRewardMenuActivity.class).putExtras(extras);
        ChooseRewardMenuActivity screen = Robolectric.buildActivity(ChooseRewardMenuActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> Screens.windowsShow("Lime Soda")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the add button takes taps 1 s apart

        // After the first add, that row swaps its add button for the quantity controls.
        rewardRow(screen, 0).findViewById(R.id.buttonAdd).performClick();
        assertTrue(Screens.await(() -> rewardRow(screen, 0).findViewById(R.id.clAddAndMinus).isShown()));
        rewardRow(screen, 1).findViewById(R.id.buttonAdd).performClick();
        assertTrue(Screens.await(OrderMenuTest::shownDialogTitle)); // a second reward menu is refused

        // Confirm is tapped with the refusal up; the result still lists both menus in their
        // original order, only the first with a quantity.
        screen.findViewById(R.id.mcConfirm).performClick();
        List<RewardMenuEntity> chosen = IntentExtensionsKtKt.getSelectedVoucherRewardMenu(shadowOf(screen).getResultIntent());
        assertEquals(1, chosen.get(0).getQuantity());
        assertEquals(0, chosen.get(1).getQuantity());
    }

    @Test
    public void cateringStaysWithinItsTiers() {
        OrderActivity menu = openMenu("JKT001", "CAT", OrderType.CateringOrderType.INSTANCE);
        // A catering add puts 100 pieces in at once, not one.
        tap(menu, "Rice Box", R.id.button_add);
        assertTrue(Screens.await(() -> Screens.windowsShow("100 cart items")));

        // More than the largest catering tier shows the maximum-quantity sheet.
        assertTrue(Screens.await(() -> row(menu, "Rice Box") != null));
        EditText quantity = row(menu, "Rice Box").findViewById(R.id.input_quantity);
        // 2500 goes in through the keyboard's done action, as typing would; the count staying at
        // 100 shows it was refused.
        quantity.setText("2500");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.await(() -> menu.getSupportFragmentManager().findFragmentByTag("MaxQuantityDialog") != null));
        assertTrue(Screens.windowsShow("100 cart items"));

        // Fewer than the catering minimum asks to reset the menus.
        tap(menu, "Rice Box", R.id.button_decrease);
        assertTrue(Screens.await(() -> menu.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialog") != null));
    }

    /**
     * Resolves the warning title from resources, so the check follows the app's text rather than a
     * fixed string.
     */
    private static boolean shownDialogTitle() {
        return Screens.windowsShow(RuntimeEnvironment.getApplication().getString(R.string.dialog_got_voucher_menu_reward_warning_title));
    }

    /**
     * Builds a bare reward menu with only a code, a name and a group code shared by every call;
     * other fields keep their defaults.
     */
    private static RewardMenuEntity reward(String code, String name) {
        RewardMenuEntity menu = new RewardMenuEntity();
        menu.setCode(code);
        menu.setName(name);
        menu.setMenuGroupCode("DRK");
        return menu;
    }

    /**
     * Returns null while the row is not laid out; callers call findViewById on it at once, so the
     * position must already be laid out.
     */
    private static View rewardRow(ChooseRewardMenuActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvMenuContent);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Opens the outlet's menu as the outlet pickers do, with the order type and a cart for the outlet. */
    static OrderActivity openMenu(String outletCode, String orderType, OrderType type) {
        // Builds the cart with pickUpCart and opens the menu with it.
        return openMenu(pickUpCart(outletCode, orderType), type);
    }

    /**
     * The store name is fixed here, which is what the Thamrin checks in the tests match.
     */
    static ShoppingCartEntity pickUpCart(String outletCode, String orderType) {
        ShoppingCartEntity cart = new ShoppingCartEntity();
        cart.setOutletCode(outletCode);
        cart.setStoreName("Thamrin");
        cart.setOrderType(orderType);
        return cart;
    }

    /**
     * Waiting for the Fried Chicken row means every caller gets a loaded menu, and every menu
     * opened this way, catering included, must list that item.
     */
    static OrderActivity openMenu(ShoppingCartEntity cart, OrderType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        IntentExtensionsKtKt.putOrderType(intent, type);
        IntentExtensionsKtKt.putShoppingCart(intent, cart);
        OrderActivity menu = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> row(menu, "Fried Chicken 1 pc") != null));
        return menu;
    }

    /** Taps the cart; its button takes a tap only 3 s after the last one (the phone's clock starts at 0 here). */
    static void tapCart(OrderActivity menu) {
        // Advancing the main looper moves the test clock forward by the 3 s the button needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        menu.findViewById(R.id.button_cart_summary).performClick();
    }

    /** Taps this button of the menu's row. */
    static void tap(OrderActivity menu, String name, int button) {
        // The wait covers loading and updates; the second lookup repeats the scroll and layout to
        // get the row's view.
        assertTrue(Screens.await(() -> row(menu, name) != null));
        row(menu, name).findViewById(button).performClick();
    }

    /** Scrolls the menu to the row that shows this name and returns it (null while it is not laid out). */
    static View row(OrderActivity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.recycler_view_menu);
        if (!(list.getAdapter() instanceof MenuListAdapter)) {
            return null; // the skeleton shows while the menu loads
        }
        List<MenuEntity> menus = ((MenuListAdapter) list.getAdapter()).getCurrentList();
        // The first row whose name matches wins; later rows with the same name are never reached.
        for (int i = 0; i < menus.size(); i++) {
            if (name.equals(menus.get(i).getName())) {
                list.scrollToPosition(i);
                // Measuring and laying out at the current size right after the scroll binds the
                // target row now, instead of on a later layout pass that would need idling.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        // No menu of that name in the current list, for example while a search filters it out.
        return null;
    }

    /** The shown text view with this text, in any window. */
    static TextView shown(String text) {
        // Windows are searched in the order Screens.windows gives them and the first match is
        // returned; null when no window shows the text.
        for (View root : Screens.windows()) {
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView find(View view, String text) {
        // Depth-first: the view itself, then each child in order. contentEquals compares the
        // characters of any CharSequence, so styled text matches too, and isShown skips views that
        // are hidden or under a hidden parent.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    static View listRow(View view) {
        // Climbs parents until one is a RecyclerView; the view must sit inside a list, or the
        // climb runs past the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
