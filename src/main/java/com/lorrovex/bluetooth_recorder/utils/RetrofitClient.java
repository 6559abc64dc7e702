package com.lorrovex.bluetooth_recorder.utils;

import com.lorrovex.bluetooth_recorder.base.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. It is built on first use from Config.baseUrl, so a new base URL must
 * be set before the first call; requests and answers are JSON through Gson, and every service
 * method returns an RxJava2 Observable (threads are chosen by the callers).
 */
public class RetrofitClient {

    /**
     * Seconds for connecting and for reading; a timeout reaches AppApplication's hook as
     * SocketTimeoutException.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    private final Retrofit retrofit;

    /**
     * Holder idiom: Config.baseUrl is read and the client built on the first getInstance call,
     * with class initialisation making it thread-safe.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient(Config.baseUrl);
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * DEFAULT_TIMEOUT also applies to writes.
     */
    private RetrofitClient(String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a base URL whose path does not end in "/", so Config.baseUrl must keep
        // it.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    /**
     * The implementation of a service interface such as RMApiService.
     */
    public <T> T create(final Class<T> service) {
        // Fails with its own message rather than passing null on to Retrofit.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}
