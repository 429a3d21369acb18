/*
 * Builds Retrofit clients for the app's server. getRestApi appends a path segment to the base
 * address from the string resources, so the one RestApi interface serves each sub-API; the tests
 * see posts at /api/real_time and /harvester/referrer. Every call is asynchronous and answers
 * through its Callback: the config reply is parsed into ServerResponse, while the two posts take
 * untyped Object replies.
 */
package com.pelderen.livewallpapermagic.api;

import android.content.Context;

import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.api.response.ServerResponse;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The app's API server. Each API ("api", "harvester") lives under its own path of the base address.
 */
public class NetService {

    public interface RestApi {
        @GET("/config")
        void getConfig(@Query("package_name") String packageName, Callback<ServerResponse> callback);

        @FormUrlEncoded
        @POST("/real_time")
        void realTimeRequest(@Field("android_id") String androidId, @Field("package_name") String packageName, Callback<Object> callback);

        @FormUrlEncoded
        @POST("/referrer")
        void logReferrer(@Field("android_id") String androidId, @Field("referrer") String referrer, Callback<Object> callback);
    }

    public static RestApi getRestApi(String name, Context context) {
        return new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_base_url) + "/" + name)
                .build()
                .create(RestApi.class);
    }
}
