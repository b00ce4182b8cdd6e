/*
 * Serializable purchase-order model. Constants give order states 1 to 6 and payment methods 1 to
 * 3, each method with a display label. Most fields start with fixed default values.
 */
package com.example.jiuapp.uibean;

import java.io.Serializable;

public class BuyBean implements Serializable {

    final public static int ORDER_TYPE_WAIT_PAY = 1;//待付款
    final public static int ORDER_TYPE_WAIT_SEND = 2;//待发货
    final public static int ORDER_TYPE_WAIT_SIGN_IN = 3;//已发货
    final public static int ORDER_TYPE_HAS_FINISH = 4;//已完成
    final public static int ORDER_TYPE_SHOU_HOU = 5;//售后
    final public static int ORDER_TYPE_HAS_CANCEL = 6;//已取消

    final public static int METHOD_WX = 1;
    final public static String METHOD_WX_STR = "微信支付";
    final public static int METHOD_ZFB = 2;
    final public static String METHOD_ZFB_STR = "支付宝支付";
    final public static int METHOD_YU_ER = 3;
    final public static String METHOD_YU_ER_STR = "余额支付";

    public String orderId;
    public String brandLogo = "http://img5.imgtn.bdimg.com/it/u=258007294,4080223637&fm=26&gp=0.jpg";
    public String brandTitle = "茅台";
    public String brandTitleInfo = "飞天茅台 2019年 第八代 53度";
    public String brandSpec = "酱香型 450ml";
    public String price;
    /**
     * Built once during construction, while price is still null. Assigning price later does not
     * change this string.
     */
    public String priceStr = "单价: " + price;
    public int count = 1090;
    /**
     * Also built once from the initial count, so it reads "数量: 1090" until reassigned.
     */
    public String countStr = "数量: " + count;
    public float postage = 20;
    /**
     * postage is a float, so the text reads "（含邮费20.0元）". Changing postage later does not update
     * it.
     */
    public String postageStr = "（含邮费" + postage + "元）";
    public String allGoodsPrice;
    public String allGoodsPriceStr = "商品总价: ¥";
    public String goodsSendToast = "等待买家付款";
    public String goodsSendTime = "2015-05-05 12:30";
    public String customerName = "王先生 13800000000";
    public String customerAddress = "示例省示例市示例区示例街道示例路1号";
    public String orderNumber = "712344789990022123";
    public String createOrderTime = "2015-05-05 12:30";
    /**
     * The code and its label default to method 1 and METHOD_WX_STR. Change both together to keep
     * them matching.
     */
    public int payMethod = METHOD_WX;
    public String payMethodStr = "微信支付";
    public int cancelType;
    public int orderType;


    /**
     * Stores the value without a range check. The ORDER_TYPE_* constants span 1 to 6.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

}
