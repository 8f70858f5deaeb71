/*
 * Drives the Task tab: onCreateView binds the views, creates a TaskBannerImpl with this fragment
 * as its view and starts registration, and the impl reports back through the TaskannerView methods
 * below. Each task button either checks a daily limit kept in preferences before acting, opens
 * another screen, or opens an external page for a result whose return credits the task through
 * shareSuccess. Replies show in the shared dialog and push the stored net balance to the host,
 * which must implement PointUpdate and, for several buttons, be a MainActivity.
 */
package com.cyvavo.divali.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.MainActivity;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.ColorQuizActivity;
import com.cyvavo.divali.activity.InputParentCodeActivity;
import com.cyvavo.divali.activity.InvieAndEarnActivity;
import com.cyvavo.divali.activity.ListRows;
import com.cyvavo.divali.activity.SpinActivity;
import com.cyvavo.divali.fragment.taskbanner_mvp.TaskBannerImpl;
import com.cyvavo.divali.fragment.taskbanner_mvp.TaskannerView;
import com.cyvavo.divali.utils.PointUpdate;

/**
 * The Task tab. It registers the user when it opens, then offers the day's tasks; each credit
 * goes through TaskBannerImpl and the new balance is pushed to MainActivity.
 */
public class TaskBanner extends Fragment implements TaskannerView {

    /**
     * Callers append the app link straight after this text.
     */
    public static String SendMessageFriedn = "Earn credits with easy daily tasks and redeem them for gift vouchers. Get the app: ";

    /**
     * Request codes of the screens whose return credits a task, and the tag ids they credit.
     */
    private static final int RATE_US = 1, WHATSAPP_SHARE = 2, YOUTUBE = 3;
    /**
     * Indexed by request code: RATE_US (1) sends tag 4, WHATSAPP_SHARE (2) tag 3 and YOUTUBE (3)
     * tag 5. Slot 0 is never read, because only codes 1 to 3 reach the lookup.
     */
    private static final String[] TAG_IDS = {"", "4", "3", "5"};

    @BindView(R.id.btnDailyCheckIn)
    ImageView btnDailyCheckIn;
    @BindView(R.id.btnHotOffer)
    LinearLayout btnHotOffer;
    @BindView(R.id.btnQuiz)
    LinearLayout btnQuiz;
    @BindView(R.id.btnTodayOffer)
    ImageView btnTodayOffer;
    @BindView(R.id.btnRateUs)
    LinearLayout btnRateUs;
    @BindView(R.id.btnWhatsUpShare)
    LinearLayout btnWhatsUpShare;
    @BindView(R.id.btnYouTube)
    LinearLayout btnYouTube;
    @BindView(R.id.btnInputFriendCode)
    ImageView btnInputFriendCode;
    @BindView(R.id.btnInviteEarn)
    ImageView btnInviteEarn;
    @BindView(R.id.layoutAllButton)
    LinearLayout layoutAllButton;
    @BindView(R.id.txtMesgaeBalance)
    TextView txtMesgaeBalance;

