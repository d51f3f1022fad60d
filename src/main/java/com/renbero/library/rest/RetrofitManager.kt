/*
 * Holds one OkHttpClient that every service shares, and builds Retrofit services on it with Gson
 * and RxJava 2 adapters. init must run before create, because create reads the lateinit client and
 * throws if it is unset.
 */
package com.renbero.library.rest

import android.content.Context
import android.net.ConnectivityManager
import com.renbero.library.exceptions.NoInternetException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    private lateinit var client: OkHttpClient

    /**
     * Builds the HTTP client; a request made while the device has no connection fails with
     * NoInternetException.
     */
    fun init(context: Context) {
        // applicationContext is used, so the interceptor never keeps an activity alive.
        val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                if (connectivity.activeNetworkInfo?.isConnected != true) throw NoInternetException()
                // Connectivity is checked at send time for every request. NoInternetException is
                // an IOException, so OkHttp reports it as a failed call that reaches the
                // subscriber.
                chain.proceed(chain.request())
            }
            .build()
    }

    /**
     * Made on each call, so a base URL set after a service was created is still used.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)
}
