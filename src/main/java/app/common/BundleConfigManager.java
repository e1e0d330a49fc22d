package app.common;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.utils.configure.ConfigItemSelected;

/** Finds which item of a "bundle_group" product is chosen. */
public final class BundleConfigManager {

    private static final BundleConfigManager INSTANCE = new BundleConfigManager();

    private BundleConfigManager() {
    }

    public static BundleConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The product's item at its selected position, or null when the product has no item there.
     * The selection is kept on the product, so the params do not change it.
     */
    public ConfigItemSelected getSelectedConfigItem(ProductDbDto product, BundleConfigParams params) {
        if (product == null || product.getItemsList() == null) {
            return null;
        }
        for (Item item : product.getItemsList()) {
            if (item != null && item.getPosition() == product.getSelectedItem()) {
                return new ConfigItemSelected(product.getSelectedItem(), item);
            }
        }
        return null;
    }
}
