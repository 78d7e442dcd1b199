/*
 * Stand-in, not the real thing: replaces HttpUtils of the maker's client library com.yzytmac.http
 * (not served by any registry), written from the app's calls. It hands each call through Retrofit
 * to the backend, here the local replacement server (stubs/java/localserver/LocalServer.java).
 * The address is the setting yzytmac.http.url (a system property, default http://127.0.0.1:8787/).
 */
package com.yzytmac.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object HttpUtils {
    const val URL_PROPERTY = "yzytmac.http.url"
    const val DEFAULT_URL = "http://127.0.0.1:8787/"

    private val client = OkHttpClient()
    private var service: ApiService? = null
    private var serviceUrl: String? = null

    interface ApiService {
        @GET("api/withdraw/info")
        suspend fun getWithdrawInfo(
            @Query("aid") aid: String,
            @Query("oaid") oaid: String?,
            @Query("channel") channel: String,
            @Query("product_id") productId: String,
            @Query("version_code") versionCode: Int
        ): ApiResponse<WithdrawInfo>

        @GET("api/sign/info")
        suspend fun getSignInInfo(
            @Query("product_id") productId: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String?
        ): ApiResponse<SignIn>

        /** Today's sign-in: adds the day's coins and counts the day; once a day. */
        @FormUrlEncoded
        @POST("api/sign")
        suspend fun signIn(
            @Field("product_id") productId: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String?
        ): ApiResponse<OwnCoin>

        @GET("api/meal/info")
        suspend fun getMealInfo(
            @Query("product_id") productId: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String?
        ): ApiResponse<MealInfo>

        /** Claims the current meal slot's coins; isDouble pays them once more after a video. */
        @FormUrlEncoded
        @POST("api/meal/subsidy")
        suspend fun getMealSubsidy(
            @Field("product_id") productId: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String?,
            @Field("is_double") isDouble: Boolean
        ): ApiResponse<OwnCoin>

        @GET("api/coin/info")
        suspend fun getCoinInfo(
            @Query("product_id") productId: String,
            @Query("aid") aid: String,
            @Query("oaid") oaid: String?
        ): ApiResponse<CoinInfo>

        /** Credits the coins of a watched reward video (twice as many when isDouble). */
        @FormUrlEncoded
        @POST("api/reward/video")
        suspend fun getVideoReward(
            @Field("product_id") productId: String,
            @Field("aid") aid: String,
            @Field("oaid") oaid: String?,
            @Field("is_double") isDouble: Boolean
        ): ApiResponse<OwnCoin>

        /** data: the coin info after the withdrawal. */
        @FormUrlEncoded
        @POST("api/withdraw")
        suspend fun withdraw(
            @Field("aid") aid: String,
            @Field("oaid") oaid: String?,
            @Field("openid") openid: String?,
            @Field("imei") imei: String?,
            @Field("channel") channel: String,
            @Field("product_id") productId: String,
            @Field("money") money: Float,
            @Field("version_code") versionCode: Int
        ): ApiResponse<CoinInfo?>

        @FormUrlEncoded
        @POST("api/wxlogin")
        suspend fun wxlogin(
            @Field("aid") aid: String,
            @Field("oaid") oaid: String?,
            @Field("openid") openid: String,
            @Field("product") product: String
        ): ApiResponse<Any?>

        @FormUrlEncoded
        @POST("api/wifi/delete")
        suspend fun delectWifi(
            @Field("ssid") ssid: String,
            @Field("password") password: String
        ): ApiResponse<Any?>

        /** The app passes "0", "0" for the last two. */
        @FormUrlEncoded
        @POST("api/wifi/upload")
        suspend fun uploadWifi(
            @Field("ssid") ssid: String,
            @Field("bssid") bssid: String,
            @Field("device_id") deviceId: String,
            @Field("password") password: String,
            @Field("lat") lat: String,
            @Field("lng") lng: String
        ): ApiResponse<Any?>
    }

    @JvmStatic
    @Synchronized
    fun getApiService(): ApiService {
        var url = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL
        if (!url.endsWith("/")) url += "/"
        if (service == null || url != serviceUrl) {
            service = Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java)
            serviceUrl = url
        }
        return service!!
    }
}
