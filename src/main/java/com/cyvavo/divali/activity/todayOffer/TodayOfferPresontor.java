/*
 * Contract for reporting finished installs, opened links and watched videos.
 */
package com.cyvavo.divali.activity.todayOffer;

public interface TodayOfferPresontor {
    void appInstall(String packageId);

    void linkOpend(String stagvalue);

    void videoShowed();


}
