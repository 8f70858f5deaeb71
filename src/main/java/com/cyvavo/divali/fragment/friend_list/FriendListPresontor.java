/*
 * Starts loading the friend list, with results returned through FriendListView.
 */
package com.cyvavo.divali.fragment.friend_list;

public interface FriendListPresontor {
    void getFriendList();
}
