/*
 * String constants shared by the app: VALUE_RMB is the yuan sign for price text, and each KEY_
 * constant is a key whose text is the same as its own name, naming a buyer, brand, order or goods
 * value.
 */
package com.example.jiuapp.constant;

public class UIConstant {

    public static final String VALUE_RMB = "¥";
    public static final String KEY_BUYER_LOGO = "KEY_BUYER_LOGO";
    public static final String KEY_BUYER_NAME = "KEY_BUYER_NAME";
    public static final String KEY_BRAND_ID = "KEY_BRAND_ID";
    public static final String KEY_BRAND_LOGO = "KEY_BRAND_LOGO";
    public static final String KEY_BRAND_NAME = "KEY_BRAND_NAME";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    public static final String KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER";
    public static final String KEY_ORDER_CREATE_TIME = "KEY_ORDER_CREATE_TIME";

    /**
     * The goods group also holds the count, total-price and KEY_FROM keys; every value in this
     * class is distinct, so no two keys collide when they are used in the same map.
     */
    public static final String KEY_GOODS_ID = "KEY_GOODS_ID";
    public static final String KEY_GOODS_LOGO = "KEY_GOODS_LOGO";
    public static final String KEY_GOODS_NAME = "KEY_GOODS_NAME";
    public static final String KEY_GOODS_DESC = "KEY_GOODS_DESC";
    public static final String KEY_GOODS_PRICE = "KEY_GOODS_PRICE";
    public static final String KEY_COUNT = "KEY_COUNT";
    public static final String KEY_TOTAL_PRICE = "KEY_TOTAL_PRICE";
    public static final String KEY_FROM = "KEY_FROM";

}
