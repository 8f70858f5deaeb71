/*
 * Fetches the current user's gift card history from the server and hands it to a
 * GiftCardHistoryView as a list of GiftCardHistory objects. getGiftCardHistory checks
 * connectivity, shows the view's progress dialog, posts the stored token and uniqueId as JSON and
 * enqueues the call. The Retrofit callback hides the dialog and passes the reply text to
 * parseResponse. parseResponse turns each element of the reply's data array into a model and calls
 * showGiftCardHistory once with the whole list. Without a connection, a full-screen dialog asks
 * the user to check it, and nothing is sent.
 */
package com.cyvavo.divali.fragment.gift_card_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.models.GiftCardHistory;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * context serves the connectivity check, the dialogs and the failure message. giftCardHistoryView
 * receives the progress and the results. Both are set once by the constructor and are used again
 * inside the network callbacks.
 */
public class GiftCardHistoryImpl implements GiftCardHistoryPresontor {


    private static final String TAG = "GiftCardHistoryImpl";
    Context context;
    GiftCardHistoryView giftCardHistoryView;
    /**
     * A new list is made on every parsed response, so each call to showGiftCardHistory gets its own
     * list, not one added to the last.
     */
    ArrayList<GiftCardHistory> arrayGiftCardHistory;

    public GiftCardHistoryImpl(Context context, GiftCardHistoryView giftCardHistoryView) {
        this.context = context;
        this.giftCardHistoryView = giftCardHistoryView;
    }


    @Override
    public void getGiftCardHistory() {

        // Connectivity is checked before anything else, so when offline no request is built and
        // the progress dialog never opens.
        if (NetworkConnection.isNetworkAvailable(context)) {
            giftCardHistoryView.showProgressDialog();

            try {
                JSONObject jsonObject = new JSONObject();
                // Both values are read from the app-wide preferences at call time, so a token or
                // uniqueId stored later is picked up by the next request.
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                ApiService api = RetroClient.getApiService();
                Call<String> call = api.getgiftCardHistory(body);
                // enqueue returns at once and the reply arrives later in onResponse or onFailure,
                // so this method itself never returns data.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        giftCardHistoryView.hideProgressDialog();
                        // A null body, for example on a non-2xx status where Retrofit puts the
                        // content in errorBody, is routed to onFailure with a null Throwable,
                        // which that method never reads.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        } else {
                            onFailure(call, null);
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On failure the progress dialog closes and the user is told.
                        giftCardHistoryView.hideProgressDialog();
                        ListRows.showFailure(context);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {

            // The OK view in this dialog only dismisses it, so a retry needs a fresh call to
            // getGiftCardHistory.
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

    private void parseResponse(String body) {
        arrayGiftCardHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getJSONArray throws when "data" is missing or not an array. The catch then drops the
            // whole reply, the view gets no list and the user is told of a failure.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Elements are read in array order, so the list keeps the server's order. An empty
            // data array still reaches the view as an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                GiftCardHistory giftCardHistory = new GiftCardHistory();
                // The opt getters never throw on a missing key. optInt gives 0 and optString gives
                // an empty string, so a sparse element still yields a model.
                giftCardHistory.setHistoryId(j.optInt("history_id"));
                giftCardHistory.setUniqueId(j.optString("unique_id"));
                giftCardHistory.setFirstName(j.optString("first_name"));
                giftCardHistory.setLastName(j.optString("last_name"));
                giftCardHistory.setCardType(j.optString("card_type"));
                giftCardHistory.setPayTM(j.optString("paytm"));
                giftCardHistory.setPayPal(j.optString("paypal"));
                giftCardHistory.setPrice(j.optString("price"));
                giftCardHistory.setPoint(j.optString("point"));
                giftCardHistory.setDate(j.optString("date"));
                giftCardHistory.setStatus(j.optString("status"));
                giftCardHistory.setBrandName(j.optString("gift_card_name"));
                giftCardHistory.setReason(j.optString("Reason"));
                arrayGiftCardHistory.add(giftCardHistory);
            }
            // This runs only after every element has parsed. If an element is not an object,
            // getJSONObject throws, control jumps to the catch and the view receives no partial
            // list.
            giftCardHistoryView.showGiftCardHistory(arrayGiftCardHistory);

        } catch (JSONException e) {
            e.printStackTrace();
            ListRows.showFailure(context);
        }
    }
}
