package app.common;

import com.sydevan.me.data.db.AppDatabase;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.shared.CartItemUpdate;
import app.shared.common.core.base.util.BaseRepository;

/**
 * Base of the menu's repository (MenuRepo): what its requests name the menu by (brand, language,
 * country, channel, version, service, cluster), the keys it finds products by, the writes of cart
 * rows (one at a time, in order, off the main thread) and the user's data it clears.
 */
public abstract class MenuRepoBase extends BaseRepository {

    /** The cart's writes run here one after the other, so a later change never overtakes an earlier one. */
    private static final ExecutorService CART_WRITES = Executors.newSingleThreadExecutor();

    /** The sign-in's repository, which signs the user out. */
    public final LoginNavigator onBoardingADPRepo;

    private HomeWidgetItem selectedItem;

    public MenuRepoBase(ServiceLocator dataManager) {
        super(dataManager);
        onBoardingADPRepo = new LoginNavigator(dataManager);
    }

    public abstract String getCluster();

    public abstract String getBrand();

    public abstract String getLanguage();

    public abstract String getVersion();

    public abstract String getService();

    public abstract String getCountry();

    public abstract String getChannel();

    /** Saves what the user chose for a configurable product (off the main thread). */
    public abstract void saveConfigurableCustomization(HomeWidgetItem item) throws Exception;

    /** A product's key among the menu's lists: its id and its parent's id ("12_3"). */
    public static String getProductAndParentId(ProductDbDto product) {
        return product.getId() + "_" + product.getParentId();
    }

    /** A product's key in t_customization: its menu key. */
    public String getPrimaryKey(ProductDbDto product) {
        return product.getMenuKey();
    }

    /** The first address type the config offers ("DELIVERY" when it names none). */
    public String getDefaultAddressType() {
        return getDataManager().getPrefManager().getDefaultAddressType();
    }

    /** The product the user is looking at now. */
    public void onProductSelected(HomeWidgetItem item) {
        selectedItem = item;
    }

    public HomeWidgetItem getSelectedItem() {
        return selectedItem;
    }

    protected AppDatabase database() {
        return getDataManager().getDatabase();
    }

    /** Runs a change of the cart after the ones before it, off the main thread. */
    protected void writeCart(Runnable change) {
        CART_WRITES.execute(change);
    }

    /** What every change of a row does first: the row joins the current cart, and the cart is stamped now. */
    public void updateCartItemState(CartItemUpdate update) {
        update.setCartId(getDataManager().getPrefManager().getCartId());
        getDataManager().getPrefManager().setCartUpdatedAt(System.currentTimeMillis());
    }

    /** Adds the row to the cart's line of its product and customisation (its quantity on top of the line's), or the row becomes a new line. */
    public void updateCartItemStateNoTable(CartItemUpdate update) {
        writeCart(() -> {
            for (CartTable row : database().getCartDao().getAll()) {
                if (update.isLineOf(row)) {
                    update.setId(row.getId());
                    update.setQuantity(row.getQuantity() + update.getQuantity());
                }
            }
            database().getCartItemDao().insertAll(Collections.singletonList(update));
        });
    }

    /** Writes the row over the cart line it changes. */
    public void updateCartItemStateWithTable(CartItemUpdate update, CartTable cartTable) {
        update.setId(cartTable.getId());
        writeCart(() -> database().getCartItemDao().insertAll(Collections.singletonList(update)));
    }

    /**
     * Empties the cart. Unless only the rows are to go (isRemoveCartOnly), the cart's coupon, its id,
     * its go-green choices and its timestamp go too.
     */
    public void clearCartTable(boolean isRemoveCartOnly) {
        if (!isRemoveCartOnly) {
            PrefManager prefs = getDataManager().getPrefManager();
            prefs.setCouponCode(null);
            prefs.setGoGreenChoices(null);
            prefs.setCartId("");
            prefs.setCartUpdatedAt(0);
        }
        writeCart(() -> database().getCartDao().deleteAll());
    }

    /** Forgets the signed-in user on this device: the user, the address ordered for, the cart and the remembered customisations. */
    public void deleteUserData() {
        getDataManager().getPrefManager().clearUserData();
        getDataManager().getPrefManager().clearSavedAddress();
        clearCartTable(false);
        database().clearMenu();
    }
}
