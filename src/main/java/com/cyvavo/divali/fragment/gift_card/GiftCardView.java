/*
 * Receives progress show and hide calls, and then the parsed gift cards.
 */
package com.cyvavo.divali.fragment.gift_card;

import com.cyvavo.divali.models.GiftCard;

import java.util.ArrayList;

public interface GiftCardView {
    void showList(ArrayList<GiftCard> giftCardsList);

    void showProgressDialog();

    void hideProgressDialog();
}
