/*
 * Retrofit endpoints for account removal, lottery progress and ad reporting, each a suspend call
 * returning an ApiResponse wrapper, plus create(), which builds a new Gson-backed Retrofit client
 * on every call.
 */
package com.gartazo.android.api

import com.gartazo.android.net.model.ApiResponse
import com.gartazo.android.net.model.Ecpm
import com.gartazo.android.net.model.LotteryProgress
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object ApiClient {

    interface ApiService {
        /**
         * Paths start with a slash, so Retrofit resolves them from the base URL's host root and
         * drops any path the base URL has.
         */
        @POST("/user/unregister.php")
        @FormUrlEncoded
        suspend fun unregister(@Field("oaid") oaid: String): ApiResponse<Any>

        @GET("/dictionary/getLotteryProgress.php")
        suspend fun getLotteryProgress(@Query("oaid") oaid: String): ApiResponse<LotteryProgress>

        @POST("/ad_platform/ad_event_report.php")
        @FormUrlEncoded
        suspend fun reportAdEvent(
            @Field("oaid") oaid: String,
            @Field("act") act: String,
            @Field("ecpm") ecpm: String?,
            @Field("ad_type") adType: String
        ): ApiResponse<Any>

        @POST("/ad_platform/ad_click_report.php")
        @FormUrlEncoded
        suspend fun reportClickAd(
            @Field("oaid") oaid: String,
            @Field("type") type: String,
            @Field("ad_type") adType: String
        ): ApiResponse<Any>

        @GET("/ad_platform/getEcpm.php")
        suspend fun getEcpm(@Query("oaid") oaid: String): ApiResponse<Ecpm>
    }

    /** Same server and base-URL setting as DictionaryApi.createService. */
    fun create(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("idiom.api.base", "https://api.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * Both getters delegate to create(), so each call builds another Retrofit instance and
     * service.
     */
    fun getApiService(): ApiService = create()

    fun getApiServices(): ApiService = create()
}
