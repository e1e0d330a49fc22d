package com.sydevan.me.data.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

import app.shared.common.core.base.util.HomeWidgetsDao;

/**
 * Opens the app database when the app starts (App.onCreate) and hands it to the callers of the
 * service hub. getDatabase throws IllegalStateException before init.
 */
public final class DatabaseHolder {

    private AppDatabase database;

    /** Opens the database file of this application, closing one an earlier start left open. */
    public synchronized void init(Context context) {
        if (database != null) {
            database.close();
        }
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "hrd_app_db")
                .fallbackToDestructiveMigration()
                .build();
    }

    /** The rows of the cart, live: a new list after each change of t_cart. */
    public LiveData<List<CartTable>> getCartItems() {
        AppDatabase appDatabase = getDatabase();
        return appDatabase.getInvalidationTracker().createLiveData(new String[]{"t_cart"}, false,
                () -> appDatabase.getCartDao().getAll());
    }

    public synchronized AppDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("Must call init before getDatabase()");
        }
        return database;
    }

    /** The home's stored widgets (the app database's). */
    public HomeWidgetsDao homeWidgetsDao() {
        return getDatabase().homeWidgetsDao();
    }
}
