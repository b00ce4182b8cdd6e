/*
 * Plain data for an order preparation screen: order, buyer and goods details held as display text,
 * plus the list of consignment sellers.
 */
package com.example.jiuapp.uibean;

import java.util.List;

public class PrePareOrderUI {
    public String orderId;
    public int goodsCount;
    public String goodsDesc;
    public String totalPrice;
    public String toPayPrice;
    public String outTime;
    public String buyerName;
    public String buyerLogo;
    public String goodsName;
    public String goodsPrice;
    public String goodsLogo;
    public String orderCreateTime;
    /**寄卖商列表*/
    public List<GoodsDetailBean.GoodsSaleBean> sellerList;
}
