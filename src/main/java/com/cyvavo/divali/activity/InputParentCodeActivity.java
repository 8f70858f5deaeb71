/*
 * Lets the user submit a friend's referral code and, on success, refreshes the locally stored task
 * flags and balances. onCreate builds the screen and a banner ad. Tapping submit checks that the
 * field is non-empty, then inViteFriend posts a JSON body asynchronously while a blocking progress
 * dialog is shown. The callback hides that dialog and hands the body to parseResponce, which
 * writes server values into Application.preferences, shows the server message and, on success,
 * pushes the new net balance to the static mainActivity, which therefore has to be assigned before
 * a successful reply arrives. The pd field is shared by showProgressDialog and hideProgressDialog.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputParentCodeActivity extends Activity{

    private static final String TAG = InputParentCodeActivity.class.getSimpleName();

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.editYourCode)
    TextView editYourCode;
    @BindView(R.id.txtInviteYourFriend)
    TextView txtInviteYourFriend;
    /**
     * Static reference assigned outside this class; read only in parseResponce to push the updated
     * net balance after a successful verification.
     */
    public static MainActivity mainActivity;


    /**
     * The current progress dialog: created in showProgressDialog and reset to null in
     * hideProgressDialog, so a second hide does nothing.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, because the framework throws if a
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.input_parent_code);
        // Binding happens after setContentView so the annotated fields are looked up in the
        // inflated layout; from here on they are non-null.
        ButterKnife.bind(this);

        //Banner ad code
        Random r = new Random();
        // nextInt(5) returns 0 to 4, and each value selects one of the banner unit ids held in
        // preferences, spreading impressions across them.
        int randomNum = r.nextInt(5);
        AdView mAdView = new AdView(InputParentCodeActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);
        if(randomNum==0){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(randomNum==1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(randomNum==2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(randomNum==3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        adContainer.addView(mAdView);

        // The registered test device receives test ads; all other devices get live ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("92F15549171613E35B29BB8AF986DFCA")
                .build();
        mAdView.loadAd(adRequest);

        txtAppbarList.setText("Verify and Earn");
        // The point value is concatenated exactly as stored, e.g. "...And Earn 50" when the
        // preference holds 50.
        txtInviteYourFriend.setText("Enter Your Friend Code And Earn "+Application.preferences.getParentCodePointValue());

    }

    @OnClick(R.id.txtSubmit)
    public void onclickSubmit(){
        // Only an empty field is rejected here; whitespace such as " " has length 1 and is sent to
        // the server.
        if(editYourCode.getText().toString().length()>0){

            inViteFriend(editYourCode.getText().toString());
        }else {
            // A full-screen translucent dialog whose OK button only dismisses it; the same pattern
            // is used for the offline case and for server replies.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText("Enter Code");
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
     * Builds the request from the stored unique id and token plus the entered code, and enqueues
     * it; on Android, Retrofit delivers the callbacks on the main thread, so they can touch the UI
     * directly.
     */
    private void inViteFriend(String parentcode){

        // Connectivity is checked first so an offline user sees a message instead of a request
        // that would fail.
        if (NetworkConnection.isNetworkAvailable(getApplicationContext())) {
            // The progress dialog cannot be cancelled, so it stays up until one of the two
            // callbacks hides it.
            showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uniqueId",Application.preferences.getUniqueId());
                jsonObject.put("parentCode",parentcode);
                jsonObject.put("token",Application.preferences.getToken());
                // The body is sent as raw JSON text, e.g. {"uniqueId":..., "parentCode":"ABC",
                // "token":...}.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                final ApiService api = RetroClient.getApiService();
                Call<String> call = api.getParentCodeVeryFy(body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideProgressDialog();
                        // A null body, as Retrofit returns for a non-2xx status (the payload then
                        // sits in errorBody), is told to the user as a failure.
                        if (response.body() != null) {
                            parseResponce(response.body());
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or conversion failures hide the dialog and tell the user.
                        hideProgressDialog();
                        showDialogForResponce(false, getString(R.string.something_went_wrong));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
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
     * optBoolean defaults "response" to false and optString defaults "message" to empty when they
     * are absent, so a reply without them is treated as a failure with a blank message.
     */
    private void parseResponce(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            boolean response = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");
            if (response) {
                // On success, data, balance and flag are all fetched before anything is stored.
                // getJSONObject throws if one is missing, which jumps to the catch, so nothing is
                // written and the failure dialog is shown.
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");
                JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
                // Each flag is copied as a string; a missing key stores "" because optString
                // defaults to empty.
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

                Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));

            }
            // The dialog is shown first and the balance is pushed to mainActivity afterwards; on
            // success both happen.
            showDialogForResponce(response, message);
            if (response) {
                // Reads back from preferences the value just stored from net_balance.
                mainActivity.updatePoint(Application.preferences.getNetBalance());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showDialogForResponce(false, getString(R.string.something_went_wrong));
        }
    }

    /**
     * On success, OK closes the whole activity, so the code cannot be submitted again from this
     * screen; on failure only the dialog closes, so the user can correct the code and retry.
     */
    private void showDialogForResponce(boolean response, String message) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        taxtMessage.setText(message);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack(){
        finish();
    }

    /**
     * Blocks interaction while a request is in flight: the dialog cannot be dismissed by the back
     * key or by touching outside it.
     */
    public void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public void hideProgressDialog() {
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached, e.g. after the activity has gone. Exceptions are swallowed, and pd is reset in
        // finally in every case.
        try {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {

            pd = null;
        }

    }
}
