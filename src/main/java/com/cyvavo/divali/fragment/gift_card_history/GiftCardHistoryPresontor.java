/*
 * The one request GiftCardHistoryImpl carries out to load a user's history.
 */
package com.cyvavo.divali.fragment.gift_card_history;

public interface GiftCardHistoryPresontor {

    void  getGiftCardHistory();
}
