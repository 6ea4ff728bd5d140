/*
 * Stores menu records in the MenuDB_table SQLite table through Room, with rows looked up by outlet
 * code, order type and version and the menu body kept as a JSON string. Writes bind an entity's
 * six fields through adapters whose bind methods convert the menu data with StoreMenuSerializer,
 * and reads rebuild entities from cursors. Lookups and the outlet-keyed deletions return RxJava
 * Singles that touch the database only when subscribed. insertMenu and clearCache run immediately,
 * each inside its own transaction.
 */
package app.menu2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.network.StoreMenuSerializer;

import com.cymero.mobile.data.menu.entity.StoreMenuDB;
import com.cymero.mobile.data.menu.entity.StoreMenuResponse;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class StoreMenuDaoImpl implements StoreMenuRepository {
  /**
   * Shared by every adapter and statement below, and every write method in this class wraps its
   * statement in a transaction on it.
   */
  private final RoomDatabase database;

  /**
   * Plain insert: on a key or constraint conflict SQLite aborts the statement and the insert call
   * fails.
   */
  private final EntityInsertionAdapter<StoreMenuDB> insertAdapter;

  /**
   * Insert that, on conflict, deletes the existing row and writes the new one; insertMenu uses
   * this adapter.
   */
  private final EntityInsertionAdapter<StoreMenuDB> replaceAdapter;

  private final EntityDeletionOrUpdateAdapter<StoreMenuDB> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<StoreMenuDB> updateAdapter;

  /**
   * Holds compiled SQL that is reused across calls: acquire hands out the cached statement and
   * release returns it, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByOutletVersionStatement;

  /**
   * Removes every row whose saveTime equals the smallest saveTime in the table, so all rows tied
   * at the oldest time go together, and an empty table deletes nothing.
   */
  private final SharedSQLiteStatement deleteOldestStatement;

  private final SharedSQLiteStatement deleteByOutletStatement;

  public StoreMenuDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<StoreMenuDB>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written without an explicit
        // key, while a nonzero id that collides with a stored row makes this insert abort.
        return "INSERT OR ABORT INTO `MenuDB_table` (`id`,`data`,`saveTime`,`orderType`,`outletCode`,`version`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreMenuDB entity) {
        // Positions 1 to 6 follow the column list in createQuery, and a null serialized menu or a
        // null text field binds SQL NULL.
        statement.bindLong(1, (long) entity.getId());
        final String _tmp = StoreMenuSerializer.INSTANCE.toJson2(entity.getData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getTime());
        if (entity.getOrderType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderType());
        }
        if (entity.getOutletCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOutletCode());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersion());
        }
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<StoreMenuDB>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MenuDB_table` (`id`,`data`,`saveTime`,`orderType`,`outletCode`,`version`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreMenuDB entity) {
        // Binds exactly as the insert adapter does; only the conflict clause in the SQL differs.
        statement.bindLong(1, (long) entity.getId());
        final String _tmp = StoreMenuSerializer.INSTANCE.toJson2(entity.getData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getTime());
        if (entity.getOrderType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderType());
        }
        if (entity.getOutletCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOutletCode());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersion());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StoreMenuDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MenuDB_table` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreMenuDB entity) {
        // Only the id is bound, so rows are matched by key alone.
        statement.bindLong(1, (long) entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StoreMenuDB>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MenuDB_table` SET `id` = ?,`data` = ?,`saveTime` = ?,`orderType` = ?,`outletCode` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreMenuDB entity) {
        // Binds the six new values and then the same id again at position 7 for the WHERE clause,
        // so the row keeps its key and an entity whose id is not in the table updates nothing.
        statement.bindLong(1, (long) entity.getId());
        final String _tmp = StoreMenuSerializer.INSTANCE.toJson2(entity.getData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getTime());
        if (entity.getOrderType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderType());
        }
        if (entity.getOutletCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOutletCode());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVersion());
        }
        statement.bindLong(7, (long) entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MenuDB_table";
        return _query;
      }
    };
    this.deleteByOutletVersionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MenuDB_table WHERE outletCode =? and version =?";
        return _query;
      }
    };
    this.deleteOldestStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MenuDB_table WHERE saveTime in(SELECT saveTime FROM MenuDB_table ORDER BY saveTime ASC LIMIT 1 )";
        return _query;
      }
    };
    this.deleteByOutletStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MenuDB_table WHERE outletCode =?";
        return _query;
      }
    };
  }

  @Override
  public Single<String> getMenuName(final String outletCode, final String orderType) {
    // Reads the version column of the first row for this outlet and order type; LIMIT 1 without
    // ORDER BY leaves the choice among several matches to SQLite.
    final String _sql = "SELECT version FROM MenuDB_table WHERE outletCode =? and orderType =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and outletCode = NULL never compares true, so a null
    // outlet or order type always ends in EmptyResultSetException.
    if (outletCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletCode);
    }
    _argIndex = 2;
    if (orderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderType);
    }
    // The statement is bound now, but the query runs each time the Single is subscribed, and the
    // pooled statement is released only when the callable is finalized.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // No matching row and a matching row with a NULL version both reach here as null, and
          // either makes the Single fail with EmptyResultSetException instead of emitting.
          if ((_result == null)) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the exception above is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insertMenu(final StoreMenuDB obj) {
    // Throws if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the rowid of the written row; with REPLACE a conflicting row is removed first, so
      // a stored id is overwritten rather than causing a failure.
      long _result = this.replaceAdapter.insertAndReturnId((StoreMenuDB)obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful never ran, ending the transaction rolls it back, so a failed
      // insert leaves the table unchanged.
      this.database.endTransaction();
    }
  }

  @Override
  public Single<StoreMenuDB> getCachedMenu(final String outletCode, final String orderType,
      final String version) {
    // All three keys must match, so this returns the stored copy of one exact menu version for the
    // outlet and order type.
    final String _sql = "SELECT * FROM MenuDB_table WHERE outletCode =? and orderType =? and version =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (outletCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletCode);
    }
    _argIndex = 2;
    if (orderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderType);
    }
    _argIndex = 3;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    return RxRoom.createSingle(new Callable<StoreMenuDB>() {
      @Override
      public StoreMenuDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * does not depend on column order; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final StoreMenuDB _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final StoreMenuResponse _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text, which may be null, is passed straight to the serializer to rebuild
            // the menu object.
            _tmpData = StoreMenuSerializer.INSTANCE.fromJson2(_tmp);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
            }
            final String _tmpOutletCode;
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            // The constructor arguments run id, data, time, order type, outlet, version, the same
            // order the adapters bind in.
            _result = new StoreMenuDB(_tmpId,_tmpData,_tmpTime,_tmpOrderType,_tmpOutletCode,_tmpVersion);
          } else {
            _result = null;
          }
          if ((_result == null)) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<Integer> getItemCount() {
    // count(*) always yields one non-null row, so this Single emits the row count, which is 0 for
    // an empty table.
    final String _sql = "SELECT count(*) FROM MenuDB_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if ((_result == null)) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public void clearCache() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, so it is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteOldestStatement.acquire();
    this.database.beginTransaction();
    try {
      // Each call trims only the oldest saveTime, so repeated calls remove rows in saveTime order.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteOldestStatement.release(_stmt);
    }
  }

  /**
   * The menu data is converted by direct serializer calls, so no Room type converter classes are
   * listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Unit> getMenu(final String outletCode, final String version) {
    // Deletes the rows for this outlet and version; nothing runs until the Single is subscribed,
    // and each subscription repeats the delete.
    return Single.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByOutletVersionStatement.acquire();
        int _argIndex = 1;
        // A null outlet or version binds NULL, which matches no row, so nothing is deleted.
        if (outletCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, outletCode);
        }
        _argIndex = 2;
        if (version == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, version);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          // Emits Unit whether zero or many rows were removed; the deleted count is discarded.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByOutletVersionStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Unit> getStoreDetail(final String outletCode) {
    // Deletes every row for the outlet, across all order types and versions, once the Single is
    // subscribed.
    return Single.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByOutletStatement.acquire();
        int _argIndex = 1;
        if (outletCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, outletCode);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByOutletStatement.release(_stmt);
        }
      }
    });
  }
}
