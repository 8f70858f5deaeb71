/*
 * Sends a gift card redemption to the server and reports the outcome to a GiftCardVoucharView.
 * redeemGiftCardVoucher checks connectivity, shows progress, builds a JSON body from the stored
 * token and unique id plus the caller's fields, and enqueues it. The callback hides progress and
 * passes any body to parseRedeem. parseRedeem saves the returned balances in
 * Application.preferences before it notifies the view, so the view can read fresh balances. When
 * offline, no request is made and a full-screen notice is shown.
 */
package com.cyvavo.divali.activity.giftcard_voucher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the context, used for connectivity, strings and dialogs, and the view that receives every
 * result.
 */
public class GiftcardVoucharImpl implements GiftCardVoucharPresontor {
    private static final String TAG = GiftcardVoucharImpl.class.getSimpleName();
    Context context;
    GiftCardVoucharView giftCardView;

    public GiftcardVoucharImpl(Context context, GiftCardVoucharView giftCardView) {
        this.context = context;
        this.giftCardView = giftCardView;
    }

    /**
     * type must not be null, because equalsIgnoreCase is called on it. The progress dialog is
     * shown before the body is built, and only the callback hides it.
     */
    @Override
    public void redeemGiftCardVoucher(final String id, String type, String firstName, String lastName, String emailOrMobileNo) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            giftCardView.showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("giftCardId", id);
                jsonObject.put("firstName", firstName);
                jsonObject.put("lastName", lastName);
                // Exactly one payout field gets the contact and the other is sent as "". Type "0"
                // fills paytm; "1", "2" or any other value fills paypal.
                if (type.equalsIgnoreCase("0")) {
                    jsonObject.put("paytm", emailOrMobileNo);
                    jsonObject.put("paypal", "");
                } else {
                    jsonObject.put("paytm", "");
                    jsonObject.put("paypal", emailOrMobileNo);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.doReddeemVoucher(requestBody);
                // enqueue runs the call asynchronously, so this method returns before any reply.
                // On Android, Retrofit delivers the callbacks on the main thread.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is hidden on every HTTP reply. Retrofit gives a null body for
                        // non-2xx replies, and those reach the view as a failure.
                        giftCardView.hideProgressDialog();
                        if (response.body() != null) {
                            parseRedeem(response.body());
                        } else {
                            // t is passed as null, and onFailure does not read it.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The dialog is hidden on a network failure, and the view is told.
                        giftCardView.hideProgressDialog();
                        giftCardView.showMessge(false, context.getString(R.string.something_went_wrong));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline: nothing is sent and no view callback runs. A full-screen dialog shows the
            // connection message until OK dismisses it.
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

    private void parseRedeem(String body) {
        try {
            JSONObject j = new JSONObject(body);
            // optBoolean and optString give false and "" for absent keys, so a reply without them
            // counts as a failure with an empty message.
            boolean boolres = j.optBoolean("response");
            String message = j.optString("message");

            if (boolres) {
                // A missing "data" throws JSONException, which is caught below. In that case
                // showMessge tells of a failure.
                JSONObject jsonObjectdata = j.getJSONObject("data");
                // Balances are stored as the raw strings the server sent, and an absent key stores
                // "".
                Application.preferences.setNetBalance(jsonObjectdata.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectdata.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectdata.optString("redeem_balance"));


            }
            // Runs after the preferences are written, both on success and when the server returns
            // false.
            giftCardView.showMessge(boolres, message);

        } catch (JSONException e) {
            e.printStackTrace();
            giftCardView.showMessge(false, context.getString(R.string.something_went_wrong));
        }
    }
}
