package app.core.common.shared.support.util;

import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

import app.common.HomeWidgetItem;

/**
 * The home screen's observers, one per index: 0 the user's profile, 1 the stored menu, 2 the last
 * order, 3 a failed menu call, 4 the best-seller or what's-new products, 5 a picked product, 6 what
 * was added to the cart.
 */
public class IndexedObserver extends HomeObserver {

    public IndexedObserver(HardeesHomeFragment fragment, int index) {
        super(fragment, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (index) {
            case 0:
                fragment.bindUser((UserModel) value);
                break;
            case 1:
                // the stored menu changed: the best sellers and what's new are picked again
                if (!fragment.widgetList.isEmpty()) {
                    fragment.homeViewModel.updateWidgets(fragment.widgetList);
                    fragment.homeViewModel.updateWidgetMenu(fragment.widgetList);
                }
                break;
            case 2:
                fragment.reorderOrderInfo = (OrderInfo) value;
                fragment.updateCart((OrderInfo) value);
                break;
            case 3:
                Event<FailureResponse> failure = (Event<FailureResponse>) value;
                if (!failure.isAlreadyHandled()) {
                    fragment.handleFailure(failure.getData());
                }
                break;
            case 4:
                fragment.homeWidgetList = ((Event<List<HomeWidgetItem>>) value).peekContent();
                fragment.homeAdapter.updateProducts(fragment.homeWidgetList);
                break;
            case 5:
                HomeWidgetItem item = (HomeWidgetItem) value;
                fragment.homeHost.openCategoryProduct(fragment.categoryId, item.getProduct().getId());
                break;
            case 6:
                fragment.hideProgressDialog();
                break;
            default:
                break;
        }
    }
}
