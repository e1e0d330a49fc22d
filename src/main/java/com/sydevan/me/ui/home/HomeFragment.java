package com.sydevan.me.ui.home;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderHistoryList;

import app.common.BaseFragment;
import app.common.CartItem;

/**
 * The home screen's kind: its hosts look it up under this class's simple name, and its host does
 * what the home screen asks (Host). The home screen itself is HardeesHomeFragment.
 */
public abstract class HomeFragment extends BaseFragment {

    /** What the home screen asks of the activity that shows it. */
    public interface Host {
        void openStorePickup(boolean isUserSelected);

        void openDriveThru(boolean isUserSelected);

        void openDelivery();

        void openCarhop(boolean isUserSelected);

        void openDineIn(boolean isUserSelected);

        void openLink(String link);

        void openAddressSelection();

        void useCurrentLocation();

        void openCart();

        void openCartItem(CartItem cartItem);

        void openProduct(CartItem cartItem);

        void openOrderTracking(OrderInfo info, OrderHistoryList.OrderStatus status);

        void openCategory(int categoryId);

        void openCategoryProduct(int categoryId, int productId);

        /** A cart line to change on its product's screen. */
        void openCartLine(CartTable line);

        void openOrders();

        void openOffers();

        void openRewards(boolean fromHome, float points, int tab);

        void openReorderProduct(int categoryId, int productId);

        void onLinkHandled();

        /** The side menu's entries. */
        void openProfile();

        void openMyAddresses();

        void openDeleteAccount();

        void logout();
    }
}
