/*
 * Shows the user's credit history entries in a ListView, with a banner ad at the bottom and, on
 * about half of the openings, a full-screen ad. onCreateView sets up both ads, then creates
 * CreaditHistoryImpl with this fragment as its CreaditHistoryView and asks it for the list. The
 * rows appear only once showCreaditHistory is called with the entries, which wraps them in the
 * inner BaseAdapter. showProgressDialog and hideProgressDialog share the pd field, so hide closes
 * whichever dialog pd holds at that moment and then clears it.
 */
package com.cyvavo.divali.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import java.util.Random;

public class CreaditHistoyFragment extends Fragment implements CreaditHistoryView {

    private static final String TAG = CreaditHistoyFragment.class.getSimpleName();
    @BindView(R.id.listView)
    ListView listView;
    Unbinder unbinder;
    /**
     * The banner of the current view; onDestroyView destroys it.
     */
    AdView mAdView;
    /**
     * Replaced by a new adapter on each showCreaditHistory call; it stays null until the first
     * call.
     */
    CreaditHistoryListAdapter creaditHistoryListAdapter;
    ArrayList<CreaditHistory> arrayCreaditHistory;
    ProgressDialog pd;
    CreaditHistoryImpl creaditHistory;
    /*
    Add
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * True from the moment a load is requested until onAdLoaded or onAdFailedToLoad runs; it
     * starts false, so the first showFullscrennAdd call always requests an ad.
     */
    private boolean mAdIsLoading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
        Layout
         */
        View view = inflater.inflate(R.layout.listview_common, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Show the full screen ad about every second time
        Random rand1 = new Random();
        int randomNum1 = rand1.nextInt(2);
        if (randomNum1 == 1) {
            showFullscrennAdd();
        }
        /*
        Bottom Banner
         */
        Random rand = new Random();
        // nextInt(5) gives 0 to 4; values 0 to 3 pick banners one to four and 4 falls to the else
        // branch for banner five, so each unit is used about one time in five, e.g. 2 picks
        // getAdMobBanner3.
        int randomNum = rand.nextInt(5);
        // The banner is built in code and added to the layoutViewAdd container, which must be a
        // LinearLayout or the assignment below throws.
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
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
        // Ads requested from the device id given here are served as test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        mAdView.loadAd(adRequest);
        // The list request starts before the view is returned, so listView must already be bound,
        // which ButterKnife.bind above ensures.
        creaditHistory = new CreaditHistoryImpl(getActivity(), this);
        creaditHistory.getCreaditHistoryList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // onCreateView always assigns mAdView, so it is set here whenever this fragment created a
        // view.
        mAdView.destroy();
        super.onDestroyView();
    }

    private void showFullscrennAdd() {
        Random rand = new Random();
        // nextInt(5) gives 0..4, so each of the five full-screen ad
        // units is picked about one time in five.
        int randomNum = rand.nextInt(5);
        // A new interstitial is made on each call, so isLoaded below is false for it and only
        // mAdIsLoading can skip the load.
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
        // Show the interstitial as soon as it has loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the flag first lets a later call request again, whether or not the ad
                // is shown.
                mAdIsLoading = false;
                // Call showAd only when interstitialAd is loaded.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is not retried and nothing is shown; only the flag is reset.
                mAdIsLoading = false;
            }
        });

        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        // Repeated calls replace the rows rather than adding to them, since each call builds a new
        // adapter over the given list.
        creaditHistoryListAdapter = new CreaditHistoryListAdapter(getActivity(), arrayCreaditHistory);
        listView.setAdapter(creaditHistoryListAdapter);

    }

    @Override
    public void showProgressDialog() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // Back and outside touches cannot close it, so hideProgressDialog is the only way it goes
        // away.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Dismissing a dialog whose window is no longer attached throws IllegalArgumentException;
        // both catch blocks keep that from reaching the caller, and finally clears pd so a second
        // hide does nothing.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            // Do nothing.
        } finally {
            pd = null;
        }
    }

    /**
     * Stored on each row view with setTag so recycled rows reuse their three TextViews without
     * calling findViewById again.
     */
    private class ViewHolder {
        TextView txtviewAdd;
        TextView txtPoint, txtviewDate;
    }

    /**
     * Serves rows by position from the list passed to the constructor; each item id is simply its
     * position.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {
        ArrayList<CreaditHistory> listCreaditHistory;
        Context context;
        boolean[] itemChecked;

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> arrayCreaditHistory) {
            this.listCreaditHistory = arrayCreaditHistory;
            this.context = context;
            itemChecked = new boolean[arrayCreaditHistory.size()];
        }

        @Override
        public int getCount() {
            return listCreaditHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return listCreaditHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder v;
            // A null view means there is no row to recycle, so a new one is inflated and its
            // holder attached; otherwise the holder is read back from the tag.
            if (view == null) {
                v = new ViewHolder();
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.tascreadit_history_item, null);
                v.txtviewAdd = view.findViewById(R.id.txtviewAdd);
                v.txtPoint = view.findViewById(R.id.txtPoint);
                v.txtviewDate = view.findViewById(R.id.txtviewDate);
                view.setTag(v);
            } else {
                v = (ViewHolder) view.getTag();
            }

            v.txtviewAdd.setText(listCreaditHistory.get(position).getTagName());
            // String.valueOf keeps a numeric credit from reaching setText(int), which would read
            // it as a string resource id.
            v.txtPoint.setText(String.valueOf(listCreaditHistory.get(position).getTagCredit()));
            v.txtviewDate.setText(listCreaditHistory.get(position).getDate());
            return view;
        }
    }
}
