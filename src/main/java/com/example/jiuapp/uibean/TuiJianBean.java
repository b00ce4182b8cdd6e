package com.example.jiuapp.uibean;

/**
 * Recommended item card; all fields are strings as received.
 */
public class TuiJianBean {
    /**图片地址*/
    public String logoUrl;
    /**物品标题*/
    public String title;
    /**物品简介*/
    public String desc;
    /**物品ID*/
    public String id;
    /**物品价格*/
    public String price;
    /**物品容量*/
    public String rongLiang;
}
