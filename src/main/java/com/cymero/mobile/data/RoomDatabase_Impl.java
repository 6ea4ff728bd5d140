/*
 * Creates, checks, empties and serves the seven tables that hold cached store menus and shopping
 * cart contents. The open helper built in createOpenHelper handles the database's lifecycle. On a
 * fresh file it runs createAllTables. On every open it turns on foreign keys and starts
 * invalidation tracking. When validation runs, it compares each live table with the expected
 * columns, foreign keys and indices. The cart tables form a cascade chain: shopping_cart, then
 * shopping_cart_menu, then three set item tables. MenuDB_table and the modifier table stand alone.
 * Two lazily created DAO objects are shared per database instance and guarded by double-checked
 * locking.
 */
package com.cymero.mobile.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.menu2.StoreMenuDaoImpl;
import app.menu2.StoreMenuRepository;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import shoppingcart.dao.OrderDao;
import shoppingcart.dao.ShoppingCartDaoImpl;

/**
 * Concrete subclass of the package's RoomDatabase base class. It uses inherited members that it
 * does not declare, such as mCallbacks, mDatabase, the transaction methods and
 * internalInitInvalidationTracker.
 */
public final class RoomDatabase_Impl extends RoomDatabase {
  @Override
  public void clearAllTables() {
    // The inherited thread check runs first, before the writable database is opened, so a rejected
    // call leaves the tables untouched.
    super.assertNotMainThread();
    // The writable handle is fetched outside the try block. If opening fails, no transaction has
    // begun and the finally block is never reached.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETE statements share one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and none of the deletes become visible.
      super.beginTransaction();
      // Deleting from shopping_cart also cascades through foreign keys while they are enabled by
      // onOpen, removing menu lines and set items that point at deleted carts. The explicit
      // deletes that follow still empty those tables for any rows the cascade did not reach.
      _db.execSQL("DELETE FROM `MenuDB_table`");
      _db.execSQL("DELETE FROM `shopping_cart`");
      _db.execSQL("DELETE FROM `shopping_cart_menu`");
      _db.execSQL("DELETE FROM `shopping_cart_custom_menu_set_item`");
      _db.execSQL("DELETE FROM `shopping_cart_original_menu_set_item`");
      _db.execSQL("DELETE FROM `shopping_cart_rebuy_menu_set_item`");
      // The modifier table has no foreign key to any cart table, so this explicit delete is the
      // only step here that empties it.
      _db.execSQL("DELETE FROM `shopping_cart_menu_set_item_modifier`");
      // Reached only after every delete succeeded. This mark is what lets endTransaction commit
      // instead of rolling back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE throws. The
      // exception still propagates after the checkpoint and vacuum steps below.
      super.endTransaction();
      // A FULL checkpoint copies any write-ahead log contents back into the main database file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction runs only when no outer
      // transaction is still open. If a caller invoked this method inside its own transaction, the
      // rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Cached cart DAO. It is volatile so the unsynchronized null check in getPrimaryDao sees a fully
   * published object written by another thread.
   */
  private volatile OrderDao orderDao;

  /**
   * Cached store menu DAO, published the same way for getSecondaryDao.
   */
  private volatile StoreMenuRepository storeMenuDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 11, and RoomOpenHelper calls its methods to create,
    // validate and open the database. The two strings passed after the delegate are compared with
    // the hash stored in room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Called when the database has no tables yet, including after dropAllTables in a destructive
      // migration. Every statement uses IF NOT EXISTS, so objects that already exist are skipped
      // rather than causing an error.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Each MenuDB_table row holds a text payload stamped with saveTime, orderType, outletCode
        // and version. AUTOINCREMENT keeps ids of deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuDB_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `saveTime` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `outletCode` TEXT NOT NULL, `version` TEXT NOT NULL)");
        // Unlike the other tables, shopping_cart's id has no AUTOINCREMENT. voucherId,
        // voucherUserId and tableId are its only nullable columns, and onValidateSchema must mark
        // exactly these three as not required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart` (`id` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `deliveryAddress` TEXT NOT NULL, `deliveryAddressName` TEXT NOT NULL, `deliveryType` TEXT NOT NULL, `deliveryTypes` TEXT NOT NULL, `deliveryPlateNumber` TEXT NOT NULL, `deliveryCharge` REAL NOT NULL, `note` TEXT NOT NULL, `storeAddress` TEXT NOT NULL, `storeName` TEXT NOT NULL, `storeDistance` TEXT NOT NULL, `storeAreaName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `countryName` TEXT NOT NULL, `stateName` TEXT NOT NULL, `outletCode` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `maxOrderCapacity` INTEGER NOT NULL, `voucherId` TEXT, `voucherUserId` TEXT, `voucherLines` TEXT NOT NULL, `tableId` TEXT, PRIMARY KEY(`id`))");
        // Each menu line belongs to one cart through cartId. ON DELETE CASCADE removes the lines
        // when their cart row is deleted, and ON UPDATE CASCADE rewrites cartId when a cart id
        // changes. Both take effect only while foreign_keys is ON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart_menu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartId` INTEGER NOT NULL, `price` REAL NOT NULL, `imageURL` TEXT NOT NULL, `thumbnailURL` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `menuItemCode` TEXT NOT NULL, `menuGroupCode` TEXT NOT NULL, `isMenuSet` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `isCustomActive` INTEGER NOT NULL, `originalMenuSetItemsTotalPrice` REAL NOT NULL, `menuSetItemsTotalPrice` REAL NOT NULL, `cdPrice` REAL NOT NULL, `viewType` INTEGER NOT NULL, `isMenuVoucher` INTEGER NOT NULL, `isFirstMenuCatering` INTEGER NOT NULL, FOREIGN KEY(`cartId`) REFERENCES `shopping_cart`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexing cartId lets cascades and per-cart queries avoid scanning the whole table. The
        // item code and group code indices serve lookups by those codes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_menu_cartId` ON `shopping_cart_menu` (`cartId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_menu_menuItemCode` ON `shopping_cart_menu` (`menuItemCode`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_menu_menuGroupCode` ON `shopping_cart_menu` (`menuGroupCode`)");
        // The custom, original and rebuy set item tables share identical columns, and each
        // cascades from shopping_cart_menu via menuId. Deleting the cart with id 5 removes its
        // menu lines, then every set item whose menuId names one of those lines.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart_custom_menu_set_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `menuSetItemCode` TEXT NOT NULL, `description` TEXT, `modifierGroupCode` TEXT NOT NULL, `isCd` INTEGER NOT NULL, `originalItemCode` TEXT NOT NULL, FOREIGN KEY(`menuId`) REFERENCES `shopping_cart_menu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_custom_menu_set_item_menuId` ON `shopping_cart_custom_menu_set_item` (`menuId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart_original_menu_set_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `menuSetItemCode` TEXT NOT NULL, `description` TEXT, `modifierGroupCode` TEXT NOT NULL, `isCd` INTEGER NOT NULL, `originalItemCode` TEXT NOT NULL, FOREIGN KEY(`menuId`) REFERENCES `shopping_cart_menu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_original_menu_set_item_menuId` ON `shopping_cart_original_menu_set_item` (`menuId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart_rebuy_menu_set_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `menuSetItemCode` TEXT NOT NULL, `description` TEXT, `modifierGroupCode` TEXT NOT NULL, `isCd` INTEGER NOT NULL, `originalItemCode` TEXT NOT NULL, FOREIGN KEY(`menuId`) REFERENCES `shopping_cart_menu`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_cart_rebuy_menu_set_item_menuId` ON `shopping_cart_rebuy_menu_set_item` (`menuId`)");
        // Modifier rows carry no cart or menu key, so they outlive cart deletion and are removed
        // only by clearAllTables or a table drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_cart_menu_set_item_modifier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifierGroupCode` TEXT NOT NULL, `price` REAL NOT NULL, `name` TEXT, `description` TEXT, `modifierItemCode` TEXT NOT NULL, `isCd` INTEGER NOT NULL)");
        // The unique index allows one row per (modifierGroupCode, modifierItemCode) pair.
        // Inserting a second row with the same two codes violates it, and the insert fails unless
        // the caller's conflict strategy replaces or ignores the row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shopping_cart_menu_set_item_modifier_modifierGroupCode_modifierItemCode` ON `shopping_cart_menu_set_item_modifier` (`modifierGroupCode`, `modifierItemCode`)");
        // room_master_table keeps a single row with id 42 that holds the schema hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second one when creation is repeated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash literal matches the first string passed to RoomOpenHelper below, so the stored
        // value agrees with the expected one on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a02ddf9ca6eaec8d6e67e1d4090fe116')");
      }

