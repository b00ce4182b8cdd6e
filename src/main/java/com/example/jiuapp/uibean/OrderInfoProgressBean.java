/*
 * One progress step with two text lines and a time.
 */
package com.example.jiuapp.uibean;

public class OrderInfoProgressBean {

    public String info1;
    public String info2;
    public String time;

}
