/*
 * Exposes the number of orders in progress as a LiveData, which is chosen once, when the view
 * model is built.
 */
package app.core.common.shared.support.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.sydevan.me.data.preference.PrefManager;

import app.common.EventLiveData;
import app.common.OrderRepo;

/** The signed-in user's orders as the home counts them: how many are still in progress. */
public class OrderViewModel extends ViewModel {

    public final LiveData<Integer> activeOrdersLiveData;

    public OrderViewModel(OrderRepo repository) {
        // Login is checked only at construction. A signed-in user gets the order history mapped to
        // a count. Anyone else gets a LiveData that starts at 0.
        activeOrdersLiveData = PrefManager.getInstance().isLoggedIn()
                ? Transformations.map(repository.getOrderHistory(), result -> {
                    PendingOrderUIDTO pending = PendingOrderUIDTO.of(result.getData());
                    // When PendingOrderUIDTO.of gives null the count is 0. Otherwise it is the
                    // size of its order list, so three pending orders give 3.
                    return pending == null ? 0 : pending.getOrders().size();
                })
                : new EventLiveData<>(0);
    }
}
