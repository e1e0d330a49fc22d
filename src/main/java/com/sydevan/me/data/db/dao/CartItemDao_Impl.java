/*
 * Writes lists of cart rows into t_cart for Room: an insertion adapter, built once per object,
 * binds each CartTable's twelve fields into an INSERT OR REPLACE, and insertAll runs the whole
 * list in one transaction.
 */
package com.sydevan.me.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torlevex.api.db.entity.cart.CartTable;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/** Room's implementation of CartItemDao, in the shape room-compiler gives it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDao_Impl implements CartItemDao {
  private final RoomDatabase __db;

  // Compiles the statement once and reuses it for every row of every call.
  private final EntityInsertionAdapter<CartTable> __insertionAdapterOfCartTable;

  public CartItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartTable = new EntityInsertionAdapter<CartTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which matches no stored id, so such a row never
        // replaces another by id; a row with id 7 replaces a stored row 7.
        return "INSERT OR REPLACE INTO `t_cart` (`id`,`cartId`,`productId`,`categoryId`,`price`,`quantity`,`sku`,`menuKey`,`ltoFlag`,`image`,`customization`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartTable value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL when absent.
        if (value.getCartId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartId());
        }
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindDouble(5, value.getPrice());
        stmt.bindLong(6, value.getQuantity());
        stmt.bindLong(7, value.getSku());
        if (value.getMenuKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMenuKey());
        }
        stmt.bindLong(9, value.getLtoFlag());
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getCustomization() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomization());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CartTable> cartTables) {
    // The list goes in as one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartTable.insert(cartTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty: no column of t_cart needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
