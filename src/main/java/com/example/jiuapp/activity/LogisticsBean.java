/*
 * Holds one serializable shipment timeline entry, a time and a state description, so lists of them
 * can travel in intent extras. A static helper separately maps a state code to a readable
 * description kept in one shared static field.
 */
package com.example.jiuapp.activity;

import java.io.Serializable;

public class LogisticsBean implements Serializable {
    public String time;
    public String stateDesc;
    /**
     * Static, so a single value is shared by every instance and the last setLogisticState call
     * wins.
     */
    public static String logisticStateDesc;

    public static void setLogisticState(String s) {
        // An unmatched code leaves the previous description unchanged; a null code throws
        // NullPointerException from the string switch.
        switch (s) {
            case "UNKNOWN":
                logisticStateDesc = "未知状态";
                break;
            case "RECEIVED":
                logisticStateDesc = "已签收";
                break;
            case "RETIRED":
                logisticStateDesc = "已退签";
                break;
            case "DISPATCH":
                logisticStateDesc = "派件中";
                break;
            case "TRANSIT":
                logisticStateDesc = "运输中";
                break;
            case "PACKED":
                logisticStateDesc = "已揽件";
                break;
            case "FAILED":
                logisticStateDesc = "派送失败";
                break;
            case "RETURNED":
                logisticStateDesc = "货物已退回";
                break;
        }
    }
}
