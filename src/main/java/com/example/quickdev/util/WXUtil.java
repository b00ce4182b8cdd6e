/*
 * Handles WeChat login through the OpenSDK. The constructor creates the IWXAPI handle, regToWx
 * registers the app id now and again whenever the refresh broadcast arrives, and goToAuth sends an
 * authorization request. Registration happens only in regToWx, not in goToAuth.
 */
package com.example.quickdev.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录类
 *
 */
public class WXUtil {
    Context context;
    public IWXAPI api;

    public WXUtil(Context con) {
        api = WXAPIFactory.createWXAPI(con, APP_ID, true);
        context = con;
    }

    public final static String APP_ID = "YOUR_WX_APP_ID";

    /**
     * The receiver is registered on the context given to the constructor and repeats registerApp
     * each time the refresh broadcast is received.
     */
    public void regToWx() {
        // 将该app注册到微信
        api.registerApp(APP_ID);
        // 接收广播
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);

            }
        }, new IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 微信请求授权登录
     */
    public void goToAuth() {

        // If WeChat is not installed, the user sees a toast and no request is sent.
        if (!CheckAppIsInstall.isWeixinAvilible(context)) {
            ToastUtils.show("您还未安装微信，请先安装微信", context);
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The timestamp suffix gives every request a different state value.
        req.state = "xiaoXinYuanLogin" + System.currentTimeMillis();
        api.sendReq(req);

    }


}
