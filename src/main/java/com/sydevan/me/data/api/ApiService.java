package com.sydevan.me.data.api;

import com.app.ridertrackinglibrary.entity.request.GiveRiderRatingRequest;
import com.app.ridertrackinglibrary.entity.request.OrderNotDeliveredRequest;
import com.app.ridertrackinglibrary.entity.response.OrderTrackingDataResponse;
import com.torlevex.api.model.ServerDateTime;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.checkoutapi.BspOrderStatusInfo;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.homeresponse.HomeResponse;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse;
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.order.RescheduleOrderResponse;
import com.torlevex.api.model.order.UpdateOrderHistoryListItemStatusRequest;
import com.torlevex.api.model.reorder.ReorderResponse;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.sociallogin.model.SocialLoginRequest;

import java.util.List;

import app.common.ReverseGeocodeResult;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import com.sydevan.me.ui.home.luckydraw.LuckyDrawPostResponse;
import com.torlevex.api.model.luckydraw.LuckyDrawPostRequest;

/** The app back end's paths, relative to the base URL ApiClient is built on. */
public interface ApiService {

    /** The app config with the given country's settings (its constants). */
    @GET("user-service/config")
    Call<BaseResponse<ConfigModel>> getConfig(@Query("country") String country);

    /** Sends a sign-in code to the phone (or e-mail) of the request; the answer names the code's id. */
    @POST("user-service/send-otp")
    Call<BaseResponse<OtpResponseData>> sendOtp(@Body OTPRequestModel request);

    /** Checks a sign-in code; the answer is the signed-in user, the access token in its header. */
    @POST("user-service/verify-otp")
    Call<BaseResponse<UserModel>> verifyOtp(@Body OTPVerificationRequestModel request);

    /** Signs in with a social account; the answer is the user, the access token in its header. */
    @POST("user-service/social-login")
    Call<BaseResponse<UserModel>> socialLogin(@Body SocialLoginRequest request);

    /** Signs in the user the loyalty sign-on verified (its access token vouches); the answer is the user, the token in its header. */
    @POST("user-service/verify-at-brand")
    Call<BaseResponse<UserModel>> verifyAtBrand(@Header("Authorization") String ssoAccessToken, @Body VerifyAtBrandRequest request);

    /** The signed-in user's profile. */
    @GET("user-service/profile")
    Call<BaseResponse<UserModel>> getProfile(@Header("Authorization") String accessToken);

    /** Saves the signed-in user's profile; the answer is the updated user. */
    @PUT("user-service/profile")
    Call<BaseResponse<UserModel>> updateProfile(@Header("Authorization") String accessToken, @Body ProfileRequest request);

    /** Deletes the signed-in user's account. */
    @DELETE("user-service/account")
    Call<BaseResponse<Void>> deleteAccount(@Header("Authorization") String accessToken);

    // ---- home: menu and price configs, home layout, orders, stores ----

    /** The menu config (its id and expiry) of the store for the order type. */
    @GET("menu-service/menu-config")
    Call<BaseResponse<MenuConfigModel>> getMenuConfig(@Query("storeId") int storeId, @Query("orderType") String orderType);

    /** The price config (its name and expiry) of the store for the order type. */
    @GET("menu-service/price-config")
    Call<BaseResponse<PriceConfigModel>> getPriceConfig(@Query("storeId") int storeId, @Query("orderType") String orderType);

    /** The prices of the price config at the store. */
    @GET("menu-service/prices")
    Observable<BaseResponse<List<MenuPriceModel>>> getPriceList(@Query("priceConfig") String priceConfig, @Query("storeId") int storeId);

    /** The home screen's widgets for the brand, language and menu config. */
    @GET("home-service/home")
    Observable<BaseResponse<HomeResponse>> getHome(@Query("brand") String brand, @Query("language") String language, @Query("menuConfigId") String menuConfigId);

    /** The back end's clock. */
    @GET("user-service/server-time")
    Observable<Response<BaseResponse<ServerDateTime>>> getServerTime();

