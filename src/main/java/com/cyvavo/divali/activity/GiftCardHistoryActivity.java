/*
 * Shows a list of gift card history records with banner and random full-screen ads. onCreate binds
 * the views and may request an interstitial ad. It then adds a randomly chosen banner and hands
 * this activity to GiftCardHistoryImpl, which fetches the history. As the GiftCardHistoryView, the
 * activity shows and hides a shared wait dialog and receives the list in showGiftCardHistory. That
 * method either shows an empty-state message or installs the adapter. The adapter renders each
 * row's amount, contact, status, brand image and credits, and tapping a row opens a dialog with
 * that record's reason text.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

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

public class GiftCardHistoryActivity extends Activity implements GiftCardHistoryView {

    private static final String TAG = "GiftCardHistoryActivity";
    /**
     * Replaced with a new adapter each time showGiftCardHistory receives a non-empty list.
     */
    GiftCardHistoryListAdapter giftcardHistoryListAdapter;
    /**
     * Created by showProgressDialog and set back to null by hideProgressDialog, so a second hide
     * call finds null and does nothing.
     */
    ProgressDialog pd;
    GiftCardHistoryImpl giftCardHistoryImpl;
    /**
     * Set true when an interstitial request starts; showFullscrennAdd only starts a request while
     * this is false.
     */
    private boolean mAdIsLoading;
    private PublisherInterstitialAd mInterstitialAd;

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.txtGiftCardMessage)
    TextView txtGiftCardMessage;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;

