/*
 * Serializable order number, creation time and payment text, all as strings.
 */
package com.example.jiuapp.uibean;

import java.io.Serializable;

public class CommonOrderInfoBean implements Serializable {

    public String orderNumber;
    public String orderCreateTime;
    public String withPay;

}