      // Drops every entity table, then notifies each registered callback of the destructive
      // migration before the tables are rebuilt.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS keeps this step from failing when a table was never present in the
        // file being reset.
        _db.execSQL("DROP TABLE IF EXISTS `MenuDB_table`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart_menu`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart_custom_menu_set_item`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart_original_menu_set_item`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart_rebuy_menu_set_item`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_cart_menu_set_item_modifier`");
        // mCallbacks may be null when no callbacks were registered, so each callback loop checks
        // for that first. The size is read once, before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to registered callbacks; no
      // rows are seeded here.
      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, for both new and existing files.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the opened handle in the inherited field first, so later steps and the base class
        // see the live connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Invalidation tracking is set up on this connection so that observers of the seven tables
        // listed in createInvalidationTracker learn of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run before migrations for this schema.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      // Removes FTS content sync triggers after a migration. The shadow table map in
      // createInvalidationTracker is empty, so no FTS tables are declared by this class.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // compares them in a fixed order. The first mismatch returns an invalid result naming the
      // table, its entity class and both descriptions, and later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, here 6. A column added to the CREATE
        // statement must also be added here, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsMenuDBTable = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are the name, SQL type, not-null flag, primary key position and default
        // value. id is the first and only key column, so it gets position 1 while every other
        // column gets 0.
        _columnsMenuDBTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDBTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDBTable.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDBTable.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDBTable.put("outletCode", new TableInfo.Column("outletCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuDBTable.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices. An index added to
        // MenuDB_table without being listed here makes equals return false.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuDBTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuDBTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuDBTable = new TableInfo("MenuDB_table", _columnsMenuDBTable, _foreignKeysMenuDBTable, _indicesMenuDBTable);
        // TableInfo.read describes the table as it actually exists in the opened file. That
        // description is the Found part of the failure message.
        final TableInfo _existingMenuDBTable = TableInfo.read(_db, "MenuDB_table");
        // equals compares columns, foreign keys and indices together, so a difference in any one,
        // such as a single NOT NULL flag, marks the table invalid.
        if (!_infoMenuDBTable.equals(_existingMenuDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuDB_table(com.cymero.mobile.data.menu.entity.StoreMenuDB).\n"
                  + " Expected:\n" + _infoMenuDBTable + "\n"
                  + " Found:\n" + _existingMenuDBTable);
        }
        // Expected columns for shopping_cart, 25 of them, matching the 25 in its CREATE statement.
        // It has no foreign keys or indices of its own, even though shopping_cart_menu references
        // it.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartTable = new HashMap<String, TableInfo.Column>(25);
        _columnsShoppingCartTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryAddress", new TableInfo.Column("deliveryAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryAddressName", new TableInfo.Column("deliveryAddressName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryTypes", new TableInfo.Column("deliveryTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryPlateNumber", new TableInfo.Column("deliveryPlateNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("deliveryCharge", new TableInfo.Column("deliveryCharge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("storeAddress", new TableInfo.Column("storeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("storeDistance", new TableInfo.Column("storeDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("storeAreaName", new TableInfo.Column("storeAreaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("outletCode", new TableInfo.Column("outletCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("maxOrderCapacity", new TableInfo.Column("maxOrderCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three false not-null flags in this block match the three columns declared without
        // NOT NULL in createAllTables.
        _columnsShoppingCartTable.put("voucherId", new TableInfo.Column("voucherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("voucherUserId", new TableInfo.Column("voucherUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("voucherLines", new TableInfo.Column("voucherLines", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartTable.put("tableId", new TableInfo.Column("tableId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartTable = new TableInfo("shopping_cart", _columnsShoppingCartTable, _foreignKeysShoppingCartTable, _indicesShoppingCartTable);
        final TableInfo _existingShoppingCartTable = TableInfo.read(_db, "shopping_cart");
        if (!_infoShoppingCartTable.equals(_existingShoppingCartTable)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart(com.cymero.mobile.data.order.entity.ShoppingCartTable).\n"
                  + " Expected:\n" + _infoShoppingCartTable + "\n"
                  + " Found:\n" + _existingShoppingCartTable);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingCartMenu = new HashMap<String, TableInfo.Column>(18);
        _columnsShoppingCartMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("menuItemCode", new TableInfo.Column("menuItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("menuGroupCode", new TableInfo.Column("menuGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("isMenuSet", new TableInfo.Column("isMenuSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("isCustomActive", new TableInfo.Column("isCustomActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("originalMenuSetItemsTotalPrice", new TableInfo.Column("originalMenuSetItemsTotalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("menuSetItemsTotalPrice", new TableInfo.Column("menuSetItemsTotalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("cdPrice", new TableInfo.Column("cdPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("isMenuVoucher", new TableInfo.Column("isMenuVoucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenu.put("isFirstMenuCatering", new TableInfo.Column("isFirstMenuCatering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Foreign keys are recorded on the child table. shopping_cart_menu therefore carries the
        // link to shopping_cart, while shopping_cart's own foreign key set stays empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartMenu = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE and ON UPDATE actions, then the
        // child columns and parent columns in matching order: cartId maps to id here.
        _foreignKeysShoppingCartMenu.add(new TableInfo.ForeignKey("shopping_cart", "CASCADE", "CASCADE", Arrays.asList("cartId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingCartMenu = new HashSet<TableInfo.Index>(3);
        // Index arguments are the name, the unique flag, and parallel lists of columns and sort
        // orders. All three indices on this table are non-unique.
        _indicesShoppingCartMenu.add(new TableInfo.Index("index_shopping_cart_menu_cartId", false, Arrays.asList("cartId"), Arrays.asList("ASC")));
        _indicesShoppingCartMenu.add(new TableInfo.Index("index_shopping_cart_menu_menuItemCode", false, Arrays.asList("menuItemCode"), Arrays.asList("ASC")));
        _indicesShoppingCartMenu.add(new TableInfo.Index("index_shopping_cart_menu_menuGroupCode", false, Arrays.asList("menuGroupCode"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingCartMenu = new TableInfo("shopping_cart_menu", _columnsShoppingCartMenu, _foreignKeysShoppingCartMenu, _indicesShoppingCartMenu);
        final TableInfo _existingShoppingCartMenu = TableInfo.read(_db, "shopping_cart_menu");
        if (!_infoShoppingCartMenu.equals(_existingShoppingCartMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart_menu(com.cymero.mobile.data.order.entity.ShoppingCartMenuTable).\n"
                  + " Expected:\n" + _infoShoppingCartMenu + "\n"
                  + " Found:\n" + _existingShoppingCartMenu);
        }
        // The same ten-column layout repeats for the original and rebuy tables below. Changing one
        // of these tables in createAllTables requires its matching block here to change too.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartCustomMenuSetItem = new HashMap<String, TableInfo.Column>(10);
        _columnsShoppingCartCustomMenuSetItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("menuSetItemCode", new TableInfo.Column("menuSetItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("modifierGroupCode", new TableInfo.Column("modifierGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("isCd", new TableInfo.Column("isCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartCustomMenuSetItem.put("originalItemCode", new TableInfo.Column("originalItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartCustomMenuSetItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppingCartCustomMenuSetItem.add(new TableInfo.ForeignKey("shopping_cart_menu", "CASCADE", "CASCADE", Arrays.asList("menuId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingCartCustomMenuSetItem = new HashSet<TableInfo.Index>(1);
        _indicesShoppingCartCustomMenuSetItem.add(new TableInfo.Index("index_shopping_cart_custom_menu_set_item_menuId", false, Arrays.asList("menuId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingCartCustomMenuSetItem = new TableInfo("shopping_cart_custom_menu_set_item", _columnsShoppingCartCustomMenuSetItem, _foreignKeysShoppingCartCustomMenuSetItem, _indicesShoppingCartCustomMenuSetItem);
        final TableInfo _existingShoppingCartCustomMenuSetItem = TableInfo.read(_db, "shopping_cart_custom_menu_set_item");
        if (!_infoShoppingCartCustomMenuSetItem.equals(_existingShoppingCartCustomMenuSetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart_custom_menu_set_item(com.cymero.mobile.data.order.entity.ShoppingCartCustomMenuSetItemTable).\n"
                  + " Expected:\n" + _infoShoppingCartCustomMenuSetItem + "\n"
                  + " Found:\n" + _existingShoppingCartCustomMenuSetItem);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingCartOriginalMenuSetItem = new HashMap<String, TableInfo.Column>(10);
        _columnsShoppingCartOriginalMenuSetItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("menuSetItemCode", new TableInfo.Column("menuSetItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("modifierGroupCode", new TableInfo.Column("modifierGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("isCd", new TableInfo.Column("isCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartOriginalMenuSetItem.put("originalItemCode", new TableInfo.Column("originalItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartOriginalMenuSetItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppingCartOriginalMenuSetItem.add(new TableInfo.ForeignKey("shopping_cart_menu", "CASCADE", "CASCADE", Arrays.asList("menuId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingCartOriginalMenuSetItem = new HashSet<TableInfo.Index>(1);
        _indicesShoppingCartOriginalMenuSetItem.add(new TableInfo.Index("index_shopping_cart_original_menu_set_item_menuId", false, Arrays.asList("menuId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingCartOriginalMenuSetItem = new TableInfo("shopping_cart_original_menu_set_item", _columnsShoppingCartOriginalMenuSetItem, _foreignKeysShoppingCartOriginalMenuSetItem, _indicesShoppingCartOriginalMenuSetItem);
        final TableInfo _existingShoppingCartOriginalMenuSetItem = TableInfo.read(_db, "shopping_cart_original_menu_set_item");
        if (!_infoShoppingCartOriginalMenuSetItem.equals(_existingShoppingCartOriginalMenuSetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart_original_menu_set_item(com.cymero.mobile.data.order.entity.ShoppingCartOriginalMenuSetItemTable).\n"
                  + " Expected:\n" + _infoShoppingCartOriginalMenuSetItem + "\n"
                  + " Found:\n" + _existingShoppingCartOriginalMenuSetItem);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingCartRebuyMenuSetItem = new HashMap<String, TableInfo.Column>(10);
        _columnsShoppingCartRebuyMenuSetItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("menuSetItemCode", new TableInfo.Column("menuSetItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("modifierGroupCode", new TableInfo.Column("modifierGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("isCd", new TableInfo.Column("isCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartRebuyMenuSetItem.put("originalItemCode", new TableInfo.Column("originalItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartRebuyMenuSetItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppingCartRebuyMenuSetItem.add(new TableInfo.ForeignKey("shopping_cart_menu", "CASCADE", "CASCADE", Arrays.asList("menuId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingCartRebuyMenuSetItem = new HashSet<TableInfo.Index>(1);
        _indicesShoppingCartRebuyMenuSetItem.add(new TableInfo.Index("index_shopping_cart_rebuy_menu_set_item_menuId", false, Arrays.asList("menuId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingCartRebuyMenuSetItem = new TableInfo("shopping_cart_rebuy_menu_set_item", _columnsShoppingCartRebuyMenuSetItem, _foreignKeysShoppingCartRebuyMenuSetItem, _indicesShoppingCartRebuyMenuSetItem);
        final TableInfo _existingShoppingCartRebuyMenuSetItem = TableInfo.read(_db, "shopping_cart_rebuy_menu_set_item");
        if (!_infoShoppingCartRebuyMenuSetItem.equals(_existingShoppingCartRebuyMenuSetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart_rebuy_menu_set_item(com.cymero.mobile.data.order.entity.ShoppingCartRebuyMenuSetItemTable).\n"
                  + " Expected:\n" + _infoShoppingCartRebuyMenuSetItem + "\n"
                  + " Found:\n" + _existingShoppingCartRebuyMenuSetItem);
        }
        // Seven columns. name and description are the only nullable ones, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartMenuSetItemModifier = new HashMap<String, TableInfo.Column>(7);
        _columnsShoppingCartMenuSetItemModifier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("modifierGroupCode", new TableInfo.Column("modifierGroupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("modifierItemCode", new TableInfo.Column("modifierItemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingCartMenuSetItemModifier.put("isCd", new TableInfo.Column("isCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartMenuSetItemModifier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartMenuSetItemModifier = new HashSet<TableInfo.Index>(1);
        // The only unique index in the schema. Its two columns and two ASC orders must stay in the
        // same order as in the CREATE INDEX statement.
        _indicesShoppingCartMenuSetItemModifier.add(new TableInfo.Index("index_shopping_cart_menu_set_item_modifier_modifierGroupCode_modifierItemCode", true, Arrays.asList("modifierGroupCode", "modifierItemCode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShoppingCartMenuSetItemModifier = new TableInfo("shopping_cart_menu_set_item_modifier", _columnsShoppingCartMenuSetItemModifier, _foreignKeysShoppingCartMenuSetItemModifier, _indicesShoppingCartMenuSetItemModifier);
        final TableInfo _existingShoppingCartMenuSetItemModifier = TableInfo.read(_db, "shopping_cart_menu_set_item_modifier");
        if (!_infoShoppingCartMenuSetItemModifier.equals(_existingShoppingCartMenuSetItemModifier)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_cart_menu_set_item_modifier(com.cymero.mobile.data.order.entity.ShoppingCartMenuSetItemModifierTable).\n"
                  + " Expected:\n" + _infoShoppingCartMenuSetItemModifier + "\n"
                  + " Found:\n" + _existingShoppingCartMenuSetItemModifier);
        }
        // Reached only when all seven tables matched. The null message is used only by failing
        // results.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a02ddf9ca6eaec8d6e67e1d4090fe116", "6959c2b8659fa3638f663ef2e1029801");
    // The platform helper gets the context and file name from the Room configuration plus the
    // callback built above, so create, upgrade and open events all route through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite helper implementation
    // actually opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names the seven tables whose writes are tracked for observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean there are no FTS shadow tables and no views that depend on these tables.
    // The table list must match the tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MenuDB_table","shopping_cart","shopping_cart_menu","shopping_cart_custom_menu_set_item","shopping_cart_original_menu_set_item","shopping_cart_rebuy_menu_set_item","shopping_cart_menu_set_item_modifier");
  }

  /**
   * No automatic migrations are declared, so the spec map argument is ignored and an empty list is
   * returned.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns a new empty set on each call because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Pairs each DAO type with the converter classes that its implementing class reports needing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the DAO types returned by the two getters below. The values come from the
    // implementation classes those getters construct.
    _typeConvertersMap.put(OrderDao.class, ShoppingCartDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreMenuRepository.class, StoreMenuDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the cart DAO, building a single ShoppingCartDaoImpl per database instance on first
   * use.
   */
  @Override
  public OrderDao getPrimaryDao() {
    // Fast path with no locking once the volatile field has been set.
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. Without this second check, two instances could be
        // built.
        if(orderDao == null) {
          orderDao = new ShoppingCartDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern as getPrimaryDao and locks the same instance, so both
   * getters share one monitor.
   */
  @Override
  public StoreMenuRepository getSecondaryDao() {
    if (storeMenuDao != null) {
      return storeMenuDao;
    } else {
      synchronized(this) {
        if(storeMenuDao == null) {
          storeMenuDao = new StoreMenuDaoImpl(this);
        }
        return storeMenuDao;
      }
    }
  }
}
