/*
 * Describes a dictionary and quiz backend as a Retrofit interface, plus the factory that builds a
 * working client for it. Each call fills the device, product and version values from Kotlin
 * default arguments, which are evaluated at the call site on every call, so callers usually pass
 * only oaid and the few values specific to that call. Every call except login and reportEvent also
 * attaches a ts query value and a sign that FACTORY.sign derives from that same ts. The signature
 * is the md5 of a fixed salt followed by the timestamp. createService wires the interface to
 * OkHttp and Gson, and callers then invoke its suspend functions from a coroutine.
 */
package com.gartazo.android.api

import android.os.Build
import com.gartazo.android.IdiomApp
import com.gartazo.android.net.model.AnswerChecker
import com.gartazo.android.net.model.ApiResponse
import com.gartazo.android.net.model.ChineseChar
import com.gartazo.android.net.model.DoubleCoin
import com.gartazo.android.net.model.Explain
import com.gartazo.android.net.model.Idiom
import com.gartazo.android.net.model.Login
import com.gartazo.android.net.model.Power
import com.gartazo.android.net.model.Subject
import com.gartazo.android.net.model.TaskInfo
import com.gartazo.android.net.model.TwoPartsWord
import com.gartazo.android.net.model.UserInfo
import com.gartazo.android.net.model.VideoHongbao
import com.gartazo.android.net.model.Withdraw
import com.gartazo.android.net.model.WithdrawLog
import com.gartazo.android.net.model.Word
import com.gartazo.android.utils.productId
import com.yzytmac.commonlib.DeviceUtil
import com.yzytmac.commonlib.VersionUtil
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps no state of its own; it only groups the service interface with its companion factory.
 */
class DictionaryApi {

