/*
 * Order detail for sale screens. setOrderType maps a server state string to one of nine constants,
 * 1000 to 1008, and getOrderType returns it. The other fields hold display strings, counts, close
 * and shipping info, and a logistics list that starts empty.
 */
package com.example.jiuapp.uibean;

import com.example.jiuapp.activity.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class OderDetailBean {

    /**
     * SALE_* codes cover listing states and HAS_SALE_* codes cover sold states. They share the
     * numeric range used by HasSaleBean but not its meanings: 1003 is HAS_SALE_WAIT_SEND here but
     * SOLD there.
     */
    public static final int SALE_WAIT_SALE = 1000;
    public static final int SALE_EMPTY = 1001;
    public static final int SALE_CLOSE = 1002;
    public static final int HAS_SALE_WAIT_SEND = 1003;
    public static final int HAS_SALE_WAIT_IDENTIFY = 1004;
    public static final int HAS_SALE_WAIT_SOLD = 1005;
    public static final int HAS_SALE_WAIT_FINISHED = 1006;
    public static final int HAS_SALE_WAIT_CLOSED = 1007;
    public static final int SALE_ORDER_REFUSED = 1008;

    public String orderId;
    public String goodsLogoUrl;
    public String goodsName;
    public String goodsDesc;
    public String goodsTotalPrice;
    public String gooodsPrice;
    public String commitTime;
    public String toUserName;
    public String toUserPhone;
    public String toUserPrice;
    public int surplusCount;
    public int hasSaleCount;
    public String orderNumber;
    public int commitCount;
    public String closeReason;
    public String closeTime;
    private int orderType;
    public String topostageContact;
    public String topostageAddress;
    public String orderSendCancelTime;
    public long outTime;
    public List<LogisticsBean> logisticsList = new ArrayList<>();
    public String logisticSource;
    public String logisticNumber;

    public void setOrderType(String orderType) {
        // Each check calls equals on the literal, so null matches nothing and leaves orderType
        // unchanged (0 by default) instead of throwing. For example, "SOLD" gives 1005 and
        // "REJECTED" gives 1008.
        if ("IN_SALE".equals(orderType)) this.orderType = SALE_WAIT_SALE;//出售中
        else if ("SOLD_OUT".equals(orderType)) this.orderType = SALE_EMPTY;//已售空
        else if ("CLOSE".equals(orderType)) this.orderType = SALE_CLOSE;//关闭
        else if ("WAIT_MAIL".equals(orderType)) this.orderType = HAS_SALE_WAIT_SEND;//卖家发货
        else if ("WAIT_IDENTIFY".equals(orderType)) this.orderType = HAS_SALE_WAIT_IDENTIFY;//待鉴定
        else if ("SOLD".equals(orderType)) this.orderType = HAS_SALE_WAIT_SOLD;//待卖家成交
        else if ("FINISHED".equals(orderType)) this.orderType = HAS_SALE_WAIT_FINISHED;//已完成
        else if ("CLOSED".equals(orderType)) this.orderType = HAS_SALE_WAIT_CLOSED;//关闭
        else if ("REJECTED".equals(orderType)) this.orderType = SALE_ORDER_REFUSED;//已拒绝

    }

    public int getOrderType() {
        return orderType;
    }


}
