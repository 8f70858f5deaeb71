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

/**
 * A list screen (friends, FAQ): the app bar with its back control, the rows or a message in their
 * place, and a banner. ButterKnife binds subclasses through ListScreenActivity_ViewBinding.
 */
public abstract class ListScreenActivity extends Activity {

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
        ListRows.addBanner(this);
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }
}
