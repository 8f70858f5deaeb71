/*
 * Shows the invite-and-earn screen. onCreateView inflates the layout, binds views through
 * ButterKnife, and fills in the title, a notice built from the referral credit value in
 * Application.preferences, and the user's invitation code. It then adds a banner ad whose unit id
 * is picked at random from five stored ids. Tapping the invite button opens a share chooser with a
 * text message, and tapping the code copies it to the clipboard. onDestroyView releases the banner
 * first and then the bindings made in onCreateView.
 */
package com.cyvavo.divali.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class InviteEarnFragmnet extends Fragment {


    @BindView(R.id.btnInviteYourFriend)
    TextView btnInviteYourFriend;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtInviteCode)
    TextView txtInviteCode;
    @BindView(R.id.txtNotice)
    TextView txtNotice;
    @BindView(R.id.layoutViewAdd)
    View layoutViewAdd;

    /**
     * Set in onCreateView and unbound in onDestroyView, which nulls every bound field, so the view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * The banner of the current view; onDestroyView destroys it.
     */
    AdView mAdView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_and_earn, container, false);
        // Binding must come before the setText calls below, because the bound fields are null
        // until bind returns.
        unbinder = ButterKnife.bind(this, view);
        txtAppbarList.setText("Invite and Earn");
        // The credit value is joined into the sentence as is, so a stored value of 100 gives
        // "...And get 100 Credits when they reach 500 Credits...".
        txtNotice.setText("Refer Your Friends And get " + Application.preferences.getParentCodePointValue() + " Credits when they reach 500 Credits also you get 5% when they redeem giftcard.");
        txtInviteCode.setText(Application.preferences.getUserInvitationCode());
        // nextInt(5) returns 0 to 4 inclusive; each value maps to one branch below.
        int randomNum = new Random().nextInt(5);
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        // This is the same view bound to layoutViewAdd, looked up again as a LinearLayout so the
        // banner can be added as a child.
        LinearLayout adContainer = view.findViewById(R.id.layoutViewAdd);
        // For example, randomNum 3 picks banner 4, and randomNum 4 falls through to the else
        // branch for banner 5.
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
        // addTestDevice marks one device id to receive test ads; requests from other devices are
        // built the same way.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();


        mAdView.loadAd(adRequest);
        return view;
    }

    @Override
    public void onDestroyView() {
        // mAdView is assigned in every onCreateView, so it is set here; the banner is destroyed
        // before the bindings are cleared.
        mAdView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnInviteYourFriend)
    public void onclickInviteYourFriend() {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The link follows the message text directly, with no separator added here.
        String sharebody = TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink();
        txtIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
        // The chooser makes the user pick the receiving app each time instead of reusing a
        // default.
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    @OnClick(R.id.txtInviteCode)
    public void onclickInviteCode() {
        // Runs only from a bound click listener, that is, while the fragment's view exists.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the same code shown in txtInviteCode, read again from preferences, not from the
        // TextView.
        ClipData clip = ClipData.newPlainText("label", Application.preferences.getUserInvitationCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Code Copied", Toast.LENGTH_SHORT).show();
    }

}
