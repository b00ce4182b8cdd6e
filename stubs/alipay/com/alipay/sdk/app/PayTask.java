/*
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): written from the
 * app's calls. It never takes money: every payment answers "user cancelled" (6001), so an order
 * paid this way stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Always answers 6001; Alipay's payV2 runs a real payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
