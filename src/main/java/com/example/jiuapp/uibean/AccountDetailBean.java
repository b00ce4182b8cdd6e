/*
 * One account-history row. setItemType turns the server's type string into a numeric view type.
 */
package com.example.jiuapp.uibean;

public class AccountDetailBean {

    public String title;
    public String date;
    public String price;
    
    public int itemType;
    public void setItemType(String itemType) {
        // DEAL_ORDER becomes 1, BUY_ORDER 2, WITHDRAWAL 3 and REFUND 4. Any other string leaves
        // itemType unchanged (0 by default). A null argument throws NullPointerException from the
        // string switch.
        switch (itemType) {
            case "DEAL_ORDER":
                this.itemType = 1;
                break;
            case "BUY_ORDER":
                this.itemType = 2;
                break;
            case "WITHDRAWAL":
                this.itemType = 3;
                break;
            case "REFUND":
                this.itemType = 4;
                break;
        }
    }
}
