package app.common;

import com.sydevan.me.data.api.ApiService;
import com.sydevan.me.data.model.NetworkCallback;
import com.sydevan.me.ui.home.menu.MenuRepo;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.PromotionModel;
import com.torlevex.api.model.promotions.validationresponse.ValidationResponseModel;

import app.shared.common.core.base.util.BaseRepository;

/**
 * The back end's promotions for the store ordered from (the saved store or address's): the deals
 * offered page by page, the check of a deal picked from them and the cart checked with a coupon.
 */
public class PromotionRepository extends BaseRepository {

    private final MenuRepo menu;

    public PromotionRepository(ServiceLocator dataManager) {
        super(dataManager);
        menu = new MenuRepo(dataManager);
    }

    private ApiService api() {
        return getDataManager().getApiClient().apiService;
    }

    private int storeId() {
        String storeId = menu.getCurrentStoreId();
        return StringUtils.isEmpty(storeId) ? 0 : Integer.parseInt(storeId);
    }

    public void getDeals(String orderType, int page, NetworkCallback<PromotionModel> callback) {
        api().getDeals(orderType, storeId(), page).enqueue(callback);
    }

    public void validateCoupon(String couponCode, String orderType, NetworkCallback<ValidationResponseModel> callback) {
        api().validateCoupon(couponCode, orderType, storeId()).enqueue(callback);
    }

    /** The cart (its rows, as a checkout sends them) checked with the coupon. */
    public void applyCoupon(String orderType, String couponCode, NetworkCallback<CartValidationResModel> callback) {
        api().applyCoupon(new CheckoutRepository(getDataManager()).cartRequest(storeId(), orderType, couponCode, null)).enqueue(callback);
    }

    /** The order type of the place ordered for ("PICKUP", "DELIVERY"...). */
    public String getOrderType() {
        return menu.getOrderTypeCode();
    }

    /** The coupon applied to the cart ("" or null for none). */
    public String getCouponCode() {
        return getDataManager().getPrefManager().getCouponCode();
    }
}
