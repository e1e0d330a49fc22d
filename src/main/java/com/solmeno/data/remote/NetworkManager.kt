/*
 * Builds one shared Retrofit client whose OkHttp stack adds device, locale and auth headers to
 * every request and refreshes expired tokens through an authenticator. Object initialization
 * builds the OkHttp builder first and the service second. HeaderData, above all baseUrl, must
 * therefore be filled through setHeaderMap before NetworkManager is first touched. The base URL is
 * fixed at that point, while the other header values and the stored tokens are read again on each
 * request. The authenticator calls back into refreshToken, which goes through the same service and
 * so the same header interceptor, where the refresh path gets the refresh token in place of the
 * access token.
 */
package com.solmeno.data.remote

import android.text.TextUtils
import com.solmeno.SolmeNoServices
import com.solmeno.common.base_response.BaseResponse
import com.solmeno.common.preference.SolmeNoPrefManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {

    /**
     * Null only while init runs, between building the client and building the service; the
     * authenticator's refresh goes through it.
     */
    private var pelroliaService: SolmeNoServices?
    private var httpClient: OkHttpClient.Builder
    /**
     * Set by getRetrofitService, which init calls, so createService can rely on it once the object
     * exists; it holds the shared client and base URL.
     */
    private lateinit var retrofitBuilder: Retrofit.Builder

    init {
        httpClient = getHttpClient()
        pelroliaService = getRetrofitService()
    }

    /**
     * Prefers the stored device id; TextUtils.isEmpty treats null and empty alike, so either falls
     * back to HeaderData.deviceId.
     */
    private fun getDeviceId(): String {
        return if (!TextUtils.isEmpty(SolmeNoPrefManager.getDeviceId())) {
            SolmeNoPrefManager.getDeviceId()
        } else {
            HeaderData.deviceId
        }
    }

    private fun getHeadersInterceptor(): Interceptor {
        return Interceptor { chain ->

            val originalRequest = chain.request()
            // Copies the request with the same method and body, so the headers below are set on a
            // fresh builder.
            val requestBuilder = getRequestBuilderWithRetryCount(originalRequest)
            // Authentication headers depend on the endpoint being called
            if (originalRequest.url.toUrl().path.contains("refresh")) {
                // This path is checked first and by substring, so any path containing refresh gets
                // the refresh token and never the access token or adptoken.
                requestBuilder.header(
                    "Authorization", "Bearer ${SolmeNoPrefManager.getRefreshToken()}"
                )
            } else if (originalRequest.url.toUrl().path.contains("sso-info")) {
                // The sso-info call carries the stored hash key and timestamp instead of a bearer
                // token.
                requestBuilder.header("amid", SolmeNoPrefManager.getHashKey())
                requestBuilder.header("t", SolmeNoPrefManager.getTimeStamp())
            } else if (originalRequest.url.toUrl().path.contains("verifyRedirection")) {
                // For verifyRedirection the bearer token is optional, but clientid is sent even
                // when it is empty.
                if (!TextUtils.isEmpty(SolmeNoPrefManager.getAccessToken())) {
                    requestBuilder.header(
                        "Authorization", "Bearer ${SolmeNoPrefManager.getAccessToken()}"
                    )
                }
                requestBuilder.header("clientid", SolmeNoPrefManager.getLoyaltyClientId())
            } else {
                if (!TextUtils.isEmpty(SolmeNoPrefManager.getAccessToken())) {
                    requestBuilder.header(
                        "Authorization", "Bearer ${SolmeNoPrefManager.getAccessToken()}"
                    )
                }
                // The ADP token is single use: it is sent on the first ordinary request after it
                // is saved and then cleared, so later requests go without it until it is saved
                // again.
                if (!TextUtils.isEmpty(SolmeNoPrefManager.getADPToken())) {
                    requestBuilder.header(
                        "adptoken", SolmeNoPrefManager.getADPToken()
                    )
                    SolmeNoPrefManager.saveADPToken("")
                }
            }

            // header() replaces any value the caller set under the same name, so these common
            // headers override per-call ones.
            requestBuilder.header("language", getLanguage())
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
            requestBuilder.header("deviceId", getDeviceId())

            // Upper-cased with Locale.ROOT, so a value like ae becomes AE whatever the device
            // locale is.
            requestBuilder.header("country", HeaderData.defaultCountry.uppercase(Locale.ROOT))
            requestBuilder.header("brand", HeaderData.brandName)
            requestBuilder.header("devicemodel", HeaderData.deviceModel)
            requestBuilder.header("appverison", HeaderData.appVerison)
            requestBuilder.header("osversion", HeaderData.osVersion)
            requestBuilder.header("appbundle", HeaderData.appBundleId)
            requestBuilder.header("truecountry", HeaderData.trueCountry.uppercase(Locale.ROOT))
            requestBuilder.header("devicetype", "ANDROID")
            requestBuilder.header("timezone", HeaderData.timezone)

            val request = requestBuilder.build()
            chain.proceed(request)
        }
    }

    private fun getHttpClient(): OkHttpClient.Builder {
        val httpClientBuilder = OkHttpClient.Builder()
        // The authenticator refreshes through pelroliaService. Before init assigns it,
        // refreshToken() returns null.
        httpClientBuilder.authenticator(AccessTokenAuthenticator(object :
            AccessTokenAuthenticator.AuthDelegate {
            override fun refreshAccessToken(): Call<BaseResponse<Void?>>? {
                return refreshToken()
            }
        }))

        // Headers are added before logging, so the logged request already shows them, with tokens
        // redacted.
        httpClientBuilder.addInterceptor(getHeadersInterceptor())

        httpClientBuilder.addInterceptor(getLoggingInterceptor())

        // Read and write timeouts are 30 seconds each; the connect timeout keeps OkHttp's default.
        httpClientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        httpClientBuilder.writeTimeout(30000L, TimeUnit.MILLISECONDS)
        return httpClientBuilder

    }

    /**
     * Uses the stored language if it is non-empty, else the default from HeaderData, and is read
     * on every request.
     */
    private fun getLanguage(): String {
        return if (!TextUtils.isEmpty(SolmeNoPrefManager.getLanguage())) {
            SolmeNoPrefManager.getLanguage()
        } else {
            HeaderData.defaultLanguage
        }
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val logging =
            HttpLoggingInterceptor(CustomHttpLogger())
        // The environment flag is read once, when the client is built, so changing it later does
        // not change logging.
        logging.level = if (SolmeNoPrefManager.getIsProdEnv()) {
            HttpLoggingInterceptor.Level.NONE
        } else {
            HttpLoggingInterceptor.Level.BODY
        }
        // Keep tokens out of the logs
        logging.redactHeader("Authorization")
        logging.redactHeader("adptoken")
        return logging
    }

    private fun getRequestBuilderWithRetryCount(request: Request): Request.Builder {
        if (!TextUtils.isEmpty(request.header("retrycount"))) {
            val numOfTries = Integer.parseInt(request.header("retrycount")!!)
        }
        // The builder keeps the original method and body, and any retrycount header stays on the
        // copied request.
        return request.newBuilder().method(request.method, request.body)
    }

    private fun getRetrofitService(): SolmeNoServices {

        // Retrofit rejects an empty or malformed base URL, so building fails if setHeaderMap has
        // not supplied BASE_URL.
        retrofitBuilder = Retrofit.Builder()
            .baseUrl(HeaderData.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

        // The client comes from the shared builder, so its authenticator and interceptors apply to
        // every service made here.
        retrofitBuilder.client(httpClient.build())
        return retrofitBuilder.build().create(SolmeNoServices::class.java)
    }

    /**
     * Hands the authenticator a call from the shared service, so the refresh request passes
     * through the same header interceptor.
     */
    internal fun refreshToken(): Call<BaseResponse<Void?>>? {
        return pelroliaService?.refreshToken()
    }

    /**
     * Rebuilds the service if it is absent; a rebuild also replaces retrofitBuilder, which
     * createService uses.
     */
    fun getApiClientInstance(): SolmeNoServices {
        if (pelroliaService == null) {
            pelroliaService = getRetrofitService()
        }
        return pelroliaService!!
    }

    /**
     * A service of another loyalty API on this client (the loyalty home's): the same base URL,
     * headers and the member's tokens.
     */
    fun <T> createService(service: Class<T>): T = retrofitBuilder.build().create(service)

    /**
     * Process-wide header values, all empty until setHeaderMap fills them; the interceptor reads
     * them on each request, except baseUrl, which is used once.
     */
    object HeaderData {
        var brandChannel: String = ""
        var appBundleId: String = ""
        var appVerison: String = ""
        var deviceId: String = ""
        var brandName: String = ""
        var defaultCountry: String = ""
        var trueCountry: String = ""
        var defaultLanguage: String = ""
        var deviceModel: String = ""
        var osVersion: String = ""
        var baseUrl: String = ""
        var timezone: String = ""

        // Only keys that are present overwrite a field, so an empty map or a missing key keeps the
        // previous value; keys differ from field names, for example deviceName fills deviceModel
        // and timeZone fills timezone.
        fun setHeaderMap(headerMap: HashMap<String, String>) {
            if (headerMap.isNotEmpty()) {

                if (headerMap.containsKey("trueCountry")) {
                    trueCountry = headerMap["trueCountry"].toString()
                }

                if (headerMap.containsKey("BRAND_NAME")) {
                    brandName = headerMap["BRAND_NAME"].toString()
                }

                if (headerMap.containsKey("appVersion")) {
                    appVerison = headerMap["appVersion"].toString()
                }

                if (headerMap.containsKey("deviceId")) {
                    deviceId = headerMap["deviceId"].toString()
                }

                if (headerMap.containsKey("appBundle")) {
                    appBundleId = headerMap["appBundle"].toString()
                }

                if (headerMap.containsKey("BASE_URL")) {
                    baseUrl = headerMap["BASE_URL"].toString()
                }

                if (headerMap.containsKey("country")) {
                    defaultCountry = headerMap["country"].toString()
                }

                if (headerMap.containsKey("language")) {
                    defaultLanguage = headerMap["language"].toString()
                }

                if (headerMap.containsKey("deviceName")) {
                    deviceModel = headerMap["deviceName"].toString()
                }

                if (headerMap.containsKey("osVersion")) {
                    osVersion = headerMap["osVersion"].toString()
                }

                if (headerMap.containsKey("timeZone")) {
                    timezone = headerMap["timeZone"].toString()
                }
            }
        }
    }
}
