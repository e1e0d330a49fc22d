package app.core.shared.common.support.lib;

import androidx.lifecycle.LiveData;

import com.sydevan.me.ui.home.menu.MenuRepo;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import java.util.List;

import app.base.common.shared.core.util.AnalyticsHelper;
import app.common.MenuViewModel;

/**
 * The cart's view model (one per home activity, shared by the cart and its coupon screen): the
 * menu's view model with the back end's check of the cart and its coupon kept beside the rows.
 */
public class CartViewModel extends MenuViewModel {

    public CartViewModel(MenuRepo menuRepo) {
        super(menuRepo);
    }

    public LiveData<List<CartTable>> getCartItems() {
        return getCartLiveData();
    }

    /** Keeps the back end's check of the cart: its coupon and the total it names. */
    public void saveCartValidation(CartValidationResModel model) {
        menuManager.saveCartValidation(model);
    }

    public LiveData<CartValidationResModel> getCartValidation() {
        return menuManager.getCartValidation();
    }

    public void refreshCart() {
        menuManager.refreshCartState();
    }

    /** Logs a coupon entered on the coupon screen, valid or not, with the back end's word on its category. */
    public void logCouponResult(String couponCode, String status, String categoryText) {
        AnalyticsHelper.logEvent("Coupon", couponCode, status, 0, categoryText);
    }
}
