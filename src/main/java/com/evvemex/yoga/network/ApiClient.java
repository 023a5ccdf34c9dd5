package com.evvemex.yoga.network;

import android.text.TextUtils;

import com.evvemex.yoga.base.BaseActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the one Retrofit ApiService of the app. The server's base URL is read from the system
 * property {@value #BASE_URL_PROPERTY}; when that setting changes, the next getInstance() builds a
 * client for the new URL. The saved login token goes with every request as the "token" header.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "yoga.api.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.app.example/";

    private static ApiClient instance;

    private final String baseUrl;
    private final ApiService service;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, not when the client is built, so a login
                    // after building still sends it. A null or empty token sends no header.
                    String token = BaseActivity.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Retrofit refuses a base URL whose path does not end in "/", so one is appended; this
        // also keeps "x" and "x/" from counting as different URLs below.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // A rebuilt client replaces the old one; services already handed out keep the old URL.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
