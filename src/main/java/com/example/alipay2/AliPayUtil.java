/*
 * Keeps the blocking Alipay SDK pay and auth calls off the UI thread. Each public method starts a
 * new thread, runs the SDK call there and works out success from the returned map. It then hands
 * the outcome to deliver, which posts the matching callback back onto the activity's UI thread.
 * The activity is used both to build the SDK task and to reach the UI thread.
 */
package com.example.alipay2;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs Alipay's pay and sign-in on a worker thread and reports on the UI thread: pay succeeds on
 * result status 9000 with the result map; sign-in succeeds on 9000 with result code 200 and hands
 * on the auth code. Anything else fails with Alipay's memo.
 */
public class AliPayUtil {
    private static final String SUCCESS = "9000";

    public static void toPay(final Activity activity, final String orderInfo, final CommonInterface callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the pay flow returns, which is why it runs on its own thread
                // rather than the caller's.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // The same map is passed twice: as the success payload and as the failure detail.
                deliver(activity, callback, SUCCESS.equals(result.get("resultStatus")), result, result);
            }
        }).start();
    }

    public static void aliPayLogin(final Activity activity, final String authInfo, final CommonInterface callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                String authCode = null;
                String resultCode = null;
                String text = result.get("result");
                if (text != null) {
                    // The result text is a list of key=value pairs joined by '&'. Splitting with
                    // limit 2 keeps any '=' inside a value, e.g. "auth_code=a=b" gives key
                    // auth_code and value "a=b". Pairs with no '=' are skipped.
                    for (String pair : text.split("&")) {
                        String[] kv = pair.split("=", 2);
                        if (kv.length == 2 && kv[0].equals("auth_code")) authCode = kv[1];
                        if (kv.length == 2 && kv[0].equals("result_code")) resultCode = kv[1];
                    }
                }
                // Both checks must pass: status 9000 with result_code 201, say, still fails. On
                // failure authCode is dropped and onFailed gets the raw map.
                deliver(activity, callback, SUCCESS.equals(result.get("resultStatus")) && "200".equals(resultCode),
                        authCode, result);
            }
        }).start();
    }

    /**
     * ok is computed on the worker thread before posting, so the UI-thread runnable only picks the
     * branch; callbacks may touch views.
     */
    private static void deliver(Activity activity, final CommonInterface callback, final boolean ok,
                                final Object success, final Map<String, String> result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(success);
                } else {
                    // If the map has no "memo" key, onFailed gets null as its first argument.
                    callback.onFailed(result.get("memo"), result);
                }
            }
        });
    }
}
