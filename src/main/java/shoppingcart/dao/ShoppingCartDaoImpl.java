/*
 * Keeps a locally stored shopping cart in SQLite through Room: one cart row, menu rows tied to it
 * by cartId, three tables of set items with identical columns tied to a menu by menuId, and
 * modifier rows found by modifierGroupCode or modifierItemCode. Each write runs inside a
 * transaction on the shared RoomDatabase and is wrapped in an RxJava Single, so nothing touches
 * the database until the caller subscribes. Each read binds its arguments at once into a pooled
 * RoomSQLiteQuery, then maps cursor rows into entity objects. Multi-row reads return a Single
 * list, and lookups that may find nothing return a Maybe. Booleans are stored as 1 or 0, and the
 * cart's two list fields are stored as JSON text through RewardMenuJsonMapper. The code enforces
 * no order between calls, so a caller that needs a menu's id for its set items must first finish
 * insertMenu and then use the id it returns.
 */
package shoppingcart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.cymero.mobile.data.order.entity.ShoppingCartCustomMenuSetItemTable;
import com.cymero.mobile.data.order.entity.ShoppingCartMenuSetItemModifierTable;
import com.cymero.mobile.data.order.entity.ShoppingCartMenuTable;
import com.cymero.mobile.data.order.entity.ShoppingCartOriginalMenuSetItemTable;
import com.cymero.mobile.data.order.entity.ShoppingCartRebuyMenuSetItemTable;
import com.cymero.mobile.data.order.entity.ShoppingCartTable;
import com.cymero.mobile.domain.order.entity.RewardMenuEntity;

import app.network.RewardMenuJsonMapper;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements OrderDao for the cart tables. Every instance method overrides the interface and goes
 * through the database passed to the constructor. The two static methods return empty lists and
 * touch no state.
 */
public final class ShoppingCartDaoImpl implements OrderDao {
  /**
   * Every adapter, shared statement and query callable in this class uses this database. Write
   * methods open, mark and end their transactions on it, and read callables pass it to
   * DBUtil.query.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole cart row with INSERT OR ABORT. A clash on a unique or primary key makes the
   * insert throw instead of overwriting, unlike shoppingCartReplaceAdapter, which has the same
   * columns and bindings.
   */
  private final EntityInsertionAdapter<ShoppingCartTable> shoppingCartInsertAdapter;

  /**
   * Writes a whole cart row with INSERT OR REPLACE and is the adapter insertCart uses. A row
   * already holding the same key is deleted and the new values are inserted in its place.
   */
  private final EntityInsertionAdapter<ShoppingCartTable> shoppingCartReplaceAdapter;

  /**
   * Inserts menu rows with OR REPLACE and turns an id of 0 into NULL. insertMenu relies on this to
   * get back a fresh row id.
   */
  private final EntityInsertionAdapter<ShoppingCartMenuTable> menuInsertAdapter;

  /**
   * The custom, original and rebuy set-item adapters bind the same ten columns in the same order.
   * Only the target table name differs, so a change to one column list has to be made in all three
   * to keep reads symmetric.
   */
  private final EntityInsertionAdapter<ShoppingCartCustomMenuSetItemTable> customMenuSetItemInsertAdapter;

  private final EntityInsertionAdapter<ShoppingCartOriginalMenuSetItemTable> originalMenuSetItemInsertAdapter;

  private final EntityInsertionAdapter<ShoppingCartRebuyMenuSetItemTable> rebuyMenuSetItemInsertAdapter;

  /**
   * Inserts modifier rows. This table has no menuId column, so a modifier is tied to set items
   * only through the shared modifierGroupCode value.
   */
  private final EntityInsertionAdapter<ShoppingCartMenuSetItemModifierTable> menuSetItemModifierInsertAdapter;

  /**
   * Deletes a cart row by matching its id. Every other field of the given entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartTable> shoppingCartDeleteAdapter;

  /**
   * Rewrites every column of the cart row whose id matches, using UPDATE OR ABORT, so a uniqueness
   * clash fails the update instead of removing another row.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartTable> shoppingCartUpdateAdapter;

  /**
   * Rewrites every column of a menu row matched by id, with OR REPLACE conflict handling.
   * updateMenu uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartMenuTable> menuUpdateAdapter;

  /**
   * Each shared DELETE statement is compiled from a fixed SQL string and reused across calls.
   * Callers take it with acquire and must hand it back with release, even when execution fails.
   */
  private final SharedSQLiteStatement deleteAllCartsStatement;

  private final SharedSQLiteStatement deleteAllMenusStatement;

  private final SharedSQLiteStatement deleteAllCustomMenuSetItemsStatement;

  private final SharedSQLiteStatement deleteAllOriginalMenuSetItemsStatement;

  private final SharedSQLiteStatement deleteAllRebuyMenuSetItemsStatement;

  private final SharedSQLiteStatement deleteAllMenuSetItemModifiersStatement;

  /**
   * The three by-menuId statements each have one placeholder. The calling method binds the menu id
   * to it after acquire and before execute.
   */
  private final SharedSQLiteStatement deleteCustomMenuSetItemsByMenuIdStatement;

  private final SharedSQLiteStatement deleteOriginalMenuSetItemsByMenuIdStatement;

  private final SharedSQLiteStatement deleteRebuyMenuSetItemsByMenuIdStatement;

