package app.common;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the product rows of the home widgets by product id, keeping those offered for the order
 * type (0 = any; 1 pickup, 2 and 3 delivery, 4 dine-in, 5 drive-through, 6 car-hop). A product
 * without services is offered for every type. The rows are the ones HomeRepository built for the
 * last home data.
 */
public class MenuItemFilter {

    private static final Map<Integer, HomeWidgetItem> ITEMS = new HashMap<>();

    /** Makes the rows of the newly built home data the ones to pick from. */
    static synchronized void remember(List<HomeWidgetItem> items) {
        ITEMS.clear();
        for (HomeWidgetItem item : items) {
            ITEMS.put(item.getProduct().getId(), item);
        }
    }

    /** The rows in the order of the ids; unknown ids are left out. */
    public List<HomeWidgetItem> filter(List<Integer> productIds, int orderType) {
        List<HomeWidgetItem> items = new ArrayList<>();
        synchronized (MenuItemFilter.class) {
            for (Integer id : productIds) {
                HomeWidgetItem item = ITEMS.get(id);
                if (item != null && isOffered(item.getProduct(), orderType)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static boolean isOffered(ProductDbDto product, int orderType) {
        ProductServices services = product.getServices();
        if (services == null) {
            return true;
        }
        switch (orderType) {
            case 1:
                return services.getTakeAway() == 1;
            case 2:
            case 3:
                return services.getDelivery() == 1;
            case 4:
                return services.getDineIn() == 1;
            case 5:
                return services.getDriveThru() == 1;
            case 6:
                return services.getCarhop() == 1;
            default:
                return true;
        }
    }
}
