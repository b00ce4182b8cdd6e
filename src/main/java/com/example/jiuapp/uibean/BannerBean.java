/*
 * One banner entry: image URL, target path and name.
 */
package com.example.jiuapp.uibean;

public class BannerBean {
    public String imgUrl;
    public String toPath;
    public String name;
}
