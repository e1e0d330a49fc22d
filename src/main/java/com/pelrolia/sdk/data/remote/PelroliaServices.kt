/*
 * Declares the loyalty endpoints for Retrofit. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Paths resolve against the base URL of the Retrofit
 * instance that created the service. Where country or rewardId is null, Retrofit leaves that query
 * parameter out of the URL.
 */
package com.pelrolia.sdk.data.remote

import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.member.response.member.ExtraPointsModelResponse
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberResponse
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyBannerResponse
import com.pelrolia.sdk.domain.model.reward_history.LoyaltyRewardsHistoryResponse
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.domain.model.reward_offer.RewardRedemptionResponse
import com.pelrolia.sdk.domain.model.reward_offer.request.ExtraPointsModel
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.solmeno.common.base_response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The loyalty home's calls; each answers in the loyalty envelope. */
interface PelroliaServices {

    /**
     * All three values go into the query string; only country may be null.
     */
    @GET("config-service/v1/config/banner")
    fun getConfigBanner(
        @Query("brand") brand: String, @Query("country") country: String?, @Query("type") type: String
    ): Call<BaseResponse<LoyaltyBannerResponse>>

    @GET("config-service/v1/config/loyalty")
    fun getLoyaltyConfig(@Query("brand") brand: String, @Query("country") country: String?): Call<BaseResponse<LoyaltyConfigResponse>>

    @GET("member-service/v1/member/details")
    fun getMemberDetails(): Call<BaseResponse<LoyaltyMemberResponse>>

    /**
     * Sent as POST, with the ExtraPointsModel serialised as the request body by the service's
     * converter.
     */
    @POST("member-service/v1/member/extra-points")
    fun getExtraPoints(@Body request: ExtraPointsModel): Call<BaseResponse<ExtraPointsModelResponse>>

    @GET("reward-service/v1/reward/offers")
    fun getRewardOffers(
        @Query("brand") brand: String, @Query("country") country: String?
    ): Call<BaseResponse<LoyaltyRewardOfferResponse>>

    @GET("reward-service/v1/reward/offers/{rewardId}")
    fun getRewardOfferDetails(@Path("rewardId") rewardId: Int): Call<BaseResponse<Reward>>

    /**
     * A null rewardId drops that parameter from the query; storeId is always sent.
     */
    @POST("reward-service/v1/reward/redemption")
    fun redeemReward(
        @Query("rewardId") rewardId: Int?, @Query("storeId") storeId: String
    ): Call<BaseResponse<RewardRedemptionResponse>>

    /**
     * page and size are sent as given; getVouchers calls this same path but parses the answer as
     * LoyaltyVouchersResponse.
     */
    @GET("reward-service/v1/rewards-history")
    fun getRewardsHistory(
        @Query("page") page: Int, @Query("size") size: Int
    ): Call<BaseResponse<LoyaltyRewardsHistoryResponse>>

    /**
     * Retrofit URL-encodes the id into the path; it would throw on a null value, which the
     * non-null type rules out.
     */
    @GET("reward-service/v1/rewards-history/voucher/{voucherId}")
    fun getVoucherDetails(@Path("voucherId") voucherId: String): Call<BaseResponse<Voucher>>

    /** The vouchers the member holds (the rewards history's vouchers). */
    @GET("reward-service/v1/rewards-history")
    fun getVouchers(@Query("page") page: Int, @Query("size") size: Int): Call<BaseResponse<LoyaltyVouchersResponse>>
}
