/*
 * One page of recommended products, each with a cover, name, price and long id.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 首页推荐商品(分页); price 单位分.
 */
public class HotRecommendResBean {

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
            private String cover;
            private String name;
            /**
             * In fen: 12950 is 129.50 yuan, but the int division 12950 / 100 gives 129 and drops
             * the 50 fen.
             */
            private int price;
            private long id;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public long getId() {
                return id;
            }
        }
    }
}
