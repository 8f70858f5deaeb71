/*
 * Retrofit interface in which each method maps to a POST on a relative path resolved against the
 * client's base URL. Each method returns an unsent Call whose response is read as a String, so a
 * converter able to produce String must be registered. Nothing is sent until the Call is executed
 * or enqueued.
 */
package com.cyvavo.divali.retrofit;

import android.util.Base64;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    /**
     * Interface fields are implicitly public static final, so this header value is built once when
     * the interface is initialized. NO_WRAP keeps the Base64 text free of line breaks that would
     * corrupt the header.
     */
    String basicAuth = "Basic " +
            Base64.encodeToString(String.format("%s:%s","YOUR_API_USERNAME","YOUR_API_SECRET").getBytes(), Base64.NO_WRAP);


    @POST("parentpoint/users/users_post/")
    Call<String> getParentCodeVeryFy(@Body RequestBody params);


    @POST("userauthentication/users/users_post/")
    Call<String> registration(@Body RequestBody params);


    @POST("support/users/users_post/")
    Call<String> getSupport(@Body RequestBody params);

    @POST("support_history/users/users_post/")
    Call<String> getSupportHistory(@Body RequestBody params);

    @POST("package/users/users_post/")
    Call<String> getAppInstall(@Body RequestBody params);


    @POST("myfriend/users/users_post/")
    Call<String> getFriendList(@Body RequestBody params);


    @POST("redeemhistory/users/users_post/")
    Call<String> getgiftCardHistory(@Body RequestBody params);

    @POST("spinwin/users/users_post/")
    Call<String> getSpin(@Body RequestBody params);

    @POST("tagpoint_history/users/users_post/")
    Call<String> getCreaditeHistory(@Body RequestBody params);

    @POST("tagpoint/users/users_post/")
    Call<String> doAddPoint(@Body RequestBody params);

    @POST("redeem/users/users_post/")
    Call<String> doReddeemVoucher(@Body RequestBody params);

    @POST("faq/users/users_post/")
    Call<String> doFaq();

    @POST("giftcard/users/users_post/")
    Call<String> getGiftCardList(@Body RequestBody params);


    @POST("moreapp/users/users_post/")
    Call<String> getMoreApp();
}
