/*
 * Holds the guide price reply: minimum and maximum guide prices, a factory price and a product id,
 * each returned as read.
 */
package com.example.jiuapp.resbean;

/**
 * 指导价(单位分); 没有匹配的商品时 data 为 null.
 */
public class SalePriceRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int minGuidePrice;
        private int maxGuidePrice;
        private int exFactoryPrice;
        /**
         * A long, unlike the int prices; it reads 0 if the key is absent.
         */
        private long id;

        public int getMinGuidePrice() {
            return minGuidePrice;
        }

        public int getMaxGuidePrice() {
            return maxGuidePrice;
        }

        public int getExFactoryPrice() {
            return exFactoryPrice;
        }

        public long getId() {
            return id;
        }
    }
}
