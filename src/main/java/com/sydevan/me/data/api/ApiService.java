package com.sydevan.me.data.api;

import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.sociallogin.model.SocialLoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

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

    /** Signs in the user the loyalty sign-on verified; the answer is the user, the token in its header. */
    @POST("user-service/verify-at-brand")
    Call<BaseResponse<UserModel>> verifyAtBrand(@Body VerifyAtBrandRequest request);

    /** The signed-in user's profile. */
    @GET("user-service/profile")
    Call<BaseResponse<UserModel>> getProfile(@Header("Authorization") String accessToken);

    /** Saves the signed-in user's profile; the answer is the updated user. */
    @PUT("user-service/profile")
    Call<BaseResponse<UserModel>> updateProfile(@Header("Authorization") String accessToken, @Body ProfileRequest request);
}
