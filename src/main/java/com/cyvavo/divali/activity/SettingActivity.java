/*
 * Fills a profile screen with the email, id, balance and photo kept in Application.preferences,
 * and sends each tappable row to another activity, to a share or view intent, or to a messaging
 * intent. onCreate has to set the window flags before setContentView, then bind the views, and
 * only then fill them. On about half of the launches it also builds an interstitial ad whose unit
 * id is drawn at random from five stored ids, and the ad shows itself as soon as it loads.
 * onResume reads the balance again each time the screen comes back to the front.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.TaskBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class SettingActivity extends Activity {

    CircularImageView imageViewProfile;

    @BindView(R.id.txtSupport)
    TextView txtSupport;
    @BindView(R.id.txtRateUs)
    TextView txtRateUs;
    @BindView(R.id.txtShare)
    TextView txtShare;
    @BindView(R.id.txtCreditHistory)
    TextView txtCreditHistory;
    @BindView(R.id.txtFriendList)
    TextView txtFriendList;
    @BindView(R.id.txtLogout)
    TextView txtLogout;
    @BindView(R.id.txtRiseATicket)
    TextView txtRiseATicket;
    @BindView(R.id.textEmail)
    TextView textEmail;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPoint)
    TextView txtPoint;
    @BindView(R.id.txtGiftcardHistory)
    TextView txtGiftcardHistory;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    Unbinder unbinder;
    @BindView(R.id.txtWhatsUp)
    TextView txtWhatsUp;

    /**
     * Kept in a field so the listener's onAdLoaded can reach it; each call to showFullscrennAdd
     * replaces it.
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Guards loadAd: a request is sent only while this is false and the ad is not already loaded.
     */
    private boolean mAdIsLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.setting_fragmnet);
        // Binding creates SettingActivity_ViewBinding, which fills every @BindView field and
        // attaches the @OnClick handlers; each field use below depends on this call.
        ButterKnife.bind(this);

        txtAppbarList.setText("Profile");
        txtWhatsUp.setText(Application.preferences.getwhatsUpSupport());

        imageViewProfile = findViewById(R.id.imageViewProfile);
        // length() is called on the stored URL, so it must not be null; an empty string sends the
        // load to the bundled bbay drawable branch.
        if(Application.preferences.getPhotoUrl().length()==0){
            Picasso.with(this)
                    .load(String.valueOf(this.getResources().getDrawable(R.drawable.bbay)))
                    .placeholder(this.getResources().getDrawable(R.drawable.bbay))
                    .error(this.getResources().getDrawable(R.drawable.bbay))
                    .into(imageViewProfile);
        }else {
            // Picasso shows bbay while the remote photo loads and keeps it if the load fails.
            Picasso.with(this)
                    .load(Application.preferences.getPhotoUrl())
                    .placeholder(this.getResources().getDrawable(R.drawable.bbay))
                    .error(this.getResources().getDrawable(R.drawable.bbay))
                    .into(imageViewProfile);
        }

        textEmail.setText(Application.preferences.getEmail());
        txtName.setText(Application.preferences.getUniqueId());
        txtPoint.setText(Application.preferences.getNetBalance());

        // Show a fullscreen ad about half of the time
        int randomNum1 = new Random().nextInt(2);
        // nextInt(2) returns 0 or 1, so only a draw of 1 leads to the ad request.
        if(randomNum1==1){
            showFullscrennAdd();
        }

    }

    @OnClick(R.id.txtWhatsUp)
    public void onclickWhatsup(){

        String smsNumber = Application.preferences.getwhatsUpSupport();
        // The smsto: URI carries the stored support number, the same value shown in txtWhatsUp.
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // setPackage limits resolution to the single named package, so the chooser can offer only
        // that app's matching activity, under an empty title.
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack(){
        // finish closes this screen and returns to the activity that started it.
        finish();
    }

    private void showFullscrennAdd() {

        // Pick one of five ad unit ids at random
        int randomNum = new Random().nextInt(5);

        mInterstitialAd = new PublisherInterstitialAd(this);

        // A draw of 3, for example, selects getAdMobFulScreen4, and a draw of 4 falls into the
        // else branch and selects the fifth id.
        if(randomNum==0){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        }else if(randomNum==1){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        }else if(randomNum==2){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }else if(randomNum==3){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        }else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Calling show here makes the ad appear as soon as it is ready, with no other
                // trigger; the checks guard against a missing or unloaded ad.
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

        // mInterstitialAd was just created, so isLoaded is false here, and whether a request is
        // sent depends only on mAdIsLoading.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @OnClick(R.id.txtSupport)
    public void onclickSupport(){
        showSupport();
    }
    @OnClick(R.id.txtRateUs)
    public void onclickRateUs(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        // NEW_TASK opens the stored link's handler in a task of its own, and NO_ANIMATION skips
        // the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
    @OnClick(R.id.txtShare)
    public void onclickShare(){
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The shared text is TaskBanner.SendMessageFriedn with the app link appended directly
        // after it.
        txtIntent.putExtra(Intent.EXTRA_TEXT, TaskBanner.SendMessageFriedn+ Application.preferences.getAppUpdateLink());
        startActivity(Intent.createChooser(txtIntent,"Share"));
    }
    @OnClick(R.id.txtCreditHistory)
    public void onclickCreditHistoryt(){
        showCreditHistory();
    }
    @OnClick(R.id.txtGiftcardHistory)
    public void onclickGiftCardHistory(){showGiftCardHistory(); }

    private void showGiftCardHistory() {
        Intent i = new Intent(this, GiftCardHistoryActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.txtFriendList)
    public void onclickFriendList(){
        showFriendList();
    }

    @OnClick(R.id.txtRiseATicket)
    public void onclickRiseTicket(){
        Intent i = new Intent(this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.txtLogout)
    public void onclickLogout(){
        Application.preferences.setToken("");
        finishAffinity();
    }

    private void showSupport() {
        Intent i = new Intent(this, SupportUsActivity.class);
        startActivity(i);
    }

    private void showCreditHistory() {
        Intent i = new Intent(this, CreaditHistoyActivity.class);
        startActivity(i);
    }

    private void showFriendList() {
        Intent intent=new Intent(this, FriendListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is read again on every resume, so a value changed while another screen was
        // in front shows on return without recreating the activity.
        txtPoint.setText(Application.preferences.getNetBalance());
    }
}
