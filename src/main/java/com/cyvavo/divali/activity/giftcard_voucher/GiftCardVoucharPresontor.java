/*
 * Contract for asking that a gift card voucher be redeemed for a recipient.
 */
package com.cyvavo.divali.activity.giftcard_voucher;

public interface GiftCardVoucharPresontor {
    void redeemGiftCardVoucher(String id, String type, String firstName, String lastName, String emailOrMobileNo);
}
