/*
 * Holds one page of the seller's listings: data wraps records, and each record gives a listing's
 * stage, cover, brand and product names, total and remaining quantities, sale price and bid.
 * Getters return fields as stored, so a key missing from the reply reads as null or 0.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 我的挂单列表(分页).
 */
public class SaleOrderStateRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than an empty list if the reply has no records, so check before iterating;
         * the stored list itself is returned.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String stage;
            private String productCover;
            private String brandName;
            private String productName;
            private int totalQuantity;
            private int surplusQuantity;
            private int salePrice;
            private String bid;

            public String getStage() {
                return stage;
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

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getSurplusQuantity() {
                return surplusQuantity;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public String getBid() {
                return bid;
            }
        }
    }
}
