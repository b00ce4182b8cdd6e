/*
 * One buyer row. setBuyState turns a state string into display text.
 */
package com.example.jiuapp.uibean;

public class BuyerBean {
    public String userLogo;
    public String userName;
    public String buyCount;
    public String buyTime;
    public String orderId;
    public String buyStateStr;
    private String buyState;

    public void setBuyState(String buyState) {
        // Two switches run in turn on the same string, and no case string appears in both, so at
        // most one sets the text. For example, "WAIT_SIGN" matches nothing in the first and sets
        // "待签收" in the second. An unmatched string leaves buyStateStr unchanged, and null throws
        // NullPointerException.
        switch (buyState) {
            case "WAIT_MALE":
                buyStateStr = "待邮寄";
                break;
            case "WAIT_IDENTIFY":
                buyStateStr = "待鉴定";
                break;
            case "SOLD":
                buyStateStr = "已售出";
                break;
            case "FINISHED":
                buyStateStr = "已完成";
                break;
            case "TIME_OUT":
                buyStateStr = "已超时";
                break;
        }

        switch (buyState) {
            case "WAIT_MAIL":
                buyStateStr = "卖家待发货";
                break;
            case "WAIT_SEND":
                buyStateStr = "待发货";
                break;
            case "WAIT_SIGN":
                buyStateStr = "待签收";
                break;
            case "WAIT_RETURNED":
                buyStateStr = "待退回";
                break;
            case "RETURNED":
                buyStateStr = "已退回";
                break;
        }
    }

}
