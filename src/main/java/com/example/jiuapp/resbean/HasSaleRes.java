/*
 * One page of sold orders, each record a flat row of stage, bid, cover, brand, name, total price,
 * quantity and remaining time.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 已售订单列表(分页); expireTime 是剩余邮寄秒数的字符串.
 */
public class HasSaleRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String stage;
            private String bid;
            private String productCover;
            private String brandName;
            private String productName;
            /**
             * totalPrice is a string here, not an int as in BuyOrderRes, so parse it before doing
             * arithmetic.
             */
            private String totalPrice;
            /**
             * productQuantity is an int and reads 0 when absent.
             */
            private int productQuantity;
            /**
             * A string of seconds: Long.parseLong("3600") gives one hour, while null or blank text
             * throws NumberFormatException.
             */
            private String expireTime;

            public String getStage() {
                return stage;
            }

            public String getBid() {
                return bid;
            }

            public String getProductCover() {
                return productCover;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getProductName() {
                return productName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getExpireTime() {
                return expireTime;
            }
        }
    }
}
