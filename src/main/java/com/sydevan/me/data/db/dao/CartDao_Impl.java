/*
 * Carries out CartDao against t_cart. Each of the three deletes reuses one prepared statement
 * under a transaction. getAll and getCurrentCartId are one-shot blocking reads that release their
 * query at once, and the three totals are LiveData that rerun their query whenever t_cart changes.
 * Any delete here invalidates t_cart, so the live totals, and DatabaseHolder.getCartItems (which
 * reruns getAll on the same table), pick up the change without being called again. No method in
 * this class inserts or updates rows.
 */
package com.sydevan.me.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torlevex.api.db.entity.cart.CartTable;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Float;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's implementation of CartDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl implements CartDao {
  private final RoomDatabase __db;

  // Shared DELETE by productId; acquire and release bracket each deleteById call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_cart";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final int productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Matches on productId, so every row carrying that product is removed, however many lines it
    // is on.
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      // If the delete throws, the transaction ends unsuccessful and is rolled back; the release in
      // finally runs either way, so the statement can be reused.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<CartTable> getAll() {
    final String _sql = "SELECT * FROM t_cart";
    // No bind arguments; the statement is released in finally because nothing holds it after this
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread; DatabaseHolder.getCartItems passes this method to Room's
    // invalidation LiveData, so there it runs on Room's query executor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
      final int _cursorIndexOfLtoFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ltoFlag");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCustomization = CursorUtil.getColumnIndexOrThrow(_cursor, "customization");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty cart gives an empty list, not null.
      final List<CartTable> _result = new ArrayList<CartTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartTable _item;
        _item = new CartTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCartId;
        if (_cursor.isNull(_cursorIndexOfCartId)) {
          _tmpCartId = null;
        } else {
          _tmpCartId = _cursor.getString(_cursorIndexOfCartId);
        }
        _item.setCartId(_tmpCartId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        _item.setSku(_cursor.getInt(_cursorIndexOfSku));
        _item.setMenuKey(_cursor.isNull(_cursorIndexOfMenuKey) ? null : _cursor.getString(_cursorIndexOfMenuKey));
        _item.setLtoFlag(_cursor.getInt(_cursorIndexOfLtoFlag));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setCustomization(_cursor.isNull(_cursorIndexOfCustomization) ? null : _cursor.getString(_cursorIndexOfCustomization));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Float> getTotalLive() {
    // SUM over no rows is NULL in SQL, so an empty cart emits null, not 0. Example: rows with
    // (price 2.5, quantity 2) and (price 4, quantity 1) give 2.5*2 + 4*1 = 9.0.
    final String _sql = "SELECT SUM(price * quantity) FROM t_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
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

      // Released only when the callable is garbage-collected, since every rerun reuses the bound
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getQuantityLive() {
    // Counts units, not lines: quantities 2 and 3 give 5, where getCountLive gives 2; an empty
    // cart gives null.
    final String _sql = "SELECT SUM(quantity) FROM t_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getCurrentCartId() {
    // LIMIT 1 with no ORDER BY takes whichever row SQLite returns first, so the result stands for
    // the cart only while all rows share one cartId.
    final String _sql = "SELECT cartId FROM t_cart LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // With no rows the result is null, the same as for a row whose cartId is NULL, so callers
        // cannot tell the two cases apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getCountLive() {
    // Unlike the SUM queries, COUNT(*) gives 0 for an empty cart, so this emits 0 rather than
    // null.
    final String _sql = "SELECT COUNT(*) FROM t_cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_cart"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteLine(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLine.acquire();
    int _argIndex = 1;
    // Matches on the row's own id rather than productId, so other lines of the same product stay
    // in the cart.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLine.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The whole cart is cleared in one transaction, and observers of t_cart rerun their queries
      // after it ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // These queries need no TypeConverter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
