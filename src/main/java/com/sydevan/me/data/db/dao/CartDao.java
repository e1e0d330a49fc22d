package com.sydevan.me.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** Room access to t_cart: the rows of the cart and its live totals. */
@Dao
public interface CartDao {

    @Query("SELECT * FROM t_cart")
    List<CartTable> getAll();

    /** The cart's price: each row's unit price times its quantity, summed; null for an empty cart. */
    @Query("SELECT SUM(price * quantity) FROM t_cart")
    LiveData<Float> getTotalLive();

    /** The number of items in the cart; null for an empty cart. */
    @Query("SELECT SUM(quantity) FROM t_cart")
    LiveData<Integer> getQuantityLive();

    /** Takes the product out of the cart. */
    @Query("DELETE FROM t_cart WHERE productId = :productId")
    void deleteById(int productId);

    /** The id of the cart the rows belong to; null for an empty cart. */
    @Query("SELECT cartId FROM t_cart LIMIT 1")
    String getCurrentCartId();

    /** The number of rows (lines) in the cart. */
    @Query("SELECT COUNT(*) FROM t_cart")
    LiveData<Integer> getCountLive();

    /** Takes one row out of the cart. */
    @Query("DELETE FROM t_cart WHERE id = :id")
    void deleteLine(int id);

    /** Empties the cart. */
    @Query("DELETE FROM t_cart")
    void deleteAll();
}
