/*
 * One sold-item row. Its order state is stored as an int code derived from a server string.
 */
package com.example.jiuapp.uibean;

public class HasSaleBean {
     public int goodsCount;
     public String goodsLogoUrl;
     public String goodsName;
     public String goodsDesc;
     public String gooodsPrice;
     public String time;
     public String orderId;
     private int orderType;


    public void setOrderType(String orderType) {
        // WAIT_MAIL becomes 1000, WAIT_IDENTIFY 1001, SOLD 1003, FINISHED 1004 and CLOSED 1005.
        // Other strings keep the previous value. Because equals is called on the argument, null
        // throws NullPointerException.
        if(orderType.equals("WAIT_MAIL")) this.orderType = 1000;//待邮寄
        else if(orderType.equals("WAIT_IDENTIFY")) this.orderType = 1001;//待鉴定
        else if(orderType.equals("SOLD")) this.orderType = 1003;//已售出
        else if(orderType.equals("FINISHED")) this.orderType = 1004;//已完成
        else if(orderType.equals("CLOSED")) this.orderType = 1005;//已关闭
    }

    public int getOrderType() {
        return orderType;
    }
}
