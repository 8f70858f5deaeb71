/*
 * Fetches the user's friend list from the server and delivers it to a FriendListView.
 * getFriendList checks connectivity and, when offline, shows only a full-screen check_connection
 * dialog. When online, it shows progress and asynchronously posts token and uniqueId from
 * Application.preferences as JSON. The callback hides progress, then either parses the body or
 * reports failure via ListRows.showFailure. parseResponse keeps only each entry's first name and
 * mail id.
 */
package com.cyvavo.divali.fragment.friend_list;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.models.FriendList;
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

public class FriendListImpl implements FriendListPresontor {
    private static final String TAG = "FriendListImpl";
    FriendListView friendListView;
    /**
     * Assigned only after the "data" array is found, so a reply without that array leaves the
     * previous list in the field.
     */
    ArrayList<FriendList> arrayListFriendList;
    Context context;

    public FriendListImpl(Context context, FriendListView friendListView) {
        this.context = context;
        this.friendListView = friendListView;
    }

    @Override
    public void getFriendList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Shown before the request, and hidden first thing in either callback method.
            friendListView.showProgressDialog();

            ApiService api = RetroClient.getApiService();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = api.getFriendList(body);
                // enqueue returns immediately, and the reply is handled later in the callback.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        friendListView.hideProgressDialog();
                        // A null body, as on a non-2xx status, means showFriendList is not called
                        // and the user is told of a failure.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        } else {
                            // onFailure ignores its throwable, so null is passed, and progress is
                            // hidden a second time on this path.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        friendListView.hideProgressDialog();
                        ListRows.showFailure(context);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // Offline path: no request is sent, and the dialog's OK text only dismisses it.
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

    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArraydata = jsonObject.getJSONArray("data");
            arrayListFriendList = new ArrayList<>();
            for (int i = 0; i < jsonArraydata.length(); i++) {
                JSONObject jsonObject1 = jsonArraydata.getJSONObject(i);
                // The server's key is "mailId", and a missing key yields an empty string.
                String emailId = jsonObject1.optString("mailId");
                String firstName = jsonObject1.optString("firstName");

                // For an entry {"firstName":"A"} the view gets a FriendList named "A" with an
                // empty email, and any other fields in the entry are ignored.
                FriendList friendList = new FriendList();
                friendList.setStrName(firstName);
                friendList.setStrEmailId(emailId);
                arrayListFriendList.add(friendList);
            }
            // Reached only when every element is an object, and an empty array delivers an empty
            // list.
            friendListView.showFriendList(arrayListFriendList);

        } catch (JSONException e) {
            e.printStackTrace();
            ListRows.showFailure(context);
        }
    }
}
