/*
 * Fetches the list of gift cards from the server and passes it to a GiftCardView. getGiftCardsList
 * checks connectivity, and when offline it shows only a full-screen check_connection dialog. When
 * online, it shows progress and asynchronously posts a JSON body holding only the token, with no
 * uniqueId. The callback hides progress, then parses the "giftcard" array into GiftCard objects
 * for showList or reports failure via ListRows.showFailure.
 */
package com.cyvavo.divali.fragment.gift_card;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.models.GiftCard;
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

public class GiftCardImpl implements GiftCardPresontor {

    private static final String TAG = "GiftCardImpl";
    /**
     * Rebuilt on every parse, so each successful reply replaces the list handed to showList.
     */
    ArrayList<GiftCard> arrayGiftCard;
    GiftCardView giftCardView;
    Context context;

    public GiftCardImpl(Context context, GiftCardView giftCardView) {
        this.giftCardView = giftCardView;
        this.context = context;
    }


    @Override
    public void getGiftCardsList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // This try catches any Exception, so a throw from showProgressDialog, getApiService or
            // building the body is printed and no request is sent.
            try {
                giftCardView.showProgressDialog();
                ApiService api = RetroClient.getApiService();
                JSONObject jsonObject = new JSONObject();
                // Only the token is sent here.
                jsonObject.put("token", Application.preferences.getToken());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                Call<String> call = api.getGiftCardList(body);
                // enqueue returns at once, and onResponse or onFailure runs later.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        giftCardView.hideProgressDialog();
                        // A null body means showList is never called for this request, and the
                        // user is told of a failure.
                        if (response.body() != null) {
                            parseGiftCardResponse(response.body());
                        } else {
                            // onFailure never reads its throwable, so null is passed, and progress
                            // is hidden once more on this path.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        giftCardView.hideProgressDialog();
                        ListRows.showFailure(context);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline path: no request and no view callback, and tapping OK only dismisses the
            // dialog.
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
     * For {"giftcard":[{"tag_id":3,"name":"G","price":10}]} the view gets one GiftCard with id 3,
     * name "G" and price 10.0. Its point is NaN, and cardType and imgUrl are empty strings.
     */
    private void parseGiftCardResponse(String response) {
        arrayGiftCard = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The key here is "giftcard", not "data". A missing key throws, showList is skipped
            // and the user is told of a failure.
            JSONArray jsonArray = jsonObject.getJSONArray("giftcard");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                GiftCard giftCard = new GiftCard();
                // The id comes from "tag_id" and defaults to 0 when it is absent.
                giftCard.setId(j.optInt("tag_id"));
                giftCard.setCardType(j.optString("card_type"));
                giftCard.setName(j.optString("name"));
                giftCard.setPoint(j.optDouble("point"));
                giftCard.setPrice(j.optDouble("price"));
                // The "image" value is stored unchanged as the card's image URL string.
                giftCard.setImgUrl(j.optString("image"));
                arrayGiftCard.add(giftCard);
            }
            // Reached only if every element is an object, since one bad element drops the whole
            // list.
            giftCardView.showList(arrayGiftCard);

        } catch (JSONException e) {
            e.printStackTrace();
            ListRows.showFailure(context);
        }
    }
}
