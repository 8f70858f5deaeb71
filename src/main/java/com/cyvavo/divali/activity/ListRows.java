/*
 * Static helpers shared by the list screens and the Task tab. load is the main path: it checks the
 * network, shows the please-wait dialog, enqueues the Retrofit call, and on the reply turns the
 * "data" array through a RowOf into title/text maps that show hands to a SimpleAdapter; every
 * failure ends in showMessage. The dialog helpers return their dialog so callers can dismiss it
 * later or put their own handler on its OK.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.utils.NetworkConnection;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the list screens (friends, FAQ, tickets) share: the banner, the dialogs the other screens
 * and the Task tab show, and two-line rows with a message in their place when there are none.
 */
public final class ListRows {

    private ListRows() {
    }

    /**
     * Adds a new banner to the activity's layoutViewAdd container, so the calling activity's
     * layout must hold a LinearLayout with that id. The ad unit id comes from stored preferences.
     */
    static void addBanner(Activity activity) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        // Size and unit id are both set before loadAd, which the AdView needs before it can
        // request an ad.
        mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        ((LinearLayout) activity.findViewById(R.id.layoutViewAdd)).addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Neither the back key nor a touch outside closes this dialog, so only hideProgressDialog
     * removes it; the caller must keep the returned dialog for that.
     */
    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(activity.getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        return pd;
    }

    /**
     * Null or an already hidden dialog leads to no action. Any exception from dismiss is printed
     * and swallowed, so a late reply cannot crash the screen here.
     */
    public static void hideProgressDialog(ProgressDialog pd) {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen translucent dialog whose OK dismisses it. Because setOnClickListener
     * replaces the listener, a caller can set its own handler on txtOk of the returned dialog and
     * this one no longer runs.
     */
    public static Dialog showMessage(Context context, String message) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        ((TextView) dialog.findViewById(R.id.taxtMessage)).setText(message);
        dialog.show();
        dialog.findViewById(R.id.txtOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Tells the user that a request failed or its reply could not be read.
     */
    public static void showFailure(Context context) {
        showMessage(context, context.getString(R.string.something_went_wrong));
    }

    /**
     * Makes one row of a reply's "data" item.
     */
    interface RowOf {
        Map<String, String> row(JSONObject item);
    }

    /**
     * Posts the call with the please-wait dialog and shows the reply's "data" array as rows, or a
     * message when it fails; when offline, only the connection message is shown, as on the other
     * screens.
     */
    static void load(final Activity activity, Call<String> call, final ListView listView, final TextView txtMessage,
                     final String emptyMessage, final RowOf rowOf) {
        // Offline: no dialog and no request, and the list keeps whatever it showed before.
        if (!NetworkConnection.isNetworkAvailable(activity)) {
            showMessage(activity, activity.getString(R.string.check_connection));
            return;
        }
        final ProgressDialog pd = showProgressDialog(activity);
        // Retrofit delivers these callbacks on the main thread on Android, so they can touch the
        // views and dialogs directly; both paths hide the same dialog first.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideProgressDialog(pd);
                // A null body, as for a non-2xx status, is treated like a transport failure.
                if (response.body() != null) {
                    try {
                        // Example: a reply with two objects in "data" gives two rows. A reply
                        // without a "data" array, or an item that is not an object, throws
                        // JSONException and shows the failure message instead.
                        JSONArray data = new JSONObject(response.body()).getJSONArray("data");
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            rows.add(rowOf.row(data.getJSONObject(i)));
                        }
                        show(listView, txtMessage, rows, emptyMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showFailure(activity);
                    }
                } else {
                    // Reuses the failure path with a null Throwable, which onFailure never reads.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog(pd);
                showFailure(activity);
            }
        });
    }

    /**
     * The keys "title" and "text" must match the from-array in show; title fills the first line of
     * the row, text the second.
     */
    static Map<String, String> row(String title, String text) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("text", text);
        return row;
    }

    static void show(ListView listView, TextView txtMessage, List<Map<String, String>> rows, String emptyMessage) {
        // Example: zero rows make the message visible above an empty list, three rows hide it. The
        // text is set either way, and the adapter is replaced, not appended to.
        txtMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        txtMessage.setText(emptyMessage);
        listView.setAdapter(new SimpleAdapter(listView.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
