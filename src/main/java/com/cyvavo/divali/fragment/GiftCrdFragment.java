/*
 * Lists the gift cards the user can redeem in a RecyclerView, with the same banner and
 * about-half-the-time full-screen ad set-up as the history list. onCreateView binds the views,
 * asks GiftCardImpl for the cards with this fragment as its GiftCardView, attaches a vertical
 * LinearLayoutManager and builds the ads. The cards arrive through showList, which installs
 * RecyclerViewAdapter. Tapping a card compares the stored net balance with the card's points, then
 * checks the daily redeem flag and the verified-install count against its limit. It either opens
 * GiftWoucherActivty with the card's details or shows a message dialog.
 */
package com.cyvavo.divali.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.GiftWoucherActivty;
import com.cyvavo.divali.fragment.gift_card.GiftCardImpl;
import com.cyvavo.divali.fragment.gift_card.GiftCardView;
import com.cyvavo.divali.models.GiftCard;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class GiftCrdFragment extends Fragment implements GiftCardView {

    public GiftCrdFragment() {
    }

    /**
     * Bound by ButterKnife in onCreateView before the layout manager is set on it.
     */
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    /**
     * Replaced by a new adapter on each showList call.
     */
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Created by showProgressDialog and reset to null by hideProgressDialog, so a second hide does
     * nothing.
     */
    ProgressDialog pd;
    Unbinder unbinder;
    /**
     * The banner of the current view; onDestroyView destroys it.
     */
    AdView mAdView;
    /**
     * Receives this fragment as its GiftCardView, so the list and the progress callbacks come back
     * to the methods below.
     */
    GiftCardImpl giftCardimp;
    private static final String TAG = GiftCrdFragment.class.getSimpleName();

    /**
     * Rebuilt on every showFullscrennAdd call; the listener reads this field again when the ad
     * loads.
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set while an interstitial request is in flight and cleared by the loaded or failed callback,
     * so a new load is skipped while it is set.
     */
    private boolean mAdIsLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_card_fragmnet, container, false);
        unbinder = ButterKnife.bind(this, view);
        giftCardimp = new GiftCardImpl(getActivity(), this);
        // The card list is requested right after binding; it is shown only when showList is
        // called.
        giftCardimp.getGiftCardsList();

        // WHEN YOU NEED TO DISPLAY LISTVIEW . SO YOU MUST
        // NEED TO CALL THIS SETLAYOUT MANAGER FUNCTION.
         recyclerViewLayoutManager = new LinearLayoutManager(getActivity());

        // Calling method to set Layout Manager.
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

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
        // branch, giving each of the five stored unit ids equal odds.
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


        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before the superclass tears the view down; it is set in every
        // onCreateView, so it exists here.
        mAdView.destroy();
        super.onDestroyView();
    }

    /**
     * Picks one of five stored full-screen unit ids, attaches a listener that shows the ad once
     * loaded, and starts the load unless one is already pending.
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
                // The flag is cleared before showing, so a later call can load again.
                mAdIsLoading = false;
                // Show the ad as soon as it is loaded.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load also clears the flag, so the next call can retry.
                mAdIsLoading = false;
            }
        });

        // Load ads into Interstitial Ads
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            // The flag is set before loadAd, and only a loaded or failed callback clears it.
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showProgressDialog() {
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
    public void hideProgressDialog() {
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
            // Runs on every path, so the field is always cleared.
            pd = null;
        }
    }

    @Override
    public void showList(ArrayList<GiftCard> arrayGiftCard) {
        // Each delivered list gets a new adapter that holds the list by reference.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayGiftCard);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }

    /**
     * Binds each card's points, image, price and alternating background, and wires the tap that
     * decides between redemption and a message dialog.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<GiftCard> arrayGiftCard;
        Context context1;

        public RecyclerViewAdapter(Context context, ArrayList<GiftCard> values) {

            arrayGiftCard = values;

            context1 = context;
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated against the parent for layout parameters but not attached; the RecyclerView
            // adds it itself.
            View view = LayoutInflater.from(context1).inflate(R.layout.gift_card_item, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, final int position) {

            // Points are a double, so 500.0 is shown as "500" and 100.05 as "100.05".
            holder.txtPoint.setText(String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));

            // An empty image URL loads the loading drawable in every role; otherwise the URL loads
            // with that drawable as placeholder and on error.
            if (arrayGiftCard.get(position).getImgUrl().length() == 0) {
                Picasso.with(getActivity())
                        .load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading)))
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(holder.imgCardTypepaytm);
            } else {
                Picasso.with(getActivity())
                        .load(arrayGiftCard.get(position).getImgUrl())
                        .placeholder(getResources().getDrawable(R.drawable.bt_loading))
                        .error(getResources().getDrawable(R.drawable.bt_loading))
                        .into(holder.imgCardTypepaytm);
            }


            // Even positions (0, 2, 4, …) get the blue dialog background; odd ones have none.
            if (position % 2 == 0) {
                holder.cardview1.setBackground(getResources().getDrawable(R.drawable.bg_dialog_blue));

            } else {
                // Both branches set the background because holders are recycled; without clearing,
                // an odd row could keep the blue background from an earlier even row.
                holder.cardview1.setBackground(null);
            }


            // Card type "1" shows a dollar sign and any other type a rupee sign, each followed by
            // a space, so type "2" with price 50 reads "₹ 50"; the image is made visible in both
            // cases.
            if (arrayGiftCard.get(position).getCardType().equalsIgnoreCase("1")) {


                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);

                holder.txtRupees.setText(String.valueOf("$ " + arrayGiftCard.get(position).getPrice()));

            } else {

                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);

                holder.txtRupees.setText(String.valueOf("₹ " + arrayGiftCard.get(position).getPrice()));

            }


            // Adding click listener to detect which item is tapped by user.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is replaced on every bind, so position matches the row on
                    // screen. The stored balance is parsed as a double and must be numeric; a
                    // balance of "120.5" passes for a 100-point card and "80" does not.
                    if (Double.parseDouble(Application.preferences.getNetBalance()) >= arrayGiftCard.get(position).getPoint()) {

                        // The install check applies only when the daily redeem flag is "1"; any
                        // other value goes straight to the voucher screen.
                        if (Application.preferences.getTodayRedeemTask().equalsIgnoreCase("1")) {

                            // Both stored counts are parsed as integers and must be numeric; with
                            // 2 verified installs and a limit of 3 the dialog shows, while 3 and 3
                            // proceed to redemption.
                            if (Integer.parseInt(Application.preferences.getAppInstallVerify()) < Integer.parseInt(Application.preferences.getinstallApplicationlimit())) {
                                // Not enough verified installs yet: show the task dialog instead of redeeming.
                                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.layout_dialog);
                                TextView txtOk;
                                final TextView taxtMessage;
                                taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                taxtMessage.setText(R.string.your_today_task_finished);
                                dialog.show();
                                txtOk = dialog.findViewById(R.id.txtOk);
                                txtOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // These extras must match the ones in the other redemption branch.
                                // The id is sent as a string and the points without a trailing
                                // ".0".
                                Intent i = new Intent(getActivity(), GiftWoucherActivty.class);
                                i.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                                i.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                                i.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));
                                i.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                                // The voucher activity starts on top of the host activity; this
                                // fragment stays as it is.
                                startActivity(i);
                            }
                        } else {
                            // Reached when the daily redeem flag is not "1", so no install count
                            // is checked.
                            Intent i = new Intent(getActivity(), GiftWoucherActivty.class);
                            i.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                            i.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                            i.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replaceAll("\\.0$", ""));
                            i.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                            startActivity(i);
                        }
                    } else {
                        // A balance below the card's points shows a dialog with a fixed message
                        // and an OK button that dismisses it.
                        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.layout_dialog);
                        TextView txtOk;
                        final TextView taxtMessage;
                        taxtMessage = dialog.findViewById(R.id.taxtMessage);
                        taxtMessage.setText("You have not enough balance");
                        dialog.show();
                        txtOk = dialog.findViewById(R.id.txtOk);
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                }
            });
        }

        @Override
        public int getItemCount() {

            // The row count is the list size, so an empty list shows no rows.
            return arrayGiftCard.size();
        }

        /**
         * Looks up each card's child views once when the holder is created, so binding only sets
         * their values.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txtPoint;
            public TextView txtRupees;
            public LinearLayout cardview1;
            ImageView imgCardTypepaytm;
            LinearLayout layoutImage;

            public ViewHolder(View v) {

                super(v);

                txtPoint = v.findViewById(R.id.txtPoint);
                txtRupees = v.findViewById(R.id.txtRupees);
                imgCardTypepaytm = v.findViewById(R.id.imgCardTypepaytm);
                cardview1 = v.findViewById(R.id.cardview1);
                layoutImage = v.findViewById(R.id.layoutImage);


            }
        }
    }
}
