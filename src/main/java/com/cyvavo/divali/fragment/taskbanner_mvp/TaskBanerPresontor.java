/*
 * Operations TaskBannerImpl implements. Registration, check-in and sharing each post to the
 * server.
 */
package com.cyvavo.divali.fragment.taskbanner_mvp;

public interface TaskBanerPresontor {

    void  UserRegistration();
    void  dailyCheckIn();
    void  hotOffer();
    void  quiz();
    void  vocabulary();
    void  rateUs();
    void shareSuccess(String tagId);
}
