/*
 * Builds the guide price query body; UrlParamUtil.querySalePriceParam serialises it whole with
 * Gson, so field names are the JSON keys and unset String fields are left out. Its attribute
 * entries have the same five fields as those in CommitSalePriceReq, but the list key differs:
 * productAttrQueVOList here, hangOrderAttrAddVOList there.
 */
package com.example.jiuapp.uibean;

import java.util.List;

/**
 * 查询指导价的请求: 品牌、系列和每个属性选中的值.
 */
public class SalePriceReq {

    private String brandId;
    private String brandName;
    /**
     * A primitive int, so an unset seriesId is still sent, as 0, rather than omitted.
     */
    private int seriesId;
    private String seriesName;
    private List<ProductAttrQueVOListBean> productAttrQueVOList;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setProductAttrQueVOList(List<ProductAttrQueVOListBean> productAttrQueVOList) {
        this.productAttrQueVOList = productAttrQueVOList;
    }

    public static class ProductAttrQueVOListBean {
        private int seq;
        private int attrDictId;
        private String attrDictName;
        private String attrUnit;
        private String attrValue;

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setAttrDictId(int attrDictId) {
            this.attrDictId = attrDictId;
        }

        public void setAttrDictName(String attrDictName) {
            this.attrDictName = attrDictName;
        }

        public void setAttrUnit(String attrUnit) {
            this.attrUnit = attrUnit;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }
    }
}
