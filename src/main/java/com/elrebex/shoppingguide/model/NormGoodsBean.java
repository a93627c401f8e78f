package com.elrebex.shoppingguide.model;

/**
 * One goods of a list: its title, its price after the coupon and the coupon's value.
 */
public class NormGoodsBean {

    /**
     * Gson fills these from the server's JSON, so each field name must match its key, coupon_value
     * included.
     */
    private String id;
    private String title;
    private String price;
    private String coupon_value;
    /**
     * 1 when the goods are no longer on offer.
     */
    private int overdue;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public int getOverdue() {
        return overdue;
    }
}
