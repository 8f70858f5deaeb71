/*
 * Shows either the privacy policy or the terms and conditions from bundled HTML assets in a
 * WebView, chosen by the "privacy" string extra in the starting intent. onCreate sets up the
 * full-screen window, binds the views and attaches a random banner ad, then picks the title and
 * page. The back image just finishes the activity.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class PrivacyPolicyActivity extends Activity{

    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, which is why window setup precedes inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.privacy_policy);

        ButterKnife.bind(this);

        //Banner ad code
        Random r = new Random();
        // Gives 0 to 4, and each value selects a stored banner unit id.
        int randomNum = r.nextInt(5);
        AdView mAdView = new AdView(PrivacyPolicyActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);
        if(randomNum==0){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(randomNum==1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(randomNum==2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(randomNum==3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        adContainer.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("92F15549171613E35B29BB8AF986DFCA")
                .build();
        mAdView.loadAd(adRequest);

        // The intent must carry extras with a "privacy" key. The comparison ignores case, so
        // "Privacy" also shows the policy.
        String privacy = getIntent().getExtras().getString("privacy");
        if (privacy.equalsIgnoreCase("privacy")) {
            txtAppbarList.setText("Privacy Policy");
            webView.loadUrl("file:///android_asset/privacy.html");
        } else {
            // Any other value, e.g. "terms", shows the terms page.
            txtAppbarList.setText("Terms & Conditions");
            webView.loadUrl("file:///android_asset/tearms.html");
        }

    }

    @OnClick(R.id.imgBackList)
    public void onclickBack(){
        finish();
    }

}
