/*
 * Sends three kinds of request to the server and writes the replies into the app-wide preferences.
 * UserRegistration posts the stored name, email and device id to the registration endpoint.
 * parseResponse then copies the user, advertise, tag, app_setting, balance, flag and token
 * sections of a successful reply into preferences and calls checkApplication. dailyCheckIn and
 * shareSuccess both post the stored token and uniqueId with a tagId to doAddPoint.
 * parseDailyCheckInResponce then refreshes the stored balance and flags and passes the server's
 * message to the view. Each request first checks connectivity and, when offline, shows the same
 * check-connection dialog instead of sending.
 */
package com.cyvavo.divali.fragment.taskbanner_mvp;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * context and taskannerView are set once by the constructor. They are used both before a request
 * is sent and later inside its Retrofit callbacks, where the view receives progress, failure and
 * result calls.
 */
public class TaskBannerImpl implements TaskBanerPresontor {

    private static final String TAG = "TaskBannerImpl";
    TaskannerView taskannerView;
    Context context;
    Gson gson = new GsonBuilder().create();

    public TaskBannerImpl(Context context, TaskannerView taskannerView) {
        this.context = context;
        this.taskannerView = taskannerView;
    }

    /**
     * Registers the device's stored identity with the server. On success the reply's token and
     * unique_id replace the stored ones, and dailyCheckIn and shareSuccess send those values.
     */
    @Override
    public void UserRegistration() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            taskannerView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                // firstName comes from the stored F_UserName. lastName and imeiAdd go out as empty
                // strings, so every key is present in the body even without a value.
                jsonObject.put("firstName", Application.preferences.getF_UserName());
                jsonObject.put("lastName", "");
                jsonObject.put("mailId", Application.preferences.getEmail());
                jsonObject.put("ipAdd", "203.0.113.11");
                jsonObject.put("imeiAdd", "");
                // deviceId is the stored device id trimmed of surrounding whitespace, while
                // androidId sends the same stored value untrimmed.
                jsonObject.put("deviceId", Application.preferences.getDevicIde().trim());
                jsonObject.put("androidId", Application.preferences.getDevicIde());
                Log.e(TAG, "UserRegistration: "+jsonObject);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.registration(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The progress dialog is hidden before the body is checked, so it closes
                        // on every HTTP reply, whether or not the reply is usable.
                        taskannerView.hideProgressDialog();
                        Log.e(TAG, "onResponse: "+response.code() );
                        // Unlike the other requests, a null body here does not reuse onFailure. It
                        // opens its own dialog, and the view hears showSomethingWrong only when
                        // the user taps OK, just before the dialog closes.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        } else {
                            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.layout_dialog);
                            TextView textView = dialog.findViewById(R.id.taxtMessage);
                            textView.setText("Something went wrong pleasetry again later");
                            dialog.show();
                            TextView txtOk = dialog.findViewById(R.id.txtOk);
                            txtOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    taskannerView.showSomethingWrong();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure closes the progress dialog and tells the user. Unlike
                        // a null body, it never calls showSomethingWrong.
                        taskannerView.hideProgressDialog();
                        taskannerView.loginFailed(context.getString(R.string.something_went_wrong));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            // Offline, only this dialog appears and its OK view just dismisses it. No request is
            // queued, so a retry needs a fresh call.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Posts a check-in to doAddPoint with the progress dialog shown for the whole round trip. The
     * reply goes through the same parser that shareSuccess uses.
     */
    @Override
    public void dailyCheckIn() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            taskannerView.showProgressDialog();

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // tagId is fixed to the string "1" here. shareSuccess sends the same shaped
                // request to doAddPoint with a tagId supplied by its caller.
                jsonObject.put("tagId", "1");

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog closes before the body is checked. A null body then goes to
                        // onFailure, which calls hideProgressDialog a second time.
                        taskannerView.hideProgressDialog();
                        if (response.body() != null) {
                            // The tag argument is always empty here, so a successful reply reaches
                            // showMessge with an empty tagId.
                            parseDailyCheckInResponce(response.body(),"");
                        } else {
                            onFailure(call, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        taskannerView.hideProgressDialog();
                        // Both a network failure and a null body end in this generic
                        // something_went_wrong message with an empty tagId.
                        taskannerView.showMessge(context.getString(R.string.something_went_wrong), "");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {

            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void hotOffer() {

    }

    @Override
    public void quiz() {

    }

    @Override
    public void vocabulary() {

    }

    @Override
    public void rateUs() {

    }

    /**
     * Unlike dailyCheckIn, this shows no progress dialog. Both a network failure and a null body
     * are told to the view as a failure.
     */
    @Override
    public void shareSuccess(String tagId) {
        if (NetworkConnection.isNetworkAvailable(context)) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                // A null tagId makes JSONObject.put drop the key, so the request would go out
                // without a tagId field.
                jsonObject.put("tagId", tagId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // No progress dialog was opened for this request, so neither callback
                        // hides one.
                        if (response.body() != null) {
                            // Uses the same parser as dailyCheckIn, so a successful share also
                            // refreshes the stored balance and flags. The view gets the server's
                            // message with an empty tag.
                            parseDailyCheckInResponce(response.body(),"");
                        } else {
                            onFailure(call, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        taskannerView.showMessge(context.getString(R.string.something_went_wrong), "");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {

            // This is the same offline dialog as the other requests, and nothing is sent.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Reads a registration reply. response and message use opt getters, so a missing response key
     * counts as false and the view gets loginFailed with an empty message, and nothing is stored.
     */
    private void parseResponse(String body) {
        try {
            JSONObject j = new JSONObject(body);
            boolean response = j.optBoolean("response");
            String message = j.optString("message");
            if (!response){
                taskannerView.loginFailed(message);
            }
            if (response) {
                // This flag is written as soon as response is true, before any section below is
                // read. It therefore stays written even when a missing section later throws into
                // the catch.
                Application.preferences.setIsFromWhwre("0");
            }
            if (response) {
                // All seven sections are fetched with getJSONObject before any is stored. If one
                // is missing or not an object, the throw leaves every user, ad, tag, setting,
                // balance, flag and token value as it was.
                JSONObject jData = j.getJSONObject("data");

                JSONObject juser = jData.getJSONObject("user");
                JSONObject jbalance = jData.getJSONObject("balance");
                JSONObject jflag = jData.getJSONObject("flag");
                JSONObject jtoken = jData.getJSONObject("token");
                JSONObject jtag = jData.getJSONObject("tag");
                JSONObject jadvertise = jData.getJSONObject("advertise");
                JSONObject japp_setting = jData.getJSONObject("app_setting");



                // Within a section each field uses optString. A missing key therefore overwrites
                // the stored value with an empty string rather than keeping the old one.
                Application.preferences.setId(juser.optString("id"));
                Application.preferences.setFirstName(juser.optString("firstName"));
                Application.preferences.setLastName(juser.optString("lastName"));
                Application.preferences.setMailId(juser.optString("mailId"));
                Application.preferences.setIpAdd(juser.optString("ipAdd"));
                Application.preferences.setImeiAdd(juser.optString("imeiAdd"));
                Application.preferences.setDevicIde(juser.optString("deviceId"));
                Application.preferences.setAndroidId(juser.optString("androidId"));
                // The reply's unique_id replaces the uniqueId that the doAddPoint requests and the
                // gift card history request read from preferences.
                Application.preferences.setUniqueId(juser.optString("unique_id"));
                Application.preferences.setMobileNo(juser.optString("mobileNo"));
                Application.preferences.setCountry(juser.optString("country"));
                Application.preferences.setUserInvitationCode(juser.optString("userInvitationCode"));
                Application.preferences.setUserParentCode(juser.optString("userParentCode"));

                // The advertise section carries five ids for each ad kind, and each is copied one
                // to one. The key spellings differ by kind (ad_mob, add_mob, admob), and a key
                // that does not match the reply yields an empty string.
                Application.preferences.setAdMobBanner1(jadvertise.optString("ad_mob_banner1"));
                Application.preferences.setAdMobBanner2(jadvertise.optString("ad_mob_banner2"));
                Application.preferences.setAdMobBanner3(jadvertise.optString("ad_mob_banner3"));
                Application.preferences.setAdMobBanner4(jadvertise.optString("ad_mob_banner4"));
                Application.preferences.setAdMobBanner5(jadvertise.optString("ad_mob_banner5"));
                Application.preferences.setAdMobFulScreen1(jadvertise.optString("ad_mob_ful_screen1"));
                Application.preferences.setAdMobFulScreen2(jadvertise.optString("ad_mob_ful_screen2"));
                Application.preferences.setAdMobFulScreen3(jadvertise.optString("ad_mob_ful_screen3"));
                Application.preferences.setAdMobFulScreen4(jadvertise.optString("ad_mob_ful_screen4"));
                Application.preferences.setAdMobFulScreen5(jadvertise.optString("ad_mob_ful_screen5"));
                Application.preferences.setAddMobVideoId1(jadvertise.optString("add_mob_video_id1"));
                Application.preferences.setAddMobVideoId2(jadvertise.optString("add_mob_video_id2"));
                Application.preferences.setAddMobVideoId3(jadvertise.optString("add_mob_video_id3"));
                Application.preferences.setAddMobVideoId4(jadvertise.optString("add_mob_video_id4"));
                Application.preferences.setAddMobVideoId5(jadvertise.optString("add_mob_video_id5"));

                Application.preferences.setAdmobNative1(jadvertise.optString("admob_native1"));
                Application.preferences.setAdmobNative2(jadvertise.optString("admob_native2"));
                Application.preferences.setAdmobNative3(jadvertise.optString("admob_native3"));
                Application.preferences.setAdmobNative4(jadvertise.optString("admob_native4"));
                Application.preferences.setAdmobNative5(jadvertise.optString("admob_native5"));

                /* set values of tag */

                Application.preferences.setdailyCheckinVisible(jtag.optString("daily_checkin_visible"));
                // Tag values come in visible and limit pairs per task and are stored as raw
                // strings without parsing. The last limit is read from the key parent_Point_limit,
                // with a capital P.
                Application.preferences.setdailyCheckinLimit(jtag.optString("daily_checkin_limit"));
                Application.preferences.setfbSharingVisible(jtag.optString("fb_sharing_visible"));
                Application.preferences.setfbSharingVimit(jtag.optString("fb_sharing_limit"));
                Application.preferences.setwhatsappShareVisible(jtag.optString("whatsapp_share_visible"));
                Application.preferences.setwhatsappShareLimit(jtag.optString("whatsapp_share_limit"));
                Application.preferences.setratingDoneVisible(jtag.optString("rating_done_visible"));
                Application.preferences.setratingDoneLimit(jtag.optString("rating_done_limit"));
                Application.preferences.setfriendsRedeemVisible(jtag.optString("friends_redeem_visible"));
                Application.preferences.setfriendsRedeemLimit(jtag.optString("friends_redeem_limit"));
                Application.preferences.setQuizVisible(jtag.optString("quiz_visible"));
                Application.preferences.setquizLimit(jtag.optString("quiz_limit"));
                Application.preferences.setvocuballaryVisible(jtag.optString("vocuballary_visible"));
                Application.preferences.setvocuballaryLimit(jtag.optString("vocuballary_limit"));
                Application.preferences.setparentCodeVerifyVisible(jtag.optString("parent_code_verify_visible"));
                Application.preferences.setparentCodeVerifyLimits(jtag.optString("parent_code_verify_limit"));
                Application.preferences.setspinVisible(jtag.optString("spin_visible"));
                Application.preferences.setspinLimit(jtag.optString("spin_limit"));
                Application.preferences.setvideoShowVisible(jtag.optString("video_show_visible"));
                Application.preferences.setvideoShowLimit(jtag.optString("video_show_limit"));
                Application.preferences.setinstallApplicationVisible(jtag.optString("install_application_visible"));
                Application.preferences.setinstallApplicationlimit(jtag.optString("install_application_limit"));
                Application.preferences.setyoutubeSubscriberVisible(jtag.optString("youtube_subscriber_visible"));
                Application.preferences.setyoutubeSubscriberlimit(jtag.optString("youtube_subscriber_limit"));
                Application.preferences.setparentPointVisible(jtag.optString("parent_point_visible"));
                Application.preferences.setparentPointlimit(jtag.optString("parent_Point_limit"));

                /* set values of app setting */

                Application.preferences.setWhatsAppSharePoint(japp_setting.optString("whats_app_share_point"));
                // app_setting values are stored verbatim as strings. Nothing in this method acts
                // on the maintenance or update fields; they are only saved.
                Application.preferences.setAppMaintainance(japp_setting.optString("app_maintainance"));
                Application.preferences.setAppMaintainanceMsg(japp_setting.optString("app_maintainance_msg"));
                Application.preferences.setAppUpdate(japp_setting.optString("app_update"));
                Application.preferences.setAppUpdateLink(japp_setting.optString("app_update_link"));
                Application.preferences.setAppUpdateMsg(japp_setting.optString("app_update_msg"));
                Application.preferences.setStartAppId(japp_setting.optString("start_app_id"));
                Application.preferences.setYouTubeLink(japp_setting.optString("youtube_channel_link"));
                Application.preferences.setClickTime(japp_setting.optString("Click_Block_TIme"));
                Application.preferences.setWifi_Status(japp_setting.optString("Wifi_Status"));
                Application.preferences.setTaskMessage(japp_setting.optString("taskMessage"));
                Application.preferences.setGame_Mode(japp_setting.optString("Game_Mode"));
                Application.preferences.setParentCodePointValue(japp_setting.optString("parent_code_point_value"));
                Application.preferences.setSpinValue(japp_setting.optString("spin_value"));
                Application.preferences.setInstallDuration(japp_setting.optString("install_duration"));
                Application.preferences.setTodayRedeemTask(japp_setting.optString("todayRedeemTask"));
                Application.preferences.setwhatsUpSupport(japp_setting.optString("wapp_support"));
                /* set values of balance */

                Application.preferences.setNetBalance(jbalance.optString("net_balance"));
                // These three balance values are also written by parseDailyCheckInResponce, so
                // whichever reply is parsed last decides what is stored.
                Application.preferences.setTotalBalance(jbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jbalance.optString("redeem_balance"));

                /* set values of flag */

                Application.preferences.setAppInstallVerify(jflag.optString("app_install_verify"));
                // The thirteen flag keys read here are the same set that parseDailyCheckInResponce
                // refreshes.
                Application.preferences.setClickAd(jflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jflag.optString("daily_check_in"));
                Application.preferences.setFbShare(jflag.optString("fb_share"));
                Application.preferences.setParentCodeVerify(jflag.optString("parent_code_verify"));
                Application.preferences.setRatingDone(jflag.optString("rating_done"));
                Application.preferences.setTodaysTask(jflag.optString("todays_task"));
                Application.preferences.setSpin(jflag.optString("spin"));
                Application.preferences.setVideoShow(jflag.optString("video_show"));
                Application.preferences.setQuiz(jflag.optString("quiz"));
                Application.preferences.setvocuballary(jflag.optString("vocuballary"));
                Application.preferences.setWhatsAppShare(jflag.optString("whats_app_share"));
                Application.preferences.setYouTubeSubscriber(jflag.optString("you_tube_subscriber"));
                // The token is stored last, from the token field of the token section.
                // checkApplication runs only after every write above has succeeded, and it is the
                // only success signal this method gives the view.
                Application.preferences.setToken(jtoken.optString("token"));
                taskannerView.checkApplication();
            }

        } catch (JSONException e) {
            // Any JSONException ends here, whether it comes from body text that is not JSON or
            // from a missing section. The view gets the generic something_went_wrong text through
            // loginFailed, the same callback used for a false response.
            taskannerView.loginFailed(context.getString(R.string.something_went_wrong));
        }

    }


    /**
     * Shared by dailyCheckIn and shareSuccess, and both pass tag as an empty string. The data
     * object and its balance and flag sections are required. If any of them is missing,
     * getJSONObject throws and the view gets the generic message.
     */
    private void parseDailyCheckInResponce(String body,String tag) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean response = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");
            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
            // Balance and flags are written before response is checked. A reply with response
            // false still updates them, as long as data and both sections are present.
            Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
            Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
            Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

            JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
            // Each flag uses optString, so a key absent from the reply overwrites the stored flag
            // with an empty string.
            Application.preferences.setSpin(jsonObjectflag.optString("spin"));
            Application.preferences.setVideoShow(jsonObjectflag.optString("video_show"));
            Application.preferences.setQuiz(jsonObjectflag.optString("quiz"));
            Application.preferences.setvocuballary(jsonObjectflag.optString("vocuballary"));
            Application.preferences.setClickAd(jsonObjectflag.optString("click_ad"));
            Application.preferences.setDailyCheckIn(jsonObjectflag.optString("daily_check_in"));
            Application.preferences.setRatingDone(jsonObjectflag.optString("rating_done"));
            Application.preferences.setFbShare(jsonObjectflag.optString("fb_share"));
            Application.preferences.setWhatsAppShare(jsonObjectflag.optString("whats_app_share"));
            Application.preferences.setParentCodeVerify(jsonObjectflag.optString("parent_code_verify"));
            Application.preferences.setAppInstallVerify(jsonObjectflag.optString("app_install_verify"));
            Application.preferences.setTodaysTask(jsonObjectflag.optString("todays_task"));
            Application.preferences.setYouTubeSubscriber(jsonObjectflag.optString("you_tube_subscriber"));
            // The server's message reaches the view only when response is true. When it is false,
            // the view is told nothing, even though the stored values above may have changed.
            if (response) {
                taskannerView.showMessge(message,tag);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure the view gets the generic text with an empty tagId, the same call
            // the request callbacks make on a network failure.
            taskannerView.showMessge(context.getString(R.string.something_went_wrong), "");
        }
    }
}
