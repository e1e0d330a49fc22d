package app.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.InvalidationTracker;

import com.google.gson.Gson;
import com.sydevan.me.data.db.AppDatabase;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationUiDto;
import com.torlevex.api.model.SavedAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.shared.ProductCacheEntry;

/**
 * The cart and menu state of the running app (the service hub's cart repository, cart source and
 * session): the cart's rows as live data kept current from t_cart (with the skus and menu keys of
 * its products), the image of the product added last, the products loaded per category, the
 * favourites, the category names and the cart's timestamps. One exists per open app database.
 */
public class CartSession {

    private final AppDatabase database;
    private final MutableLiveResult<List<CartTable>> cartItems = new MutableLiveResult<>();
    private final MutableLiveData<List<String>> menuCodes = new MutableLiveData<>();
    private final MutableLiveData<List<Integer>> skus = new MutableLiveData<>();
    private final MutableLiveData<String> lastAddedImage = new MutableLiveData<>();
    private final MutableLiveData<String> cartStore = new MutableLiveData<>();
    private final MutableLiveData<List<Integer>> favouriteIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<ProductCacheEntry>> cachedProducts = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<MenuItemPrice>> menuItems = new MutableLiveData<>(new ArrayList<>());
    private final Map<Integer, List<HomeWidgetItem>> productsByCategory = Collections.synchronizedMap(new HashMap<>());
    private HashMap<Integer, String> categoryNames = new HashMap<>();
    private volatile long lastUpdatedTime;
    private volatile long syncTime;
    private boolean refreshNeeded;
    private int extraItemCount;

    CartSession(AppDatabase database) {
        this.database = database;
        database.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("t_cart") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                reload();
            }
        });
        reload();
    }

    boolean isFor(AppDatabase database) {
        return this.database == database;
    }

    /** Reads the cart's rows again (off the main thread) and posts them, their skus and menu keys. */
    private void reload() {
        database.getQueryExecutor().execute(() -> {
            List<CartTable> rows = database.getCartDao().getAll();
            List<Integer> rowSkus = new ArrayList<>();
            List<String> rowMenuKeys = new ArrayList<>();
            for (CartTable row : rows) {
                if (!rowSkus.contains(row.getSku())) {
                    rowSkus.add(row.getSku());
                }
                if (row.getMenuKey() != null && !rowMenuKeys.contains(row.getMenuKey())) {
                    rowMenuKeys.add(row.getMenuKey());
                }
            }
            syncTime = System.currentTimeMillis();
            skus.postValue(rowSkus);
            menuCodes.postValue(rowMenuKeys);
            cartItems.postValue(rows);
        });
    }

    // ---- the cart's rows ----

    public MutableLiveResult<List<CartTable>> getCartLiveData() {
        return cartItems;
    }

    public LiveData<List<CartTable>> getCartItems() {
        return cartItems;
    }

    public LiveData<List<Integer>> getSkus() {
        return skus;
    }

    public LiveData<List<String>> getMenuCodes() {
        return menuCodes;
    }

    public MutableLiveData<String> getLastAddedImage() {
        return lastAddedImage;
    }

    /** The id of the cart the rows belong to, posted after a change. */
    public MutableLiveData<String> getCartStoreLiveData() {
        return cartStore;
    }

    /** When the cart's rows were last read from the database (ms). */
    public long getSyncTime() {
        return syncTime;
    }

    public long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    /** Free items a promotion adds to the cart beside its rows (from the last cart validation). */
    public int getExtraItemCount() {
        return extraItemCount;
    }

    public void setExtraItemCount(int extraItemCount) {
        this.extraItemCount = extraItemCount;
    }

    // ---- the store the cart is for ----

    /** The saved store's id as the analytics name it, "" when the order is delivered. */
    public String getCurrentStoreKey() {
        int storeId = PrefManager.getInstance().getStoreId();
        return storeId == 0 ? "" : String.valueOf(storeId);
    }

    public String getStoreKey() {
        return getCurrentStoreKey();
    }

    /** The saved store's name in the app language, "" when the order is delivered. */
    public String getStoreName() {
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        if (saved == null || saved.getStore() == null) {
            return "";
        }
        String name = PrefManager.getInstance().isArabic() ? saved.getStore().getNameAr() : saved.getStore().getNameEn();
        return name == null ? "" : name;
    }

    // ---- the menu loaded so far ----

    /** Keeps a category's products and lists every kept product, priced, in getMenuItems. */
    public void updateProductCache(int categoryId, List<HomeWidgetItem> products) {
        productsByCategory.put(categoryId, products);
        List<MenuItemPrice> items = new ArrayList<>();
        synchronized (productsByCategory) {
            for (List<HomeWidgetItem> categoryProducts : productsByCategory.values()) {
                for (HomeWidgetItem item : categoryProducts) {
                    if (item.getProduct() != null) {
                        items.add(new MenuItemPrice(item.getProduct()));
                    }
                }
            }
        }
        menuItems.postValue(items);
    }

    public List<HomeWidgetItem> getCategoryProducts(int categoryId) {
        return productsByCategory.get(categoryId);
    }

    public LiveData<List<MenuItemPrice>> getMenuItems() {
        return menuItems;
    }

    public LiveData<List<ProductCacheEntry>> getCategoriesLiveData() {
        return cachedProducts;
    }

    public LiveData<List<Integer>> getFavouriteIdsLiveData() {
        return favouriteIds;
    }

    /** The category and tag the menu is filtered by (null: none). */
    private Integer categoryFilter;
    private Integer tagFilter;

    public Integer getCategoryFilter() {
        return categoryFilter;
    }

    public void setCategoryFilter(Integer categoryFilter) {
        this.categoryFilter = categoryFilter;
    }

    public Integer getTagFilter() {
        return tagFilter;
    }

    public void setTagFilter(Integer tagFilter) {
        this.tagFilter = tagFilter;
    }

    public void setCategoryNames(HashMap<Integer, String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    // ---- currency and reorder ----

    /** The currency the cart's amounts are in. */
    public String getCurrency() {
        return PrefManager.getInstance().getCurrency();
    }

    /** Puts the lines of an order placed again into the cart (t_cart), as the back end priced them. */
    public void addReorderItems(List<CartItem> items, String cartId) {
        List<CartTable> rows = new ArrayList<>();
        for (CartItem item : items) {
            CartTable row = new CartTable();
            row.setCartId(cartId);
            row.setProductId(item.getId());
            row.setCategoryId(item.getCatId());
            row.setPrice((float) item.getFinalPrice());
            row.setQuantity(item.getQuantity());
            row.setSku(item.getSku());
            row.setName(item.getName());
            // the line as it was ordered: its key in the price list and the options chosen in its steps
            row.setMenuKey(item.getMenuKey());
            if (item.getSteps() != null) {
                CustomizationUiDto customization = new CustomizationUiDto();
                customization.setBundleOptions(item.getSteps());
                row.setCustomization(new Gson().toJson(customization));
            }
            rows.add(row);
        }
        database.getQueryExecutor().execute(() -> database.getCartItemDao().insertAll(rows));
    }
}
