/*
 * Converts amounts between fen and yuan as strings and drops a ".0"-style fraction, for example
 * 100 fen becomes "1" and 150 fen becomes "1.5".
 */
package com.example.jiuapp.uiutil;

public class MoneyUtil {
    /**
     * 转换成元
     */
    public static String changeToYuan(Object o) {
        float r = 0;
        if (o instanceof String){
            // Any input that is not a String, Float or Integer counts as 0. A String that is not a
            // number makes new Float throw NumberFormatException.
            r = new Float((String) o);
        }else if (o instanceof Float){
            r = new Float((Float) o);
        }else if (o instanceof Integer) {
            r = (Integer) o;
        }
        // The float division gives strings such as "1.0" for 100 or "1.5" for 150, and
        // getTruePrice then trims "1.0" to "1".
        return getTruePrice(r / 100 + "");
    }

    public static String changeToFen(Object o) {
        float r = 0;
        if (o instanceof String) {
            r = new Float((String) o);
        } else if (o instanceof Float) {
            r = new Float((Float) o);
        } else if (o instanceof Integer) {
            r = (Integer) o;
        }
        // Math.round returns an int here, so the string has no dot: "1.5" becomes "150".
        return getTruePrice(Math.round(100 * r) + "");
    }


    /**
     * 如果小数位为0，则去掉；否则，返回原始字符串
     */
    public static String getTruePrice(String priceToFormat) {
        if (!priceToFormat.contains(".")) {
            return priceToFormat;
        } else {
            String pre = priceToFormat.substring(0, priceToFormat.indexOf("."));
            String end = priceToFormat.substring(priceToFormat.indexOf(".") + 1);

            // The fraction digits are parsed as an integer, so "3.00" becomes "3", while "3.50" is
            // returned unchanged.
            if (Integer.valueOf(end) == 0) {
                return pre;
            } else {
                return priceToFormat;
            }
        }
    }
}
