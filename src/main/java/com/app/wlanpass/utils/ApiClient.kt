/*
 * Builds Retrofit services against the configured server addresses and adapts their calls. Every
 * service comes from retrofit(), which shares one OkHttpClient, adds the Deferred call adapter and
 * Gson conversion, and appends a trailing slash to the base address. Event reports go through a
 * private Retrofit interface wrapped by EventService, which fires each request asynchronously and
 * discards the response. Login and speed-test calls return Deferred values that complete from
 * Retrofit's callback. Addresses are read from system properties whenever a service is created, so
 * a changed property affects only services created afterwards.
 */
package com.app.wlanpass.utils

import com.google.gson.JsonObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The app's own server: event reports, logins and the speed test. Addresses are settings (system
 * properties): wlanpass.api.url for reports and logins, wlanpass.speedtest.url for the speed test
 * (falls back to wlanpass.api.url); both default to the local server on 127.0.0.1.
 */
object ApiClient {
    const val URL_PROPERTY = "wlanpass.api.url"
    const val SPEED_TEST_URL_PROPERTY = "wlanpass.speedtest.url"
    const val DEFAULT_URL = "http://127.0.0.1:8787/"

    /**
     * Read on every access rather than cached, so a property set later is picked up by the next
     * create() or getApiService().
     */
    val baseUrl: String
        get() = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL

    /**
     * With neither property set, this also resolves to DEFAULT_URL.
     */
    val speedTestUrl: String
        get() = System.getProperty(SPEED_TEST_URL_PROPERTY) ?: baseUrl

    /**
     * One client is shared by every Retrofit instance, so all services reuse its connection pool
     * and dispatcher.
     */
    private val client = OkHttpClient()

    /** Reports are sent in the background; callers don't wait and nothing is returned. */
    interface ApiService {
        // The only abstract overload; the shorter ones below pass null for imei and ecpm, and
        // Retrofit leaves a null @Query parameter out of the query string.
        fun reportEvent(imei: String?, oaid: String?, aid: String, act: String, productId: String, ecpm: String?)

        fun reportEvent(imei: String?, oaid: String?, aid: String, act: String, productId: String) =
            reportEvent(imei, oaid, aid, act, productId, null)

        fun reportEvent(oaid: String?, aid: String, act: String, productId: String) =
            reportEvent(null, oaid, aid, act, productId, null)
    }

    interface LoginService {
        @FormUrlEncoded
        @POST("login")
        fun login(
            @Field("device_id") deviceID: String,
            @Field("login_id") loginID: String,
            @Field("device_model") deviceModel: String
        ): Deferred<JsonObject>
    }

    interface SpeedTestService {
        @Streaming
        @GET("speedtest/download")
        fun getFileAsync(): Deferred<ResponseBody>

        @POST("speedtest/upload")
        fun upload(@Body body: RequestBody): Deferred<JsonObject>
    }

    private interface EventApi {
        @GET("event")
        fun report(
            @Query("imei") imei: String?,
            @Query("oaid") oaid: String?,
            @Query("aid") aid: String,
            @Query("act") act: String,
            @Query("product_id") productId: String,
            @Query("ecpm") ecpm: String?
        ): Call<ResponseBody>
    }

    /**
     * Adapts EventApi to ApiService: each report is enqueued on OkHttp's dispatcher threads and
     * the method returns at once.
     */
    private class EventService(private val api: EventApi) : ApiService {
        override fun reportEvent(imei: String?, oaid: String?, aid: String, act: String, productId: String, ecpm: String?) {
            api.report(imei, oaid, aid, act, productId, ecpm).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The body is closed unread so the connection is released; the status code is
                    // not looked at.
                    response.body()?.close()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Failures are only printed, and the caller is never told.
                    t.printStackTrace()
                }
            })
        }
    }

    /**
     * Each call builds a new Retrofit instance from the current baseUrl.
     */
    fun create(): ApiService = EventService(retrofit(baseUrl).create(EventApi::class.java))

    object ApiFactory {
        // Login always uses baseUrl, never speedTestUrl.
        fun getApiService(): LoginService = retrofit(baseUrl).create(LoginService::class.java)
    }

    /**
     * The caller chooses the address; speedTestUrl is not applied here.
     */
    fun api(baseUrl: String): SpeedTestService = retrofit(baseUrl).create(SpeedTestService::class.java)

    private fun retrofit(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .client(client)
        .addCallAdapterFactory(DeferredCallAdapterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Lets Retrofit methods return Deferred: the call is sent at once and cancelled with it. */
    private object DeferredCallAdapterFactory : CallAdapter.Factory() {
        // Returning null lets Retrofit fall back to its other adapters for any return type that is
        // not Deferred, such as EventApi's Call<ResponseBody>, which the built-in adapter handles.
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Deferred::class.java) return null
            // For Deferred<JsonObject>, bodyType is JsonObject, which the Gson converter then
            // decodes the body into.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Deferred<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Deferred<Any> {
                    val deferred = CompletableDeferred<Any>()
                    // Cancelling the Deferred cancels the HTTP call; normal or exceptional
                    // completion leaves the call alone.
                    deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            val body = response.body()
                            // A successful response with no body, such as a 204, also counts as a
                            // failure, because Deferred<Any> cannot complete with null.
                            if (response.isSuccessful && body != null) {
                                deferred.complete(body)
                            } else {
                                // HttpException keeps the Response, so a caller of await() can
                                // read the status code and the error body.
                                deferred.completeExceptionally(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            // Network and decoding errors arrive here, and await() rethrows them.
                            deferred.completeExceptionally(t)
                        }
                    })
                    return deferred
                }
            }
        }
    }
}
