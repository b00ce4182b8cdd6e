/*
 * Payment order reply. orderInfo is typed Object, so a caller tests it with instanceof String
 * before choosing a payment path.
 */
package com.example.jiuapp.resbean;

/**
 * 支付下单的返回: 支付宝时 orderInfo 是字符串, 微信时是参数对象.
 */
public class PayResultRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Object orderInfo;

        public Object getOrderInfo() {
            return orderInfo;
        }
    }
}
