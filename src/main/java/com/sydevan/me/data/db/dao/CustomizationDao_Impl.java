/*
 * Runs CustomizationDao's queries against t_customization for Room. The constructor builds one
 * insertion adapter and two shared UPDATE statements that live as long as the object. insert and
 * both dontAsk updates each run in their own transaction. The two reads bind a pooled query, map
 * the first row of the cursor onto a new ProductCacheEntity and return null when no row comes
 * back. Booleans go to the table as 0 or 1 and come back as true for any nonzero value.
 */
package com.sydevan.me.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

import app.shared.ProductCacheEntity;

/** Room's implementation of CustomizationDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomizationDao_Impl implements CustomizationDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds each entity's fourteen columns in the order
  // createQuery lists them.
  private final EntityInsertionAdapter<ProductCacheEntity> __insertionAdapterOfProductCacheEntity;

  // A reusable UPDATE: acquire hands out the shared compiled statement when it is free and release
  // gives it back, so every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDontAsk;

  // Runs the same UPDATE as __preparedStmtOfUpdateDontAsk, through its own shared statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDontAskByKey;

  public CustomizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCacheEntity = new EntityInsertionAdapter<ProductCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a stored row that conflicts with the new one on a unique key is deleted and
        // the new one inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `t_customization` (`menuKey`,`productId`,`catId`,`hasAddons`,`dontAsk`,`menuId`,`menuTempId`,`hidden`,`enabled`,`country`,`typeId`,`cluster`,`language`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCacheEntity value) {
        if (value.getMenuKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMenuKey());
        }
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getCatId());
        // SQLite has no boolean type, so hasAddons, dontAsk and enabled go in as 1 for true and 0
        // for false; the reads turn them back with != 0.
        final int _tmp;
        _tmp = value.isHasAddons() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDontAsk() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getMenuId());
        stmt.bindLong(7, value.getMenuTempId());
        // hidden is an int and goes in unchanged, unlike the three boolean flags.
        stmt.bindLong(8, value.getHidden());
        final int _tmp_2;
        _tmp_2 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTypeId());
        }
        if (value.getCluster() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCluster());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        // updatedAt is a long, bound whole and read back with getLong.
        stmt.bindLong(14, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfUpdateDontAsk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_customization SET dontAsk = ? WHERE menuKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDontAskByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_customization SET dontAsk = ? WHERE menuKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductCacheEntity productCacheEntity) {
    // Refuses a suspending transaction, then writes in one transaction: setTransactionSuccessful
    // must come before endTransaction or the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductCacheEntity.insert(productCacheEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDontAsk(final String key, final boolean dontAsk) {
    __db.assertNotSuspendingTransaction();
    // The flag is bound first and the key second, matching the two ? of the UPDATE; dontAsk true
    // binds 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDontAsk.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = dontAsk ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null key binds NULL, and menuKey = NULL is never true in SQL, so the update then changes
    // no row.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not used; a key with no row is no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the update throws, so the shared statement
      // can be handed out again.
      __preparedStmtOfUpdateDontAsk.release(_stmt);
    }
  }

  @Override
  public void updateDontAskByKey(final String key, final boolean dontAsk) {
    __db.assertNotSuspendingTransaction();
    // Same steps as updateDontAsk, on this method's own shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDontAskByKey.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = dontAsk ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDontAskByKey.release(_stmt);
    }
  }

  @Override
  public ProductCacheEntity getByKey(final String key) {
    final String _sql = "SELECT * FROM t_customization WHERE menuKey = ?";
    // Takes a pooled query with room for one argument; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null key the WHERE never matches, so the result is null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // Reads the live cursor without copying it and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here rather than giving a wrong field.
      final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfHasAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAddons");
      final int _cursorIndexOfDontAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "dontAsk");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final ProductCacheEntity _result;
      // Only the first row is mapped; with none the method returns null rather than an empty
      // entity. A row with dontAsk 1 gives isDontAsk() true.
      if(_cursor.moveToFirst()) {
        _result = new ProductCacheEntity();
        _result.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _result.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _result.setHasAddons(_cursor.getInt(_cursorIndexOfHasAddons) != 0);
        _result.setDontAsk(_cursor.getInt(_cursorIndexOfDontAsk) != 0);
        _result.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _result.setHidden(_cursor.getInt(_cursorIndexOfHidden));
        _result.setEnabled(_cursor.getInt(_cursorIndexOfEnabled) != 0);
        // Each of the four nullable text columns becomes null when its cell is NULL.
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.setTypeId(_cursor.isNull(_cursorIndexOfTypeId) ? null : _cursor.getString(_cursorIndexOfTypeId));
        _result.setCluster(_cursor.isNull(_cursorIndexOfCluster) ? null : _cursor.getString(_cursorIndexOfCluster));
        _result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductCacheEntity getByProductId(final int productId) {
    // LIMIT 1 with no ORDER BY: when several rows share the product id, which one is returned is
    // not fixed.
    final String _sql = "SELECT * FROM t_customization WHERE productId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int product id is bound as a long; there is no null case.
    _statement.bindLong(_argIndex, productId);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfHasAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAddons");
      final int _cursorIndexOfDontAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "dontAsk");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTempId");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfCluster = CursorUtil.getColumnIndexOrThrow(_cursor, "cluster");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final ProductCacheEntity _result;
      // Same mapping as getByKey: first row only, null when no row has the product id.
      if(_cursor.moveToFirst()) {
        _result = new ProductCacheEntity();
        _result.setMenuKey(_cursor.getString(_cursorIndexOfMenuKey));
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _result.setCatId(_cursor.getInt(_cursorIndexOfCatId));
        _result.setHasAddons(_cursor.getInt(_cursorIndexOfHasAddons) != 0);
        _result.setDontAsk(_cursor.getInt(_cursorIndexOfDontAsk) != 0);
        _result.setMenuId(_cursor.getInt(_cursorIndexOfMenuId));
        _result.setMenuTempId(_cursor.getInt(_cursorIndexOfMenuTempId));
        _result.setHidden(_cursor.getInt(_cursorIndexOfHidden));
        _result.setEnabled(_cursor.getInt(_cursorIndexOfEnabled) != 0);
        _result.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
        _result.setTypeId(_cursor.isNull(_cursorIndexOfTypeId) ? null : _cursor.getString(_cursorIndexOfTypeId));
        _result.setCluster(_cursor.isNull(_cursorIndexOfCluster) ? null : _cursor.getString(_cursorIndexOfCluster));
        _result.setLanguage(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
        _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup as in getByKey: cursor closed, pooled query released.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: every column is a primitive or a string, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
