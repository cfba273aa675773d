package com.draronor.gymgirlphotosuit.vq1.rest;

import com.draronor.gymgirlphotosuit.vq1.BuildConfig;

import retrofit2.Retrofit;

public class ApiClient {
    /**
     * The base URL is BuildConfig.SERVER_URL unless the system property serverUrl names another.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("serverUrl", BuildConfig.SERVER_URL))
                .build();
    }
}
