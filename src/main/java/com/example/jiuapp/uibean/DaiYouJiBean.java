/*
 * Display row with a count, title, description, logo URL and two category strings.
 */
package com.example.jiuapp.uibean;

public class DaiYouJiBean {

    public String count;
    public String title;
    public String desc;
    public String logoUrl;

    public String category1;
    public String category2;

}
