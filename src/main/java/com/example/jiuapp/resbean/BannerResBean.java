/*
 * Home-page banner list; each entry carries an image, a name and a path. The list is null, not
 * empty, if it was never filled.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 首页轮播图; path 是点击后打开的网页地址.
 */
public class BannerResBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private String name;
        private String path;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
