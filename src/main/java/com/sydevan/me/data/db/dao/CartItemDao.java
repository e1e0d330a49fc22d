package com.sydevan.me.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

/** Room writes of cart rows into t_cart; a row with the id of one already there replaces it. */
@Dao
public interface CartItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CartTable> cartTables);
}
