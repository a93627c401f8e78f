package com.elrebex.shoppingguide.model;

/**
 * One goods of a list: its title, its price after the coupon and the coupon's value.
 */
public class NormGoodsBean {

    private String title;
    private String price;
    private String coupon_value;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }
}
