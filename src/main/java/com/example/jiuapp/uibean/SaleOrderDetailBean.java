/*
 * Sale order details: review pass and return counts, both starting at 6.
 */
package com.example.jiuapp.uibean;

public class SaleOrderDetailBean {
    /**审核通过次数*/
    public int shenHeTongGuoCount = 6;
    /**退回次数*/
    public int tuiHuiCount = 6;
    /**信息来源*/
    public String orignInfo;

}
