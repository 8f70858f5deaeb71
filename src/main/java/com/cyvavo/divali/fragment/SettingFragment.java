/*
 * Builds the settings screen of the app. It inflates a layout and lets ButterKnife bind its text
 * views and click handlers. It then fills the profile picture, email, id, balance and support
 * number from the shared Application.preferences store. On roughly half of view creations it also
 * picks one of five interstitial ad unit ids at random, requests that ad, and shows it as soon as
 * it loads. Each bound click handler starts another screen or an outside intent, and onResume
 * rereads the balance whenever the fragment comes back to the foreground.
 */
package com.cyvavo.divali.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.CreaditHistoyActivity;
import com.cyvavo.divali.activity.FriendListActivity;
import com.cyvavo.divali.activity.GiftCardHistoryActivity;
import com.cyvavo.divali.activity.ShowFeedbackActivity;
import com.cyvavo.divali.activity.SupportUsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class SettingFragment extends Fragment {
    Unbinder unbinder;
    private static final String TAG = "SettingFragment";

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

    CircularImageView imageViewProfile;
    @BindView(R.id.txtGiftcardHistory)
    TextView txtGiftcardHistory;
    @BindView(R.id.txtWhatsUp)
    TextView txtWhatsUp;
    /**
     * True while an ad request from showFullscrennAdd is pending. The ad listener resets it on
     * load or failure, and no new request is started while it is set.
     */
    private boolean mAdIsLoading;
    private PublisherInterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragmnet, container, false);
        // Must run before the text views are used below, because this bind call is what assigns
        // them.
        unbinder = ButterKnife.bind(this, view);
        imageViewProfile = view.findViewById(R.id.imageViewProfile);
        // An empty stored photo url falls back to the local drawable. Otherwise the url is
        // fetched, with the same drawable as placeholder and error image.
        if (Application.preferences.getPhotoUrl().length() == 0) {
            Picasso.with(getActivity()).load(String.valueOf(getResources().getDrawable(R.drawable.bbay))).placeholder(getResources().getDrawable(R.drawable.bbay)).
                    error(getResources().getDrawable(R.drawable.bbay)).into(imageViewProfile);

        } else {
            Picasso.with(getActivity()).load(Application.preferences.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.bbay)).
                    error(getResources().getDrawable(R.drawable.bbay)).into(imageViewProfile);
        }
        textEmail.setText(Application.preferences.getEmail());
        // The name view shows the stored unique id, not a display name.
        txtName.setText(Application.preferences.getUniqueId());
        txtPoint.setText(Application.preferences.getNetBalance());
        Log.e(TAG, "onCreateView: " + Application.preferences.getwhatsUpSupport());
        txtWhatsUp.setText(Application.preferences.getwhatsUpSupport());
        // nextInt(2) yields 0 or 1, so the ad path runs on about half of the calls to
        // onCreateView.
        int randomAdd = new Random().nextInt(2);
        if (randomAdd == 1) {
            showFullscrennAdd();

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView. After this the bound view fields stay null
        // until the next onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Chooses an ad unit, attaches a listener that shows the ad once it has loaded, then starts
     * the request.
     */
    private void showFullscrennAdd() {
        // nextInt(5) yields 0 to 4. Values 0 to 3 pick slots 1 to 4, and 4 falls to the else
        // branch and picks slot 5; for example, 2 selects getAdMobFulScreen3.
        int randomAddID = new Random().nextInt(5);
        // A new ad object is created on each call, so isLoaded is false for it until its own
        // request completes.
        mInterstitialAd = new PublisherInterstitialAd(getActivity());
        if (randomAddID == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomAddID == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());

        } else if (randomAddID == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());

        } else if (randomAddID == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());

        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the flag here lets a later call start a fresh request.
                mAdIsLoading = false;
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The request is skipped when an earlier one on this fragment instance is still pending.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    @OnClick(R.id.txtWhatsUp)
    public void onclickWhatsup() {
        // The stored support number goes into an smsto uri. setPackage limits the send intent to
        // that single app, which is offered through a chooser with an empty title.
        String smsNumber = Application.preferences.getwhatsUpSupport();
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));

    }

    @OnClick(R.id.txtSupport)
    public void onclickSupport() {
        showSupport();

    }

    @OnClick(R.id.txtRateUs)
    public void onclickRateUs() {
        // Opens the stored app link with ACTION_VIEW in a new task, with no transition animation.
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Application.preferences.getAppUpdateLink()));
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(viewIntent);
    }

    @OnClick(R.id.txtShare)
    public void onclickShare() {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The shared text is TaskBanner.SendMessageFriedn followed directly by the app link, with
        // no separator added here.
        txtIntent.putExtra(Intent.EXTRA_TEXT, TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink());
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    @OnClick(R.id.txtCreditHistory)
    public void onclickCreditHistoryt() {
        showCreditHistory();
    }

    @OnClick(R.id.txtGiftcardHistory)
    public void onclickGiftCardHistory() {
        showGiftCardHistory();
    }

    private void showGiftCardHistory() {
        Intent i = new Intent(getActivity(), GiftCardHistoryActivity.class);
        startActivity(i);

    }

    @OnClick(R.id.txtFriendList)
    public void onclickFriendList() {
        showFriendList();
    }

    @OnClick(R.id.txtRiseATicket)
    public void onclickRiseTicket() {
        Intent i = new Intent(getActivity(), ShowFeedbackActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.txtLogout)
    public void onclickLogout() {

    }

    private void showSupport() {
        Intent i = new Intent(getActivity(), SupportUsActivity.class);
        startActivity(i);
    }

    private void showCreditHistory() {
        Intent i = new Intent(getActivity(), CreaditHistoyActivity.class);
        startActivity(i);
    }

    private void showFriendList() {
        Intent intent = new Intent(getActivity(), FriendListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the value first set in onCreateView each time the fragment resumes, for
        // example after returning from another screen.
        txtPoint.setText(Application.preferences.getNetBalance());
    }
}
