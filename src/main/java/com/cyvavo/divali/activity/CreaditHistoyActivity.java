/*
 * Full-screen activity that shows a list of credit entries with advertising around it. onCreate
 * binds the views, requests an interstitial ad with even odds, adds a banner with a randomly
 * chosen unit id, then creates CreaditHistoryImpl with this activity as its view and asks it for
 * the list. Through the CreaditHistoryView methods it implements, the activity shows or hides a
 * blocking progress dialog and receives the entries. Received entries are reversed and handed to
 * an inner adapter that draws each row through a ViewHolder, with a background colour chosen by
 * position.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.creadit_history.CreaditHistoryImpl;
import com.cyvavo.divali.fragment.creadit_history.CreaditHistoryView;
import com.cyvavo.divali.models.CreaditHistory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CreaditHistoyActivity extends Activity implements CreaditHistoryView {
    /**
     * Filled by ButterKnife.bind in onCreate; any use before that call finds null.
     */
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)

    TextView txtAppbarList;
    Unbinder unbinder;
    /**
     * Replaced with a new adapter on every showCreaditHistory call.
     */
    CreaditHistoyActivity.CreaditHistoryListAdapter creaditHistoryListAdapter;
    CreaditHistoryImpl creaditHistory;
    /**
     * Holds the dialog between showProgressDialog and hideProgressDialog, which resets it to null.
     */
    ProgressDialog pd;
    ArrayList<CreaditHistory> arrayCreaditHistory;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set just before an interstitial request goes out, so a second request is not started while
     * it is true.
     */
    private boolean mAdIsLoading;
    private static final String TAG = CreaditHistoyActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView or the framework throws; the
        // fullscreen flag also hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_credit_history);
        // Binding must follow setContentView, because the bound ids are looked up in the content
        // view just set.
        ButterKnife.bind(this);
        txtAppbarList.setText("Credit History");
        Random rand1 = new Random();
        // nextInt(2) returns 0 or 1, so the interstitial is requested on about half of the times
        // this screen is created.
        int randomNum1 = rand1.nextInt(2);
        if (randomNum1 == 1) {

            showFullscrennAdd();
        }
        Random rand = new Random();
        // nextInt(5) gives 0 to 4, which selects one of the banner ad unit ids below.
        int randomNum = rand.nextInt(5);
        // Built in code, and its unit id must be set before loadAd, because the id is picked at
        // run time below.
        AdView mAdView = new AdView(CreaditHistoyActivity.this);
        mAdView.setAdSize(AdSize.BANNER);


        // The ad container must be a LinearLayout, the type it is assigned to here.
        LinearLayout view = findViewById(R.id.layoutViewAdd);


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

        // Added to the container before loading, so the banner becomes visible there once an ad
        // arrives.
        view.addView(mAdView);
        // The device with the given id is registered as a test device, so ads requested on it are
        // served as test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")

                .build();

        mAdView.loadAd(adRequest);
        // The presenter gets this activity both as its context and as its view; entries reach the
        // screen only when showCreaditHistory is called.
        creaditHistory = new CreaditHistoryImpl(this, CreaditHistoyActivity.this);
        creaditHistory.getCreaditHistoryList();


    }

    private void showFullscrennAdd() {
        Random rand = new Random();
        // Same 0 to 4 choice as the banner, drawn independently, so the interstitial and banner
        // units need not match.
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
        // Only onAdLoaded acts, showing the ad as soon as it is ready; a close or a load failure
        // does nothing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        // The ad object was created just above, so isLoaded is false here and the request goes out
        // unless mAdIsLoading is already true.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);
        }

    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        // Closes this activity, returning to whatever screen is below it.
        finish();
    }


    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        // Reverses the passed list in place, so the caller's list is reordered too; entries A, B,
        // C show as rows C, B, A.
        Collections.reverse(arrayCreaditHistory);
        creaditHistoryListAdapter = new CreaditHistoyActivity.CreaditHistoryListAdapter(CreaditHistoyActivity.this, arrayCreaditHistory);
        listView.setAdapter(creaditHistoryListAdapter);

    }

    @Override
    public void showProgressDialog() {
        // A new dialog each time; back key and outside touches cannot cancel it, so only
        // hideProgressDialog removes it.
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

    }

    @Override
    public void hideProgressDialog() {
        // Dismissing can throw IllegalArgumentException when the dialog's window is no longer
        // attached; that one is printed, any other is ignored, and pd is cleared either way.
        try {

            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {

            pd = null;
        }
    }

    /**
     * Non-static inner class, so getView can reach the activity's getResources directly.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {

        ArrayList<CreaditHistory> listCreaditHistory;
        boolean[] itemChecked;
        Context context;

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> arrayCreaditHistory) {
            this.listCreaditHistory = arrayCreaditHistory;
            this.context = context;
            itemChecked = new boolean[arrayCreaditHistory.size()];

        }

        /**
         * Row count follows the list size, so an empty list shows no rows.
         */
        public int getCount() {
            return listCreaditHistory.size();
        }

        public Object getItem(int position) {
            return listCreaditHistory.get(position);
        }

        public long getItemId(int position) {
            // The position also serves as the item id.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder v;


            // check if we have a recycled view, if so we simply update it
            if (convertView == null) {
                // if not, inflate the layout and cache references to the 'view holder' pattern
                v = new ViewHolder();

                // Inflated from the adapter's context; the row's views are then cached in the
                // holder and stored as the row's tag.
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.tascreadit_history_item, null);
                v.txtviewAdd = convertView.findViewById(R.id.txtviewAdd);
                v.txtPoint = convertView.findViewById(R.id.txtPoint);
                v.txtviewDate = convertView.findViewById(R.id.txtviewDate);
                v.layoutLinear = convertView.findViewById(R.id.layoutLinear);

                // This tag is what the recycled branch reads back, so every inflated row carries
                // its holder.
                convertView.setTag(v);
            } else {
                // it is recycled: just set the text, as the view has a reference already
                v = (CreaditHistoyActivity.ViewHolder) convertView.getTag();

            }

            // row colour cycles red, blue, green by position
            if (position % 3 == 0) {
                // Example: position 4 gives 4 % 3 = 1, so that row uses the blue background.
                v.layoutLinear.setBackground(getResources().getDrawable(R.color.colorRedTask));
            } else if (position % 3 == 1) {
                v.layoutLinear.setBackground(getResources().getDrawable(R.color.colorBlue));
            } else if (position % 3 == 2) {
                v.layoutLinear.setBackground(getResources().getDrawable(R.color.colorGreenTask));
            }


            // Each row shows the entry's tag name, its credit turned into text by String.valueOf,
            // and its date.
            v.txtviewAdd.setText(listCreaditHistory.get(position).getTagName());

            v.txtPoint.setText(String.valueOf(listCreaditHistory.get(position).getTagCredit()));


            v.txtviewDate.setText(listCreaditHistory.get(position).getDate());
            return convertView;
        }

    }

    /**
     * Holds the views of one list row so they are looked up only once per inflated row.
     */
    private class ViewHolder {

        TextView txtviewAdd;

        TextView txtPoint;
        TextView txtviewDate;
        LinearLayout layoutLinear;
    }


}
