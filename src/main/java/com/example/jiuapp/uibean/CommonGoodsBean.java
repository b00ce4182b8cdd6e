/*
 * Serializable goods summary for order screens. Prices and count are kept as strings.
 */
package com.example.jiuapp.uibean;

import java.io.Serializable;

public class CommonGoodsBean implements Serializable {
    public String goodsLogo;
    public String goodsName;
    public String goodsDesc;
    public String goodsPrice;
    public String totalPrice;
    public String goodsCount;
    public String realPayPrice;
    public String willPayPrice;
}
