/*
 * An order awaiting payment: its bid, product, quantity, total, time left and creation time. It
 * also holds one entry per assigned seller, each with an avatar, name, price, quantity and its own
 * total.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 待支付订单; payTime 是剩余支付秒数, hangOrderVOList 是分配到的卖家.
 */
public class PrepareOrderRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bid;
        private String productCover;
        private String brandName;
        private String productName;
        private int productQuantity;
        private int totalPrice;
        /**
         * Remaining seconds as an int; 900 is 15 minutes (900 / 60). The field does not change
         * after it is read, so a countdown runs from this start value.
         */
        private int payTime;
        private String createTime;
        private List<HangOrderVOListBean> hangOrderVOList;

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

        public int getProductQuantity() {
            return productQuantity;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getPayTime() {
            return payTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<HangOrderVOListBean> getHangOrderVOList() {
            return hangOrderVOList;
        }

        public static class HangOrderVOListBean {
            private String avatar;
            private String userName;
            private int salePrice;
            private int saleQuantity;
            /**
             * Each seller entry has its own totalPrice, and nothing here checks that they add up
             * to the order's totalPrice, e.g. 3000 and 2000 against 5000.
             */
            private int totalPrice;

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public int getSaleQuantity() {
                return saleQuantity;
            }

            public int getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
