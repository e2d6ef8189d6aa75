/*
 * Builds Retrofit service proxies that share one OkHttp client, so every call gets 30-second
 * connect, read and write timeouts and an Authorization header. The interceptor lambda runs per
 * request, so the header takes whatever MyCacheUtil.getToken() returns at send time, and a new
 * login needs no client rebuild.
 */
package com.alvenia.ielts.network

import com.alvenia.ielts.common.Constant
import com.alvenia.ielts.utils.MyCacheUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 单例：每个请求带上登录 token（Authorization 头），响应体用 Gson 解析成 BaseResult。
 */
class RetrofitManager private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", MyCacheUtil.getToken()).build())
        }
        .build()

    // 服务地址在创建时读取（Constant.url 随环境切换）
    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(Constant.url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    /**
     * Reified shortcut: create<Api>() is the same as create(Api::class.java).
     */
    inline fun <reified T> create(): T = create(T::class.java)

    companion object {
        // Built on the first getInstance call; lazy's default synchronized mode keeps it to one
        // instance across threads.
        private val manager by lazy { RetrofitManager() }

        fun getInstance(): RetrofitManager = manager
    }
}
