/*
 * Reads the willPrice string; setNetData must run before initParam.
 */
package com.example.jiuapp.uiparam;

public class BuyDetailHasCanceByPaylActivityParam extends UIParam {
    public String willPrice;
    public void initParam() {
        willPrice = getStringParam("willPrice");
    }
}
