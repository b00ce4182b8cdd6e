/*
 * Carries the one total the server computed for a chosen quantity; a missing key reads as 0.
 */
package com.example.jiuapp.resbean;

/**
 * 选择购买数量后的合计, 单位分.
 */
public class SelectCountResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPrice;

        public int getTotalPrice() {
            return totalPrice;
        }
    }
}
