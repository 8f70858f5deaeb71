/*
 * Starts loading the gift card list, with results returned through GiftCardView.
 */
package com.cyvavo.divali.fragment.gift_card;

public interface GiftCardPresontor {
    void getGiftCardsList();
}
