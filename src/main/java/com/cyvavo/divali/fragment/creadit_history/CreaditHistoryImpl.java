/*
 * Loads the user's credit history from the server and hands it to a CreaditHistoryView.
 * getCreaditHistoryList first checks connectivity, and without it shows only a full-screen dialog
 * with the check_connection message. With a connection, the view shows progress and a JSON body
 * with uniqueId and token from Application.preferences is posted asynchronously. The callback
 * hides progress before it either parses the reply or reports failure through
 * ListRows.showFailure. parseResponse turns each element of the reply's "data" array into a
 * CreaditHistory and passes the whole list to showCreaditHistory.
 */
package com.cyvavo.divali.fragment.creadit_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.models.CreaditHistory;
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

public class CreaditHistoryImpl implements CreaditHistoryPresontor {

    private static final String TAG = "CreaditHistoryImpl";
    /**
     * Receives the progress calls and the parsed list, and is used from inside the asynchronous
     * callback.
     */
    CreaditHistoryView creaditHistoryView;
    /**
     * Used for the connectivity check, the offline dialog and failure reporting.
     */
    Context context;
    /**
     * Rebuilt on every parse, so a later response replaces the list given to the view rather than
     * extending it.
     */
    ArrayList<CreaditHistory> arrayCreaditHistory;

    public CreaditHistoryImpl(Context context, CreaditHistoryView creaditHistoryView) {
        this.context = context;
        this.creaditHistoryView = creaditHistoryView;
    }


    @Override
    public void getCreaditHistoryList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Progress is shown before the request is built, and each callback method hides it as
            // its first step.
            creaditHistoryView.showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("token", Application.preferences.getToken());
                ApiService api = RetroClient.getApiService();
                // The JSON text holding the two fields is sent as the raw request body with a
                // UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = api.getCreaditeHistory(body);
                // enqueue returns at once, and the result arrives later in onResponse or
                // onFailure.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        creaditHistoryView.hideProgressDialog();

                        // A null body, as on an unsuccessful HTTP status, leaves the view without
                        // any list update and is told to the user as a failure.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        } else {
                            // Passing null is harmless because onFailure never reads t, though
                            // this path calls hideProgressDialog a second time.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        creaditHistoryView.hideProgressDialog();
                        ListRows.showFailure(context);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Offline path: no request is made and no view callback runs, and the OK text view
            // only dismisses the dialog.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView txtMessage = dialog.findViewById(R.id.taxtMessage);
            txtMessage.setText(R.string.check_connection);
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
     * For {"data":[{"id":5,"tagName":"x"}]} the view gets one item with id 5 and tagName "x". The
     * absent fields fall back to optInt 0, optString "" and optDouble NaN, so tagId is 0,
     * tagCredit is NaN, and uniqueId and date are empty.
     */
    private void parseResponse(String response) {
        arrayCreaditHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // This throws if "data" is missing or not an array, and the catch then skips
            // showCreaditHistory and tells of a failure. An empty array gives the view an empty
            // list.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element throws here, so one bad element drops the whole list.
                JSONObject j = jsonArray.getJSONObject(i);
                CreaditHistory creaditHistory = new CreaditHistory();
                creaditHistory.setId(j.optInt("id"));
                creaditHistory.setUniqueId(j.optString("uniqueId"));
                creaditHistory.setTagName(j.optString("tagName"));
                creaditHistory.setTagId(j.optInt("tagId"));
                // A missing or non-numeric tagCredit becomes NaN, not 0.
                creaditHistory.setTagCredit(j.optDouble("tagCredit"));
                // The date is stored as the server's string and is not parsed.
                creaditHistory.setDate(j.optString("date"));
                arrayCreaditHistory.add(creaditHistory);
            }
            creaditHistoryView.showCreaditHistory(arrayCreaditHistory);
        } catch (JSONException e) {
            e.printStackTrace();
            ListRows.showFailure(context);
        }


    }
}
