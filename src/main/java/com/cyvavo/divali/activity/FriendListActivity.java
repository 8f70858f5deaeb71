/*
 * Shows who used this user's invitation code, as name-over-email rows on the shared list screen.
 * onCreate sets the title and starts FriendListImpl with this activity as its FriendListView, so
 * the list and progress methods below are its callbacks.
 */
package com.cyvavo.divali.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.cyvavo.divali.fragment.friend_list.FriendListImpl;
import com.cyvavo.divali.fragment.friend_list.FriendListView;
import com.cyvavo.divali.models.FriendList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the friends who entered this user's invitation code, by name and email.
 */
public class FriendListActivity extends ListScreenActivity implements FriendListView {

    /**
     * The dialog from showProgressDialog, reset to null after hiding so a repeated hide does
     * nothing.
     */
    ProgressDialog pd;
    FriendListImpl friendListImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtAppbarList.setText("Friend List");
        friendListImpl = new FriendListImpl(this, this);
        friendListImpl.getFriendList();
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        List<Map<String, String>> rows = new ArrayList<>();
        // An empty list yields no rows, and show then displays the no-friend message instead.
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
