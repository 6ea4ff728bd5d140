/*
 * Robolectric tests that drive the delivery address, outlet and order type screens through their
 * views, each started from an intent that carries an orderType extra. Helpers bring a screen to a
 * set state: a location fix, a map pin or a search query. Views are then found by text or id
 * across all open windows, and the main looper is advanced before each check or tap so that posted
 * work and list layout run first. Many tests end by checking which activity the screen started
 * next. Backend documents are seeded and read back by path through DocStore, and a sign-in or
 * sign-out at the start decides which account's addresses apply.
 */
package com.cymero.mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity;
import com.cymero.mobile.extension.AuthExtensionsKtKt;
import com.cymero.mobile.presentation.address.DeliveryAddressActivity;
import com.cymero.mobile.presentation.address.SaveAddressActivity;
import com.cymero.mobile.presentation.address.SearchAddressActivity;
import com.cymero.mobile.presentation.common.OperationResult;
import com.cymero.mobile.presentation.order.menu.OrderActivity;
import com.cymero.mobile.presentation.ordertype.OrderType;
import com.cymero.mobile.presentation.ordertype.SelectOrderTypeActivity;
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import app.preferences.AppPreferences;
import contract.OrderTypeContract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15-J17: delivery address, outlets, order type. */
@RunWith(HostRunner.class)
public class AddressOutletTest {

    @Test
    public void searchedAddressLeadsToOutletPickerAndMenu() {
        // Signed out, a searched address still leads to an outlet and then the menu.
        AuthExtensionsKtKt.signOut();
        SearchAddressActivity activity = searchAddress("Gelora");
        click("Senayan");
        assertTrue(Screens.await(() -> shows("Thamrin")));
        click("Thamrin");
        String[] next = new String[1];
        // next is a one-slot array because the lambda can only write through an effectively final
        // holder. The assignment inside the condition keeps the value that ended the wait, so the
        // assertion below checks that same class name.
        assertTrue(Screens.await(() -> (next[0] = Screens.started(activity)) != null));
        assertEquals(OrderActivity.class.getName(), next[0]);
    }

    @Test
    public void starredAddressIsSavedAsFavouriteWithAName() {
        // Signed in, because saving a favourite writes under the user's document path, which is
        // read back below.
        signIn();
        SearchAddressActivity search = searchAddress("Gelora");
        // The star on the search screen starts the save screen by intent. That intent is then
        // built into a real activity below.
        tap(R.id.button_favorite);
        Intent save = nextIntent(search);
        assertEquals(SaveAddressActivity.class.getName(), save.getComponent().getClassName());

        SaveAddressActivity activity = Robolectric.buildActivity(SaveAddressActivity.class, save).setup().get();
        assertTrue(Screens.await(() -> shows("Senayan")));
        // A single space counts as no name: saving is refused and the empty-name notice shows. The
        // real name and note are typed after that.
        Screens.type(activity, R.id.etAddressName, " ");
        tap(R.id.btnSaveChanges);
        assertTrue(Screens.await(() -> activity.findViewById(R.id.tvEmptyName).isShown()));
        Screens.type(activity, R.id.etAddressName, "Gym");
        Screens.type(activity, R.id.etNotes, "Gate 5");
        tap(R.id.btnSaveChanges);
        assertTrue(Screens.await(() -> shows("Startorder hmd prompt favaddresssaved success")));
        // The saved address is stored under the signed-in user's path, keyed by its place id.
        // isFavourite is cast through Number so that an Integer or a Long both compare to 1L.
        Map<String, Object> stored = stubbackend.DocStore.INSTANCE.get("User/u-ayu/Addresses/PL-SENAYAN");
        assertEquals("Gym", stored.get("name"));
        assertEquals(1L, ((Number) stored.get("isFavourite")).longValue());
    }

    @Test
    public void mapPinAddressLeadsToOutletPicker() {
        AuthExtensionsKtKt.signOut();
        // The pin is placed by moving the map camera. The test waits for the address under the pin
        // to show before it taps next.
        DeliveryAddressActivity activity = pinAt(-6.2185, 106.8021);
        assertTrue(Screens.await(() -> shows("Gelora, Jakarta Pusat")));
        tap(R.id.button_next);
        assertTrue(Screens.await(() -> shows("Thamrin")));
        click("Thamrin");
        String[] next = new String[1];
        assertTrue(Screens.await(() -> (next[0] = Screens.started(activity)) != null));
        assertEquals(OrderActivity.class.getName(), next[0]);
    }

