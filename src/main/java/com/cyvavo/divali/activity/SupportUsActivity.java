/*
 * Shows a support menu whose four rows open FAQ, feedback, privacy and about pages, plus a back
 * button that closes the screen. onCreate always shows a banner ad picked at random. On a coin
 * flip it also requests an interstitial that shows itself as soon as it loads. The privacy and
 * about rows both open PrivacyPolicyActivity and differ only in the value of its "privacy" extra.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class SupportUsActivity extends Activity {

    private static final String TAG = "SupportUsActivity";
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.layoutfaq)
    RelativeLayout layoutfaq;
    @BindView(R.id.layoutfeedback)
    RelativeLayout layoutfeedback;
    @BindView(R.id.layoutaboutus)
    RelativeLayout layoutaboutus;
    @BindView(R.id.layoutprivacy)
    RelativeLayout layoutprivacy;

    /**
     * Set once the interstitial load starts and never cleared here, so showFullscrennAdd requests
     * at most one load for each activity instance.
     */
    private boolean mAdIsLoading;
    private PublisherInterstitialAd mInterstitialAd;

    /**
     * The interstitial request, when made, goes out before the banner is built; both then load
     * asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        Random rand1 = new Random();
        // nextInt(2) returns 0 or 1, so the interstitial is requested on about half of the
        // openings.
        int randomNum1 = rand1.nextInt(2);

        if (randomNum1 == 1) {
            showFullscrennAdd();
        }

        Random rand = new Random();
        // Picks one of five banner unit ids from preferences; 0 to 3 map to banners 1 to 4, and 4
        // falls into the final else.
        int randomNum = rand.nextInt(5);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);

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
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);


        txtAppbarList.setText("Support");


    }


    /**
     * Creates a new interstitial with one of five unit ids chosen at random, then loads it. Unlike
     * on the spin screen, it is shown from onAdLoaded rather than from a later tap, so it appears
     * whenever loading finishes, and a failed load shows nothing.
     */
    private void showFullscrennAdd() {

        Random rand = new Random();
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
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {

                // Checks both that the field is set and that the load has completed before calling
                // show.
                if (mInterstitialAd != null) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);

        }
    }

    @OnClick(R.id.layoutfaq)
    public void faqClick() {
        Intent i = new Intent(this, FaqActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.layoutprivacy)
    public void privacyClick() {
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        // The extra value "privacy", against "aboutUs" in termsClick, is the only difference
        // between these two rows.
        i.putExtra("privacy", "privacy");
        startActivity(i);
    }

    @OnClick(R.id.layoutaboutus)
    public void termsClick() {
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        i.putExtra("privacy", "aboutUs");
        startActivity(i);
    }

    @OnClick(R.id.layoutfeedback)
    public void feedbackClick() {
        Intent i = new Intent(this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.imgBackList)
    public void backClick() {
        finish();
    }
}
