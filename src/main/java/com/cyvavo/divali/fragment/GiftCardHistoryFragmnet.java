/*
 * Shows the user's gift-card requests in a list, with a banner ad and, on about half of the view
 * creations, a full-screen ad. onCreateView binds the views with ButterKnife, sets up both ads,
 * then creates GiftCardHistoryImpl with this fragment as its GiftCardHistoryView and asks it for
 * the history. The view methods here are the callbacks it can invoke: showing and hiding the
 * progress dialog, and showGiftCardHistory. showGiftCardHistory either installs the inner adapter,
 * which formats each request's price, contact, status, brand image, date and points, or shows the
 * empty-list message. Tapping a row opens a dialog with that request's reason.
 */
package com.cyvavo.divali.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.gift_card_history.GiftCardHistoryImpl;
import com.cyvavo.divali.fragment.gift_card_history.GiftCardHistoryView;
import com.cyvavo.divali.models.GiftCardHistory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class GiftCardHistoryFragmnet extends Fragment implements GiftCardHistoryView {

    private static final String TAG = GiftCardHistoryFragmnet.class.getSimpleName();
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Created by showProgressDialog and reset to null by hideProgressDialog, so a second hide does
     * nothing.
     */
    ProgressDialog pd;
    /**
     * Holds the ButterKnife binding made in onCreateView for the annotated fields below.
     */
    Unbinder unbinder;
    /**
     * The banner of the current view; onDestroyView destroys it.
     */
    AdView mAdView;
    @BindView(R.id.layoutbg)
    LinearLayout layoutbg;
    GiftCardHistoryImpl giftCardHistoryImpl;
    /**
     * Replaced with a new adapter each time showGiftCardHistory receives a non-empty list.
     */
    GiftCardHistoryListAdapter giftcardHistoryListAdapter;
    @BindView(R.id.txtGiftCardMessage)
    TextView txtGiftCardMessage;



    /**
     * Rebuilt on every showFullscrennAdd call; the listener reads this field again when the ad
     * loads.
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set while an interstitial request is in flight and cleared by the loaded or failed callback,
     * so the load at the end of showFullscrennAdd is skipped while it is set.
     */
    private boolean mAdIsLoading;

    public GiftCardHistoryFragmnet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_giftcard_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The root background layout is made visible whenever the view is created.
        layoutbg.setVisibility(View.VISIBLE);


            Random rand1 = new Random();
            // nextInt(2) returns 0 or 1, so the full-screen ad is requested on about half of the
            // view creations.
            int randomNum1 = rand1.nextInt(2);


            if (randomNum1 == 1) {
                showFullscrennAdd();
            }

        //---------BANNER--------
        Random rand = new Random();
        // nextInt(5) returns 0 to 4; values 0 to 3 pick banners 1 to 4 and 4 falls to the last
        // branch, so each of the five stored unit ids has equal odds.
        int randomNum = rand.nextInt(5);
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // The layout must contain layoutViewAdd, because the banner is added to it without a null
        // check.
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

        // The request registers one device id as a test device before loading.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        mAdView.loadAd(adRequest);

        giftCardHistoryImpl = new GiftCardHistoryImpl(getActivity(), this);
        // The fetch starts only after ButterKnife has bound the views, because showGiftCardHistory
        // writes to listView and txtGiftCardMessage.
        giftCardHistoryImpl.getGiftCardHistory();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before the superclass tears the view down; mAdView is set in
        // every onCreateView, so it exists here.
        mAdView.destroy();
        super.onDestroyView();
    }

    /**
     * Picks one of five stored full-screen unit ids the same way the banner picks its id, attaches
     * a listener that shows the ad on load, and then starts the load.
     */
    private void showFullscrennAdd() {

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


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // The flag is cleared before showing, so a later showFullscrennAdd call can load
                // again.
                mAdIsLoading = false;
                // Show the ad as soon as it is loaded.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }
        });

        // Load ads into Interstitial Ads
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
    @Override
    public void showProgressDialog(){
        // A new dialog is made on each call; it cannot be cancelled by back or an outside touch,
        // so only hideProgressDialog closes it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }
    @Override
    public void hideProgressDialog(){
        // Dismissing can throw if the dialog's window is no longer attached; such errors are
        // caught so hiding never propagates an exception.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            // Runs on every path, including thrown ones, so the field is always cleared.
            pd = null;
        }
    }

    /**
     * Serves rows from the list it was given, held by reference; count and items come straight
     * from it.
     */
    class GiftCardHistoryListAdapter extends BaseAdapter {
        ArrayList<GiftCardHistory> listGiftCardHistoy;
        Context context;

        public GiftCardHistoryListAdapter(Context context, ArrayList<GiftCardHistory> arrayGiftCardHistory) {
            this.listGiftCardHistoy = arrayGiftCardHistory;
            this.context = context;

        }

        @Override
        public int getCount() {
            return this.listGiftCardHistoy.size();
        }

        @Override
        public Object getItem(int i) {
            return this.listGiftCardHistoy.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just its position.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder v;
            // A row view is inflated only when none is recycled; the holder stored as its tag
            // saves repeating the findViewById lookups on reuse.
            if (convertView == null) {
                v = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.task_gifcard_history, null);
                v.txtPaytm = convertView.findViewById(R.id.txtPaytm);
                v.txtEmailOrMobileNo = convertView.findViewById(R.id.txtEmailOrMobileNo);
                v.txtCreaditPOint = convertView.findViewById(R.id.txtCreaditPOint);
                v.txtDate = convertView.findViewById(R.id.txtDate);
                v.txtStatus = convertView.findViewById(R.id.txtStatus);
                v.txtBrand = convertView.findViewById(R.id.txtBrand);

                v.relativeLayout = convertView.findViewById(R.id.relativeLayout);

                convertView.setTag(v);
            } else {

                v = (ViewHolder) convertView.getTag();
            }

            // Card type "1" gets a dollar sign and the first contact field; any other type gets a
            // rupee sign and the second, so type "2" with price 10 reads "₹10".
            if (listGiftCardHistoy.get(i).getCardType().equalsIgnoreCase("1")) {

                v.txtPaytm.setText("$" + listGiftCardHistoy.get(i).getPrice());
                v.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(i).getPayPal());

            } else {

                v.txtPaytm.setText("₹" + listGiftCardHistoy.get(i).getPrice());
                v.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(i).getPayTM());
            }

            // Status codes are "0" for requested (black), "1" for successful (primary light
            // colour) and "2" for cancelled (red).
            if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("0")) {
                v.txtStatus.setText("Requested");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorBlack));

            } else if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("1")) {
                v.txtStatus.setText("Successful");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorPrimaryLight));

            } else if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("2")) {
                v.txtStatus.setText("Cancelled");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorRed));

            }

            // An empty brand name loads the loading drawable in every role; otherwise the brand
            // name is used as the image location, with the same drawable as placeholder and on
            // error.
            if (listGiftCardHistoy.get(i).getBrandName().length() == 0) {

                Picasso.with(getActivity())
                        .load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading)))
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(v.txtBrand);
            } else {

                // txtBrand is an ImageView despite its name, so Picasso writes the brand image
                // into it.
                Picasso.with(getActivity())
                        .load(listGiftCardHistoy.get(i).getBrandName())
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(v.txtBrand);
            }

            // The date is shown exactly as stored on the request.
            v.txtDate.setText(listGiftCardHistoy.get(i).getDate());
            // The point string loses a trailing ".0" before " Credits" is added, so "50.0" becomes
            // "50 " and the row reads "50  Credits".
            v.txtCreaditPOint.setText(listGiftCardHistoy.get(i).getPoint().replaceAll("\\.0$", " ") + " Credits");

            return convertView;
        }


    }

    /**
     * Caches one row's child views; instances live as the tags of inflated row views.
     */
    private class ViewHolder {
        ImageView txtBrand;
        TextView txtPaytm;
        TextView txtStatus;
        TextView txtEmailOrMobileNo;
        TextView txtCreaditPOint;
        TextView txtDate;
        RelativeLayout relativeLayout;
    }

    /**
     * Called with the fetched requests; the list is shown only when it has at least one entry.
     */
    @Override
    public void showGiftCardHistory(final ArrayList<GiftCardHistory> arrayGiftCardHistory) {

        if (arrayGiftCardHistory.size() > 0) {

            // The empty-list message is hidden before the adapter is set, so it does not show
            // alongside rows.
            txtGiftCardMessage.setVisibility(View.GONE);

            // The adapter wraps the same list the click listener reads, so a tapped position
            // indexes the same request.
            giftcardHistoryListAdapter = new GiftCardHistoryListAdapter(getActivity(), arrayGiftCardHistory);
            listView.setAdapter(giftcardHistoryListAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Each tap builds a new full-screen translucent dialog without a title, using
                    // the shared message layout.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.layout_dialog);
                    TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                    // The message is the tapped request's reason.
                    taxtMessage.setText(arrayGiftCardHistory.get(position).getReason());
                    dialog.show();
                    // The OK button is looked up after show and only dismisses this dialog.
                    TextView txtOk = dialog.findViewById(R.id.txtOk);
                    txtOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });
        } else {
            // With zero entries the list keeps any earlier adapter, and the message is made
            // visible and set to the no-request text.
            txtGiftCardMessage.setVisibility(View.VISIBLE);
            txtGiftCardMessage.setText(R.string.did_not_place_request);
        }


    }

}
