/*
 * Builds an authorization parameter string whose target_id is the current time in milliseconds, so
 * calls made in different milliseconds differ.
 */
package com.example.jiuapp.uiutil;

public class AliPay {

    public static String getSignInfo() {
        String targetId = "target_id=" + System.currentTimeMillis();
        return "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=YOUR_APP_ID&app_name=mc&biz_type=openservice&pid=YOUR_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&"
                + targetId
                + "&auth_type=AUTHACCOUNT&sign_type=RSA2&";
    }
}
