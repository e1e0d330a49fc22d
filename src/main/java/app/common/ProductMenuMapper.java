package app.common;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the prices of a price list on a product: the product's price and its options' prices, each
 * found by its menu key. What the list does not price keeps its price.
 */
public final class ProductMenuMapper {

    private static final ProductMenuMapper INSTANCE = new ProductMenuMapper();

    private ProductMenuMapper() {
    }

    public static ProductMenuMapper getInstance() {
        return INSTANCE;
    }

    public void applyPrices(ProductDbDto product, List<MenuPriceModel> prices) {
        if (product == null || prices == null) {
            return;
        }
        Map<String, Float> byKey = new HashMap<>();
        for (MenuPriceModel price : prices) {
            byKey.put(price.getKey(), price.getPrice());
        }
        Float price = byKey.get(product.getMenuKey());
        if (price != null) {
            product.setFinalPrice(price);
        }
        if (product.getBundleProductOptions() != null) {
            for (BundleProductOptions option : product.getBundleProductOptions()) {
                if (option.getProductLinksList() == null) {
                    continue;
                }
                for (ProductLinks link : option.getProductLinksList()) {
                    Float linkPrice = byKey.get(link.getMenuKey());
                    if (linkPrice != null) {
                        link.setPrice(linkPrice);
                    }
                }
            }
        }
    }

    /** The same as applyPrices, as the search names it. */
    public void mapProduct(ProductDbDto product, List<MenuPriceModel> prices) {
        applyPrices(product, prices);
    }
}
