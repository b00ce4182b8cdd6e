package com.example.jiuapp.uibean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable model for the goods-detail screen. Its nested MaiJiaBean and GoodsSaleBean are
 * Serializable too, so the lists holding them can be serialized. Lists and most strings start
 * empty rather than null.
 */
public class GoodsDetailBean implements Serializable {

    public String goodsId;
    public String price;
    public String saleCount;
    public String goodsBrandId;
    public int selectCount;
    public List<String> bannerList = new ArrayList<>();
    public List<String> goodsInfo = new ArrayList<>();
    public String goodsTitle = "";
    public String goodsImgUrl = "";
    public String goodsBrand = "";
    /**
     * Stays at 10 until it is set.
     */
    public int kuCun = 10;
    public String kuCunInfo = "";
    public String selectCountStr = "";
    public String selectPriceStr = "";
    public List<MaiJiaBean> maiJiaList = new ArrayList<>();
    public List<String> priceList = new ArrayList<>();
    public List<String> countList = new ArrayList<>();
    public String goodsAttr = "";
    public List<GoodsSaleBean> goodsInfoList = new ArrayList<>();

    /**
     * Must stay Serializable because the outer class serializes maiJiaList, which holds these
     * objects.
     */
    public static class MaiJiaBean implements Serializable{
        public String name = "";
        public String headUrl = "";
    }

    public static class GoodsSaleBean implements Serializable {
        public String selectCountStr = "";
        public String selectPriceStr = "";
        public String name = "";
        public String headUrl = "";
        public String priceStr = "";
        public String countStr = "";
        public String date = "";
    }

}
