package app.shared;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.MenuPriceModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.common.HomeWidgetItem;
import app.common.ProductMenuMapper;

/**
 * Builds the list a category (or a search) shows: its sub-categories open now, its products, then
 * the products that are offered only at some times of day, the sub-categories not offered in the
 * current service mode and those closed now. With a price list, a product it does not price is not
 * sold at the store and is left out; the others take its prices.
 */
public class ProductListBuilder {

    public List<HomeWidgetItem> build(List<HomeWidgetItem> products, HashSet<Integer> favouriteIds, HashSet<Integer> previouslyOrderedIds,
                                      HashSet<Integer> daySlotIds, List<HomeWidgetItem> subCategories, List<HomeWidgetItem> otherModeSubCategories,
                                      List<HomeWidgetItem> closedSubCategories, List<MenuPriceModel> prices) {
        List<HomeWidgetItem> list = new ArrayList<>(subCategories);
        List<HomeWidgetItem> timed = new ArrayList<>();
        for (HomeWidgetItem item : products) {
            ProductDbDto product = item.getProduct();
            if (prices != null) {
                if (!isPriced(product, prices)) {
                    continue;
                }
                ProductMenuMapper.getInstance().applyPrices(product, prices);
            }
            product.setFav(favouriteIds.contains(product.getId()));
            product.setPreviouslyOrder(previouslyOrderedIds.contains(product.getId()));
            item.setPrice(product.getFinalPrice());
            item.setSpecialPrice(product.getSpecialPrice());
            (daySlotIds.contains(product.getId()) ? timed : list).add(item);
        }
        list.addAll(timed);
        list.addAll(otherModeSubCategories);
        list.addAll(closedSubCategories);
        return list;
    }

    private static boolean isPriced(ProductDbDto product, List<MenuPriceModel> prices) {
        for (MenuPriceModel price : prices) {
            if (price.getKey() != null && price.getKey().equals(product.getMenuKey())) {
                return true;
            }
        }
        return false;
    }
}
