/*
 * Shows the user's own invitation code and lets them copy it or share an invite message. onCreate
 * fills in the title, notice and code from Application.preferences and attaches a randomly chosen
 * banner ad. The two click handlers read the same preferences at click time, so they reflect any
 * value changed since the screen opened.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.TaskBanner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class InvieAndEarnActivity extends Activity {

    private static final String TAG = InvieAndEarnActivity.class.getSimpleName();

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtInviteCode)
    TextView txtInviteCode;
    @BindView(R.id.btnInviteYourFriend)
    TextView btnInviteYourFriend;
    @BindView(R.id.txtNotice)
    TextView txtNotice;
    /**
     * Bound container that onCreate also looks up again with findViewById to host the ad.
     */
    @BindView(R.id.layoutViewAdd)
    View layoutViewAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.invite_and_earn);
        ButterKnife.bind(this);

        txtAppbarList.setText("Invite and Earn");

        // The notice embeds the stored point value, e.g. "get 50 Credits" when the preference
        // holds 50; the 500 and 5% figures are fixed text.
        txtNotice.setText("Refer Your Friends And get "+Application.preferences.getParentCodePointValue()+" Credits when they reach 500 Credits also you get 5% when they redeem giftcard.");
        txtInviteCode.setText(Application.preferences.getUserInvitationCode());
        Random r = new Random();
        // nextInt(5) gives 0 to 4, and each value picks one stored banner unit id.
        int randomNum = r.nextInt(5);
        AdView mAdView = new AdView(InvieAndEarnActivity.this);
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


    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @OnClick(R.id.btnInviteYourFriend)
    public void onclickInviteYourFriend() {

        // ACTION_SEND with type text/plain offers the message to any app that accepts plain text.
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        String sAux = TaskBanner.SendMessageFriedn;
        // The stored app link is appended directly after TaskBanner.SendMessageFriedn with no
        // separator added here, so any spacing must come from the message text.
        sAux = sAux + Application.preferences.getAppUpdateLink();
        txtIntent.putExtra(Intent.EXTRA_TEXT, sAux);
        // createChooser shows the app picker every time instead of reusing a remembered default.
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    @OnClick(R.id.txtInviteCode)
    public void onclickInviteCode(){

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the code from preferences rather than from txtInviteCode, so it matches what
        // onCreate displayed unless the preference has changed since. "label" is the clip's
        // description, not its content.
        ClipData clip = ClipData.newPlainText("label",  Application.preferences.getUserInvitationCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Code Copied", Toast.LENGTH_SHORT).show();
    }
}
