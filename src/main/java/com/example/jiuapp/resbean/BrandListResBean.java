/*
 * One page of brands; data holds the records, and each record gives a brand's name, logo and id.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 品牌列表(分页).
 */
public class BrandListResBean {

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
            private String name;
            private String logo;
            /**
             * id is a long; storing it in an int would cut off values above 2147483647.
             */
            private long id;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public long getId() {
                return id;
            }
        }
    }
}
