/*
 * Sellers currently offering the product, each with a name, avatar, asking price and quantity.
 * data is the list itself, with no page wrapper around records.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 商品当前在售的卖家列表.
 */
public class GoodsSaleResBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String avatar;
        private int salePrice;
        private int saleQuantity;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public int getSaleQuantity() {
            return saleQuantity;
        }
    }
}
