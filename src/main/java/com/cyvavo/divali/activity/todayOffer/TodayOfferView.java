/*
 * Receives each task result: the message first, then the success flag.
 */
package com.cyvavo.divali.activity.todayOffer;

public interface TodayOfferView {
    void showMessge(String message, boolean boolres);

}
