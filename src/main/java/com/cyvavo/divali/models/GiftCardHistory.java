/*
 * Holds one gift card redemption as the history shows it: the user's unique id and name, the card
 * type and brand, the PayTM or PayPal payout detail, the price and points, the date, a status and
 * a reason. Every value except the int history id is a String, so price and point must be parsed
 * before any arithmetic.
 */
package com.cyvavo.divali.models;

public class GiftCardHistory {

    /**
     * Set-only, as are uniqueId, firstName and lastName; code in this package can still read them
     * directly as fields.
     */
    int historyId;
    String uniqueId;
    String firstName;
    String lastName;
    String cardType;
    String payTM;
    String payPal;
    /**
     * Kept as text, unlike the double price and point of GiftCard.
     */
    String price;
    String point;
    String date;
    String status;
    String brandName;
    String reason;

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPayTM() {
        return payTM;
    }

    public void setPayTM(String payTM) {
        this.payTM = payTM;
    }

    public String getPayPal() {
        return payPal;
    }

    public void setPayPal(String payPal) {
        this.payPal = payPal;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
