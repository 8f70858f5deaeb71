package com.cyvavo.divali.activity.todayOffer;

/**
 * Reward events that TodayOfferImpl sends to the server.
 */
public interface TodayOfferPresontor {
    void appInstall(String status);

    void linkOpend(String stagvalue);

    void videoShowed();


}
