package com.example.jiuapp.uibean;

/**
 * Request body for submitting after-sale content, keyed by the order bid.
 */
public class CommitSaleAfaterContentReq {
    public String dealOrderBid;//订单bid
    public String context;//描述
    public String pics;//图片
    public String contactPhone;//联系电话
    public String contactName;//联系人姓名
}