    Unbinder unbinder;
    /**
     * Holds the open please-wait dialog; hideProgressDialog resets it so a second hide does
     * nothing.
     */
    ProgressDialog pd;
    TaskBannerImpl taskBannerImpl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_banner, container, false);
        // Views are bound before registration starts because the registration callbacks, such as
        // checkApplication, write to bound views.
        unbinder = ButterKnife.bind(this, view);
        taskBannerImpl = new TaskBannerImpl(getActivity(), this);
        taskBannerImpl.UserRegistration();
        return view;
    }

    @OnClick(R.id.btnDailyCheckIn)
    public void onclickbtnDailyCheckIn() {
        // Both stored values are parsed as whole numbers. Example: limit "5" with 3 check-ins done
        // allows another, while 5 done shows the finished message. A non-numeric value makes
        // parseInt throw.
        if (Integer.parseInt(Application.preferences.getdailyCheckinLimit()) > Integer.parseInt(Application.preferences.getDailyCheckIn())) {
            taskBannerImpl.dailyCheckIn();
        } else {
            ListRows.showMessage(getActivity(), getString(R.string.your_today_task_finished));
        }
    }

    @OnClick(R.id.btnHotOffer)
    public void onclickGames() {
        startActivity(new Intent(getActivity(), SpinActivity.class));
    }

    @OnClick(R.id.btnQuiz)
    public void onclickbtnQuiz() {
        if (Integer.parseInt(Application.preferences.getquizLimit()) > Integer.parseInt(Application.preferences.getQuiz())) {
            // The host is handed to the quiz screen through its static field before that screen
            // starts; the cast requires the host to be a MainActivity.
            ColorQuizActivity.mainActivity = (MainActivity) getActivity();
            startActivity(new Intent(getActivity(), ColorQuizActivity.class));
        } else {
            ListRows.showMessage(getActivity(), getString(R.string.your_today_task_finished));
        }
    }

    @OnClick(R.id.btnTodayOffer)
    public void onclickbtnTodayOffer() {
        ((MainActivity) getActivity()).showMOreApp();
    }

    @OnClick(R.id.btnRateUs)
    public void onclickbtnRateUs() {
        // Started for a result only so the return lands in onActivityResult with RATE_US and
        // credits the task.
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(Application.preferences.getAppUpdateLink())), RATE_US);
    }

    @OnClick(R.id.btnWhatsUpShare)
    public void onclickWhatsUpShare() {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // Limited to the WhatsApp package, so the chooser can offer only that app.
        txtIntent.setPackage("com.whatsapp");
        txtIntent.putExtra(Intent.EXTRA_TEXT, SendMessageFriedn + Application.preferences.getAppUpdateLink());
        startActivityForResult(Intent.createChooser(txtIntent, "Share"), WHATSAPP_SHARE);
    }

    @OnClick(R.id.btnYouTube)
    public void onclickYouTube() {
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(Application.preferences.getYouTubeLink())), YOUTUBE);
    }

    @OnClick(R.id.btnInputFriendCode)
    public void onclickInputFriendCode() {
        // Same hand-over as for the quiz: the static field gets the host before the code-entry
        // screen starts.
        InputParentCodeActivity.mainActivity = (MainActivity) getActivity();
        startActivity(new Intent(getActivity(), InputParentCodeActivity.class));
    }

    @OnClick(R.id.btnInviteEarn)
    public void onclickEarn() {
        startActivity(new Intent(getActivity(), InvieAndEarnActivity.class));
    }

    /**
     * The user is back from the rating page, the share or YouTube: that task is credited.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: coming back from YouTube gives code 3, so shareSuccess gets tag 5. The other
        // buttons here use startActivity, which brings back no result.
        if (requestCode >= RATE_US && requestCode <= YOUTUBE) {
            taskBannerImpl.shareSuccess(TAG_IDS[requestCode]);
        }
    }

    /**
     * Called once the registration reply is stored.
     */
    @Override
    public void checkApplication() {
        // Maintenance takes priority: its OK closes the host activity, and the return skips the
        // update notice, the task message and the balance.
        if (Application.preferences.getAppMaintainance().equals("1")) {
            final Dialog dialog = ListRows.showMessage(getActivity(), Application.preferences.getAppMaintainanceMsg());
            // Replaces the plain dismiss handler that showMessage set on OK.
            dialog.findViewById(R.id.txtOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            return;
        }
        // An update notice does not stop the tab: its OK opens the update link, and the code below
        // still shows the task message and the balance.
        if (Application.preferences.getAppUpdate().equals("1")) {
            final Dialog dialog = ListRows.showMessage(getActivity(), Application.preferences.getAppUpdateMsg());
            dialog.findViewById(R.id.txtOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Application.preferences.getAppUpdateLink())));
                }
            });
        }
        // Shows the stored task message, then pushes the stored net balance to the host, which
        // must implement PointUpdate or the cast throws ClassCastException.
        txtMesgaeBalance.setText(Application.preferences.getTaskMessage());
        ((PointUpdate) getActivity()).updatePoint(Application.preferences.getNetBalance());
    }

    @Override
    public void loginFailed(String message) {
        ListRows.showMessage(getActivity(), message);
    }

    /**
     * The tab cannot work without a registration, so the app closes.
     */
    @Override
    public void showSomethingWrong() {
        getActivity().finish();
    }

    @Override
    public void refreshToken() {
        // Answers by starting registration again from the top.
        taskBannerImpl.UserRegistration();
    }

    @Override
    public void showMessge(String message, String tagId) {
        // The balance pushed is the one stored in preferences when this runs, so the new credit
        // appears only once it has been stored there.
        ListRows.showMessage(getActivity(), message);
        ((PointUpdate) getActivity()).updatePoint(Application.preferences.getNetBalance());
    }

    @Override
    public void showProgressDialog() {
        pd = ListRows.showProgressDialog(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        ListRows.hideProgressDialog(pd);
        pd = null;
    }
}
