/*
 * Shows a list of other apps fetched from a server. onCreateView binds the RecyclerView, starts an
 * interstitial ad about half the time, and calls getAppList. With a network, getAppList shows a
 * progress dialog and enqueues a Retrofit call; parseJsonResponse turns the string body into
 * MoreApps entries, keeping those whose appRate is "1", and parseLisResponse sets an adapter that
 * opens each app's link on tap. Without a network, a message dialog is shown instead.
 * onDestroyView cancels the call, hides the dialog and unbinds, and the failure callback stays
 * silent for canceled calls.
 */
package com.cyvavo.divali.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.models.MoreApps;
import com.cyvavo.divali.retrofit.ApiService;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.NetworkConnection;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreappsFragmnet extends Fragment {
    private static final String TAG = MoreappsFragmnet.class.getSimpleName();
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    /**
     * Replaced by a new adapter on each successful parse.
     */
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Created by showProgressDialog and reset to null by hideProgressDialog, so a second hide does
     * nothing.
     */
    ProgressDialog pd;

    /**
     * Rebuilt on each parse and handed to the adapter, which keeps a reference to this list.
     */
    ArrayList<MoreApps> arrayMoreApps;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * True from loadAd until the listener reports a load or a failure; while it is true,
     * showFullscrennAdd does not start another load.
     */
    private boolean mAdIsLoading;
    Unbinder unbinder;
    /**
     * The list request in flight; onDestroyView cancels it.
     */
    Call<String> call;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_apps_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);
        // nextInt(2) + 1 gives 1 or 2, so the interstitial is requested on roughly half of the
        // view creations.
        int randomNum = new Random().nextInt(2) + 1;
        if (randomNum == 1) {
            showFullscrennAdd();
        }
        // Runs on every onCreateView, so the list is fetched again each time the view is
        // recreated.
        getAppList();
        return view;
    }

    private void showFullscrennAdd() {
        // Same mapping as the banner: 0 to 3 pick full-screen ids 1 to 4, and 4 picks id 5.
        int randomNum = new Random().nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(getActivity());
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
        // The listener is set before loadAd so that onAdLoaded can show the ad as soon as it
        // arrives.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdIsLoading = false;
                // Shows the ad only if the field still refers to a loaded ad when the callback
                // runs.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Clearing the flag on failure lets a later call start a new load.
                mAdIsLoading = false;
            }

            @Override
            public void onAdClosed() {
            }
        });
        // A freshly built interstitial is not yet loaded, so in practice only mAdIsLoading decides
        // whether to load.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest =
                    new PublisherAdRequest.Builder()
                            .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public void getAppList() {
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            // The dialog is not cancelable, so the screen stays blocked until a callback hides it.
            showProgressDialog();
            ApiService api = RetroClient.getApiService();
            // Stored in the field so onDestroyView can cancel the request if the view goes away
            // first.
            call = api.getMoreApp();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dialog is hidden before parsing so it closes even if parsing fails.
                    hideProgressDialog();
                    // A null body, such as from an error response, leaves the list without an
                    // adapter and is told to the user as a failure.
                    if (response.body() != null) {
                        parseJsonResponse(response.body());
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgressDialog();
                    // Cancelling the call from onDestroyView ends in onFailure; skipping canceled
                    // calls avoids showing an error after the view is gone.
                    if (!call.isCanceled()) {
                        ListRows.showFailure(getActivity());
                    }
                }
            });
        } else {
            // Full-screen translucent dialog with a single OK button that dismisses it; the list
            // is left without an adapter.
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

    @Override
    public void onDestroyView() {
        if (call != null) {
            call.cancel();
        }
        // Hides the dialog before unbinding, so a response still in flight cannot leave it on
        // screen.
        hideProgressDialog();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showProgressDialog() {
        // Each call builds a new dialog and overwrites pd, so only the latest one can be hidden
        // through this field.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

    }

    public void hideProgressDialog() {
        // Dismissing a dialog whose window is no longer attached can throw; either way, finally
        // clears pd.
        try {
            if ((pd != null) && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }
    }

    private void parseJsonResponse(String response) {
        JSONObject jObj;
        // A new list per parse, so a JSON error midway leaves only the entries added before it.
        arrayMoreApps = new ArrayList<>();
        try {
            jObj = new JSONObject(response);
            jObj.optBoolean("response");
            // getJSONArray throws when "data" is missing or not an array, which ends the loop with
            // an empty list.
            JSONArray arrayData = jObj.getJSONArray("data");
            for (int i = 0; i < arrayData.length(); i++) {
                JSONObject objectData = arrayData.getJSONObject(i);
                MoreApps moreApps = new MoreApps();
                // The opt getters return 0 or an empty string for missing keys instead of
                // throwing.
                moreApps.setId(objectData.optInt("id"));
                moreApps.setAppName(objectData.optString("appName"));
                moreApps.setBannerAdd_1(objectData.optString("bannerAdd_1"));
                moreApps.setBannerAdd_2(objectData.optString("bannerAdd_2"));
                moreApps.setFullScreen_1(objectData.optString("fullScreen_1"));
                moreApps.setFullScreen_2(objectData.optString("fullScreen_2"));
                moreApps.setAppLink(objectData.optString("appLink"));
                moreApps.setAppVersion(objectData.optString("appVersion"));
                moreApps.setAppRate(objectData.optString("appRate"));
                moreApps.setMoreApps(objectData.optString("moreApps"));
                moreApps.setAppOther1(objectData.optString("appOther1"));
                moreApps.setAppOther2(objectData.optString("appOther2"));
                // For example, appRate "1" is kept, while "0" or a missing value (empty string) is
                // dropped.
                if (moreApps.getAppRate().equalsIgnoreCase("1")) {
                    arrayMoreApps.add(moreApps);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so the adapter is always set, possibly with an empty
        // list.
        parseLisResponse(arrayMoreApps);
    }

    public void parseLisResponse(ArrayList<MoreApps> arrayMoreApps) {
        // A new adapter for each response; the old one and its list are replaced.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayMoreApps);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }


    /**
     * Binds MoreApps entries to more_apps_item rows; both taps on a row open the entry's appLink.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        Context context1;
        ArrayList<MoreApps> arrayMoreApps;

        public RecyclerViewAdapter(Context context, ArrayList<MoreApps> values) {
            this.arrayMoreApps = values;

            context1 = context;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgAppIcon;
            public TextView txtAppName;
            public TextView txtAppNameDescription;
            public TextView txtInstall;
            public TextView txtReferCode;
            public CardView cardview1;

            public ViewHolder(View v) {
                super(v);
                imgAppIcon = v.findViewById(R.id.imgAppIcon);
                txtAppName = v.findViewById(R.id.txtAppName);
                txtAppNameDescription = v.findViewById(R.id.txtAppNameDescription);
                txtInstall = v.findViewById(R.id.txtInstall);
                txtReferCode = v.findViewById(R.id.txtReferCode);
                cardview1 = v.findViewById(R.id.cardview1);
            }
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, as RecyclerView
            // attaches rows itself.
            View view1 = LayoutInflater.from(context1).inflate(R.layout.more_apps_item, parent, false);
            RecyclerViewAdapter.ViewHolder viewHolder1 = new RecyclerViewAdapter.ViewHolder(view1);
            return viewHolder1;
        }


        @Override
        public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {
            // Repeats the parse filter; the list handed in holds only appRate "1" entries.
            if (arrayMoreApps.get(position).getAppRate().equalsIgnoreCase("1")) {
                holder.txtAppName.setText(arrayMoreApps.get(position).getAppName());
                // appOther1 is shown as the refer code, and appOther2 is used below as the icon
                // URL.
                holder.txtReferCode.setText(arrayMoreApps.get(position).getAppOther1());
                // An empty appOther2 takes the branch that uses the loading drawable for
                // placeholder and error.
                if (arrayMoreApps.get(position).getAppOther2().length() == 0) {
                    Picasso.with(context1)
                            .load(String.valueOf((context1.getResources().getDrawable(R.drawable.bt_loading))))
                            .placeholder(context1.getResources().getDrawable(R.drawable.bt_loading))   // optional
                            .error(context1.getResources().getDrawable(R.drawable.bt_loading))      // optional
                            .into(holder.imgAppIcon);
                } else {
                    Picasso.with(context1)
                            .load(
                                    arrayMoreApps.get(position).getAppOther2())
                            .placeholder(context1.getResources().getDrawable(R.drawable.bt_loading))   // optional
                            .error(context1.getResources().getDrawable(R.drawable.bt_loading))      // optional
                            .into(holder.imgAppIcon);
                }

                // The listener captures the position at bind time and reads the link from the list
                // when tapped.
                holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        // The link opens in a new task with any matching activity above it cleared
                        // and no transition animation.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });

                // Tapping anywhere on the card opens the same link as the install button.
                holder.cardview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            // arrayMoreApps is the list built in parseJsonResponse and is never null there.
            return arrayMoreApps.size();
        }
    }

}
