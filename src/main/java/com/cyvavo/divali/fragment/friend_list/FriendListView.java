/*
 * Receives progress show and hide calls, and then the parsed friend list.
 */
package com.cyvavo.divali.fragment.friend_list;

import com.cyvavo.divali.models.FriendList;

import java.util.ArrayList;

public interface FriendListView {
    void showFriendList(ArrayList<FriendList> arrayListFriendList);

    void showProgressDialog();

    void hideProgressDialog();
}
