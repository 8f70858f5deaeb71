/*
 * Reports three kinds of finished tasks to the server and refreshes the stored balances and task
 * flags from each reply. appInstall posts a package id under a fixed tag to the install endpoint,
 * and its reply goes to parseDailyInstallResponce. linkOpend posts a caller-given tag and
 * videoShowed posts a fixed tag, both to the add-point endpoint, and their replies go to
 * parseDailyCheckInResponce. Both parsers write the same balance and flag fields into
 * Application.preferences and then pass the message and result to the TodayOfferView. The install
 * parser also opens a timed window in the static Preferences.isUserTime flag.
 */
package com.cyvavo.divali.activity.todayOffer;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.cyvavo.divali.utils.Preferences;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps only the context and the view. No per-request state is held, so calls may overlap and each
 * reply is handled on its own.
 */
public class TodayOfferImpl implements TodayOfferPresontor {
    private static final String TAG = TodayOfferImpl.class.getSimpleName();
    Context context;
    TodayOfferView todayOfferView;

    public TodayOfferImpl(Context context, TodayOfferView todayOfferView) {
        this.context = context;
        this.todayOfferView = todayOfferView;

    }

    /**
     * The body carries the stored token and unique id, a fixed tag id, the given package id and a
     * fixed app name.
     */
    @Override
    public void appInstall(String packageId) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("tagId", "8");
                jsonObject.put("PackageId", packageId);
                jsonObject.put("AppName", "appname");

                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.getAppInstall(requestBody);
                // No progress dialog is used here. A null body or a network failure is told to
                // the view as a failure.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyInstallResponce(response.body());
                        } else {
                            // t is null here, and onFailure does not read it.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        todayOfferView.showMessge(context.getString(R.string.something_went_wrong), false);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline: no request is sent and no view callback runs. A full-screen translucent
            // dialog shows the connection message until OK dismisses it. The same block recurs in
            // linkOpend and videoShowed.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    return;
                }
            });
        }
    }

    /**
     * Parses the install reply. On success the isUserTime window opens before data is read, so the
     * window starts even when a later getJSONObject throws and the view is told of a failure.
     */
    private void parseDailyInstallResponce(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean boolres = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");
            if (boolres) {
                // isUserTime is a static flag shared across the app. It stays true until the
                // posted Runnable runs.
                Preferences.isUserTime = true;
                // A Handler built with no arguments binds to the looper of the current thread, the
                // one this callback runs on, so the reset runs on that same thread.
                Handler handler = new Handler();
                // The delay is the stored install duration in minutes times
                // DateUtils.MINUTE_IN_MILLIS (60000): a stored "5" gives 300000 ms. The stored
                // value must parse as an int. A second success within the window posts another
                // reset, and the earlier reset clears the flag first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Preferences.isUserTime = false;
                    }
                }, (Integer.parseInt(Application.preferences.getInstallDuration()) * DateUtils.MINUTE_IN_MILLIS));
            }
            // Balance keys go to the stored balances and flag keys go to the per-task flags, each
            // as the raw string, with "" for an absent key.
            if (boolres) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

                // flag is read only after the three balances are saved. A missing flag object
                // therefore leaves new balances next to old flags, and the view hears of a
                // failure.
                JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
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

            }
            // Reads the stored todays_task value whether or not this reply updated it. On success
            // it is the fresh value, and on a false reply it is the earlier one. A "1", in any
            // case, resets the stored ad click number to "0".
            if (Application.preferences.getTodaysTask().equalsIgnoreCase("1")) {
                Application.preferences.setaddvertceClickRandomNo("0");
            }
            // This is called only after the preferences are written. If any getJSONObject above
            // threw, the view is told of a failure instead.
            todayOfferView.showMessge(message, boolres);

        } catch (JSONException e) {
            e.printStackTrace();
            todayOfferView.showMessge(context.getString(R.string.something_went_wrong), false);
        }
    }

    /**
     * Sends stagvalue as the tag id exactly as given, with the stored token and unique id. The
     * reply goes to parseDailyCheckInResponce, the same parser that handles videoShowed replies.
     */
    @Override
    public void linkOpend(String stagvalue) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("tagId", stagvalue);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(requestBody);
                // No progress dialog is shown. Both a bodiless reply and a network error reach the
                // view as the generic failure message.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyCheckInResponce(response.body());
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        todayOfferView.showMessge(context.getString(R.string.something_went_wrong), false);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Same offline notice as in appInstall. Nothing is sent.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    return;
                }
            });
        }
    }

    /**
     * Works like linkOpend with the tag fixed to "12", so both paths update the same stored
     * fields.
     */
    @Override
    public void videoShowed() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("tagId", "12");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doAddPoint(requestBody);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            parseDailyCheckInResponce(response.body());
                        } else {
                            // t is null here, and onFailure does not read it.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        todayOfferView.showMessge(context.getString(R.string.something_went_wrong), false);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Same offline notice as in appInstall. Nothing is sent.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView textView = dialog.findViewById(R.id.taxtMessage);
            textView.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    return;
                }
            });
        }
    }

    /**
     * Handles replies to both linkOpend and videoShowed. A missing "data", "balance" or "flag"
     * throws and is caught. In that case the preferences may be partly written and the view is told
     * of a failure.
     */
    private void parseDailyCheckInResponce(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // An absent "response" reads as false and an absent "message" as "". Such a reply
            // skips the writes and reaches the view as false with an empty message.
            boolean boolres = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");
            // Success opens no isUserTime window here. Otherwise the writes below match the
            // install parser field for field.
            if (boolres) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

                JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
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
            }
            // Uses the stored todays_task value, whether it is fresh or earlier, and a "1" resets
            // the ad click number to "0".
            if (Application.preferences.getTodaysTask().equalsIgnoreCase("1")) {
                Application.preferences.setaddvertceClickRandomNo("0");
            }
            // A body that is not a JSON object fails in the constructor above and takes the catch
            // path, so this line is skipped.
            todayOfferView.showMessge(message, boolres);

        } catch (JSONException e) {
            e.printStackTrace();
            // The generic message replaces the server's message, and false is sent even when some
            // preferences were already written.
            todayOfferView.showMessge(context.getString(R.string.something_went_wrong), false);
        }
    }
}
