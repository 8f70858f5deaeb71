/*
 * Callbacks TaskBannerImpl makes into its view: progress dialog control, failure and message
 * reports, and checkApplication after registration succeeds.
 */
package com.cyvavo.divali.fragment.taskbanner_mvp;

public interface TaskannerView {
    void showProgressDialog();
    void hideProgressDialog();
    void refreshToken();
    void  checkApplication();
    void  loginFailed(String  message);
    void  showSomethingWrong();
    void showMessge(String  message,String tagId);
}
