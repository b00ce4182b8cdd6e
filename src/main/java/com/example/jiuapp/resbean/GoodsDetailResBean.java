/*
 * Full product detail: lists of head and detail pictures, the cover, price, sales and stock
 * counts, and the brand given by id and name.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 商品详情; 价格单位分, 图片为相对路径.
 */
public class GoodsDetailResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * headPic and detailPic stay null if never filled, so check them before iterating.
         */
        private List<String> headPic;
        private long id;
        private String name;
        private int price;
        private int sales;
        private List<String> detailPic;
        private String cover;
        /**
         * brandId is a string here, while BrandListResBean gives brand ids as long, so convert
         * before comparing.
         */
        private String brandId;
        private String brandName;
        private int stock;

        public List<String> getHeadPic() {
            return headPic;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public List<String> getDetailPic() {
            return detailPic;
        }

        public String getCover() {
            return cover;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getStock() {
            return stock;
        }
    }
}
