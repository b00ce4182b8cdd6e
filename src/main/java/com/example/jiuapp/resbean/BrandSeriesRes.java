/*
 * Series of a brand, as a list of entries. Each entry has a name, id, fee, logo and a list of
 * attributes. Each attribute offers a list of values with a unit and a dictionary name and id.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 品牌下的系列及每个系列的属性; fee 为万分比.
 */
public class BrandSeriesRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;
        /**
         * In ten-thousandths: 10000 is the whole amount, so 250 means 250 / 10000 = 2.5%.
         */
        private int fee;
        private String logo;
        private List<SeriesAttrVOListBean> seriesAttrVOList;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getFee() {
            return fee;
        }

        public String getLogo() {
            return logo;
        }

        public List<SeriesAttrVOListBean> getSeriesAttrVOList() {
            return seriesAttrVOList;
        }

        public static class SeriesAttrVOListBean {
            private List<String> attrValue;
            private String attrUnit;
            private String attrDictName;
            private int attrDictId;
            /**
             * seq is an int sent with each attribute; the bean keeps attributes in the order
             * received and does not sort by it.
             */
            private int seq;

            public List<String> getAttrValue() {
                return attrValue;
            }

            public String getAttrUnit() {
                return attrUnit;
            }

            public String getAttrDictName() {
                return attrDictName;
            }

            public int getAttrDictId() {
                return attrDictId;
            }

            public int getSeq() {
                return seq;
            }
        }
    }
}