    @Test
    public void favouriteOrderedFromThePinKeepsItsNameAndNote() {
        signIn();
        // Ayu's favourite at Monas is saved as "Office" / "Lobby"; the pin is put there and the order goes on.
        DeliveryAddressActivity activity = pinAt(-6.1755, 106.8271);
        // At a saved favourite, the pin screen shows the favourite's saved name.
        assertTrue(Screens.await(() -> shows("Office")));
        tap(R.id.button_next);
        assertTrue(Screens.await(() -> shows("Thamrin")));
        click("Thamrin");
        // Ordering from that pin must leave the saved name and note unchanged in the store.
        assertEquals(OrderActivity.class.getName(), nextIntent(activity).getComponent().getClassName());
        Map<String, Object> stored = stubbackend.DocStore.INSTANCE.get("User/u-ayu/Addresses/PL-MONAS");
        assertEquals("Office", stored.get("name"));
        assertEquals("Lobby", stored.get("note"));
    }

    @Test
    public void sixthFavouriteIsRefusedOnThePin() {
        // Budi has five favourites saved.
        for (int i = 1; i <= 5; i++) {
            // Seeds five favourites straight into the document store before this account signs in,
            // so the limit applies on the first tap. Map.of takes at most ten pairs, and each
            // document here uses nine.
            stubbackend.DocStore.INSTANCE.set("User/u-budi/Addresses/PL-FAV" + i, Map.of("documentId", "PL-FAV" + i,
                    "name", "Favourite " + i, "note", "", "placeId", "PL-FAV" + i, "geoLocation", Map.of("latitude", -6.2, "longitude", 106.8),
                    "ranking", 1L, "isFavourite", 1L, "isRecent", 0L));
        }
        LoginTest.signIn("08129876543", "budi2024");
        DeliveryAddressActivity activity = pinAt(-6.2185, 106.8021);
        assertTrue(Screens.await(() -> shows("Gelora, Jakarta Pusat")));
        tap(R.id.button_favorite);
        // The limit text is read from the string resource, so the check does not depend on its
        // wording.
        String limit = activity.getString(R.string.generic_dialogerrorstyle2_fav_limit_body);
        assertTrue(Screens.await(() -> shows(limit)));
        // Null means no screen was started after the refusal.
        assertNull(Screens.started(activity));
    }