    interface DictionaryService {
        /**
         * Sends no ts or sign. openid and nickname default to empty strings, which are still
         * posted; passing null explicitly leaves them out of the body.
         */
        @POST("/sign/login.php")
        @FormUrlEncoded
        suspend fun login(
            @Field("oaid") oaid: String,
            @Field("openid") openid: String? = "",
            @Field("nickname") nickname: String? = "",
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance)
        ): ApiResponse<Login>
        /**
         * The default for sign reads the ts parameter declared before it. A caller who supplies
         * its own ts and leaves sign at its default therefore still sends a matching pair.
         */
        @POST("/dictionary/getNewReward.php")
        @FormUrlEncoded
        suspend fun reportNewReward(
            @Field("oaid") oaid: String,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Any>
        /**
         * sid defaults to null, so by default no sid parameter is sent at all. oaid defaults to an
         * empty string, which is sent as an empty value.
         */
        @GET("/dictionary/getSubject.php")
        suspend fun getSubject(
            @Query("oaid") oaid: String = "",
            @Query("sid") sid: Int? = null,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Subject>
        /**
         * Pages start at 1, and size defaults to 500 rows per page.
         */
        @GET("/dictionary/getWithdrawLog.php")
        suspend fun getWithdrawLog(
            @Query("oaid") oaid: String = "",
            @Query("page") page: Int = 1,
            @Query("size") size: Int = 500,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<List<WithdrawLog>>
        /**
         * Uses the standard query set with no call-specific values beyond oaid.
         */
        @GET("/dictionary/getTaskList.php")
        suspend fun getTaskList(
            @Query("oaid") oaid: String = "",
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<TaskInfo>
        /**
         * Decodes the response into UserInfo, using the same signed query set as getTaskList.
         */
        @GET("/dictionary/getUserInfo.php")
        suspend fun getUserInfo(
            @Query("oaid") oaid: String = "",
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ):ApiResponse<UserInfo>

        /**
         * Handles sid the same way as getSubject (omitted while null), but the body is decoded as
         * Explain instead of Subject.
         */
        @GET("/dictionary/getSubjectDetail.php")
        suspend fun getSubjectDetail(
            @Query("oaid") oaid: String = "",
            @Query("sid") sid: Int? = null,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Explain>

        // 复活相关接口
        @POST("/dictionary/resetPower.php")
        @FormUrlEncoded
        suspend fun resetPower(
            @Field("oaid") oaid: String,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Power>

        /**
         * Unlike getSubject, sid here is a non-null Int defaulting to 0, so it is always posted.
         */
        @POST("/dictionary/revive.php")
        @FormUrlEncoded
        suspend fun relive(
            @Field("oaid") oaid: String,
            @Field("sid") sid: Int = 0,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Subject>

        /**
         * The four list calls share getList.php and differ only in their default type (3, 2, 4 and
         * 1) and the element type Gson decodes. size is derived from recommend:
         * getCharList(recommend = 1) sends size=6, while getCharList(page = 2) sends page=2 and
         * size=8.
         */
        @GET("/dictionary/getList.php")
        suspend fun getCharList(
            @Query("type") type: Int = 3,
            @Query("page") page: Int = 1,
            @Query("recommend") recommend: Int = 0,
            @Query("size") size: Int = if (recommend == 1) 6 else 8,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<List<ChineseChar>>

        /**
         * type 2 returns Word items; size follows the same rule of 6 when recommend is 1 and 8
         * otherwise.
         */
        @GET("/dictionary/getList.php")
        suspend fun getWordList(
            @Query("type") type: Int = 2,
            @Query("page") page: Int = 1,
            @Query("recommend") recommend: Int = 0,
            @Query("size") size: Int = if (recommend == 1) 6 else 8,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<List<Word>>

        /**
         * type 4 returns TwoPartsWord items, with the same rule for recommend and size.
         */
        @GET("/dictionary/getList.php")
        suspend fun getTwoPartWordList(
            @Query("type") type: Int = 4,
            @Query("page") page: Int = 1,
            @Query("recommend") recommend: Int = 0,
            @Query("size") size: Int = if (recommend == 1) 6 else 8,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<List<TwoPartsWord>>

        /**
         * Here recommend defaults to 1 and size is a fixed 6. So getIdiomList(recommend = 0) still
         * sends size=6, unlike the other three list calls.
         */
        @GET("/dictionary/getList.php")
        suspend fun getIdiomList(
            @Query("type") type: Int = 1,
            @Query("page") page: Int = 1,
            @Query("recommend") recommend: Int = 1,
            @Query("size") size: Int = 6,
            @Query("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Query("cp") cp: String = "DE012",
            @Query("product") product: String = productId,
            @Query("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<List<Idiom>>

        /**
         * Posts to a different path prefix and sends no ver, ts or sign. brnd and mdl come from
         * android.os.Build, and ecpm is dropped from the body when it is null.
         */
        @POST("/ad_platform/ad_client_report.php")
        @FormUrlEncoded
        suspend fun reportEvent(
            @Field("oaid") oaid: String,
            @Field("act") act: String,
            @Field("ecpm") ecpm: String? = null,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("product") product: String = productId,
            @Field("brnd") brnd: String = Build.BRAND,
            @Field("mdl") mdl: String = Build.MODEL,
            @Field("cp") cp: String = "DE012"
        ): ApiResponse<Any>

        /**
         * sid is always posted and defaults to 0; ecpm is omitted when it is null.
         */
        @POST("/dictionary/doubleCoin.php")
        @FormUrlEncoded
        suspend fun getDoubleCoin(
            @Field("oaid") oaid: String,
            @Field("sid") sid: Int = 0,
            @Field("ecpm") ecpm: String? = null,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<DoubleCoin>

        /**
         * sid and answer have no defaults and must be given. oaid is nullable, so passing null
         * leaves it out, while the default empty string is sent.
         */
        @POST("/dictionary/checkAnswer.php")
        @FormUrlEncoded
        suspend fun checkAnswer(
            @Field("oaid")oaid: String? = "",
            @Field("sid") sid: Int,
            @Field("answer") answer: String,
            @Field("product") product: String = productId,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<AnswerChecker>

        /**
         * count is required, and the reply is decoded as VideoHongbao.
         */
        @POST("/dictionary/getVideoHongbao.php")
        @FormUrlEncoded
        suspend fun getVideoHongbao(
            @Field("oaid") oaid: String,
            @Field("count") count: Int,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<VideoHongbao>

        /**
         * double is posted as an Int, 0 by default. The reply uses the same VideoHongbao type as
         * getVideoHongbao.
         */
        @POST("/dictionary/videoReward.php")
        @FormUrlEncoded
        suspend fun videoReward(
            @Field("oaid") oaid: String,
            @Field("count") count: Int,
            @Field("double") double: Int = 0,
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<VideoHongbao>

        // 提现接口
        @POST("/dictionary/applyWithdraw.php")
        @FormUrlEncoded
        suspend fun applyWithdraw(
            @Field("oaid") oaid: String,
            @Field("money") money: Float,
            @Field("openid") openid: String?="",
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("cp") cp: String = "DE012",
            @Field("product") product: String = productId,
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ): ApiResponse<Withdraw>

        /**
         * content and contact default to empty strings that are still posted; passing null omits
         * them.
         */
        @POST("/dictionary/feedback.php")
        @FormUrlEncoded
        suspend fun feedback(
            @Field("oaid") oaid: String,
            @Field("content") content: String? = "",
            @Field("contact") contact: String? = "",
            @Field("aid") aid: String = DeviceUtil.getAid(IdiomApp.instance),
            @Field("product") product: String = productId,
            @Field("cp") cp: String = "DE012",
            @Field("ver") ver: Long = VersionUtil.getVersionCode(IdiomApp.instance),
            @Query("ts") ts: Long = System.currentTimeMillis(),
            @Query("sign") sign: String = FACTORY.sign(ts.toString())
        ):ApiResponse<Any>
    }

    /**
     * Named FACTORY because the default arguments in DictionaryService call FACTORY.sign by that
     * name.
     */
    companion object FACTORY {
        /**
         * Builds a fresh OkHttpClient on each call, so every service from createService gets its
         * own client.
         */
        private fun createClient() =
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // NONE makes the interceptor log nothing; raising it to BASIC, HEADERS or BODY
                    // turns logging on as the KDoc below describes.
                    level = HttpLoggingInterceptor.Level.NONE
                }) //设置log拦截器
                .build()
        /**
         * Returns the digest as lowercase hex, 32 characters for the 16 MD5 bytes. If an exception
         * is caught, it returns whatever was built before the failure, which is empty when
         * getInstance or digest throws.
         */
        fun md5(v: String): String {
            val builder = StringBuilder()

            try {
                // A NoSuchAlgorithmException from here is caught by the handler below rather than
                // reaching the caller.
                val md = MessageDigest.getInstance("MD5")
                // Kotlin's toByteArray() encodes as UTF-8, so non-ASCII input is hashed from its
                // UTF-8 bytes.
                val bytes: ByteArray = md.digest(v.toByteArray())
                for (b in bytes) {
                    // The mask turns a signed byte into 0..255. For example, byte -1 becomes 255,
                    // giving "ff"; without the mask, toHexString(-1) would give "ffffffff".
                    val str = Integer.toHexString(b.toInt() and 0xFF)

                    // Pads single-digit values so each byte takes exactly two characters. For
                    // example, byte 10 gives "a", which is written as "0a".
                    if (str.length < 2) {
                        builder.append("0")
                    }

                    builder.append(str)
                }
            } catch (e: java.lang.Exception) {
                // Only prints the stack trace and does not rethrow, so callers cannot tell a
                // failure from a valid result.
                e.printStackTrace()
            }

            // Every byte adds exactly two characters, which keeps the output length fixed at 32
            // when no exception occurs.
            return builder.toString()
        }

        // 请求签名：md5(盐 + 时间戳)
        fun sign(time: String): String {
            // The salt comes first and the timestamp string is appended unchanged. For example,
            // sign("42") hashes the salt followed by "42", and the service defaults pass
            // ts.toString(), the decimal milliseconds.
            return md5("YOUR_SIGN_SALT" + time)
        }

        /**
         * none，不显示log，默认
         * basic，只显示请求行和响应状态行
         * headers，显示请求行和响应状态行，以及请求和响应的header
         * body，显示请求行、响应状态行、请求和响应的header，以及请求和响应的body
         */
        fun createService(baseUrl: String = System.getProperty("idiom.api.base", "https://api.example")): DictionaryService {
            // The base URL comes from the system property idiom.api.base, falling back to a fixed
            // default. If a base URL has a path, Retrofit requires it to end in "/". Gson decodes
            // each JSON response into the ApiResponse type declared on the method.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .build()
                .create(DictionaryService::class.java)
        }
    }
}
