/*
 * Declares Room's access to t_customization: reads by menu key or product id, a replacing insert,
 * and two updates of the dontAsk flag by menu key.
 */
package com.sydevan.me.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.shared.ProductCacheEntity;

/** Room access to t_customization, the remembered customisation of each product by menu key. */
@Dao
public interface CustomizationDao {

    @Query("SELECT * FROM t_customization WHERE menuKey = :key")
    ProductCacheEntity getByKey(String key);

    /**
     * Several rows may share a product id; LIMIT 1 returns just one of them, in no set order.
     */
    @Query("SELECT * FROM t_customization WHERE productId = :productId LIMIT 1")
    ProductCacheEntity getByProductId(int productId);

    @Query("UPDATE t_customization SET dontAsk = :dontAsk WHERE menuKey = :key")
    void updateDontAsk(String key, boolean dontAsk);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductCacheEntity productCacheEntity);

    @Query("UPDATE t_customization SET dontAsk = :dontAsk WHERE menuKey = :key")
    void updateDontAskByKey(String key, boolean dontAsk);
}
