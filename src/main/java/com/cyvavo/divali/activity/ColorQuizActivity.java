/*
 * Runs a timed colour quiz. generateRandomNumber picks one of sixteen colour names and shows its
 * prompt, each tile's click handler stores the player's pick in strUserAns and calls
 * makeborderBottom to highlight only that tile, and the choose button compares the pick with
 * strRightAns. A right answer goes to todayOfferImpl.linkOpend, whose reply reaches showMessge and
 * refreshes the points shown by the static mainActivity. Five seconds after each answer the board
 * resets, an interstitial is requested, and a new question and banner load while the stored quiz
 * count is below the stored limit. When the count reaches the limit, the activity finishes.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.todayOffer.TodayOfferImpl;
import com.cyvavo.divali.activity.todayOffer.TodayOfferView;
import com.cyvavo.divali.utils.DatabasehelperNew;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class ColorQuizActivity extends Activity implements TodayOfferView {

    /**
     * These three strings are the round's state. An empty strUserAns means no tile has been
     * picked, and the choose handler refuses to score it. strRightAns always holds one of the
     * names that the tile handlers assign, so the two can be compared directly.
     */
    String strQuestion = "";
    String strUserAns = "";
    String strRightAns = "";

    /**
     * Static and assigned from outside this class. showMessge dereferences it, so it must be set
     * before any reward reply arrives.
     */
    public static MainActivity mainActivity;
    @BindView(R.id.txtRightAns)
    TextView txtRightAns;
    @BindView(R.id.layoutSlide)
    LinearLayout layoutSlide;
    @BindView(R.id.btnSilver)
    ImageView btnSilver;
    @BindView(R.id.btnOlive)
    ImageView btnOlive;
    @BindView(R.id.btnPink)
    ImageView btnPink;
    @BindView(R.id.btnAqua)
    ImageView btnAqua;
    @BindView(R.id.btnRed)
    ImageView btnRed;
    @BindView(R.id.btnNaviBlue)
    ImageView btnNaviBlue;

    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.btnBlack)
    ImageView btnBlack;
    @BindView(R.id.btnYellow)
    ImageView btnYellow;

    @BindView(R.id.btnBlue)
    ImageView btnBlue;
    @BindView(R.id.btnPeatch)
    ImageView btnPeatch;
    @BindView(R.id.btnLime)
    ImageView btnLime;

    @BindView(R.id.btnMaroon)
    ImageView btnMaroon;
    @BindView(R.id.btnGrey)
    ImageView btnGrey;

    @BindView(R.id.btnPurple)
    ImageView btnPurple;
    @BindView(R.id.btnGreen)
    ImageView btnGreen;
    @BindView(R.id.btnTeal)
    ImageView btnTeal;

    @BindView(R.id.textQuestion)
    TextView textQuestion;
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    /**
     * Built in onCreate with this activity as both the context and the view, so its results come
     * back through showMessge.
     */
    TodayOfferImpl todayOfferImpl;

    @BindView(R.id.chooseBtn)
    TextView chooseBtn;
    DatabasehelperNew db;
    /**
     * Loaded once in onCreate and replayed on layoutSlide each time a new question is drawn.
     */
    Animation animMove;
    private AdRequest mAdmobAdRequest;
    private NativeExpressAdView mAdmobAdView;
    /**
     * Runs the delayed steps of every round; onDestroy drops what is still pending.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.color_quiz_activity);
        // Binding must follow setContentView so that the annotated fields and @OnClick handlers
        // resolve against the inflated layout. Every method below relies on these views being
        // non-null.
        ButterKnife.bind(this);

        todayOfferImpl = new TodayOfferImpl(this, this);

        txtAppbarList.setText("Quiz");
        animMove = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move);
        // The choose button starts greyed and disabled. The delayed runnable posted below restores
        // it.
        chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
        chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
        chooseBtn.setEnabled(false);

        db = new DatabasehelperNew(this);
        // A failure to create the database is only printed, so the quiz still starts without it.
        try {
            db.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs textQuestion bound, so it must run after ButterKnife.bind.
        generateRandomNumber();

        intialiseNatiVeAdd();

        // Re-enables the choose button after a fixed wait
        // The same runnable instance is posted at startup and again on every press. It switches
        // the button back to white text on the primary colour and enables it.
        final Runnable r = new Runnable() {
            public void run() {
                chooseBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                chooseBtn.setEnabled(true);

            }
        };

        // 15000 ms, so the first answer can be submitted no sooner than fifteen seconds after the
        // screen opens.
        handler.postDelayed(r, 15000);
        chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lock is applied before the empty-answer check. A press with nothing selected
                // therefore still disables the button for another fifteen seconds.
                chooseBtn.setTextColor(getResources().getColor(R.color.colorBlack));
                chooseBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                chooseBtn.setEnabled(false);
                handler.postDelayed(r, 15000);

                // No tile tapped yet, or the picks were cleared by the round reset. A toast is
                // shown and nothing is scored.
                if (strUserAns.equalsIgnoreCase("")) {

                    Toast.makeText(ColorQuizActivity.this, "Select your Ans", Toast.LENGTH_SHORT)
                            .show();

                } else {
                    // Result phase: the prompt and button are hidden and the verdict line is shown
                    // in their place.
                    layoutQuestion.setVisibility(View.VISIBLE);

                    txtRightAns.setVisibility(View.VISIBLE);
                    textQuestion.setVisibility(View.GONE);
                    chooseBtn.setVisibility(View.GONE);

                    // Both sides come from the same fixed set of literals, so a match means the
                    // tapped tile's name equals the drawn colour.
                    if (strUserAns.equalsIgnoreCase(strRightAns)) {

                        txtRightAns.setText("Your Ans is : Right ");
                    } else {
                        txtRightAns.setText("Your Ans is Wrong : ");

                    }
                    if (strUserAns.equalsIgnoreCase(strRightAns)) {

                        // Only a correct answer calls linkOpend. Its outcome is reported back
                        // asynchronously through showMessge.
                        todayOfferImpl.linkOpend("6");

                    }

                    // A separate runnable shadows the outer one. It runs once, five seconds
                    // after the verdict is shown, unless the quiz has closed by then.
                    Runnable r = new Runnable() {
                        public void run() {

                            // The limit and count are stored as strings and parsed on each check,
                            // so a non-numeric value throws NumberFormatException here. When they
                            // are equal, the quiz closes and the reset steps below are skipped.
                            if (Integer.valueOf(Application.preferences.getquizLimit()) == Integer.parseInt(Application.preferences.getQuiz())) {

                                ColorQuizActivity.this.finish();
                                return;
                            }

                            // An empty name matches none of the branches in makeborderBottom, so
                            // every tile returns to the unselected drawable.
                            makeborderBottom("");
                            showFullscrennAdd();
                            layoutQuestion.setVisibility(View.VISIBLE);

                            txtRightAns.setVisibility(View.GONE);
                            textQuestion.setVisibility(View.VISIBLE);
                            chooseBtn.setVisibility(View.VISIBLE);

                            // A new question is drawn only while the count is below the limit. For
                            // example, with limit 10 and count 8 a new question is drawn; at count
                            // 10 the check at the top finishes the activity and this block is
                            // skipped.
                            if (Integer.parseInt(Application.preferences.getquizLimit()) > Integer.parseInt(Application.preferences.getQuiz())) {

                                // Clearing strUserAns forces a fresh tap before the next
                                // submission. strRightAns is cleared, then immediately set again
                                // by generateRandomNumber.
                                strUserAns = "";
                                strRightAns = "";
                                generateRandomNumber();
                                layoutSlide.startAnimation(animMove);

                                // Rebuilds the banner for the new round. Because layoutMain is
                                // emptied first, banners never accumulate.
                                intialiseNatiVeAdd();

                                // On the round before the last one, the button label changes. For
                                // example, with limit 10 and count 9, 10 - 1 == 9 holds.
                                if (Integer.valueOf(Application.preferences.getquizLimit()) - 1 == Integer.parseInt(Application.preferences.getQuiz())) {

                                    chooseBtn.setText("FInish");

                                }
                            }

                        }
                    };
                    handler.postDelayed(r, 5000);

                }

            }
        });


    }


    /**
     * nextInt(16) yields 0 to 15, and every value has a branch, so strRightAns and strQuestion are
     * always set. For example, 2 gives "NaviBlue", the exact string onclickbtnNaviBlue stores. Any
     * name added here needs a matching tile handler and a matching branch in makeborderBottom.
     */
    private void generateRandomNumber() {

        int pickedNumber = new Random().nextInt(16);


        if (pickedNumber == 0) {
            strRightAns = "Aqua";
            strQuestion = "Select Aqua Color from below list.";
        } else if (pickedNumber == 1) {
            strRightAns = "Pink";
            strQuestion = "Select Pink Color from below list.";
        } else if (pickedNumber == 2) {
            strRightAns = "NaviBlue";
            strQuestion = "Select NaviBlue Color from below list.";
        } else if (pickedNumber == 3) {
            strRightAns = "Red";
            strQuestion = "Select Red Color from below list.";
        } else if (pickedNumber == 4) {
            strRightAns = "Silver";
            strQuestion = "Select Silver Color from below list.";
        } else if (pickedNumber == 5) {
            strRightAns = "Olive";
            strQuestion = "Select Olive Color from below list.";
        } else if (pickedNumber == 6) {
            strRightAns = "Purple";
            strQuestion = "Select Purple Color from below list.";
        } else if (pickedNumber == 7) {
            strRightAns = "Teal";
            strQuestion = "Select Teal Color from below list.";
        } else if (pickedNumber == 8) {
            strRightAns = "Green";
            strQuestion = "Select Green Color from below list.";
        } else if (pickedNumber == 9) {
            strRightAns = "Maroon";
            strQuestion = "Select Maroon Color from below list.";
        } else if (pickedNumber == 10) {
            strRightAns = "Grey";
            strQuestion = "Select Grey Color from below list.";
        } else if (pickedNumber == 11) {
            strRightAns = "Lime";
            strQuestion = "Select Lime Color from below list.";
        } else if (pickedNumber == 12) {
            strRightAns = "Blue";
            strQuestion = "Select Blue Color from below list.";
        } else if (pickedNumber == 13) {
            strRightAns = "Yellow";
            strQuestion = "Select Yellow Color from below list.";
        } else if (pickedNumber == 14) {
            strRightAns = "Black";
            strQuestion = "Select Black Color from below list.";
        } else if (pickedNumber == 15) {
            strRightAns = "Peatch";
            strQuestion = "Select Peatch Color from below list.";
        }
        textQuestion.setText(strQuestion);


    }

    private String getSelection() {

        return null;
    }

    /**
     * Replaces whatever is in layoutMain with a new banner AdView. Its unit id is drawn at random
     * from the stored banner ids, and an ad request is started for it.
     */
    private void intialiseNatiVeAdd() {

        // Clearing first lets this run once per round without stacking banners in the container.
        layoutMain.removeAllViews();

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);

        // nextInt(5) yields 0 to 4, so the branches choose among all five stored banner ids.
        int randomNum = new Random().nextInt(5);

        if (randomNum == 0)
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        else if (randomNum == 1)
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        else if (randomNum == 2)
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        else if (randomNum == 3)
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        else
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());


        layoutMain.addView(mAdView);
        // The request is built with one registered test device id. Loading starts only after the
        // view is attached to the layout.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("92F15549171613E35B29BB8AF986DFCA")
                .build();

        mAdView.loadAd(adRequest);


    }


    /**
     * Tile handlers store the fixed colour name and redraw the selection. Tapping another tile
     * simply overwrites the previous pick.
     */
    @OnClick(R.id.btnAqua)
    public void onclickAqa() {

        strUserAns = "Aqua";
        makeborderBottom(strUserAns);

    }

    /**
     * The parameter shadows the strUserAns field, which lets the round reset pass "" without
     * touching the stored pick. All sixteen tiles are reset first, so at most one tile shows the
     * selected drawable. An empty or unknown name leaves every tile unselected.
     */
    private void makeborderBottom(String strUserAns) {


        btnAqua.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnPink.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnNaviBlue.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnRed.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnSilver.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnOlive.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnPurple.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnTeal.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnGreen.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnMaroon.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnGrey.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnLime.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnBlue.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnYellow.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnBlack.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));
        btnPeatch.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_white_bg));

        if (strUserAns.equalsIgnoreCase("Aqua")) {
            btnAqua.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Pink")) {
            btnPink.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("NaviBlue")) {
            btnNaviBlue.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Red")) {
            btnRed.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Silver")) {
            btnSilver.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Olive")) {
            btnOlive.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Purple")) {
            btnPurple.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Teal")) {
            btnTeal.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Green")) {
            btnGreen.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Lime")) {
            btnLime.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Blue")) {
            btnBlue.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Yellow")) {
            btnYellow.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Black")) {
            btnBlack.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Peatch")) {
            btnPeatch.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Maroon")) {
            btnMaroon.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        } else if (strUserAns.equalsIgnoreCase("Grey")) {
            btnGrey.setImageDrawable(getResources().getDrawable(R.drawable.sqare_corner_bg));
        }


    }

    /**
     * Each remaining handler follows the Aqua pattern. The literal must match, ignoring case, both
     * the name in generateRandomNumber and the branch in makeborderBottom.
     */
    @OnClick(R.id.btnPink)
    public void onclickPink() {
        strUserAns = "Pink";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnNaviBlue)
    public void onclickbtnNaviBlue() {
        strUserAns = "NaviBlue";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnRed)
    public void onclickbtnRed() {
        strUserAns = "Red";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnSilver)
    public void onclickbtnSilver() {
        strUserAns = "Silver";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnOlive)
    public void onclickbtnOlive() {
        strUserAns = "Olive";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnPurple)
    public void onclickbtnPurple() {
        strUserAns = "Purple";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnTeal)
    public void onclickbtnTeal() {
        strUserAns = "Teal";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnGreen)
    public void onclickbtnGreen() {
        strUserAns = "Green";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnMaroon)
    public void onclickbtnMaroon() {
        strUserAns = "Maroon";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnGrey)
    public void onclickbtnGrey() {
        strUserAns = "Grey";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnLime)
    public void onclickbtnLime() {
        strUserAns = "Lime";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnBlue)
    public void onclickbtnBlue() {
        strUserAns = "Blue";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnYellow)
    public void onclickbtnYellow() {
        strUserAns = "Yellow";
        makeborderBottom(strUserAns);

    }

    @OnClick(R.id.btnBlack)
    public void onclickbtnBlack() {
        strUserAns = "Black";
        makeborderBottom(strUserAns);

    }

    /**
     * "Peatch" is spelled identically in generateRandomNumber and makeborderBottom, so this tile
     * can still be matched and highlighted.
     */
    @OnClick(R.id.btnPeatch)
    public void onclickbtnPeatch() {
        strUserAns = "Peatch";
        makeborderBottom(strUserAns);

    }

    /**
     * Closes the quiz immediately. Any round or count already stored stays as it is.
     */
    @OnClick(R.id.imgBackList)
    public void onclickBack() {

        ColorQuizActivity.this.finish();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Callback from todayOfferImpl after linkOpend. It pushes the stored net balance to
     * mainActivity, then toasts the message; the response flag is not read.
     */
    @Override
    public void showMessge(String message, boolean response) {

        mainActivity.updatePoint(Application.preferences.getNetBalance());
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new interstitial for every call. nextInt(5) yields 0 to 4, and 4 falls to the else
     * branch, so each of the five stored full-screen ids can be chosen.
     */
    public void showFullscrennAdd() {

        boolean mAdIsLoading = false;

        int randomNum = new Random().nextInt(5);

        // Declared final so the anonymous listener below can reference it when the ad finishes
        // loading.
        final PublisherInterstitialAd mInterstitialAd = new PublisherInterstitialAd(this);

        if (randomNum == 0)
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        else if (randomNum == 1)
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        else if (randomNum == 2)
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        else if (randomNum == 3)
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        else
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());

        // The ad is shown as soon as it loads, so it can appear over the quiz at any moment after
        // the round reset. Load failures and closes are ignored.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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

        // The interstitial object is new on every call and therefore never already loaded, so a
        // request is sent each time this method runs.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }

    }


}
