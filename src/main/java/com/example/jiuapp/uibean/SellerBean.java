/*
 * One seller's display data: name, logo, counts and prices as text, and the bidder count.
 */
package com.example.jiuapp.uibean;

public class SellerBean {
    public String userLogo;
    public String userName;
    /**卖出数量*/
    public String sellCount;
    /**售价*/
    public String sellPrice;
    /**总价*/
    public String totalPrice;
    /**竞价人数*/
    public int offerCount;
}