  /**
   * Only defines the SQL text and the binding logic for each adapter and statement. No query runs
   * and no transaction opens here, so building the DAO costs no database work.
   */
  public ShoppingCartDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // The 25 columns named in createQuery map by position to bind indexes 1 through 25 below.
    // Reordering one side without the other silently stores values in the wrong columns.
    this.shoppingCartInsertAdapter = new EntityInsertionAdapter<ShoppingCartTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw from the insert call and undoes only this
        // statement. The surrounding transaction then ends without the success flag.
        return "INSERT OR ABORT INTO `shopping_cart` (`id`,`orderType`,`latitude`,`longitude`,`deliveryAddress`,`deliveryAddressName`,`deliveryType`,`deliveryTypes`,`deliveryPlateNumber`,`deliveryCharge`,`note`,`storeAddress`,`storeName`,`storeDistance`,`storeAreaName`,`cityName`,`countryName`,`stateName`,`outletCode`,`zipCode`,`maxOrderCapacity`,`voucherId`,`voucherUserId`,`voucherLines`,`tableId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartTable value) {
        // The cart id is bound as given, with no nullif as in the menu and item adapters. A cart
        // with id 0 is stored with id 0 rather than receiving a new key.
        stmt.bindLong(1, value.getId());
        // Each nullable String column is bound through bindNull when absent, so the column holds
        // SQL NULL. The readers below turn that NULL back into a Java null.
        if (value.getOrderType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderType());
        }
        // Latitude and longitude are primitives, so they are always bound. A cart without a
        // location stores 0.0 rather than NULL.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getDeliveryAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryAddress());
        }
        if (value.getDeliveryAddressName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeliveryAddressName());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryType());
        }
        // The list of delivery types is turned into JSON text by the mapper before binding. If the
        // mapper returns null, the column gets SQL NULL. getItem reverses this with
        // parseStringList.
        String _tmp = RewardMenuJsonMapper.INSTANCE.toStringListJson(value.getDeliveryTypes());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getDeliveryPlateNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryPlateNumber());
        }
        // deliveryCharge is a primitive double, so it is bound directly. A value of 0.0 is stored
        // as a real zero, not as NULL.
        stmt.bindDouble(10, value.getDeliveryCharge());
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStoreAddress());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStoreName());
        }
        if (value.getStoreDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStoreDistance());
        }
        if (value.getStoreAreaName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreAreaName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCityName());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountryName());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStateName());
        }
        if (value.getOutletCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOutletCode());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZipCode());
        }
        // maxOrderCapacity is widened to a long for binding. getItem reads it back with getInt.
        stmt.bindLong(21, value.getMaxOrderCapacity());
        if (value.getVoucherId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVoucherId());
        }
        if (value.getVoucherUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVoucherUserId());
        }
        // The voucher lines are serialized to JSON text with toRewardMenuJson. getItem reads them
        // back with parseRewardMenus, so both sides must agree on the JSON shape.
        String _tmp_1 = RewardMenuJsonMapper.INSTANCE.toRewardMenuJson(value.getVoucherLines());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getTableId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTableId());
        }
      }
    };
    // The bindings are the same as in the OR ABORT adapter. Only the conflict clause differs. For
    // example, with a cart row of id 1 already stored, inserting another cart with id 1 replaces
    // all 25 columns of that row instead of throwing.
    this.shoppingCartReplaceAdapter = new EntityInsertionAdapter<ShoppingCartTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row whose unique or primary key matches the new one
        // before inserting. Columns not supplied by the entity are not merged from the old row.
        return "INSERT OR REPLACE INTO `shopping_cart` (`id`,`orderType`,`latitude`,`longitude`,`deliveryAddress`,`deliveryAddressName`,`deliveryType`,`deliveryTypes`,`deliveryPlateNumber`,`deliveryCharge`,`note`,`storeAddress`,`storeName`,`storeDistance`,`storeAreaName`,`cityName`,`countryName`,`stateName`,`outletCode`,`zipCode`,`maxOrderCapacity`,`voucherId`,`voucherUserId`,`voucherLines`,`tableId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderType());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getDeliveryAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryAddress());
        }
        if (value.getDeliveryAddressName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeliveryAddressName());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryType());
        }
        String _tmp = RewardMenuJsonMapper.INSTANCE.toStringListJson(value.getDeliveryTypes());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getDeliveryPlateNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryPlateNumber());
        }
        stmt.bindDouble(10, value.getDeliveryCharge());
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStoreAddress());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStoreName());
        }
        if (value.getStoreDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStoreDistance());
        }
        if (value.getStoreAreaName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreAreaName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCityName());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountryName());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStateName());
        }
        if (value.getOutletCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOutletCode());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZipCode());
        }
        stmt.bindLong(21, value.getMaxOrderCapacity());
        if (value.getVoucherId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVoucherId());
        }
        if (value.getVoucherUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVoucherUserId());
        }
        String _tmp_1 = RewardMenuJsonMapper.INSTANCE.toRewardMenuJson(value.getVoucherLines());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getTableId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTableId());
        }
      }
    };
    // Menu insertion with generated ids. The 18 placeholders line up with bind indexes 1 to 18.
    this.menuInsertAdapter = new EntityInsertionAdapter<ShoppingCartMenuTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the key for a new row. For
        // example, a menu with id 0 gets a fresh id, while one with id 12 is written as id 12 and,
        // under OR REPLACE, overwrites an existing row 12.
        return "INSERT OR REPLACE INTO `shopping_cart_menu` (`id`,`cartId`,`price`,`imageURL`,`thumbnailURL`,`name`,`description`,`menuItemCode`,`menuGroupCode`,`isMenuSet`,`quantity`,`isCustomActive`,`originalMenuSetItemsTotalPrice`,`menuSetItemsTotalPrice`,`cdPrice`,`viewType`,`isMenuVoucher`,`isFirstMenuCatering`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartMenuTable value) {
        // Binding 0 here is what asks for a generated key, through the nullif in the query. Any
        // nonzero value is taken as the caller's chosen id.
        stmt.bindLong(1, value.getId());
        // cartId is the link to shopping_cart.id. getMenuByCartId filters on it and
        // getOrderTypeByMenuId joins on it, so a wrong cartId hides the menu from both.
        stmt.bindLong(2, value.getCartId());
        stmt.bindDouble(3, value.getPrice());
        if (value.getImageURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageURL());
        }
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailURL());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getMenuItemCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenuItemCode());
        }
        if (value.getMenuGroupCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMenuGroupCode());
        }
        // Booleans have no SQL type here and are stored as 1 for true and 0 for false. The readers
        // treat any nonzero integer as true.
        final int _tmp = value.isMenuSet() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getQuantity());
        final int _tmp_1 = value.isCustomActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindDouble(13, value.getOriginalMenuSetItemsTotalPrice());
        stmt.bindDouble(14, value.getMenuSetItemsTotalPrice());
        stmt.bindDouble(15, value.getCdPrice());
        // viewType is an int widened to a long for binding. It is read back with getInt.
        stmt.bindLong(16, value.getViewType());
        final int _tmp_2 = value.isMenuVoucher() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isFirstMenuCatering() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    // Custom set items go to their own table. The id again passes through nullif, so an item built
    // with id 0 receives a generated key.
    this.customMenuSetItemInsertAdapter = new EntityInsertionAdapter<ShoppingCartCustomMenuSetItemTable>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders, the first wrapped in nullif(?, 0), match bind indexes 1 to 10 in the
        // order listed.
        return "INSERT OR REPLACE INTO `shopping_cart_custom_menu_set_item` (`id`,`menuId`,`quantity`,`name`,`price`,`menuSetItemCode`,`description`,`modifierGroupCode`,`isCd`,`originalItemCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartCustomMenuSetItemTable value) {
        stmt.bindLong(1, value.getId());
        // menuId ties the item to shopping_cart_menu.id. getCustomMenuSetItemsByMenuId and
        // deleteCustomMenuSetItemsByMenuId both select on this column.
        stmt.bindLong(2, value.getMenuId());
        stmt.bindLong(3, value.getQuantity());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPrice());
        if (value.getMenuSetItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSetItemCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getModifierGroupCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifierGroupCode());
        }
        // isCd is stored as 1 or 0, the same convention used for the menu flags.
        final int _tmp = value.isCd() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOriginalItemCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalItemCode());
        }
      }
    };
    // Original set items use the same column layout as custom ones but a separate table. Reads and
    // deletes for this table therefore never return or touch custom or rebuy rows.
    this.originalMenuSetItemInsertAdapter = new EntityInsertionAdapter<ShoppingCartOriginalMenuSetItemTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_cart_original_menu_set_item` (`id`,`menuId`,`quantity`,`name`,`price`,`menuSetItemCode`,`description`,`modifierGroupCode`,`isCd`,`originalItemCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartOriginalMenuSetItemTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuId());
        stmt.bindLong(3, value.getQuantity());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPrice());
        if (value.getMenuSetItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSetItemCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getModifierGroupCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifierGroupCode());
        }
        final int _tmp = value.isCd() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOriginalItemCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalItemCode());
        }
      }
    };
    // Rebuy set items are a third table with the same ten columns. Each of the three has its own
    // insert, read-by-menuId, delete-by-menuId and delete-all path.
    this.rebuyMenuSetItemInsertAdapter = new EntityInsertionAdapter<ShoppingCartRebuyMenuSetItemTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_cart_rebuy_menu_set_item` (`id`,`menuId`,`quantity`,`name`,`price`,`menuSetItemCode`,`description`,`modifierGroupCode`,`isCd`,`originalItemCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartRebuyMenuSetItemTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMenuId());
        stmt.bindLong(3, value.getQuantity());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPrice());
        if (value.getMenuSetItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuSetItemCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getModifierGroupCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifierGroupCode());
        }
        final int _tmp = value.isCd() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOriginalItemCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalItemCode());
        }
      }
    };
    // Modifier insertion with a generated id when id is 0. Rows are later found by
    // modifierGroupCode or modifierItemCode, not by any menu or item id.
    this.menuSetItemModifierInsertAdapter = new EntityInsertionAdapter<ShoppingCartMenuSetItemModifierTable>(__db) {
      @Override
      public String createQuery() {
        // Seven columns. The set-item tables also carry modifierGroupCode, the value
        // getModifiersByGroupCode takes.
        return "INSERT OR REPLACE INTO `shopping_cart_menu_set_item_modifier` (`id`,`modifierGroupCode`,`price`,`name`,`description`,`modifierItemCode`,`isCd`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartMenuSetItemModifierTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getModifierGroupCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifierGroupCode());
        }
        stmt.bindDouble(3, value.getPrice());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getModifierItemCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifierItemCode());
        }
        final int _tmp = value.isCd() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // Deletes the one cart row matching the given entity's id. No menu or item rows are named by
    // this statement.
    this.shoppingCartDeleteAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shopping_cart` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartTable value) {
        // Only the id is bound, so a partly filled entity with the right id is enough to delete
        // the row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update of a cart matched by id, with OR ABORT conflict handling.
    this.shoppingCartUpdateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartTable>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself. Because the same getId value fills both the first and
        // the last placeholder, the key stays unchanged when the row is rewritten.
        return "UPDATE OR ABORT `shopping_cart` SET `id` = ?,`orderType` = ?,`latitude` = ?,`longitude` = ?,`deliveryAddress` = ?,`deliveryAddressName` = ?,`deliveryType` = ?,`deliveryTypes` = ?,`deliveryPlateNumber` = ?,`deliveryCharge` = ?,`note` = ?,`storeAddress` = ?,`storeName` = ?,`storeDistance` = ?,`storeAreaName` = ?,`cityName` = ?,`countryName` = ?,`stateName` = ?,`outletCode` = ?,`zipCode` = ?,`maxOrderCapacity` = ?,`voucherId` = ?,`voucherUserId` = ?,`voucherLines` = ?,`tableId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderType());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getDeliveryAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryAddress());
        }
        if (value.getDeliveryAddressName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeliveryAddressName());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryType());
        }
        String _tmp = RewardMenuJsonMapper.INSTANCE.toStringListJson(value.getDeliveryTypes());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getDeliveryPlateNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryPlateNumber());
        }
        stmt.bindDouble(10, value.getDeliveryCharge());
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStoreAddress());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStoreName());
        }
        if (value.getStoreDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStoreDistance());
        }
        if (value.getStoreAreaName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreAreaName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCityName());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCountryName());
        }
        if (value.getStateName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStateName());
        }
        if (value.getOutletCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOutletCode());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getZipCode());
        }
        stmt.bindLong(21, value.getMaxOrderCapacity());
        if (value.getVoucherId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVoucherId());
        }
        if (value.getVoucherUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVoucherUserId());
        }
        String _tmp_1 = RewardMenuJsonMapper.INSTANCE.toRewardMenuJson(value.getVoucherLines());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getTableId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTableId());
        }
        // Placeholder 26 is the WHERE id. If no row has that id, the update changes nothing and
        // reports 0 rows.
        stmt.bindLong(26, value.getId());
      }
    };
    // Full-row update of a menu matched by id. The returned count comes from the adapter's handle
    // call in updateMenu.
    this.menuUpdateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartMenuTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a unique key held by another
        // row, that other row is deleted and the update goes through, rather than failing.
        return "UPDATE OR REPLACE `shopping_cart_menu` SET `id` = ?,`cartId` = ?,`price` = ?,`imageURL` = ?,`thumbnailURL` = ?,`name` = ?,`description` = ?,`menuItemCode` = ?,`menuGroupCode` = ?,`isMenuSet` = ?,`quantity` = ?,`isCustomActive` = ?,`originalMenuSetItemsTotalPrice` = ?,`menuSetItemsTotalPrice` = ?,`cdPrice` = ?,`viewType` = ?,`isMenuVoucher` = ?,`isFirstMenuCatering` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartMenuTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCartId());
        stmt.bindDouble(3, value.getPrice());
        if (value.getImageURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageURL());
        }
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailURL());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getMenuItemCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenuItemCode());
        }
        if (value.getMenuGroupCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMenuGroupCode());
        }
        final int _tmp = value.isMenuSet() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getQuantity());
        final int _tmp_1 = value.isCustomActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindDouble(13, value.getOriginalMenuSetItemsTotalPrice());
        stmt.bindDouble(14, value.getMenuSetItemsTotalPrice());
        stmt.bindDouble(15, value.getCdPrice());
        stmt.bindLong(16, value.getViewType());
        final int _tmp_2 = value.isMenuVoucher() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isFirstMenuCatering() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // The 19th placeholder repeats the entity's id for the WHERE clause. For example, a menu
        // with id 4 rewrites row 4 and no other.
        stmt.bindLong(19, value.getId());
      }
    };
    // A DELETE with no WHERE clause, so every cart row is removed. Each shared DELETE statement
    // names a single table.
    this.deleteAllCartsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart";
        return _query;
      }
    };
    // Removes every menu row regardless of cartId. Set items in the three item tables are not
    // named here.
    this.deleteAllMenusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_menu";
        return _query;
      }
    };
    // Clears the whole custom set-item table. deleteCustomMenuSetItemsByMenuIdStatement narrows
    // this to one menu.
    this.deleteAllCustomMenuSetItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_custom_menu_set_item";
        return _query;
      }
    };
    // Clears the whole original set-item table.
    this.deleteAllOriginalMenuSetItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_original_menu_set_item";
        return _query;
      }
    };
    // Clears the whole rebuy set-item table.
    this.deleteAllRebuyMenuSetItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_rebuy_menu_set_item";
        return _query;
      }
    };
    // Clears every stored modifier, since the modifier table has no per-menu column to filter on.
    this.deleteAllMenuSetItemModifiersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_menu_set_item_modifier";
        return _query;
      }
    };
    // Deletes only the custom items of one menu. The menu id fills the single placeholder at
    // execution time.
    this.deleteCustomMenuSetItemsByMenuIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_custom_menu_set_item WHERE menuId = ?";
        return _query;
      }
    };
    // Same filter as the custom-item delete, applied to the original set-item table.
    this.deleteOriginalMenuSetItemsByMenuIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_original_menu_set_item WHERE menuId = ?";
        return _query;
      }
    };
    // Same filter applied to the rebuy set-item table.
    this.deleteRebuyMenuSetItemsByMenuIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_cart_rebuy_menu_set_item WHERE menuId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns every modifier whose group code equals the argument, in the order SQLite yields them.
   * No ORDER BY is given, so callers should not rely on row order.
   */
  @Override
  public Single<List<ShoppingCartMenuSetItemModifierTable>> getModifiersByGroupCode(
      final String modifierGroupCode) {
    final String _sql = "SELECT * FROM shopping_cart_menu_set_item_modifier WHERE modifierGroupCode = ?";
    // Takes a query object from Room's pool, sized for one argument. It is bound here, at call
    // time, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. Because modifierGroupCode = NULL is never true in SQL, a
    // null argument yields an empty list rather than rows with a NULL group code.
    if (modifierGroupCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifierGroupCode);
    }
    // RxRoom.createSingle runs the callable on subscription. Each new subscription reruns the
    // query with the argument bound above, so the Single can be subscribed more than once.
    return RxRoom.createSingle(new Callable<List<ShoppingCartMenuSetItemModifierTable>>() {
      @Override
      public List<ShoppingCartMenuSetItemModifierTable> call() throws Exception {
        // Opens a cursor on the shared database. false asks Room not to copy the cursor, and null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the SELECT * column
          // order does not matter. A missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifierGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupCode");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifierItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierItemCode");
          final int _cursorIndexOfIsCd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCd");
          // The list is presized to the cursor's row count, so adding each mapped row never grows
          // the array.
          final List<ShoppingCartMenuSetItemModifierTable> _result = new ArrayList<ShoppingCartMenuSetItemModifierTable>(_cursor.getCount());
          // A fresh cursor starts before the first row. Each moveToNext advances one row and
          // returns false after the last, which ends the loop.
          while (_cursor.moveToNext()) {
            final ShoppingCartMenuSetItemModifierTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpModifierGroupCode;
            if (_cursor.isNull(_cursorIndexOfModifierGroupCode)) {
              _tmpModifierGroupCode = null;
            } else {
              _tmpModifierGroupCode = _cursor.getString(_cursorIndexOfModifierGroupCode);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifierItemCode;
            if (_cursor.isNull(_cursorIndexOfModifierItemCode)) {
              _tmpModifierItemCode = null;
            } else {
              _tmpModifierItemCode = _cursor.getString(_cursorIndexOfModifierItemCode);
            }
            final boolean _tmpIsCd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCd);
            // Any nonzero stored value reads as true, mirroring the 1 or 0 written by the insert
            // adapter.
            _tmpIsCd = _tmp != 0;
            // The constructor arguments follow the entity's constructor order, not the column
            // order. Both lists happen to match for this table.
            _item = new ShoppingCartMenuSetItemModifierTable(_tmpId,_tmpModifierGroupCode,_tmpPrice,_tmpName,_tmpDescription,_tmpModifierItemCode,_tmpIsCd);
            _result.add(_item);
          }
          // With no matching rows the list is empty, never null, so the Single always emits a
          // value.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or mapping throws.
          // The error then reaches the subscriber.
          _cursor.close();
        }
      }

      // The pooled query is returned to Room's pool only when the callable is garbage collected.
      // It stays bound and usable for repeat subscriptions until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the custom set items stored under one menu id. A menu with no custom items yields an
   * empty list.
   */
  @Override
  public Single<List<ShoppingCartCustomMenuSetItemTable>> getCustomMenuSetItemsByMenuId(
      final long menuId) {
    final String _sql = "SELECT * FROM shopping_cart_custom_menu_set_item WHERE menuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // menuId is a primitive long, so no null branch is needed, unlike the String lookups.
    _statement.bindLong(_argIndex, menuId);
    return RxRoom.createSingle(new Callable<List<ShoppingCartCustomMenuSetItemTable>>() {
      @Override
      public List<ShoppingCartCustomMenuSetItemTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMenuSetItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifierGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupCode");
          final int _cursorIndexOfIsCd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCd");
          final int _cursorIndexOfOriginalItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalItemCode");
          // Presized to the number of matching rows, as in the modifier read.
          final List<ShoppingCartCustomMenuSetItemTable> _result = new ArrayList<ShoppingCartCustomMenuSetItemTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartCustomMenuSetItemTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final int _tmpQuantity;
            // quantity is read as an int although it was bound with bindLong, so the value must
            // fit an int to come back unchanged.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpMenuSetItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuSetItemCode)) {
              _tmpMenuSetItemCode = null;
            } else {
              _tmpMenuSetItemCode = _cursor.getString(_cursorIndexOfMenuSetItemCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifierGroupCode;
            if (_cursor.isNull(_cursorIndexOfModifierGroupCode)) {
              _tmpModifierGroupCode = null;
            } else {
              _tmpModifierGroupCode = _cursor.getString(_cursorIndexOfModifierGroupCode);
            }
            final boolean _tmpIsCd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCd);
            _tmpIsCd = _tmp != 0;
            final String _tmpOriginalItemCode;
            if (_cursor.isNull(_cursorIndexOfOriginalItemCode)) {
              _tmpOriginalItemCode = null;
            } else {
              _tmpOriginalItemCode = _cursor.getString(_cursorIndexOfOriginalItemCode);
            }
            // The ten fields are passed in the same order the adapter binds them.
            _item = new ShoppingCartCustomMenuSetItemTable(_tmpId,_tmpMenuId,_tmpQuantity,_tmpName,_tmpPrice,_tmpMenuSetItemCode,_tmpDescription,_tmpModifierGroupCode,_tmpIsCd,_tmpOriginalItemCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up modifiers by item code but caps the result at one row. The returned list therefore
   * holds zero or one entry, and callers must check for emptiness rather than expect a single
   * value.
   */
  @Override
  public Single<List<ShoppingCartMenuSetItemModifierTable>> getModifierByItemCode(
      final String modifierItemCode) {
    // LIMIT 1 without ORDER BY means that if several modifiers share the code, which one is
    // returned is left to SQLite.
    final String _sql = "SELECT * FROM shopping_cart_menu_set_item_modifier WHERE modifierItemCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null item code is bound as NULL and matches nothing, so the list comes back empty.
    if (modifierItemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifierItemCode);
    }
    return RxRoom.createSingle(new Callable<List<ShoppingCartMenuSetItemModifierTable>>() {
      @Override
      public List<ShoppingCartMenuSetItemModifierTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifierGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupCode");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifierItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierItemCode");
          final int _cursorIndexOfIsCd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCd");
          // With LIMIT 1 the presized capacity is at most one.
          final List<ShoppingCartMenuSetItemModifierTable> _result = new ArrayList<ShoppingCartMenuSetItemModifierTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartMenuSetItemModifierTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpModifierGroupCode;
            if (_cursor.isNull(_cursorIndexOfModifierGroupCode)) {
              _tmpModifierGroupCode = null;
            } else {
              _tmpModifierGroupCode = _cursor.getString(_cursorIndexOfModifierGroupCode);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifierItemCode;
            if (_cursor.isNull(_cursorIndexOfModifierItemCode)) {
              _tmpModifierItemCode = null;
            } else {
              _tmpModifierItemCode = _cursor.getString(_cursorIndexOfModifierItemCode);
            }
            final boolean _tmpIsCd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCd);
            _tmpIsCd = _tmp != 0;
            _item = new ShoppingCartMenuSetItemModifierTable(_tmpId,_tmpModifierGroupCode,_tmpPrice,_tmpName,_tmpDescription,_tmpModifierItemCode,_tmpIsCd);
            _result.add(_item);
          }
          // Returns a list of zero or one element, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists original set items for one menu. The mapping mirrors the custom-item read field for
   * field but reads a different table.
   */
  @Override
  public Single<List<ShoppingCartOriginalMenuSetItemTable>> getOriginalMenuSetItemsByMenuId(
      final long menuId) {
    final String _sql = "SELECT * FROM shopping_cart_original_menu_set_item WHERE menuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The menu id is bound once here and reused for every subscription of the returned Single.
    _statement.bindLong(_argIndex, menuId);
    return RxRoom.createSingle(new Callable<List<ShoppingCartOriginalMenuSetItemTable>>() {
      @Override
      public List<ShoppingCartOriginalMenuSetItemTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMenuSetItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifierGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupCode");
          final int _cursorIndexOfIsCd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCd");
          final int _cursorIndexOfOriginalItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalItemCode");
          final List<ShoppingCartOriginalMenuSetItemTable> _result = new ArrayList<ShoppingCartOriginalMenuSetItemTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartOriginalMenuSetItemTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final int _tmpQuantity;
            // quantity comes back as an int, as for custom items.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpMenuSetItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuSetItemCode)) {
              _tmpMenuSetItemCode = null;
            } else {
              _tmpMenuSetItemCode = _cursor.getString(_cursorIndexOfMenuSetItemCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifierGroupCode;
            if (_cursor.isNull(_cursorIndexOfModifierGroupCode)) {
              _tmpModifierGroupCode = null;
            } else {
              _tmpModifierGroupCode = _cursor.getString(_cursorIndexOfModifierGroupCode);
            }
            final boolean _tmpIsCd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCd);
            _tmpIsCd = _tmp != 0;
            final String _tmpOriginalItemCode;
            if (_cursor.isNull(_cursorIndexOfOriginalItemCode)) {
              _tmpOriginalItemCode = null;
            } else {
              _tmpOriginalItemCode = _cursor.getString(_cursorIndexOfOriginalItemCode);
            }
            // The entity is built with the same ten fields in the same order as the custom and
            // rebuy items.
            _item = new ShoppingCartOriginalMenuSetItemTable(_tmpId,_tmpMenuId,_tmpQuantity,_tmpName,_tmpPrice,_tmpMenuSetItemCode,_tmpDescription,_tmpModifierGroupCode,_tmpIsCd,_tmpOriginalItemCode);
            _result.add(_item);
          }
          // An empty list means no original items are stored under that menu id.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the stored cart, or completes empty when there is none. Only one row is read even if
   * several carts exist.
   */
  @Override
  public Maybe<ShoppingCartTable> getItem() {
    // LIMIT 1 with no ORDER BY: if more than one cart row exists, which one is returned is up to
    // SQLite.
    final String _sql = "SELECT * FROM shopping_cart LIMIT 1";
    // The query takes no arguments, so the pooled statement is acquired with zero slots and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable treats a null return as completion without a value. An empty table makes
    // this Maybe complete empty instead of signalling an error.
    return Maybe.fromCallable(new Callable<ShoppingCartTable>() {
      @Override
      public ShoppingCartTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddress");
          final int _cursorIndexOfDeliveryAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressName");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypes");
          final int _cursorIndexOfDeliveryPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPlateNumber");
          final int _cursorIndexOfDeliveryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryCharge");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfStoreDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDistance");
          final int _cursorIndexOfStoreAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAreaName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfMaxOrderCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOrderCapacity");
          final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
          final int _cursorIndexOfVoucherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUserId");
          final int _cursorIndexOfVoucherLines = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherLines");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final ShoppingCartTable _result;
          // moveToFirst returns false on an empty result, which takes the null branch at the end.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            final String _tmpDeliveryAddressName;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddressName)) {
              _tmpDeliveryAddressName = null;
            } else {
              _tmpDeliveryAddressName = _cursor.getString(_cursorIndexOfDeliveryAddressName);
            }
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            final List<String> _tmpDeliveryTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDeliveryTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDeliveryTypes);
            }
            // The stored JSON text, or null, is handed to parseStringList, the reverse of
            // toStringListJson used when binding. What a NULL column becomes is decided by the
            // mapper.
            _tmpDeliveryTypes = RewardMenuJsonMapper.INSTANCE.parseStringList(_tmp);
            final String _tmpDeliveryPlateNumber;
            if (_cursor.isNull(_cursorIndexOfDeliveryPlateNumber)) {
              _tmpDeliveryPlateNumber = null;
            } else {
              _tmpDeliveryPlateNumber = _cursor.getString(_cursorIndexOfDeliveryPlateNumber);
            }
            final double _tmpDeliveryCharge;
            _tmpDeliveryCharge = _cursor.getDouble(_cursorIndexOfDeliveryCharge);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpStoreAddress;
            if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
              _tmpStoreAddress = null;
            } else {
              _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final String _tmpStoreDistance;
            if (_cursor.isNull(_cursorIndexOfStoreDistance)) {
              _tmpStoreDistance = null;
            } else {
              _tmpStoreDistance = _cursor.getString(_cursorIndexOfStoreDistance);
            }
            final String _tmpStoreAreaName;
            if (_cursor.isNull(_cursorIndexOfStoreAreaName)) {
              _tmpStoreAreaName = null;
            } else {
              _tmpStoreAreaName = _cursor.getString(_cursorIndexOfStoreAreaName);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpOutletCode;
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final int _tmpMaxOrderCapacity;
            // maxOrderCapacity is written with bindLong but read with getInt, so only values in
            // int range survive the round trip.
            _tmpMaxOrderCapacity = _cursor.getInt(_cursorIndexOfMaxOrderCapacity);
            final String _tmpVoucherId;
            if (_cursor.isNull(_cursorIndexOfVoucherId)) {
              _tmpVoucherId = null;
            } else {
              _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
            }
            final String _tmpVoucherUserId;
            if (_cursor.isNull(_cursorIndexOfVoucherUserId)) {
              _tmpVoucherUserId = null;
            } else {
              _tmpVoucherUserId = _cursor.getString(_cursorIndexOfVoucherUserId);
            }
            final List<RewardMenuEntity> _tmpVoucherLines;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVoucherLines)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVoucherLines);
            }
            // The voucher-lines column is decoded with parseRewardMenus, the counterpart of
            // toRewardMenuJson in the bind methods.
            _tmpVoucherLines = RewardMenuJsonMapper.INSTANCE.parseRewardMenus(_tmp_1);
            final String _tmpTableId;
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null;
            } else {
              _tmpTableId = _cursor.getString(_cursorIndexOfTableId);
            }
            // All 25 columns are passed to the cart constructor in table order. Adding a column
            // means updating the query, both insert bindings, the update binding and this call
            // together.
            _result = new ShoppingCartTable(_tmpId,_tmpOrderType,_tmpLatitude,_tmpLongitude,_tmpDeliveryAddress,_tmpDeliveryAddressName,_tmpDeliveryType,_tmpDeliveryTypes,_tmpDeliveryPlateNumber,_tmpDeliveryCharge,_tmpNote,_tmpStoreAddress,_tmpStoreName,_tmpStoreDistance,_tmpStoreAreaName,_tmpCityName,_tmpCountryName,_tmpStateName,_tmpOutletCode,_tmpZipCode,_tmpMaxOrderCapacity,_tmpVoucherId,_tmpVoucherUserId,_tmpVoucherLines,_tmpTableId);
          } else {
            // A null here becomes an empty completion of the Maybe.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every menu row tied to one cart id. The returned ids are the values the set-item reads
   * and deletes take as menuId.
   */
  @Override
  public Single<List<ShoppingCartMenuTable>> getMenuByCartId(final long cartId) {
    final String _sql = "SELECT * FROM shopping_cart_menu WHERE cartId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cart id is bound at call time, so later subscriptions query the same cart.
    _statement.bindLong(_argIndex, cartId);
    return RxRoom.createSingle(new Callable<List<ShoppingCartMenuTable>>() {
      @Override
      public List<ShoppingCartMenuTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMenuItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemCode");
          final int _cursorIndexOfMenuGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuGroupCode");
          final int _cursorIndexOfIsMenuSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuSet");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCustomActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomActive");
          final int _cursorIndexOfOriginalMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMenuSetItemsTotalPrice");
          final int _cursorIndexOfMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemsTotalPrice");
          final int _cursorIndexOfCdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cdPrice");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsMenuVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuVoucher");
          final int _cursorIndexOfIsFirstMenuCatering = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMenuCatering");
          // Presized to the matching row count.
          final List<ShoppingCartMenuTable> _result = new ArrayList<ShoppingCartMenuTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartMenuTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCartId;
            _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpThumbnailURL;
            if (_cursor.isNull(_cursorIndexOfThumbnailURL)) {
              _tmpThumbnailURL = null;
            } else {
              _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMenuItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuItemCode)) {
              _tmpMenuItemCode = null;
            } else {
              _tmpMenuItemCode = _cursor.getString(_cursorIndexOfMenuItemCode);
            }
            final String _tmpMenuGroupCode;
            if (_cursor.isNull(_cursorIndexOfMenuGroupCode)) {
              _tmpMenuGroupCode = null;
            } else {
              _tmpMenuGroupCode = _cursor.getString(_cursorIndexOfMenuGroupCode);
            }
            final boolean _tmpIsMenuSet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuSet);
            // isMenuSet is true for any nonzero stored value.
            _tmpIsMenuSet = _tmp != 0;
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsCustomActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomActive);
            // isCustomActive is decoded the same way, from the 1 or 0 written at insert.
            _tmpIsCustomActive = _tmp_1 != 0;
            final double _tmpOriginalMenuSetItemsTotalPrice;
            _tmpOriginalMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfOriginalMenuSetItemsTotalPrice);
            final double _tmpMenuSetItemsTotalPrice;
            _tmpMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfMenuSetItemsTotalPrice);
            final double _tmpCdPrice;
            _tmpCdPrice = _cursor.getDouble(_cursorIndexOfCdPrice);
            final int _tmpViewType;
            // viewType is read as an int, matching the widened long written at bind time.
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final boolean _tmpIsMenuVoucher;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMenuVoucher);
            _tmpIsMenuVoucher = _tmp_2 != 0;
            final boolean _tmpIsFirstMenuCatering;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFirstMenuCatering);
            _tmpIsFirstMenuCatering = _tmp_3 != 0;
            // The 18 constructor arguments follow the table's column order. They are shared with
            // getMenuByCodes and getMenuById, which build the same entity.
            _item = new ShoppingCartMenuTable(_tmpId,_tmpCartId,_tmpPrice,_tmpImageURL,_tmpThumbnailURL,_tmpName,_tmpDescription,_tmpMenuItemCode,_tmpMenuGroupCode,_tmpIsMenuSet,_tmpQuantity,_tmpIsCustomActive,_tmpOriginalMenuSetItemsTotalPrice,_tmpMenuSetItemsTotalPrice,_tmpCdPrice,_tmpViewType,_tmpIsMenuVoucher,_tmpIsFirstMenuCatering);
            _result.add(_item);
          }
          // An empty list means the cart has no menus, or no cart has that id.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists rebuy set items for one menu, with the same mapping as the custom and original reads.
   */
  @Override
  public Single<List<ShoppingCartRebuyMenuSetItemTable>> getRebuyMenuSetItemsByMenuId(
      final long menuId) {
    final String _sql = "SELECT * FROM shopping_cart_rebuy_menu_set_item WHERE menuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at call time. A later change to the caller's variable does not affect this
    // Single.
    _statement.bindLong(_argIndex, menuId);
    return RxRoom.createSingle(new Callable<List<ShoppingCartRebuyMenuSetItemTable>>() {
      @Override
      public List<ShoppingCartRebuyMenuSetItemTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMenuSetItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifierGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupCode");
          final int _cursorIndexOfIsCd = CursorUtil.getColumnIndexOrThrow(_cursor, "isCd");
          final int _cursorIndexOfOriginalItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originalItemCode");
          final List<ShoppingCartRebuyMenuSetItemTable> _result = new ArrayList<ShoppingCartRebuyMenuSetItemTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCartRebuyMenuSetItemTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMenuId;
            _tmpMenuId = _cursor.getLong(_cursorIndexOfMenuId);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpMenuSetItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuSetItemCode)) {
              _tmpMenuSetItemCode = null;
            } else {
              _tmpMenuSetItemCode = _cursor.getString(_cursorIndexOfMenuSetItemCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifierGroupCode;
            if (_cursor.isNull(_cursorIndexOfModifierGroupCode)) {
              _tmpModifierGroupCode = null;
            } else {
              _tmpModifierGroupCode = _cursor.getString(_cursorIndexOfModifierGroupCode);
            }
            final boolean _tmpIsCd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCd);
            _tmpIsCd = _tmp != 0;
            final String _tmpOriginalItemCode;
            if (_cursor.isNull(_cursorIndexOfOriginalItemCode)) {
              _tmpOriginalItemCode = null;
            } else {
              _tmpOriginalItemCode = _cursor.getString(_cursorIndexOfOriginalItemCode);
            }
            // Built with the same ten fields as the other two set-item tables.
            _item = new ShoppingCartRebuyMenuSetItemTable(_tmpId,_tmpMenuId,_tmpQuantity,_tmpName,_tmpPrice,_tmpMenuSetItemCode,_tmpDescription,_tmpModifierGroupCode,_tmpIsCd,_tmpOriginalItemCode);
            _result.add(_item);
          }
          // Empty when no rebuy items are stored under the given menu.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds a menu id by its item and group codes, or completes empty when no row matches.
   */
  @Override
  public Maybe<Long> getMenuIdByCodes(final String menuItemCode, final String menuGroupCode) {
    // Selects only the id column, so the cursor has one column at index 0.
    final String _sql = "SELECT id FROM shopping_cart_menu WHERE menuItemCode = ? AND menuGroupCode = ?";
    // Two placeholders. Each code is bound to its own slot, 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null item code becomes SQL NULL, and menuItemCode = NULL never matches, so the Maybe
    // completes empty.
    if (menuItemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuItemCode);
    }
    // Moves to the second placeholder for the group code.
    _argIndex = 2;
    if (menuGroupCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuGroupCode);
    }
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is used. Without LIMIT or ORDER BY, if several menus share both
          // codes, which id comes back is up to SQLite.
          if (_cursor.moveToFirst()) {
            // Guards against a NULL id. Both a NULL and a missing row become null, and so an empty
            // Maybe.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getLong is autoboxed into the Long result.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as getMenuIdByCodes but maps the whole row into a ShoppingCartMenuTable.
   */
  @Override
  public Maybe<ShoppingCartMenuTable> getMenuByCodes(final String menuItemCode,
      final String menuGroupCode) {
    final String _sql = "SELECT * FROM shopping_cart_menu WHERE menuItemCode = ? AND menuGroupCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null codes bind as NULL and match nothing, so a null argument gives an empty Maybe.
    if (menuItemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuItemCode);
    }
    _argIndex = 2;
    if (menuGroupCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuGroupCode);
    }
    return Maybe.fromCallable(new Callable<ShoppingCartMenuTable>() {
      @Override
      public ShoppingCartMenuTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMenuItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemCode");
          final int _cursorIndexOfMenuGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuGroupCode");
          final int _cursorIndexOfIsMenuSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuSet");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCustomActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomActive");
          final int _cursorIndexOfOriginalMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMenuSetItemsTotalPrice");
          final int _cursorIndexOfMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemsTotalPrice");
          final int _cursorIndexOfCdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cdPrice");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsMenuVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuVoucher");
          final int _cursorIndexOfIsFirstMenuCatering = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMenuCatering");
          final ShoppingCartMenuTable _result;
          // Only the first matching row is mapped. Any further rows with the same codes are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCartId;
            _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpThumbnailURL;
            if (_cursor.isNull(_cursorIndexOfThumbnailURL)) {
              _tmpThumbnailURL = null;
            } else {
              _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMenuItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuItemCode)) {
              _tmpMenuItemCode = null;
            } else {
              _tmpMenuItemCode = _cursor.getString(_cursorIndexOfMenuItemCode);
            }
            final String _tmpMenuGroupCode;
            if (_cursor.isNull(_cursorIndexOfMenuGroupCode)) {
              _tmpMenuGroupCode = null;
            } else {
              _tmpMenuGroupCode = _cursor.getString(_cursorIndexOfMenuGroupCode);
            }
            final boolean _tmpIsMenuSet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuSet);
            _tmpIsMenuSet = _tmp != 0;
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsCustomActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomActive);
            _tmpIsCustomActive = _tmp_1 != 0;
            final double _tmpOriginalMenuSetItemsTotalPrice;
            _tmpOriginalMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfOriginalMenuSetItemsTotalPrice);
            final double _tmpMenuSetItemsTotalPrice;
            _tmpMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfMenuSetItemsTotalPrice);
            final double _tmpCdPrice;
            _tmpCdPrice = _cursor.getDouble(_cursorIndexOfCdPrice);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final boolean _tmpIsMenuVoucher;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMenuVoucher);
            _tmpIsMenuVoucher = _tmp_2 != 0;
            final boolean _tmpIsFirstMenuCatering;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFirstMenuCatering);
            _tmpIsFirstMenuCatering = _tmp_3 != 0;
            _result = new ShoppingCartMenuTable(_tmpId,_tmpCartId,_tmpPrice,_tmpImageURL,_tmpThumbnailURL,_tmpName,_tmpDescription,_tmpMenuItemCode,_tmpMenuGroupCode,_tmpIsMenuSet,_tmpQuantity,_tmpIsCustomActive,_tmpOriginalMenuSetItemsTotalPrice,_tmpMenuSetItemsTotalPrice,_tmpCdPrice,_tmpViewType,_tmpIsMenuVoucher,_tmpIsFirstMenuCatering);
          } else {
            // Empty result leads to null, which ends the Maybe without a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the order type of the cart that owns a given menu row.
   */
  @Override
  public Maybe<String> getOrderTypeByMenuId(final long menuId) {
    // Joins each menu to its cart through cartId and keeps the menu with the given id. If the
    // menu's cartId matches no cart, the join yields no row and the Maybe completes empty.
    final String _sql = "SELECT orderType FROM shopping_cart INNER JOIN shopping_cart_menu ON shopping_cart_menu.cartId = shopping_cart.id WHERE shopping_cart_menu.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The menu id fills the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, menuId);
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // A cart whose orderType is NULL also yields null, so an empty Maybe does not tell a
            // missing menu from a cart without an order type.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches one menu row by primary id, or completes empty when there is none.
   */
  @Override
  public Maybe<ShoppingCartMenuTable> getMenuById(final long id) {
    // No LIMIT here. Only the first row is mapped below, which is enough when id is the row key.
    final String _sql = "SELECT * FROM shopping_cart_menu WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<ShoppingCartMenuTable>() {
      @Override
      public ShoppingCartMenuTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
          final int _cursorIndexOfThumbnailURL = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMenuItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemCode");
          final int _cursorIndexOfMenuGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "menuGroupCode");
          final int _cursorIndexOfIsMenuSet = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuSet");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsCustomActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomActive");
          final int _cursorIndexOfOriginalMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalMenuSetItemsTotalPrice");
          final int _cursorIndexOfMenuSetItemsTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "menuSetItemsTotalPrice");
          final int _cursorIndexOfCdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cdPrice");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsMenuVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuVoucher");
          final int _cursorIndexOfIsFirstMenuCatering = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstMenuCatering");
          final ShoppingCartMenuTable _result;
          // moveToFirst false means no menu has this id.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCartId;
            _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImageURL;
            if (_cursor.isNull(_cursorIndexOfImageURL)) {
              _tmpImageURL = null;
            } else {
              _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            }
            final String _tmpThumbnailURL;
            if (_cursor.isNull(_cursorIndexOfThumbnailURL)) {
              _tmpThumbnailURL = null;
            } else {
              _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMenuItemCode;
            if (_cursor.isNull(_cursorIndexOfMenuItemCode)) {
              _tmpMenuItemCode = null;
            } else {
              _tmpMenuItemCode = _cursor.getString(_cursorIndexOfMenuItemCode);
            }
            final String _tmpMenuGroupCode;
            if (_cursor.isNull(_cursorIndexOfMenuGroupCode)) {
              _tmpMenuGroupCode = null;
            } else {
              _tmpMenuGroupCode = _cursor.getString(_cursorIndexOfMenuGroupCode);
            }
            final boolean _tmpIsMenuSet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMenuSet);
            _tmpIsMenuSet = _tmp != 0;
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsCustomActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomActive);
            _tmpIsCustomActive = _tmp_1 != 0;
            final double _tmpOriginalMenuSetItemsTotalPrice;
            _tmpOriginalMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfOriginalMenuSetItemsTotalPrice);
            final double _tmpMenuSetItemsTotalPrice;
            _tmpMenuSetItemsTotalPrice = _cursor.getDouble(_cursorIndexOfMenuSetItemsTotalPrice);
            final double _tmpCdPrice;
            _tmpCdPrice = _cursor.getDouble(_cursorIndexOfCdPrice);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            final boolean _tmpIsMenuVoucher;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMenuVoucher);
            _tmpIsMenuVoucher = _tmp_2 != 0;
            final boolean _tmpIsFirstMenuCatering;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFirstMenuCatering);
            _tmpIsFirstMenuCatering = _tmp_3 != 0;
            // Same 18-field construction as the other menu reads.
            _result = new ShoppingCartMenuTable(_tmpId,_tmpCartId,_tmpPrice,_tmpImageURL,_tmpThumbnailURL,_tmpName,_tmpDescription,_tmpMenuItemCode,_tmpMenuGroupCode,_tmpIsMenuSet,_tmpQuantity,_tmpIsCustomActive,_tmpOriginalMenuSetItemsTotalPrice,_tmpMenuSetItemsTotalPrice,_tmpCdPrice,_tmpViewType,_tmpIsMenuVoucher,_tmpIsFirstMenuCatering);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list. The method has no state and no dependency on the instance.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * Inserts a batch of custom set items and returns their row ids.
   */
  @Override
  public Single<long[]> insertCustomMenuSetItems(
      final List<ShoppingCartCustomMenuSetItemTable> items) {
    // Single.fromCallable defers the work to subscription, so building the Single performs no
    // write.
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The whole batch runs in one transaction. If any insert throws, endTransaction runs
        // without the success flag and none of the rows are kept.
        database.beginTransaction();
        try {
          // The returned array has one id per item, in list order. Items with id 0 receive
          // generated ids through nullif. For example, two new items come back as two fresh ids,
          // the first belonging to the first item.
          long[] _result = customMenuSetItemInsertAdapter.insertAndReturnIdsArray(items);
          // Marks the transaction successful before endTransaction in finally commits it. Skipping
          // this line would roll back every insert.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs whether or not the insert threw, so the transaction is never left open on the
          // shared database.
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts one menu and returns its row id. The caller can then store that id as menuId on set
   * items.
   */
  @Override
  public Single<Long> insertMenu(final ShoppingCartMenuTable menu) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // With the menu's id set to 0, nullif makes SQLite choose the key and this returns it. A
          // nonzero id replaces any row with that id.
          long _result = menuInsertAdapter.insertAndReturnId(menu);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Removes all menu rows and emits how many were deleted.
   */
  @Override
  public Single<Integer> deleteAllMenus() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the
        // finally block after it ends. That returns it for reuse even when execution fails.
        final SupportSQLiteStatement _stmt = deleteAllMenusStatement.acquire();
        database.beginTransaction();
        try {
          // executeUpdateDelete gives the number of affected rows. For example, three stored menus
          // give 3 and an empty table gives 0, so the Single always emits a value.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction comes before release, so the statement is handed back only
          // after the delete has been committed or rolled back.
          database.endTransaction();
          deleteAllMenusStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Batch insert of rebuy set items in one transaction, returning ids in input order.
   */
  @Override
  public Single<long[]> insertRebuyMenuSetItems(
      final List<ShoppingCartRebuyMenuSetItemTable> items) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        database.beginTransaction();
        try {
          // Items whose id is 0 get generated keys. The array index matches the list index.
          long[] _result = rebuyMenuSetItemInsertAdapter.insertAndReturnIdsArray(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Empties the custom set-item table in one transaction and emits the number of rows removed.
   */
  @Override
  public Single<Integer> deleteAllCustomMenuSetItems() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllCustomMenuSetItemsStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllCustomMenuSetItemsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Stores the cart through the OR REPLACE adapter, so saving a cart whose id already exists
   * overwrites that row instead of failing.
   */
  @Override
  public Single<Long> insertCart(final ShoppingCartTable cart) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id reported by SQLite for the inserted row. The cart id itself is
          // bound as given, with no nullif.
          long _result = shoppingCartReplaceAdapter.insertAndReturnId(cart);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Empties the rebuy set-item table and emits the row count.
   */
  @Override
  public Single<Integer> deleteAllRebuyMenuSetItems() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllRebuyMenuSetItemsStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllRebuyMenuSetItemsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every modifier row and emits the count. There is no per-menu variant, since modifiers
   * carry no menu id.
   */
  @Override
  public Single<Integer> deleteAllMenuSetItemModifiers() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllMenuSetItemModifiersStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllMenuSetItemModifiersStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes one menu's custom set items and emits how many were removed. A menu with none yields
   * 0.
   */
  @Override
  public Single<Integer> deleteCustomMenuSetItemsByMenuId(final long menuId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteCustomMenuSetItemsByMenuIdStatement.acquire();
        int _argIndex = 1;
        // The id is bound after acquire and before the transaction. Because the shared statement
        // is reused, it must be bound on every call.
        _stmt.bindLong(_argIndex, menuId);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteCustomMenuSetItemsByMenuIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Same as the custom-item delete but for the rebuy table.
   */
  @Override
  public Single<Integer> deleteRebuyMenuSetItemsByMenuId(final long menuId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteRebuyMenuSetItemsByMenuIdStatement.acquire();
        int _argIndex = 1;
        // Bound for this call only, before executing inside the transaction.
        _stmt.bindLong(_argIndex, menuId);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteRebuyMenuSetItemsByMenuIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Empties the original set-item table and emits the row count.
   */
  @Override
  public Single<Integer> deleteAllOriginalMenuSetItems() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllOriginalMenuSetItemsStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllOriginalMenuSetItemsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every cart row and emits the count. Menus and set items are held in other tables that
   * this statement does not name.
   */
  @Override
  public Single<Integer> deleteAllCarts() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllCartsStatement.acquire();
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteAllCartsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes one menu's original set items and emits the count.
   */
  @Override
  public Single<Integer> deleteOriginalMenuSetItemsByMenuId(final long menuId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteOriginalMenuSetItemsByMenuIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, menuId);
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteOriginalMenuSetItemsByMenuIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Rewrites a stored menu matched by its id and emits the number of rows changed, 0 when no row
   * has that id.
   */
  @Override
  public Single<Integer> updateMenu(final ShoppingCartMenuTable menu) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The total starts at 0 and adds the result of handle, which returns the number of rows
        // updated for the single entity.
        int _total = 0;
        database.beginTransaction();
        try {
          // Runs the UPDATE OR REPLACE with the menu's id as both the new value and the WHERE key.
          _total += menuUpdateAdapter.handle(menu);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Batch insert of original set items in one transaction. The returned ids line up with the list.
   */
  @Override
  public Single<long[]> insertOriginalMenuSetItems(
      final List<ShoppingCartOriginalMenuSetItemTable> items) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        database.beginTransaction();
        try {
          // Items with id 0 get generated keys. A failure on any item rolls back the whole batch.
          long[] _result = originalMenuSetItemInsertAdapter.insertAndReturnIdsArray(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts modifiers in one transaction and returns their ids in list order.
   */
  @Override
  public Single<long[]> insertMenuSetItemModifiers(
      final List<ShoppingCartMenuSetItemModifierTable> items) {
    return Single.fromCallable(new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        database.beginTransaction();
        try {
          // Existing ids are replaced under OR REPLACE, and an id of 0 becomes a generated key.
          long[] _result = menuSetItemModifierInsertAdapter.insertAndReturnIdsArray(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list. Like getDependencies, it reads no instance state.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
