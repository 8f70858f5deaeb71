package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.cyvavo.divali.fragment.friend_list.FriendListImpl;
import com.cyvavo.divali.fragment.friend_list.FriendListView;
import com.cyvavo.divali.models.FriendList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the friends who entered this user's invitation code, by name and email.
 */
public class FriendListActivity extends Activity implements FriendListView {

    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    ProgressDialog pd;
    FriendListImpl friendListImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_message);
        ButterKnife.bind(this);
        txtAppbarList.setText("Friend List");
        ListRows.addBanner(this);
        friendListImpl = new FriendListImpl(this, this);
        friendListImpl.getFriendList();
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (FriendList friend : arrayListFriendList) {
            rows.add(ListRows.row(friend.getStrName(), friend.getStrEmailId()));
        }
        ListRows.show(listView, txtMessage, rows, "No friend has used your code yet.");
    }

    @Override
    public void showProgressDialog() {
        pd = ListRows.showProgressDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        ListRows.hideProgressDialog(pd);
        pd = null;
    }
}
