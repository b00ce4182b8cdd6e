/*
 * Groups everything shown for one purchase order: address, cancel info, goods, logistics entries,
 * order info, progress steps and logistics text. Every nested object and list is created up front,
 * so view code can fill them without null checks.
 */
package com.example.jiuapp.uibean;

import com.example.jiuapp.activity.BuyDetailHasCancelActivity;
import com.example.jiuapp.activity.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderDetailBean {
    public String orderId;
    public String oldOrderId;
    public AddressBean addressBean = new AddressBean();
    public BuyDetailHasCancelActivity.CancelBean cancelBean = new BuyDetailHasCancelActivity.CancelBean();
    public CommonGoodsBean goodsBean = new CommonGoodsBean();
    public List<LogisticsBean> logisticsBeanList = new ArrayList<>();
    public CommonOrderInfoBean orderInfoBean = new CommonOrderInfoBean();
    public List<OrderInfoProgressBean> orderProgressBean = new ArrayList<>();
    public String logisticNumberInfo;
    public String logisticSourceInfo;
    public String logisticStateInfo;
    public boolean saleAfter;
}
