package com.sydevan.me.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** Room access to t_address, the user's saved addresses. */
@Dao
public interface AddressDao {

    @Update
    void update(Address address);

    /** The user's saved addresses as the back end lists them (a row per id). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Address> addresses);

    /** Forgets the country's saved addresses (upper-case code, as the rows store it). */
    @Query("DELETE FROM t_address WHERE country = :country")
    void deleteByCountry(String country);

    /** How many saved addresses belong to the country (upper-case code, as the rows store it). */
    @Query("SELECT COUNT(*) FROM t_address WHERE country = :country")
    LiveData<Integer> countByType(String country);

    /** The saved addresses of the country (upper-case code, as the rows store it). */
    @Query("SELECT * FROM t_address WHERE country = :country")
    LiveData<List<Address>> getByCountry(String country);
}
