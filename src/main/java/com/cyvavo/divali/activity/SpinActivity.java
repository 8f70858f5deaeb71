/*
 * Runs a daily prize-wheel screen. onCreate splits a comma-separated preference string into twelve
 * labels, fills the wheel with them and shows a banner ad picked at random. Tapping play spins the
 * wheel to a random segment only while the stored spin count is below the stored limit, and at the
 * same time starts loading an interstitial. When the wheel stops, the selected label is shown in a
 * result dialog and, unless it is "0", posted to the server as points. The server reply refreshes
 * balances and task flags in the shared Application.preferences, including the spin count that the
 * next play tap checks, and it also updates the on-screen point total.
 */
package com.cyvavo.divali.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.library.LuckyItem;
import com.cyvavo.divali.library.LuckyWheelView;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SpinActivity extends AppCompatActivity {
    private static final String TAG = "SpinActivity";

    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.txtPoint)
    TextView txtPoint;
    @BindView(R.id.layoutViewAdd)
    LinearLayout layoutViewAdd;

    /**
     * A new instance replaces this on every allowed spin. The result dialog's button reads it and
     * shows it only if its load has finished by then. It is still null before the first spin.
     */
    PublisherInterstitialAd mInterstitialAd;

    /**
     * Holds the twelve wheel segments in wheel order, filled once in onCreate. The same list feeds
     * the wheel, bounds getRandomIndex and supplies the label read back when the wheel stops.
     */
    List<LuckyItem> data = new ArrayList<>();

    /**
     * Holds the progress dialog for the points request in flight. showProgressDialog sets it and
     * hideProgressDialog resets it to null, so calling hide twice is harmless.
     */
    ProgressDialog pd;

    /**
     * Order matters here: window features must be requested before setContentView, and
     * ButterKnife.bind must come after it so the bound views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spin_activity);
        ButterKnife.bind(this);

         String spinValue = Application.preferences.getSpinValue();

        // The preference must hold at least twelve comma-separated values, because namesArr[0]
        // through namesArr[11] are read below; fewer throws ArrayIndexOutOfBoundsException, and
        // any extra values are ignored.
        ArrayList<String> spinList = new ArrayList<String>(Arrays.asList(spinValue.split(",")));


        // Copies the list into an array of the same length, keeping the split order.
        String[] namesArr = new String[spinList.size()];

        for (int i = 0; i < spinList.size(); i++) {
            namesArr[i] = spinList.get(i);
        }

        Random rand = new Random();
        // nextInt(5) yields 0 to 4, which picks one of five banner unit ids; 0 to 3 map to banners
        // 1 to 4, and 4 falls into the final else.
        int randomNum = rand.nextInt(5);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);

        if (randomNum == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        // The banner is added to the layout before the request is made, so it fills its place once
        // the ad arrives.
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);

        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        txtAppbarList.setText(R.string.spin_game);

        // Segments alternate from the two ends of the label list, giving the wheel order 0, 11, 1,
        // 10, 2, 9, 3, 8, 4, 7, 5, 6. Colors spin_1 to spin_12 follow wheel position, so the
        // second segment shows label 11 in color spin_2.
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.text = namesArr[0];
        luckyItem.color = getResources().getColor(R.color.spin_1);
        data.add(luckyItem);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = namesArr[11];
        luckyItem2.color = getResources().getColor(R.color.spin_2);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = namesArr[1];
        luckyItem3.color = getResources().getColor(R.color.spin_3);
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = namesArr[10];
        luckyItem4.color = getResources().getColor(R.color.spin_4);
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = namesArr[2];
        luckyItem5.color = getResources().getColor(R.color.spin_5);
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = namesArr[9];
        luckyItem6.color = getResources().getColor(R.color.spin_6);
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = namesArr[3];
        luckyItem7.color = getResources().getColor(R.color.spin_7);
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = namesArr[8];
        luckyItem8.color = getResources().getColor(R.color.spin_8);
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = namesArr[4];
        luckyItem9.color = getResources().getColor(R.color.spin_9);
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = namesArr[7];
        luckyItem10.color = getResources().getColor(R.color.spin_10);
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = namesArr[5];
        luckyItem11.color = getResources().getColor(R.color.spin_11);
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = namesArr[6];
        luckyItem12.color = getResources().getColor(R.color.spin_12);
        data.add(luckyItem12);

        luckyWheelView.setData(data);
        // Sets the number of extra turns before the wheel stops, 10 to 14 from getRandomRound.
        luckyWheelView.setRound(getRandomRound());

        // Play handler: checks the daily limit, spins the wheel and preloads an interstitial for
        // the result dialog.
        findViewById(R.id.play).setOnClickListener(new
                                                           View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View v) {


                                                                   // Both preferences are stored as strings and parsed
                                                                   // here, so a non-numeric value throws
                                                                   // NumberFormatException. Example: a limit of 5 with
                                                                   // a spin count of 4 allows a spin, while a count of
                                                                   // 5 does not. Only the server reply parsed in
                                                                   // parsePointResponce advances the spin count, so
                                                                   // taps made before that reply arrives all see the
                                                                   // old count.
                                                                   if (Integer.parseInt(Application.preferences.getspinLimit()) > Integer.parseInt(Application.preferences.getSpin())) {
                                                                       // The target is a uniform index from 0 to
                                                                       // data.size() - 1, which is 0 to 11 with twelve
                                                                       // segments.
                                                                       int index = getRandomIndex();
                                                                       luckyWheelView.startLuckyWheelWithTargetIndex(index);



                                                                       boolean mAdIsLoading = false;
                                                                       Random rand = new Random();
                                                                       // Applies the same five-way random choice as the
                                                                       // banner, this time to the full-screen unit ids.
                                                                       int randomNum = rand.nextInt(5);
                                                                       mInterstitialAd = new PublisherInterstitialAd(SpinActivity.this);

                                                                       if (randomNum == 0) {
                                                                           mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
                                                                       } else if (randomNum == 1) {
                                                                           mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
                                                                       } else if (randomNum == 2) {
                                                                           mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
                                                                       } else if (randomNum == 3) {
                                                                           mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
                                                                       } else {
                                                                           mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
                                                                       }
                                                                       mInterstitialAd.setAdListener(new AdListener() {
                                                                           @Override
                                                                           public void onAdClosed() {
                                                                           }

                                                                           @Override
                                                                           public void onAdFailedToLoad(int errorCode) {
                                                                           }

                                                                           @Override
                                                                           public void onAdLoaded() {
                                                                           }
                                                                       });
                                                                       // Starts the load now so it can finish while the
                                                                       // wheel turns; showing the ad is left to the result
                                                                       // dialog's button.
                                                                       if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {

                                                                           PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

                                                                           mInterstitialAd.loadAd(adRequest);

                                                                       }
                                                                   } else {
                                                                       // Limit reached: only an informational dialog is
                                                                       // shown, and nothing is sent to the server.
                                                                       final Dialog dialog = new Dialog(SpinActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

                                                                       dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                       dialog.setContentView(R.layout.layout_dialog);
                                                                       TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                                                       taxtMessage.setText("Your today task finish.");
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

                                                           });
        // Called with the index of the selected segment when the wheel stops.
        luckyWheelView.setLuckyRoundItemSelectedListener(new
                                                                 LuckyWheelView.LuckyRoundItemSelectedListener() {
                                                                     @Override
                                                                     public void LuckyRoundItemSelected(int index) {

                                                                         String value;
                                                                         // Index 0 and index 1 both read data.get(0); any
                                                                         // other index n reads data.get(n - 1). For example,
                                                                         // index 5 reads data.get(4).
                                                                         if (index == 0) {
                                                                             value = data.get(0).text;
                                                                         } else {
                                                                             value = data.get(index - 1).text;
                                                                         }

                                                                         // A label of "0" counts as no prize: nothing is
                                                                         // posted and the dialog shows the consolation text.
                                                                         // Any other label is sent unchanged as the point
                                                                         // value.
                                                                         if (!value.equalsIgnoreCase("0")) {
                                                                             addSpinPOintToserver(value);
                                                                         }

                                                                         final Dialog dialog = new Dialog(SpinActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

                                                                         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                         dialog.setContentView(R.layout.layout_spin_dialog);

                                                                         TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);

                                                                         // For any other value, the message view keeps
                                                                         // whatever text the layout defines.
                                                                         if (value.equalsIgnoreCase("0")) {
                                                                             taxtMessage.setText("Better luck next time.");
                                                                         }


                                                                         // This local view belongs to the dialog and shadows
                                                                         // the activity's txtPoint field; parsePointResponce
                                                                         // updates the field, not this view.
                                                                         TextView txtPoint = dialog.findViewById(R.id.txtPoint);

                                                                         TextView txtCool = dialog.findViewById(R.id.txtCool);
                                                                         // The dialog is shown only while the activity is not
                                                                         // finishing, but its views are still set up either
                                                                         // way.
                                                                         if (!isFinishing()) {
                                                                             dialog.show();
                                                                         }

                                                                         txtPoint.setText(value + " Points");

                                                                         txtCool.setOnClickListener(new View.OnClickListener() {
                                                                             @Override
                                                                             public void onClick(View v) {

                                                                                 // mInterstitialAd is null until the first allowed
                                                                                 // spin. If the interstitial has not finished
                                                                                 // loading, the tap just closes the dialog.
                                                                                 if (mInterstitialAd != null) {

                                                                                     if (mInterstitialAd.isLoaded()) {
                                                                                         mInterstitialAd.show();
                                                                                     }
                                                                                 }

                                                                                 dialog.dismiss();
                                                                             }
                                                                         });

                                                                     }

                                                                 });
    }

    /**
     * Posts the won points as JSON, together with the stored token and uniqueId, asynchronously
     * through Retrofit. The callback runs later, and both success and failure go through
     * hideProgressDialog. With no network it shows a connection dialog instead and sends nothing.
     */
    private void addSpinPOintToserver(String value) {

        if (NetworkConnection.isNetworkAvailable(getApplicationContext())) {
            try {
                // The progress dialog is skipped while the activity is finishing, but the request
                // is still sent, and hideProgressDialog copes with pd being null.
                if (!isFinishing()) {
                    showProgressDialog();
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("point", value);


                // The point value is the wheel label string, for example "20", so it is sent as a
                // JSON string rather than a number.
                final RequestBody jsonDataReq = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                final ApiService api = RetroClient.getApiService();

                final Call<String> call = api.getSpin(jsonDataReq);

                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, final Response<String> response) {

                        hideProgressDialog();


                        // An empty body is handled like a transport failure: onFailure is called
                        // with a null Throwable, which hides the dialog again without harm and
                        // shows the generic error toast.
                        if (response.body() != null) {

                            parsePointResponce(response.body());

                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        hideProgressDialog();
                        showMessge(getString(R.string.something_went_wrong));

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: uses the same informational dialog layout as the limit message, with
            // the connection text.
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
     * Expects a body of the form {response, message, data: {balance: {...}, flag: {...}}}.
     * optBoolean and optString fall back to false and an empty string when a key is absent, but
     * getJSONObject throws when data, balance or flag is missing, which sends control to the
     * catch.
     */
    private void parsePointResponce(String resp) {

        try {
            JSONObject jsonObject = new JSONObject(resp);

            boolean reponce = jsonObject.optBoolean("response");

            String msg = jsonObject.optString("message");

            JSONObject jsonObjectData = jsonObject.getJSONObject("data");

            JSONObject jsonObjectbalance = jsonObjectData.getJSONObject("balance");

            // Balances are stored before flag is read. A reply that has balance but no flag
            // therefore updates the three balances, then throws, skips the flags and the point
            // label, and shows the error toast.
            Application.preferences.setNetBalance(jsonObjectbalance.optString("net_balance"));
            Application.preferences.setTotalBalance(jsonObjectbalance.optString("totalbalance"));
            Application.preferences.setReedemBalance(jsonObjectbalance.optString("redeem_balance"));


            JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");

            // The spin flag is the count compared against the spin limit on the next play tap.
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


            // Reads back the net balance just stored, so the label shows the server's value, or an
            // empty string if net_balance was absent.
            txtPoint.setText(Application.preferences.getNetBalance());


            // The server message is shown only when response is true; a false response updates the
            // stored values without any message.
            if (reponce) {
                showMessge(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showMessge(getString(R.string.something_went_wrong));
        }


    }

    private void showMessge(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks a segment uniformly, since nextInt(n) returns 0 to n - 1. An empty data would throw,
     * but data always holds the twelve items added in onCreate before the play listener exists.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        int randomNum = rand.nextInt(data.size());
        return randomNum;
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    /**
     * nextInt(5) gives 0 to 4, so the result is 10 to 14.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(5) + 10;
    }


    /**
     * Builds a fresh dialog on each call that cannot be cancelled by back or outside touches, and
     * replaces any earlier reference in pd without dismissing it.
     */
    public void showProgressDialog() {

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Dismisses only when pd exists and is showing. Any exception from dismiss is swallowed, with
     * a logged stack trace for IllegalArgumentException. pd is cleared in finally, so later calls
     * do nothing.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }
    }
}
