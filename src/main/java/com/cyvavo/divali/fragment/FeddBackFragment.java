/*
 * Lets the user send a support message with a subject and description and shows the server's
 * reply, with a random banner ad at the bottom. Submit first checks that both fields have text,
 * then sendReview checks the network, shows the progress dialog and posts a JSON body with the
 * stored token, unique id and email through Retrofit. Both callbacks hide the dialog. A readable
 * reply sets Preferences.isFeedback and shows the server's message, and its OK button sets
 * Preferences.isRedirectHistory, opens ShowFeedbackActivity and finishes the hosting activity.
 */
package com.cyvavo.divali.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.activity.ShowFeedbackActivity;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.cyvavo.divali.utils.Preferences;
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

public class FeddBackFragment extends Fragment {

    
    private static final String TAG = "FeddBackFragment";
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;

    ProgressDialog pd;
    @BindView(R.id.etMessage)
    TextView etMessage;
    @BindView(R.id.etSubject)
    EditText etSubject;
    Unbinder unbinder;
    /**
     * The banner of the current view; onDestroyView destroys it.
     */
    AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pick one of the banner ad units at random
        Random rand = new Random();
        // nextInt(5) gives 0 to 4; 0 to 3 pick banners one to four and 4 goes to the else branch
        // for banner five, e.g. 3 picks getAdMobBanner4.
        int randomNum = rand.nextInt(5);
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = view.findViewById(R.id.layoutViewAdd);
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
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        mAdView.loadAd(adRequest);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed and the bound views released before the superclass call, so
        // txtSubmit, etMessage and etSubject must not be used after this.
        mAdView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.txtSubmit)
    public void onclickSubmit() {

        // Lengths are checked without trimming, so a field holding only spaces counts as filled;
        // if either field is empty, nothing is sent and a full-screen translucent dialog asks for
        // all fields.
        if (etMessage.getText().toString().length() > 0 && etSubject.getText().toString().length() > 0) {
            sendReview();
        } else {
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // The window feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText("Fill All Field");
            dialog.show();
            // OK only closes the dialog, leaving the typed text in place for another try.
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void sendReview() {
        // Without a connection no request is made and the dialog shows the check_connection string
        // instead.
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                // The token, unique id and email come from the shared preferences object; subject
                // and description come from the two fields.
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("subject", etSubject.getText().toString());
                jsonObject.put("description", etMessage.getText().toString());
                jsonObject.put("emailId", Application.preferences.getEmail());
                // The JSON text is sent as the raw request body with a UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.getSupport(body);
                // enqueue returns at once, and the result arrives later in exactly one of the two
                // callbacks below.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The progress dialog is closed on both success and failure; on failure
                        // the failure message is shown.
                        hideProgressDialog();
                        // A null body, such as from a non-success status, is handled like a
                        // network failure by calling onFailure with a null Throwable.
                        if (response.body() != null) {
                            parseResponce(response.body());
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgressDialog();
                        ListRows.showFailure(getActivity());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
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

    private void parseResponce(String body) {
        // The flag is set before parsing, so it becomes true even when the reply turns out not to
        // be valid JSON.
        Preferences.isFeedback = true;
        try {
            JSONObject j = new JSONObject(body);
            // optBoolean and optString fall back to defaults for missing keys, so a reply without
            // them still opens the dialog.
            boolean response = j.optBoolean("response");
            String message = j.optString("message");
            showresponsedilog(response, message);
        } catch (JSONException e) {
            e.printStackTrace();
            ListRows.showFailure(getActivity());
        }
    }

    private void showresponsedilog(boolean response, String message) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_dialog);
        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
        taxtMessage.setText(message);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redirect flag is set before ShowFeedbackActivity starts, and the current
                // activity is finished so back does not return to this form.
                Preferences.isRedirectHistory = true;
                Intent i = new Intent(getActivity(), ShowFeedbackActivity.class);
                startActivity(i);
                getActivity().finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Same dialog setup as in the credit history screen: it cannot be cancelled by the user and
     * stays open until hideProgressDialog runs.
     */
    public void showProgressDialog() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Both catch blocks keep dismissal errors from reaching the Retrofit callback, and finally
     * clears pd so a repeat call does nothing.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            // Do nothing.
        } finally {
            pd = null;
        }
    }
}
