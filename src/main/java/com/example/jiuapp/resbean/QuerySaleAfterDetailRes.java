/*
 * An after-sale request as submitted: the text, the image keys and a contact phone, together with
 * the order it concerns under dealOrderInfo.
 */
package com.example.jiuapp.resbean;

/**
 * 已提交的售后/申诉内容及其订单信息; pics 为逗号分隔的图片 key.
 */
public class QuerySaleAfterDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DealOrderInfoBean dealOrderInfo;
        private String context;
        /**
         * Split on commas to get the keys: "k1,k2" gives two. String.split turns an empty string
         * into one empty key, so skip blanks, and check for null first.
         */
        private String pics;
        private String contactPhone;

        public DealOrderInfoBean getDealOrderInfo() {
            return dealOrderInfo;
        }

        public String getContext() {
            return context;
        }

        public String getPics() {
            return pics;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public static class DealOrderInfoBean {
            private String productCover;
            private String brandName;
            private String productName;
            /**
             * productPrice and totalPrice are strings here, but productQuantity is an int, so
             * price arithmetic needs parsing first.
             */
            private String productPrice;
            private int productQuantity;
            private String totalPrice;
            private String bid;
            /**
             * createTime is a string as sent; parsing it into a date is left to the caller.
             */
            private String createTime;
            private String payType;

            public String getProductCover() {
                return productCover;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getBid() {
                return bid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayType() {
                return payType;
            }
        }
    }
}
