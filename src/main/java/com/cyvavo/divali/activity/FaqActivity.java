package com.cyvavo.divali.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.R;
import com.cyvavo.divali.retrofit.RetroClient;

import java.util.Map;

import org.json.JSONObject;

/**
 * Lists the server's frequently asked questions, each with its answer.
 */
public class FaqActivity extends Activity {

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_message);
        ButterKnife.bind(this);
        txtAppbarList.setText("FAQ");
        ListRows.addBanner(this);
        ListRows.load(this, RetroClient.getApiService().doFaq(), listView, txtMessage, "No questions yet.", new ListRows.RowOf() {
            @Override
            public Map<String, String> row(JSONObject item) {
                return ListRows.row(item.optString("question"), item.optString("answer"));
            }
        });
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }
}
