/*
 * Builds the body for creating a sell listing; it has setters only and
 * UrlParamUtil.commitSaleOrderParam turns it into JSON with Gson, which uses the field names as
 * keys, so renaming a field renames the key sent.
 */
package com.example.jiuapp.uibean;

import java.util.List;

/**
 * 提交挂单(出售)的请求; price 是单价, 单位分; productId 没有匹配商品时为 null.
 */
public class CommitSalePriceReq {

    private String brandId;
    private String brandName;
    private int seriesId;
    private String seriesName;
    private List<HangOrderAttrAddVOListBean> hangOrderAttrAddVOList;
    /**
     * A String, not an int, so it goes into the JSON quoted, e.g. "12800".
     */
    private String price;
    /**
     * Gson skips null fields by default, so an unset or null productId is absent from the body
     * rather than sent as null.
     */
    private String productId;
    private int totalQuantity;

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

    public void setHangOrderAttrAddVOList(List<HangOrderAttrAddVOListBean> hangOrderAttrAddVOList) {
        this.hangOrderAttrAddVOList = hangOrderAttrAddVOList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * The list is written in list order; seq is sent as set and nothing here sorts by it.
     */
    public static class HangOrderAttrAddVOListBean {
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
