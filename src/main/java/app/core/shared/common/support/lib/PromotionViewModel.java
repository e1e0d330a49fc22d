package app.core.shared.common.support.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.model.NetworkCallback;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.promotions.PromotionModel;
import com.torlevex.api.model.promotions.validationresponse.ValidationResponseModel;

import java.util.List;

import app.base.common.shared.core.util.AnalyticsHelper;
import app.common.BaseViewModel;
import app.common.PromotionRepository;

/**
 * The deals and offers screen's view model: the deals offered page by page, the check of a deal
 * picked from them, a coupon entered for the cart, and the coupon applied. Failed calls go to the
 * failure live data.
 */
public class PromotionViewModel extends BaseViewModel {

    private final PromotionRepository repository;
    private final MutableLiveData<PromotionModel> promotionLiveData = new MutableLiveData<>();
    private final MutableLiveData<ValidationResponseModel> couponValidateResponse = new MutableLiveData<>();
    private final MutableLiveData<Event<CartValidationResModel>> couponValidatedLiveData = new MutableLiveData<>();
    /** The page loadPromotions asks for next; 0 once the last page came. */
    private int nextPage = 1;

    public PromotionViewModel(PromotionRepository repository) {
        super(repository);
        this.repository = repository;
    }

    public LiveData<PromotionModel> getPromotionLiveData() {
        return promotionLiveData;
    }

    public LiveData<ValidationResponseModel> getCouponValidateResponse() {
        return couponValidateResponse;
    }

    public LiveData<Event<CartValidationResModel>> getCouponValidatedLiveData() {
        return couponValidatedLiveData;
    }

    /** Vouchers are listed where the loyalty sign-on is on. */
    public boolean isLoyaltyFeatureEnable() {
        return isSolmeNoEnable();
    }

    public String getCouponCode() {
        return repository.getCouponCode();
    }

    /** The next page of deals for the order type (nothing after the last page). */
    public void loadPromotions() {
        if (nextPage <= 0) {
            return;
        }
        repository.getDeals(repository.getOrderType(), nextPage, new NetworkCallback<PromotionModel>() {
            @Override
            public void onResponse(Result<PromotionModel> result) {
                if (result.isSuccessful() && result.getData() != null) {
                    nextPage = result.getData().getNextPage();
                    promotionLiveData.setValue(result.getData());
                } else {
                    getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                }
            }
        });
    }

    /** Checks the picked deal's coupon for the order type (the other two are the screen's own order type). */
    public void validateCoupon(String couponCode, String orderType, String screenOrderType, String defaultOrderType) {
        repository.validateCoupon(couponCode, orderType, new NetworkCallback<ValidationResponseModel>() {
            @Override
            public void onResponse(Result<ValidationResponseModel> result) {
                if (result.isSuccessful()) {
                    couponValidateResponse.setValue(result.getData());
                } else {
                    getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                }
            }
        });
    }

    /** Checks the cart (its rows) with the coupon entered; the answer or the back end's refusal. */
    public void validateCouponListing(String orderType, List<CartTable> cartItems, String couponCode, String couponSource) {
        repository.applyCoupon(orderType, couponCode, new NetworkCallback<CartValidationResModel>() {
            @Override
            public void onResponse(Result<CartValidationResModel> result) {
                if (result.isSuccessful()) {
                    couponValidatedLiveData.setValue(new Event<>(result.getData()));
                } else {
                    getFailureResponseLiveData().setValue(new Event<>(result.getFailureResponse()));
                }
            }
        });
    }

    /** The coupon (and its deal) becomes the cart's; position is the deal's in the list (-1 for an entered code). */
    public void applyCouponDeal(String couponCode, String source, Deal deal, String orderType, int position) {
        dataManager.getPrefManager().setCouponCode(couponCode);
        dataManager.getPrefManager().saveDeal(deal);
        AnalyticsHelper.logEvent("Coupon", couponCode, "Applied", position, source);
    }

    public void logPromotionView(int count, String source, String orderType) {
        AnalyticsHelper.logEvent("Promotions", orderType, "Viewed", count, source);
    }
}
