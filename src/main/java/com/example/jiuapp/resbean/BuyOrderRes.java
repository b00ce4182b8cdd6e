/*
 * One page of buy orders. Each record carries the order's bid and type, the product's cover, brand
 * and name, the unit price, the total and the quantity.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 买入订单列表(分页); orderType 在已取消中区分 "1" 未支付取消和 "2" 支付后取消.
 */
public class BuyOrderRes {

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
            private String bid;
            /**
             * orderType is a string, so compare it with equals, e.g. "1".equals(orderType); == on
             * strings compares references.
             */
            private String orderType;
            private String productCover;
            private String brandName;
            private String productName;
            /**
             * productPrice and totalPrice are ints here, unlike the string prices in HasSaleRes.
             * Nothing here computes totalPrice, so 2 items at 500 read as 1000 only if the
             * response says so.
             */
            private int productPrice;
            private int totalPrice;
            private int productQuantity;

            public String getBid() {
                return bid;
            }

            public String getOrderType() {
                return orderType;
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

            public int getProductPrice() {
                return productPrice;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }
        }
    }
}
