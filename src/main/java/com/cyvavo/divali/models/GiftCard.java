/*
 * Holds one gift card offer: its id, card type, name, point cost, price and image URL, each kept
 * exactly as set. Name is the only field with a setter and no getter.
 */
package com.cyvavo.divali.models;

public class GiftCard {

    int id;
    String cardType;
    String name;
    /**
     * Point and price are doubles here, where GiftCardHistory keeps them as strings.
     */
    double point;
    double price;
    String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
