/*
 * Hosts two panes in one screen, the ticket form fragment in layoutFeedback and the ticket history
 * list in layoutHistory, with txtSwitch flipping between them. showHistory is the one place that
 * changes which pane is visible and both titles, and every switch to the history pane fetches the
 * history again through ListRows.load. A static Preferences flag, read once in onCreate and then
 * cleared, picks the first pane.
 */
package com.cyvavo.divali.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.fragment.FeddBackFragment;
import com.cyvavo.divali.retrofit.RetroClient;
import com.cyvavo.divali.utils.Preferences;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Rise a ticket": the ticket form (FeddBackFragment) and the user's ticket history, one at a
 * time. It opens on the history right after a ticket is sent, else on the form.
 */
public class ShowFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtSwitch)
    TextView txtSwitch;
    @BindView(R.id.layoutFeedback)
    FrameLayout layoutFeedback;
    @BindView(R.id.layoutHistory)
    LinearLayout layoutHistory;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.show_feedback_activity);
        ButterKnife.bind(this);
        // The form is attached once here and only hidden or shown afterwards, so text typed into
        // it survives a trip to the history pane.
        getSupportFragmentManager().beginTransaction().add(R.id.layoutFeedback, new FeddBackFragment()).commit();
        // The flag chooses the history pane; clearing it at once means the next opening starts on
        // the form unless it is set again.
        showHistory(Preferences.isRedirectHistory);
        Preferences.isRedirectHistory = false;
    }

    @OnClick(R.id.txtSwitch)
    public void onclickSwitch() {
        // Flips from the current pane: visible history goes to the form, anything else goes to
        // history.
        showHistory(layoutHistory.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    private void showHistory(boolean history) {
        layoutFeedback.setVisibility(history ? View.GONE : View.VISIBLE);
        layoutHistory.setVisibility(history ? View.VISIBLE : View.GONE);
        txtAppbarList.setText(history ? "Ticket History" : "Rise a Ticket");
        txtSwitch.setText(history ? "New Ticket" : "Ticket History");
        // Only the history pane loads data; going back to the form leaves the last list in place.
        if (history) {
            getSupportHistory();
        }
    }

    private void getSupportHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", Application.preferences.getToken());
            jsonObject.put("uniqueId", Application.preferences.getUniqueId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user's token and unique id are sent as raw JSON text with an explicit UTF-8 content
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ListRows.load(this, RetroClient.getApiService().getSupportHistory(body), listView, txtMessage, "You have no tickets yet.", new ListRows.RowOf() {
            @Override
            public Map<String, String> row(JSONObject item) {
                // Example: subject "Login" with status "open" gives the title "Login (open)", and
                // the text has the description on one line and the date on the next.
                return ListRows.row(item.optString("subject") + " (" + item.optString("status") + ")",
                        item.optString("description") + "\n" + item.optString("date"));
            }
        });
    }
}
