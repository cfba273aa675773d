/*
 * Retrofit declaration of the home data request: the package name becomes the file under the base
 * URL, e.g. com.draronor.gymgirlphotosuit.vq1.json.
 */
package com.draronor.gymgirlphotosuit.vq1.rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
    @GET("{packageName}.json")
    Call<ResponseBody> getHomeAdsData(@Path("packageName") String packageName);
}
