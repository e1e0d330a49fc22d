package app.core.common.shared.support.util;

import android.view.View;

import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.sydevan.me.hardees.ui.home.HardeesHomeFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

import java.util.ArrayList;
import java.util.List;

import app.common.HomeData;
import app.common.MenuViewModel;
import app.common.shared.core.support.util.DialogHelper;
import com.sydevan.me.data.preference.PrefManager;
import app.common.StringUtils;

/**
 * The home screen's observers of its view models, one per index: 0 the app update, 1 a newly
 * loaded config, 2 the home's widgets, 3 the cart after a reorder, 4 the saved store, 5 the cart's
 * lines, 6 the orders to follow, 7 the menu's categories, 8 the store's menu config.
 */
public class IntObserver extends HomeObserver {

    public IntObserver(HardeesHomeFragment fragment, int index) {
        super(fragment, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (index) {
            case 0:
                // 1: an update the user may skip, 2: one the app needs; the config words both.
                Integer update = (Integer) value;
                if (update != null && update > 0 && PrefManager.getInstance().getOtherErrorMsg() != null) {
                    DialogHelper.showMessage(fragment.requireContext(), update == 2 ? PrefManager.getInstance().getOtherErrorMsg().getForceUpdate()
                            : PrefManager.getInstance().getOtherErrorMsg().getSkipUpdate());
                }
                break;
            case 1:
                fragment.setupDeliveryTabs();
                fragment.selectSavedAddressTab();
                break;
            case 2:
                HomeData data = ((Event<HomeData>) value).peekContent();
                fragment.rlNoInternetError.setVisibility(View.GONE);
                fragment.widgetList = new ArrayList<>(data.getWidgets());
                fragment.homeViewModel.updateWidgets(fragment.widgetList);
                fragment.homeViewModel.updateWidgetMenu(fragment.widgetList);
                fragment.homeAdapter.setItems(new ArrayList<>(fragment.widgetList), fragment.cartItems, fragment.selectedItems, fragment.pendingOrder, fragment.orderInfo);
                HardeesHomeFragment.isDataLoaded = true;
                break;
            case 3:
                fragment.hideProgressDialog();
                fragment.homeHost.openCart();
                break;
            case 4:
                fragment.updateStoreHeader((Store) value, false);
                break;
            case 5:
                showCart((List<CartTable>) value);
                break;
            case 6:
                fragment.updatePendingOrder((PendingOrderUIDTO) value);
                break;
            case 7:
                fragment.hideMenuProgressDialog();
                break;
            case 8:
                MenuConfigModel config = ((Event<MenuConfigModel>) value).peekContent();
                fragment.rlNoInternetError.setVisibility(config == null ? View.VISIBLE : View.GONE);
                if (config != null) {
                    // the store's menu config replaces the stored menu and its prices once this answer is
                    // handled: its price config follows then
                    fragment.rlNoInternetError.post(fragment.homeViewModel::refreshMenu);
                }
                break;
            default:
                break;
        }
    }

    /** The floating cart: its lines' count and total, shown while the cart holds something. */
    private void showCart(List<CartTable> lines) {
        fragment.itemCount = 0;
        fragment.totalPrice = 0f;
        if (lines != null) {
            for (CartTable line : lines) {
                fragment.itemCount += line.getQuantity();
                fragment.totalPrice += (float) MenuViewModel.getCartLineTotal(line);
            }
        }
        fragment.llPriceFloating.setVisibility(fragment.itemCount > 0 ? View.VISIBLE : View.GONE);
        fragment.tvCartCount.setText(String.valueOf(fragment.itemCount));
        fragment.tvPrice.setText(StringUtils.formatAmount(fragment.totalPrice));
        fragment.updateItemCountText();
    }
}