@BindView(R.id.listView)
    ListView listView;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_giftcard_history);
        // Binding must follow setContentView, because the @BindView ids are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        txtAppbarList.setText("Gift Card History");
        Random rand1 = new Random();
        // nextInt(2) returns 0 or 1, so the full-screen ad is attempted on about half of the
        // launches.
        int randomNum1 = rand1.nextInt(2);
        if(randomNum1==1) {
            showFullscrennAdd();
        }
        Random rand = new Random();

        // nextInt(5) yields 0 to 4. A value of 2, for example, selects the third banner unit id
        // stored in the application preferences.
        int randomNum = rand.nextInt(5);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // The layout must declare layoutViewAdd as a LinearLayout, the type it is assigned to here.
        LinearLayout adContainer =  findViewById(R.id.layoutViewAdd);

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
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
        // The impl gets this activity as both context and view. The fetch is started last so the
        // bound views and the ad setup already exist before results come back through the view
        // methods.
        giftCardHistoryImpl= new GiftCardHistoryImpl(this,this);
        giftCardHistoryImpl.getGiftCardHistory();
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }


    /**
     * Builds an interstitial with one of five stored unit ids and shows it from its own load
     * callback, so nothing else has to call show.
     */
    private void showFullscrennAdd() {

        Random rand = new Random();
        // nextInt(5) yields 0 to 4, one index for each of the five full-screen unit ids.
        int randomNum = rand.nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(this);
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

        // Only a successful load does anything. Load failures and closing the ad are ignored, so a
        // failed request leaves the screen unchanged.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checks again that the ad is really ready before showing it, since show on an
                // unloaded interstitial displays nothing.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // A fresh interstitial is never loaded yet, so in practice this depends on mAdIsLoading
        // alone.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made on every call, and it is non-cancelable so back presses and outside
        // taps cannot close it; only hideProgressDialog dismisses it.
        pd =new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached, for example after the activity has gone. That case is logged, and any other
        // exception is ignored.
        try {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            // Clearing the reference in finally means pd is null after every hide, even when
            // dismiss threw.
            pd = null;
        }
    }

    @Override
    public void showGiftCardHistory(final ArrayList<GiftCardHistory> arrayGiftCardHistory) {
        // An empty list never installs an adapter; it only shows the did_not_place_request message
        // in place of the list.
        if(arrayGiftCardHistory.size()>0) {
            txtGiftCardMessage.setVisibility(View.GONE);
            // The adapter and the click listener below share the same list, so a tapped position
            // always maps to the record that row shows.
            giftcardHistoryListAdapter= new GiftCardHistoryListAdapter(this,arrayGiftCardHistory);
            listView.setAdapter(giftcardHistoryListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // A translucent, full-screen, title-less dialog that shows one record's reason
                    // text over the list.
                    final Dialog dialog = new Dialog(GiftCardHistoryActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // Using class xml layout for this dialog box
                    dialog.setContentView(R.layout.layout_dialog);
                    TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                   // getReason is read from the record at the tapped position, so for position 3
                   // the dialog shows the fourth record's reason.
                   taxtMessage.setText(arrayGiftCardHistory.get(position).getReason());
                    dialog.show();
                    // The OK view comes from the dialog's own layout, and tapping it only closes
                    // the dialog.
                    TextView txtOk = dialog.findViewById(R.id.txtOk);
                    txtOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });
        }

        else {
            // The message is made visible again here, in case a previous call had hidden it.
            txtGiftCardMessage.setVisibility(View.VISIBLE);
            txtGiftCardMessage.setText(R.string.did_not_place_request);
        }
    }


    /**
     * List adapter over the history records; it reads from the list passed to its constructor and
     * keeps no copy of its own.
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
            return listGiftCardHistoy.size();
        }

        @Override
        public Object getItem(int position) {
            return listGiftCardHistoy.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids follow the list order rather than any
            // record field.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v;
            // A new row is inflated only when the ListView has no recycled view. Its child views
            // are cached in a ViewHolder tag, so reused rows skip the findViewById lookups.
            if (convertView == null) {
                v = new ViewHolder();
                LayoutInflater inflat= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the root layout params from the row XML are
                // not applied against the ListView.
                convertView=inflat.inflate(R.layout.task_gifcard_history,null);
                v.txtPaytm =convertView.findViewById(R.id.txtPaytm);
                v.txtEmailOrMobileNo =convertView.findViewById(R.id.txtEmailOrMobileNo);
                v.txtCreaditPOint =convertView.findViewById(R.id.txtCreaditPOint);
                v.txtDate=convertView.findViewById(R.id.txtDate);
                v.txtStatus=convertView.findViewById(R.id.txtStatus);
                v.txtBrand=convertView.findViewById(R.id.txtBrand);
                v.relativeLayout=convertView.findViewById(R.id.relativeLayout);
                convertView.setTag(v);
            }

            else {
                v = (ViewHolder) convertView.getTag();
            }

            // Card type "1" shows a dollar amount with the PayPal contact; any other value shows a
            // rupee amount with the PayTM contact. For example, type "1" with price "10" shows
            // "$10".
            if (listGiftCardHistoy.get(position).getCardType().equalsIgnoreCase("1")) {
                v.txtPaytm.setText("$" + listGiftCardHistoy.get(position).getPrice());
                v.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(position).getPayPal());
            } else {
                v.txtPaytm.setText("₹" + listGiftCardHistoy.get(position).getPrice());
                v.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(position).getPayTM());
            }
            // Status "0" shows Requested and "1" Successful in black and "2" Cancelled in red. Any
            // other value leaves the text and color the recycled row already had.
            if (listGiftCardHistoy.get(position).getStatus().equalsIgnoreCase("0")) {
                v.txtStatus.setText("Requested");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorBlack));
            }
            else if(listGiftCardHistoy.get(position).getStatus().equalsIgnoreCase("1")){
                v.txtStatus.setText("Successful");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorBlack));

            }
            else if(listGiftCardHistoy.get(position).getStatus().equalsIgnoreCase("2")){
                v.txtStatus.setText("Cancelled");
                v.txtStatus.setTextColor(getResources().getColor(R.color.colorRed));
            }

            // An empty brand name gives no URL to load, so the bt_loading drawable is used as the
            // placeholder and the error image.
            if(listGiftCardHistoy.get(position).getBrandName().length()==0){
                Picasso.with(GiftCardHistoryActivity.this).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading))).placeholder(getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(v.txtBrand);

            }else{
                Picasso.with(GiftCardHistoryActivity.this).load(listGiftCardHistoy.get(position).getBrandName()).placeholder(getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(v.txtBrand);

            }


            v.txtDate.setText(listGiftCardHistoy.get(position).getDate());
            // A trailing ".0" is replaced with a space before " Credits" is appended, so a point
            // value of "50.0" displays as "50  Credits" and "50.05" stays as it is.
            v.txtCreaditPOint.setText(listGiftCardHistoy.get(position).getPoint().replaceAll("\\.0$", " ") + " Credits");
            return convertView;
        }
    }

    /**
     * Caches one row's child views; it is stored as the row view's tag and read back when the row
     * is recycled.
     */
    private class ViewHolder  {
        TextView txtPaytm,txtEmailOrMobileNo,txtCreaditPOint,txtDate,txtStatus;
        ImageView txtBrand;
        RelativeLayout relativeLayout;}
}
