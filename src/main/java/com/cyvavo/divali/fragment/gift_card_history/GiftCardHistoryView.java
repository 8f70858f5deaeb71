package com.cyvavo.divali.fragment.gift_card_history;

import com.cyvavo.divali.models.GiftCardHistory;

import java.util.ArrayList;

/**
 * Callbacks from GiftCardHistoryImpl. showGiftCardHistory receives a new list for each reply.
 */
public interface GiftCardHistoryView {

    void showProgressDialog();
    void hideProgressDialog();
    void showGiftCardHistory(ArrayList<GiftCardHistory> arrayGiftCardHistory);
}
