/*
 * Hosts the main screen: a three-tab pager (task, more apps, gift voucher) under a custom app bar
 * whose title and point balance it keeps current. Tab taps and pager swipes are kept in step by
 * two listeners. Other screens are swapped into the content container through replaceFragment,
 * which reuses a back-stack entry with the same tag instead of adding a duplicate. onResume and
 * onBackPressed read the fragment in that container and re-run the matching show method to restore
 * the title. Point totals arrive through updatePoint, which also keeps them in the static point
 * field.
 */
package com.cyvavo.divali;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.activity.FriendListActivity;
import com.cyvavo.divali.activity.SettingActivity;
import com.cyvavo.divali.activity.ShowFeedbackActivity;
import com.cyvavo.divali.activity.SupportUsActivity;
import com.cyvavo.divali.fragment.CreaditHistoyFragment;
import com.cyvavo.divali.fragment.GiftCrdFragment;
import com.cyvavo.divali.fragment.InviteEarnFragmnet;
import com.cyvavo.divali.fragment.MoreappsFragmnet;
import com.cyvavo.divali.fragment.TaskBanner;
import com.cyvavo.divali.utils.PointUpdate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PointUpdate {
    private static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.txtSetting)
    LinearLayout txtSetting;
    TelephonyManager telephonyManager;
    TabLayout tabLayout;
    ViewPager viewPager;
    PagerAdapter adapter;
    private PublisherInterstitialAd mInterstitialAd;
    int randomNum;
    TextView txtAppbar, txtPoint;
    /**
     * Last value passed to updatePoint, held statically so it outlives this instance; null until
     * the first update.
     */
    public static String point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding needs the inflated layout, so it follows setContentView; it fills txtSetting and
        // wires its click to onclickSetting.
        ButterKnife.bind(this);
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Reading the device ID needs the phone-state permission; the value is saved to
        // preferences.
        String deviceId = telephonyManager.getDeviceId();
        Application.preferences.setDevicIde(deviceId);
        txtAppbar = findViewById(R.id.txtAppbar);
        txtPoint = findViewById(R.id.txtPoint);

        // Runs after txtAppbar is looked up, because selecting a tab writes the title into it.
        setTabLayout();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2, picking one of three interstitial unit IDs; for example, 2
        // falls to the else branch and uses getAdMobFulScreen3.
        randomNum = rand.nextInt(3);
        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());

        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());

        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    @OnClick(R.id.txtSetting)
    public void onclickSetting() {
        showSetting();
    }

    private void showSetting() {
        Intent i = new Intent(this, SettingActivity.class);
        startActivity(i);
    }

    private void setTabLayout() {

        /* CUSTOME TABLEAOUT*/
        tabLayout = findViewById(R.id.tab_layout1);
        viewPager = findViewById(R.id.pager);

        // Tab order here must match the positions in PagerAdapter.getItem and in the title switch
        // below.
        tabLayout.addTab(tabLayout.newTab().setText("TASK").setIcon(getResources().getDrawable(R.drawable.task_tab)));
        tabLayout.addTab(tabLayout.newTab().setText("MORE APPS").setIcon(getResources().getDrawable(R.drawable.more_appstab)));

        tabLayout.addTab(tabLayout.newTab().setText("Gift Vouchar").setIcon(getResources().getDrawable(R.drawable.giftvoucharyab)));


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The count comes from the tabs just added (3), so getItem is only asked for positions 0
        // to 2.
        adapter = new PagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swipes move the selected tab; the tab listener below does the reverse, so both stay in
        // step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override

            public void onTabSelected(TabLayout.Tab tab) {

                // Records the selected index in fragmetposition before the title and page are
                // updated.
                fragmetposition = tabLayout.getSelectedTabPosition();
                if (viewPager != null) {
                    //Change fragmet
                    if (tab.getPosition() == 0) {
                        txtAppbar.setText("Task");

                    } else if (tab.getPosition() == 1) {
                        txtAppbar.setText("More Apps");

                    } else if (tab.getPosition() == 2) {
                        txtAppbar.setText("Gift Vouchar");

                    }
                    // Moves the pager to the page that matches the tapped tab.
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Index of the last selected tab, written by the tab listener.
     */
    int fragmetposition = 0;

    private void showShare() {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The share text is TaskBanner's message followed directly by the stored app link, with no
        // separator added.
        String sharBody = TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink();
        txtIntent.putExtra(Intent.EXTRA_TEXT, sharBody);
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }


    private void showRiseTicket() {
        Intent i = new Intent(this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    private void showRateUs() {

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        // NEW_TASK and CLEAR_TOP open the link outside this activity's task, and NO_ANIMATION
        // skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {


    }


    private void showCredit() {
        txtAppbar.setText("Credit History");
        CreaditHistoyFragment creaditHistory = new CreaditHistoyFragment();
        replaceFragment(creaditHistory, CreaditHistoyFragment.class.getSimpleName());
    }

    public Drawable changeDrawableColor(Context ctx, int resId, int newColor) {
        // mutate() gives this drawable its own state, so the color filter doesn't tint other
        // drawables loaded from the same resource; SRC_IN keeps the icon's shape and paints it in
        // newColor.
        Drawable mDrawable = ContextCompat.getDrawable(ctx, resId).mutate();
        mDrawable.setColorFilter(new
                PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }


    /**
     * Supplies the tab pages; FragmentStatePagerAdapter calls getItem when a page must be built,
     * so each call returns a new fragment.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        /**
         * Return fragment with respect to Position .
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return new TaskBanner();
                // Tab 2
                case 1:
                    return new MoreappsFragmnet();
                // Tab 3
                case 2:
                    return new GiftCrdFragment();

            }

            // Positions beyond 2 get null; with three tabs the count keeps requests in range.
            return null;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag matches the one replaceFragment gives TaskBanner (its simple class name), so
        // only a TaskBanner placed through showTask is found and handed the result.
        TaskBanner taskBanner = (TaskBanner) getSupportFragmentManager().findFragmentByTag("TaskBanner");
        if (taskBanner != null) {
            taskBanner.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance from preferences each time the screen returns to the foreground.
        txtPoint.setText(Application.preferences.getNetBalance());
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
        // Restores the title for whatever fragment the content container now holds.
        updateAppbar(f);
    }

    private void showTask() {
        txtAppbar.setText("Task");
        TaskBanner taskBanner = new TaskBanner();
        replaceFragment(taskBanner, TaskBanner.class.getSimpleName());
    }

    /**
     * popBackStackImmediate(tag, 0) pops entries above the one with this tag and returns true if
     * any were popped. A new transaction is made only when nothing was popped and no fragment has
     * the tag. Example: calling showTask while TaskBanner is on top pops nothing but finds the
     * tag, so nothing is added and only the title changes.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        boolean isPopped = fm.popBackStackImmediate(tag, 0);
        if (!isPopped && fm.findFragmentByTag(tag) == null) { //fragment not in back stack, create it.
            fm.findFragmentById(R.id.content);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, tag);
            // Naming the entry by its tag lets later calls pop back to it.
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With one entry left, popping would leave the content area empty, so the activity
        // finishes instead.
        if (count == 1) {
            finish();
        } else {
            super.onBackPressed();
            // Read after the pop so the title matches the fragment now shown.
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
            updateAppbar(f);
        }


    }

    /**
     * Maps the fragment's tag back to its show method. Since the fragment already holds that tag,
     * replaceFragment adds nothing and the call mainly resets the title; tags not listed leave the
     * title as it is.
     */
    private void updateAppbar(Fragment f) {
        if (f != null) {
            String fragClassName = f.getTag().toString();
            if (fragClassName.equals(TaskBanner.class.getSimpleName())) {
                showTask();
            } else if (fragClassName.equals(MoreappsFragmnet.class.getSimpleName())) {
                showMOreApp();
            } else if (fragClassName.equals(CreaditHistoyFragment.class.getSimpleName())) {
                showCredit();
            } else if (fragClassName.equals(InviteEarnFragmnet.class.getSimpleName())) {
                showInviteAndEarn();
            }
        }

    }

    private void showInviteAndEarn() {
        txtAppbar.setText("Invite & Earn");
        InviteEarnFragmnet inviteEarnFragmnet = new InviteEarnFragmnet();
        replaceFragment(inviteEarnFragmnet, InviteEarnFragmnet.class.getSimpleName());
    }

    @Override
    public void updatePoint(String pointvalue) {
        // Implements PointUpdate: keeps the value in the static field and shows it in the app bar.
        point = pointvalue;
        txtPoint.setText(pointvalue);
    }

    private void showFriendList() {
        Intent i = new Intent(this, FriendListActivity.class);
        startActivity(i);
    }

    private void showSupport() {
        Intent i = new Intent(this, SupportUsActivity.class);
        startActivity(i);
    }

    /**
     * Pairs img[i] with slidertext[i]; getCount uses slidertext's length, so img must be at least
     * as long.
     */
    private class CustomSliderAdaptor extends BaseAdapter {
        private final int img[];
        private final String[] slidertext;
        private final MainActivity mainActivity;

        public CustomSliderAdaptor(MainActivity mainActivity, int[] img, String[] slidertext) {
            this.mainActivity = mainActivity;
            this.img = img;
            this.slidertext = slidertext;
        }


        @Override
        public int getCount() {
            return slidertext.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Inflates a new view on each call; with a null parent, the layout root's own layout
            // params are not applied.
            View view1 = LayoutInflater.from(mainActivity).inflate(R.layout.layout_custom_slider, null);
            TextView txtTitle = view1.findViewById(R.id.txtName);
            ImageView imageView = view1.findViewById(R.id.imgSlideVide);
            imageView.setImageResource(img[position]);
            txtTitle.setText(slidertext[position]);
            return view1;
        }
    }

    public void showMOreApp() {
        txtAppbar.setText("More Apps");
        MoreappsFragmnet moreappsFragmnet = new MoreappsFragmnet();
        replaceFragment(moreappsFragmnet, MoreappsFragmnet.class.getSimpleName());
        txtAppbar.setText("More Apps");
    }

}
