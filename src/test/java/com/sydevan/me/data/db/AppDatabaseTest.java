/*
 * Uses the Room database that ServiceLocator holds, writing through DAOs on a separate thread and
 * watching LiveData queries by idling the main looper in Waits.until until the expected value
 * shows. Covers the cart's total and quantity, a customisation flag, an address count per country
 * and home widgets per locale, with some rows put in by raw SQL so only the needed columns are
 * set.
 */
package com.sydevan.me.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sydevan.me.Waits;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.home.HomeWidgets;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.common.ServiceLocator;
import app.shared.ProductCacheEntity;
import app.shared.common.core.base.util.HomeWidgetsDao_Impl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app database as App opens it and the service hub hands it out; Room queries run off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppDatabase db = ServiceLocator.getInstance().getDatabaseHolder().getDatabase();

    private static <T> T offMain(Callable<T> work) throws Exception {
        // A new single-thread executor per call keeps Room queries off the main thread; the
        // five-second limit turns a stuck query into a failure.
        return Executors.newSingleThreadExecutor().submit(work).get(5, TimeUnit.SECONDS);
    }

    /**
     * Every row belongs to cart c1, which getCurrentCartId reads back later.
     */
    private static CartTable row(int productId, float price, int quantity) {
        CartTable row = new CartTable();
        row.setCartId("c1");
        row.setProductId(productId);
        row.setPrice(price);
        row.setQuantity(quantity);
        return row;
    }

    @Test
    public void theCartAndACustomisationAreStoredAndReadBack() throws Exception {
        LiveData<Float> total = db.getCartDao().getTotalLive();
        LiveData<Integer> quantity = db.getCartDao().getQuantityLive();
        // Empty observers keep both LiveData active so Room recomputes them; unobserved, getValue
        // would stay null.
        total.observeForever(value -> { });
        quantity.observeForever(value -> { });

        offMain(() -> { db.getCartItemDao().insertAll(Arrays.asList(row(7, 2.5f, 2), row(9, 1f, 3))); return null; });
        // The total sums price times quantity: 2.5×2 + 1×3 = 8, and the quantity is 2 + 3 = 5.
        Waits.until(() -> Float.valueOf(8f).equals(total.getValue()) && Integer.valueOf(5).equals(quantity.getValue()), 5000);

        offMain(() -> { db.getCartDao().deleteById(7); return null; });
        // Deleting product 7 leaves 1×3 = 3.
        Waits.until(() -> Float.valueOf(3f).equals(total.getValue()), 5000);
        List<CartTable> rows = offMain(() -> db.getCartDao().getAll());
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getProductId());
        assertEquals("c1", offMain(() -> db.getCartDao().getCurrentCartId()));

        ProductCacheEntity saved = new ProductCacheEntity();
        saved.setMenuKey("m7");
        saved.setProductId(7);
        saved.setCountry("KWT");
        // The flag is set by menu key after the insert, so the update finds the row.
        offMain(() -> { db.getCustomizationDao().insert(saved); db.getCustomizationDao().updateDontAskByKey("m7", true); return null; });
        ProductCacheEntity read = offMain(() -> db.getCustomizationDao().getByProductId(7));
        assertEquals("m7", read.getKey());
        assertTrue(read.isDontAsk());
        assertEquals("KWT", offMain(() -> db.getCustomizationDao().getByKey("m7")).getCountry());
    }

    @Test
    public void anUpdatedAddressCountsForItsCountryOnly() throws Exception {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Raw SQL sets the required columns directly; the row starts under SAU, so the KWT count
        // is 0.
        sql.execSQL("INSERT INTO t_address (id, country, storeCode, menuTemplateId, latitude, longitude, selected, lastUsedAt) VALUES (?, ?, 0, 0, 0, 0, 0, 0)", new Object[]{"a1", "SAU"});
        LiveData<Integer> kuwait = db.getAddressDao().countByType("KWT");
        kuwait.observeForever(value -> { });
        Waits.until(() -> Integer.valueOf(0).equals(kuwait.getValue()), 5000);

        Address address = new Address();
        address.setId("a1");
        address.setCountry("KWT");
        address.setSelected(1);
        // Updating a1 with country KWT makes the same row count for KWT, so the count reaches 1.
        offMain(() -> { db.getAddressDao().update(address); return null; });
        Waits.until(() -> Integer.valueOf(1).equals(kuwait.getValue()), 5000);
    }

    @Test
    public void homeWidgetsComeBackForTheAskedLocaleInRankOrder() throws Exception {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        String insert = "INSERT INTO t_home_widgets (locale, `rank`, viewType, title, data) VALUES (?, ?, 1, ?, ?)";
        sql.execSQL(insert, new Object[]{"en", 2, "second", "{\"media\":[{\"mediaUrl\":\"b.png\"}]}"});
        sql.execSQL(insert, new Object[]{"en", 1, "first", null});
        // The Arabic row has the lowest rank, so it would come first if the locale filter were not
        // applied.
        sql.execSQL(insert, new Object[]{"ar", 0, "arabic", null});

        // LuckyDrawRepo casts the DAO to its _Impl and the answer to an ArrayList.
        List<HomeWidgets> widgets = offMain(() -> ((HomeWidgetsDao_Impl) db.homeWidgetsDao()).getHomeWidgets("en"));
        assertEquals(Arrays.asList("first", "second"), Arrays.asList(widgets.get(0).getTitle(), widgets.get(1).getTitle()));
        // The data column's JSON is parsed back into media entries; the first widget's null data
        // is never read.
        assertEquals("b.png", widgets.get(1).getData().getMedia().get(0).getMediaUrl());
    }
}
