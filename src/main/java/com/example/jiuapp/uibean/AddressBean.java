/*
 * Serializable address with coordinates, an id and a selection flag. Its string fields start with
 * fixed default text until they are overwritten.
 */
package com.example.jiuapp.uibean;

import java.io.Serializable;

public class AddressBean implements Serializable{

    public boolean isCheck;
    public String name = "张三";
    public String phone = "13800000000";
    public String detail = "101栋5单元";
    public String areaText = "四川省成都市...";
    public double lat,lng;
    public String addressId;
}
