package com.example.jiuapp.uibean;

import java.util.ArrayList;
import java.util.List;

/**
 * One option group with a logo and fee. itemBeanList starts empty but never null.
 */
public class AttrUtilBean {

    public String logo;
    public float fee;
    public String optionName;
    public int id;
    public String selectToast;
    public List<ItemBean> itemBeanList = new ArrayList<ItemBean>();

    /**
     * One choice in the group. Unlike the outer class, its optionName is a list of strings.
     */
    public static class ItemBean {
        public int id;
        public String selectToast;
        public String currentSelectValue;
        public String optionUnit;
        public List<String> optionName;
        public int seq;
    }


}