    /** Where moving the map pin to a point leaves the menu: the store serving it and whether the menu changes. */
    @GET("menu-service/location")
    Call<BaseResponse<LocationValidator>> checkLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("menuId") int menuId, @Query("menuTempId") int menuTempId, @Query("continue") boolean proceed);

    /** The store a pickup link names (by its id, or its code when isStoreId is false), for the order type. */
    @GET("store-service/store")
    Call<BaseResponse<Store>> getStoreByCode(@Query("storeId") String storeId, @Query("isStoreId") boolean isStoreId, @Query("type") String type);

    /** The address of a point on the map. */
    @GET("geo-service/reverse")
    Call<BaseResponse<ReverseGeocodeResult>> reverseGeocode(@Query("lat") double lat, @Query("lng") double lng);

    /** One of the signed-in user's orders. */
    @GET("order-service/order")
    Call<BaseResponse<OrderInfo>> getOrder(@Header("Authorization") String accessToken, @Query("orderId") String orderId);

    /** The signed-in user's orders (the list beside the envelope's fields). */
    @GET("order-service/orders")
    Call<OrderHistoryResponse> getOrderHistory(@Header("Authorization") String accessToken, @Query("orderId") String orderId);

    /** Puts an earlier order's items in a new cart; the answer names the address and store it was for. */
    @POST("order-service/reorder")
    Call<BaseResponse<ReorderResponse>> reorder(@Header("Authorization") String accessToken, @Query("orderId") String orderId);

    /** Moves an order to another time. */
    @PUT("order-service/reschedule")
    Call<BaseResponse<RescheduleOrderResponse>> rescheduleOrder(@Header("Authorization") String accessToken, @Query("orderId") String orderId, @Query("time") String time);

    /** Cancels the card payment started for an order. */
    @POST("payment-service/noon/cancel")
    Call<BaseResponse<Void>> cancelNoonPayment(@Header("Authorization") String accessToken, @Query("orderId") String orderId);

    /** Enters the lucky draw with the form's name, number, e-mail and invoice id (one entry per number and draw). */
    @POST("user-service/lucky-draw")
    Call<BaseResponse<LuckyDrawPostResponse>> getLuckyDrawPostApi(@Body LuckyDrawPostRequest request);

    /** Records whether the signed-in user accepts marketing messages. */
    @PUT("user-service/marketing-consent")
    Call<BaseResponse<MarketingConsentResponse>> updateMarketingConsent(@Header("Authorization") String accessToken, @Body MarketingConsentStatus status);

    /** An order's tracking: its status, the kitchen's times and its rider. */
    @GET("order-service/tracking")
    Call<BaseResponse<OrderTrackingDataResponse>> getOrderTracking(@Query("orderId") String orderId);

    /** Rates the rider who delivered the order. */
    @POST("order-service/rider-rating")
    Call<BaseResponse<Void>> giveRiderRating(@Query("orderId") String orderId, @Body GiveRiderRatingRequest request);

    /** Reports that the order has not reached the user. */
    @POST("order-service/not-delivered")
    Call<BaseResponse<Void>> reportOrderNotDelivered(@Query("orderId") String orderId, @Body OrderNotDeliveredRequest request);
    /** Marks an order's status as shown to the user. */
    @PUT("order-service/order/status")
    Call<BaseResponse<Void>> updateOrderStatus(@Header("Authorization") String accessToken, @Body UpdateOrderHistoryListItemStatusRequest request);

    // ---- menu: prices, categories and tags, products, search ----

    /** The prices of the price config for one product of a category. */
    @GET("menu-service/prices/product")
    Observable<BaseResponse<List<MenuPriceModel>>> getProductPrices(@Query("priceConfig") String priceConfig, @Query("categoryId") int categoryId, @Query("productId") int productId);

    /** The prices of the price config for the products of a category. */
    @GET("menu-service/prices/category")
    Observable<BaseResponse<List<MenuPriceModel>>> getCategoryPrices(@Query("priceConfig") String priceConfig, @Query("categoryId") int categoryId);

    /** The prices of the price config for the menu keys (comma separated). */
    @GET("menu-service/prices/keys")
    Observable<BaseResponse<List<MenuPriceModel>>> getPricesByKeys(@Query("priceConfig") String priceConfig, @Query("keys") String keys);

    /** The menu's categories and tags. */
    @GET("menu-service/categories")
    Call<BaseResponse<CategoryAndTagModel>> getCategoriesAndTags(@Query("brand") String brand, @Query("language") String language, @Query("menuConfigId") String menuConfigId);

    /** A category with its products. */
    @GET("menu-service/category")
    Observable<BaseResponse<CategoryModel>> getCategory(@Query("brand") String brand, @Query("language") String language, @Query("menuConfigId") String menuConfigId, @Query("categoryId") int categoryId);

    /** A product of a category, with its customisation options when customization is 1. */
    @GET("menu-service/product")
    Observable<BaseResponse<ProductDbDto>> getProduct(@Query("productId") int productId, @Query("categoryId") int categoryId, @Query("brand") String brand, @Query("language") String language, @Query("menuConfigId") String menuConfigId, @Query("customization") int customization);

    /** The products with the skus (comma separated). */
    @GET("menu-service/search")
    Observable<BaseResponse<SearchResponse>> searchProducts(@Query("skus") String skus, @Query("brand") String brand, @Query("country") String country, @Query("language") String language, @Query("channel") String channel, @Query("menuConfigId") String menuConfigId, @Query("version") String version);

    // ---- checkout: the cart's amounts and payment methods, time slots, the order, its payment ----

    /** The cart's checkout at the store for the order type: its amounts and the payment methods offered. */
    @POST("order-service/checkout")
    Call<BaseResponse<Data>> checkout(@Header("Authorization") String accessToken, @Body CartValidateModel cart);

    /** The store's next time slots for the order type, day by day. */
    @GET("order-service/slots")
    Call<BaseResponse<List<SlotResponse>>> getTimeSlots(@Query("storeId") int storeId, @Query("orderType") String orderType);

    /** Places the cart's order, to be paid with the payment mode; ignoreLoyalty drops a reward that can't be used; tableNo a dine-in table (null: none). */
    @POST("order-service/place-order")
    Call<BaseResponse<Data>> placeOrder(@Header("Authorization") String accessToken, @Query("paymentModeId") int paymentModeId,
                                        @Query("ignoreLoyalty") boolean ignoreLoyalty, @Query("tableNo") String tableNo, @Body CartValidateModel cart);

    /** Pays the placed order online; the answer is its payment state ("PAID" or "UNPAID"). */
    @POST("payment-service/pay")
    Call<BaseResponse<BspOrderStatusInfo>> payOrder(@Header("Authorization") String accessToken, @Query("orderId") String orderId);
    // ---- addresses and stores ----

    /** The signed-in user's saved addresses. */
    @GET("address-service/addresses")
    Call<BaseResponse<List<com.torlevex.api.db.entity.address.Address>>> getAddresses(@Header("Authorization") String accessToken);

    @POST("address-service/address")
    Call<BaseResponse<com.torlevex.api.db.entity.address.Address>> addAddress(@Header("Authorization") String accessToken, @Body com.torlevex.api.model.address.requestmodel.RegisterAddressRequest request);

    @PUT("address-service/address")
    Call<BaseResponse<com.torlevex.api.db.entity.address.Address>> editAddress(@Header("Authorization") String accessToken, @Body com.torlevex.api.model.address.requestmodel.EditAddressRequest request);

    @DELETE("address-service/address")
    Call<BaseResponse<Void>> deleteAddress(@Header("Authorization") String accessToken, @Query("addressId") String addressId);

    /** The stores serving the order type, nearest to the point first. */
    @GET("store-service/nearby")
    Call<BaseResponse<List<Store>>> getNearbyStores(@Query("lat") double lat, @Query("lng") double lng, @Query("orderType") String orderType);

    // ---- promotions: the deals offered, a deal's check, a coupon on the cart ----

    /** A page of the deals offered for the order type at the store. */
    @GET("promotion-service/deals")
    Call<BaseResponse<com.torlevex.api.model.promotions.PromotionModel>> getDeals(@Query("orderType") String orderType, @Query("storeId") int storeId, @Query("page") int page);

    /** Whether the deal's coupon holds for the order type at the store. */
    @GET("promotion-service/validate")
    Call<BaseResponse<com.torlevex.api.model.promotions.validationresponse.ValidationResponseModel>> validateCoupon(@Query("couponCode") String couponCode, @Query("orderType") String orderType, @Query("storeId") int storeId);

    /** The cart checked with the coupon: whether it applies, its discount and the cart's amounts. */
    @POST("promotion-service/apply-coupon")
    Call<BaseResponse<com.torlevex.api.model.cartModel.CartValidationResModel>> applyCoupon(@Body CartValidateModel cart);
}
