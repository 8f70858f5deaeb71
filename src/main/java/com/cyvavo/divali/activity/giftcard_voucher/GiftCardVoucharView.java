/*
 * Callbacks the redemption presenter uses to show progress and the result.
 */
package com.cyvavo.divali.activity.giftcard_voucher;

public interface GiftCardVoucharView {
    void showMessge(boolean response, String message);

    void showProgressDialog();

    void hideProgressDialog();


}