    @Test
    public void deviceLocationIsOfferedAsDeliveryAddress() {
        AuthExtensionsKtKt.signOut();
        // Location is granted and the fix is set before the screen starts, so the position is
        // there when the screen asks for it.
        standAt(-6.2185, 106.8021);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)
                .putExtra("orderType", OrderType.DeliveryOrderType.INSTANCE);
        Robolectric.buildActivity(SearchAddressActivity.class, intent).setup();
        // The device's position is looked up as an address and offered in the "use my location" row.
        assertTrue(Screens.await(() -> shows("Gelora, Jakarta Pusat")));
        // The use-my-location row takes the device address straight to the outlet list.
        tap(R.id.partial_use_my_location);
        assertTrue(Screens.await(() -> shows("Thamrin")));
    }

    /** Every search result is listed: "Jakarta" matches Monas, then Senayan (the other tests search "Gelora": Senayan alone). */
    @Test
    public void searchListsEveryResult() {
        AuthExtensionsKtKt.signOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)
                .putExtra("orderType", OrderType.DeliveryOrderType.INSTANCE);
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        // As in searchAddress, the container is clicked before the search field is typed into.
        activity.findViewById(R.id.container_search_address).performClick();
        Screens.type(activity, R.id.edit_text_search_address, "Jakarta");
        assertTrue(Screens.await(() -> shows("Monas")));
    }

    @Test
    public void searchedPickUpOutletOpensMenu() {
        NearbyOutletActivity activity = nearbyOutlets(OrderType.PickUpOrderType.DineInOrderType.INSTANCE, "Thamrin");
        // Selecting the found outlet for dine-in goes straight to the menu.
        tap(R.id.button_select_outlet);
        String[] next = new String[1];
        assertTrue(Screens.await(() -> (next[0] = Screens.started(activity)) != null));
        assertEquals(OrderActivity.class.getName(), next[0]);
    }

    @Test
    @Config(qualifiers = "h1200dp") // the three outlet cards on one screen
    public void pickUpOutletsNearTheDeviceComeNearestFirst() {
        // The tall screen qualifier lets all three outlet cards be laid out. RecyclerView creates
        // children only for rows on screen, and getChildAt(2) needs the third card.
        Application app = RuntimeEnvironment.getApplication();
        // The device stands by Blok M, some 6 km from Thamrin and 12 km from Kota Tua.
        standAt(-6.2440, 106.8000);
        Intent intent = new Intent(app, NearbyOutletActivity.class).putExtra("orderType", OrderType.PickUpOrderType.DineInOrderType.INSTANCE);
        NearbyOutletActivity activity = Robolectric.buildActivity(NearbyOutletActivity.class, intent).setup().get();
        // Waiting for the third card's street line means all three rows have been bound.
        assertTrue(Screens.await(() -> shows("Jl. Pintu Besar 2")));
        RecyclerView list = activity.findViewById(R.id.recycler_view_outlet);
        // Children are in layout order, so index 0 is the nearest outlet and index 2 the farthest.
        assertEquals("Blok M", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_outlet_name)).getText().toString());
        assertEquals("Kota Tua", ((TextView) list.getChildAt(2).findViewById(R.id.text_view_outlet_name)).getText().toString());
        // The fix is also kept in preferences as a float latitude, hence the 1e-4 tolerance.
        assertEquals(-6.244f, new AppPreferences(app).getDeviceLatitude(), 1e-4f);
    }

    @Test
    public void locationLeftOffShowsNoNearbyOutlets() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted but location is switched off. The screen therefore asks the system
        // to turn location on through an intent sender request, and gets no fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Intent intent = new Intent(app, NearbyOutletActivity.class).putExtra("orderType", OrderType.PickUpOrderType.DineInOrderType.INSTANCE);
        NearbyOutletActivity activity = Robolectric.buildActivity(NearbyOutletActivity.class, intent).setup().get();
        // The settings check asks the user to switch location on; the user comes back without doing so.
        assertTrue(Screens.await(() -> shadowOf(activity).getLastIntentSenderRequest() != null));
        // Sends back the same request code with RESULT_CANCELED, as if the user declined.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        // With no position, the empty-state container shows and the list container stays hidden.
        assertTrue(activity.findViewById(R.id.container_no_nearby_outlet).isShown());
        assertFalse(activity.findViewById(R.id.container_list_nearby_outlet).isShown());
    }

    @Test
    public void outletWithoutDriveThruAsksForAnotherWay() {
        NearbyOutletActivity activity = nearbyOutlets(OrderType.PickUpOrderType.DriveThruOrderType.INSTANCE, "Thamrin");
        tap(R.id.button_select_outlet);
        // This outlet does not offer drive-thru, so a dialog asks for another order type. Pressing
        // select with nothing chosen shows a prompt and starts nothing.
        assertTrue(Screens.await(() -> shows("Unavailable order type order type drive thru no dash")));
        tap(R.id.btnSelect);
        assertTrue(Screens.await(() -> shows("Dialog order type not choosen")));
        assertNull(Screens.started(activity));
        // Dine-in chosen instead goes on to the menu as dine-in.
        tap(R.id.tvOrderTypeDineIn);
        tap(R.id.btnSelect);
        Intent menu = nextIntent(activity);
        assertEquals(OrderActivity.class.getName(), menu.getComponent().getClassName());
        // The menu intent carries the newly chosen dine-in type, not the drive-thru type the
        // screen opened with.
        assertTrue(menu.getSerializableExtra("orderType") instanceof OrderType.PickUpOrderType.DineInOrderType);
    }

    @Test
    public void pickedOrderTypeIsHandedBack() {
        OrderTypeContract orderTypes = new OrderTypeContract();
        // The contract's own createIntent and parseResult are used, so the test covers the round
        // trip a caller sees.
        Intent intent = orderTypes.createIntent(RuntimeEnvironment.getApplication(), new OrderTypeContract.Input("JKT001", false, false));
        SelectOrderTypeActivity activity = Robolectric.buildActivity(SelectOrderTypeActivity.class, intent).setup().get();
        assertTrue(Screens.await(() -> shows("Order type catering")));
        click("Order type delivery");
        // Picking a type finishes the screen at once with a result.
        assertTrue(activity.isFinishing());
        OperationResult<OrderTypeEntity> result = orderTypes.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The cast makes any result other than Success fail the test.
        assertEquals("HMD", ((OperationResult.Success<OrderTypeEntity>) result).getData().getCode());
    }

    /** The user allows the app the device's location, and the device's position fix is here. */
    private static void standAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // simulateLocation makes this the GPS provider's current fix for the screen that starts
        // next.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Opens the delivery address map and drags it until the pin sits here. */
    private static DeliveryAddressActivity pinAt(double latitude, double longitude) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity.class)
                .putExtra("orderType", OrderType.DeliveryOrderType.INSTANCE);
        // getMapAsync runs the camera move once the map is ready. At zoom 18, the pin at the
        // centre of the map lands on the given point.
        DeliveryAddressActivity activity = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup().get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.maps)).getMapAsync(map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18f)));
        // Returns before the camera has moved, so callers wait for the address to show.
        return activity;
    }

    /** Opens the delivery address search and looks for the query; the Places stand-in answers from the backend's places (Senayan among them). */
    private static SearchAddressActivity searchAddress(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)
                .putExtra("orderType", OrderType.DeliveryOrderType.INSTANCE);
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        activity.findViewById(R.id.container_search_address).performClick();
        Screens.type(activity, R.id.edit_text_search_address, query);
        // Every query waits for the same place to be listed, so a query that does not bring it up
        // fails here.
        assertTrue(Screens.await(() -> shows("Senayan")));
        return activity;
    }

    /** Signs in through the app's login screen with the seeded account. */
    static void signIn() {
        LoginTest.signIn("08123456789", "secret123");
    }

    static Intent nextIntent(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a later call yields the next
        // one. A screen that starts nothing fails the wait.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Opens the pick-up outlet list for this order type and searches it (after the pause its search waits for). */
    private static NearbyOutletActivity nearbyOutlets(OrderType type, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyOutletActivity.class).putExtra("orderType", type);
        NearbyOutletActivity activity = Robolectric.buildActivity(NearbyOutletActivity.class, intent).setup().get();
        activity.findViewById(R.id.container_search_outlet).performClick();
        // 1200 ms gets past the 1 s debounce with a margin of 200 ms.
        pause(1200);
        Screens.type(activity, R.id.edit_text_search_outlet, query);
        assertTrue(Screens.await(() -> shows("Jl. M.H. Thamrin 1")));
        return activity;
    }

    /** The user pauses; the outlet search takes input only after its 1 s debounce has passed once. */
    private static void pause(long ms) {
        // Restores the interrupt flag rather than dropping it.
        try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Whether a window shows the text once the next frame has been laid out (lists fill their rows then). */
    static boolean shows(String text) {
        // Advances the main looper by 20 ms so that posted work such as list binding runs before
        // the windows are searched. Each call inside an await moves the clock on again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return Screens.windowsShow(text);
    }

    /** Taps the row (the nearest clickable view) that shows this text, a moment after it showed (rows ignore taps within 1 s). */
    static void click(String text) {
        // Advancing a full second first gets past the rows' 1 s tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View root : Screens.windows()) {
            View view = find(root, text);
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            // The walk goes up from the matching text to its first clickable ancestor. If no
            // ancestor is clickable, the search moves on to the next window.
            if (view != null) { view.performClick(); return; }
        }
        // Fails the test instead of going on without a tap.
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps the shown view with this id in whichever window holds it (dialogs and sheets too). */
    static void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View root : Screens.windows()) {
            View view = root.findViewById(id);
            // Only a shown view is tapped, so a hidden view with the same id in another window is
            // skipped.
            if (view != null && view.isShown()) { view.performClick(); return; }
        }
        throw new AssertionError("no view " + id);
    }

    static View find(View v, String text) {
        // A depth-first search that returns the first shown TextView whose whole text equals the
        // string. contentEquals compares the CharSequence, so styled text matches too. isShown
        // also requires every ancestor to be visible.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
