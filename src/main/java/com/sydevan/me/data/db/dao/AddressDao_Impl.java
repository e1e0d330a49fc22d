/*
 * Carries out AddressDao against t_address. Writes run a prepared statement inside a transaction,
 * and reads come back as LiveData. One helper, bindColumns, binds the 23 columns for both the
 * INSERT OR REPLACE and the UPDATE, so the column lists in both SQL strings and the helper's
 * indexes must stay in step. Each live query keeps one bound RoomSQLiteQuery per returned LiveData
 * and reruns it whenever Room's invalidation tracker sees t_address change while the LiveData is
 * observed. A null country binds SQL NULL, and country = NULL matches no row, so deleting by null
 * removes nothing and both reads give 0 or an empty list.
 */
package com.sydevan.me.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torlevex.api.db.entity.address.Address;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's implementation of AddressDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // The database every statement runs on; its transactions and invalidation tracker are used by
  // all the methods below.
  private final RoomDatabase __db;

  // Writes the rows for insertAll; with INSERT OR REPLACE, a row that breaks a uniqueness
  // constraint replaces the stored row instead of failing the insert.
  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  // Rewrites one stored row found by id; UPDATE OR ABORT makes a constraint failure abort the
  // statement, and an id that is not stored changes no row.
  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  // One DELETE statement reused by every deleteByCountry call; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCountry;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three placeholders, one per column, in the same order that bindColumns fills
        // indexes 1 to 23.
        return "INSERT OR REPLACE INTO `t_address` (`id`,`addressType`,`country`,`storeId`,`storeCode`,`menuTemplateId`,`latitude`,`longitude`,`label`,`selected`,`lastUsedAt`,`tag`,`type`,`addressSubType`,`description`,`flat`,`floor`,`building`,`villa`,`street`,`area`,`city`,`landmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // The SET list reuses indexes 1 to 23 from bindColumns, and the WHERE id is placeholder
        // 24; both index 1 and index 24 get the same id, so the row is found and rewritten under
        // its own id.
        return "UPDATE OR ABORT `t_address` SET `id` = ?,`addressType` = ?,`country` = ?,`storeId` = ?,`storeCode` = ?,`menuTemplateId` = ?,`latitude` = ?,`longitude` = ?,`label` = ?,`selected` = ?,`lastUsedAt` = ?,`tag` = ?,`type` = ?,`addressSubType` = ?,`description` = ?,`flat` = ?,`floor` = ?,`building` = ?,`villa` = ?,`street` = ?,`area` = ?,`city` = ?,`landmark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        bindColumns(stmt, value);
        // A null id binds NULL to the WHERE clause, which matches no row, so such an update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_address WHERE country = ?";
        return _query;
      }
    };
  }

  /** The row's columns in the order of the table (the insert and the update share them). */
  private static void bindColumns(SupportSQLiteStatement stmt, Address value) {
    // Each nullable string binds NULL or its text; each index is the column's position in the
    // INSERT list.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getAddressType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAddressType());
    }
    if (value.getCountry() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCountry());
    }
    // Numeric columns are primitives and always bind a value, never NULL: ids and codes go in as
    // SQLite integers, and coordinates go in as reals.
    stmt.bindLong(4, value.getStoreId());
    stmt.bindLong(5, value.getStoreCode());
    stmt.bindLong(6, value.getMenuTemplateId());
    stmt.bindDouble(7, value.getLatitude());
    stmt.bindDouble(8, value.getLongitude());
    // From label on, the row is read through public fields rather than getters; the indexes still
    // follow the SQL column list.
    if (value.label == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.label);
    }
    stmt.bindLong(10, value.getSelected());
    stmt.bindLong(11, value.getLastUsedAt());
    if (value.tag == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.tag);
    }
    if (value.type == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.type);
    }
    if (value.addressSubType == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.addressSubType);
    }
    if (value.description == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.description);
    }
    if (value.flat == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.flat);
    }
    if (value.floor == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.floor);
    }
    if (value.building == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.building);
    }
    if (value.villa == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.villa);
    }
    if (value.street == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.street);
    }
    if (value.area == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.area);
    }
    if (value.city == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.city);
    }
    if (value.landmark == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.landmark);
    }
  }

  @Override
  public void update(final Address address) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE; if it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the change back.
      __updateAdapterOfAddress.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Address> addresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row's insert throws, none of the
      // list is kept; an empty list writes nothing.
      __insertionAdapterOfAddress.insert(addresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCountry(final String country) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it is released in finally, after the transaction ends, so the
    // next call can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCountry.acquire();
    int _argIndex = 1;
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    __db.beginTransaction();
    try {
      // The number of rows removed, which executeUpdateDelete returns, is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCountry.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> countByType(final String country) {
    final String _sql = "SELECT COUNT(*) FROM t_address WHERE country = ?";
    // The bound query lives as long as the returned LiveData, because every recomputation reruns
    // it, so it is not released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // Watches t_address with inTransaction false: the callable runs on Room's query executor when
    // the LiveData first becomes active and again after each change to the table. Example: with
    // two rows of country AE, countByType("AE") emits 2, and inserting a third row re-emits 3.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so the getInt branch is taken; when
          // no row matches, the result is 0, not null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, after nothing
      // references the LiveData any more, since each rerun needs the query still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Address>> getByCountry(final String country) {
    final String _sql = "SELECT * FROM t_address WHERE country = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_address"}, false, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of SELECT * does not
          // matter; a column missing from the table makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfMenuTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTemplateId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedAt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAddressSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSubType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfVilla = CursorUtil.getColumnIndexOrThrow(_cursor, "villa");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          // The list is sized by the row count; no matching rows gives an empty list, never null.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            _item = new Address();
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setAddressType(_cursor.isNull(_cursorIndexOfAddressType) ? null : _cursor.getString(_cursorIndexOfAddressType));
            _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
            // Numeric columns go straight into primitive setters, mirroring bindColumns, which
            // never binds them as NULL.
            _item.setStoreId(_cursor.getInt(_cursorIndexOfStoreId));
            _item.setStoreCode(_cursor.getInt(_cursorIndexOfStoreCode));
            _item.setMenuTemplateId(_cursor.getInt(_cursorIndexOfMenuTemplateId));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setSelected(_cursor.getInt(_cursorIndexOfSelected));
            _item.setLastUsedAt(_cursor.getLong(_cursorIndexOfLastUsedAt));
            // Text columns from label on are set as fields, the same split between getters and
            // fields as in bindColumns.
            _item.label = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
            _item.tag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
            _item.type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            _item.addressSubType = _cursor.isNull(_cursorIndexOfAddressSubType) ? null : _cursor.getString(_cursorIndexOfAddressSubType);
            _item.description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            _item.flat = _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat);
            _item.floor = _cursor.isNull(_cursorIndexOfFloor) ? null : _cursor.getString(_cursorIndexOfFloor);
            _item.building = _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding);
            _item.villa = _cursor.isNull(_cursorIndexOfVilla) ? null : _cursor.getString(_cursorIndexOfVilla);
            _item.street = _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet);
            _item.area = _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea);
            _item.city = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
            _item.landmark = _cursor.isNull(_cursorIndexOfLandmark) ? null : _cursor.getString(_cursorIndexOfLandmark);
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

  // These queries need no TypeConverter class, because every column maps directly to a string or a
  // number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
