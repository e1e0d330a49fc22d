package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.reorder.ReorderResponse;

/** The cart the back end made of an earlier order: it is taken in, and reorderLiveData then opens it. */
public class CreateCartObserver implements Observer<Event<Result<ReorderResponse>>> {

    private final HardeesHomeFragment fragment;
    private final int type;
    private final OrderInfo orderInfo;

    public CreateCartObserver(HardeesHomeFragment fragment, int type, OrderInfo orderInfo) {
        this.fragment = fragment;
        this.type = type;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onChanged(Event<Result<ReorderResponse>> event) {
        // Once an event has been handled, a later delivery of the same event does nothing, so the
        // same reorder does not add a second source.
        if (event.isAlreadyHandled()) {
            return;
        }
        Result<ReorderResponse> result = event.getData();
        // A successful result whose data is null goes to handleFailure too.
        if (result.isSuccessful() && result.getData() != null) {
            // addSource passes every value of the reorderCart LiveData to reorderLiveData through
            // setValue.
            fragment.homeViewModel.reorderLiveData.addSource(fragment.homeViewModel.reorderCart(result.getData()),
                    fragment.homeViewModel.reorderLiveData::setValue);
        } else {
            fragment.handleFailure(result.getFailureResponse());
        }
    }
}
