package com.sydevan.me.data.db;

import androidx.room.RoomDatabase;

import com.sydevan.me.data.db.dao.AddressDao;
import com.sydevan.me.data.db.dao.CartDao;
import com.sydevan.me.data.db.dao.CartItemDao;
import com.sydevan.me.data.db.dao.CustomizationDao;

import app.shared.common.core.base.util.HomeWidgetsDao;

/**
 * The app's data database, beside DbHelper's image cache: saved addresses (t_address), the cart
 * (t_cart), remembered product customisations (t_customization) and the home widgets of each
 * locale (t_home_widgets). DatabaseHolder opens it; the service hub hands it out.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract AddressDao getAddressDao();

    public abstract CartDao getCartDao();

    public abstract CartItemDao getCartItemDao();

    public abstract CustomizationDao getCustomizationDao();

    public abstract HomeWidgetsDao homeWidgetsDao();

    /** Forgets the menu's remembered product customisations (t_customization), off the main thread. */
    public void clearMenu() {
        getQueryExecutor().execute(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM t_customization"));
    }

    /** Forgets the stored home widgets of every locale (t_home_widgets), off the main thread. */
    public void clearHomeWidgets() {
        getQueryExecutor().execute(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM t_home_widgets"));
    }
}
