/*
 * Adds the app's User-Agent and bearer token to request builders and turns each response's
 * code.value into a success, a failure callback or a screen change. parseJson passes 200-prefixed
 * codes and unparseable bodies to callSuccess and maps known auth codes to the login,
 * phone-binding or real-name screens through the inherited context. For an expired access token,
 * it either replays the request with a token another thread already refreshed or starts a
 * refresh-token login that replays it on success. Failures reach the inherited netResponse
 * directly for synchronous requests and on the UI thread otherwise.
 */
package com.example.jiuapp.util;

import android.content.Intent;
import android.text.TextUtils;

import com.example.jiuapp.activity.BindPhoneActivity;
import com.example.jiuapp.activity.LoginActivity;
import com.example.jiuapp.activity.RealNameAuthActivity;
import com.example.jiuapp.uibean.UbindPhoneRes;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.quickdev.util.OkHttpUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildOkHttpUtils extends OkHttpUtils {
    /**
     * Code and description of the last parsed response. The UI-thread runnables below read these
     * fields when they run, not when they are posted.
     */
    String strValue;
    String desc;

    @Override
    public void initHeader(Request.Builder builder) {
        builder.addHeader("User-Agent", getUserAgent(context));
        // With no stored token the Authorization header is left off, which is the state after a
        // 4010000 response removes it.
        String accessToken = LoginUtil.getAccessToken(context);
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }
    }

    @Override
    public void parseJson(String json, NetResponse netResponse) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject code = object.getJSONObject("code");
            int value = code.getInt("value");
            desc = code.getString("desc");
            strValue = "" + value;
            // This is a prefix match: value 200 gives "200" and value 2000000 gives "2000000", so
            // both count as success, while 20 and 4010000 do not.
            if (strValue.startsWith("200")) {
                callSuccess(json);
            } else if (strValue.equals("4010000")) {

                String refreshToken = LoginUtil.getRefreshToken(context);
                // The access token is dropped before the branch below. With no refresh token the
                // user is only sent to login, and netResponse gets no callback at all.
                LoginUtil.removeAccessToken(context);
                if (TextUtils.isEmpty(refreshToken)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The lock covers the token re-check and the start of the refresh. A thread
                    // entering after another one stored a new access token replays its request
                    // through post and returns without a failure callback.
                    synchronized (OkHttpUtils.class) {
                        String accessToken = LoginUtil.getAccessToken(context);
                        if (!TextUtils.isEmpty(accessToken)) {
                            post(isSyn, context, path, encodeParam, netResponse);
                            return;
                        }
                        LoginUtil.loginRequest(true, context, 1, new LoginUtil.LoginResultListener() {
                            @Override
                            public void loginSuccess() {
                                post(isSyn, context, path, encodeParam, netResponse);
                            }

                            @Override
                            public void loginFailed(String code, String message) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }, refreshToken);
                    }
                    // Reached whenever a refresh was started, so the caller gets a failure
                    // carrying the raw JSON while the replay may still report its own result
                    // later.
                    netResponse.resFailed(strValue, json);

                }

            } else if (strValue.equals("401007")) {
                // No netResponse callback is made for this code; the login screen receives the
                // flag and the server's description instead.
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("KEY_USER_EXCEPTION", true);
                intent.putExtra("KEY_USER_EXCEPTION_INFO", desc);
                context.startActivity(intent);
            } else if (strValue.equals("4010005")) {
                // 	用户身份令牌已过期
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("KEY_REFRESH_TOKEN_OUT_DATE", true);
                context.startActivity(intent);
            } else if (strValue.equals("4010006")) {//跳转到手机首次登录绑定界面
                // Tokens in the bind response are stored before opening the bind screen; with no
                // data there is no bind code, so no bind screen, and the caller only sees the failure.
                UbindPhoneRes ubindPhoneRes = new Gson().fromJson(json, UbindPhoneRes.class);
                if (ubindPhoneRes.getData() != null) {
                    if (EmptyUtil.isNotEmpty(ubindPhoneRes.getData().getAccessToken()))
                        LoginUtil.putAccessToken(context, ubindPhoneRes.getData().getAccessToken());
                    if (EmptyUtil.isNotEmpty(ubindPhoneRes.getData().getRefreshToken()))
                        LoginUtil.putRefreshToken(context, ubindPhoneRes.getData().getRefreshToken());

                    Intent intent = new Intent(context, BindPhoneActivity.class);
                    intent.putExtra("bindCode", ubindPhoneRes.getData().getBindCode());
                    intent.putExtra("nickName", ubindPhoneRes.getData().getNickName());
                    intent.putExtra("avatar", UrlParamUtil.baseImgUrl + ubindPhoneRes.getData().getAvatar());
                    context.startActivity(intent);
                }

                if (isSyn)
                    netResponse.resFailed(strValue, desc);
                else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            netResponse.resFailed(strValue, desc);
                        }
                    });
                }
            } else if (strValue.equals("4000102")) {
                //跳转到实名认证中心
                context.finish();
                // The current screen is finished before real-name verification opens, and the
                // failure is still delivered through toCallFailed.
                Intent intent = new Intent(context, RealNameAuthActivity.class);
                context.startActivity(intent);
                toCallFailed(strValue, "请去实名认证");
            } else if (strValue.equals("4000029")) {
                // This code always gets the fixed re-login message instead of the server's desc.
                callFailed(strValue, "登录已过期，请重新登录");
            } else {
                callFailed(strValue, desc);
            }
        } catch (JSONException e) {
            // Any JSONException, from a non-JSON body or a missing code, value or desc, sends the
            // raw body to callSuccess.
            callSuccess(json);
        }
    }

    /**
     * 同步请求直接回调失败，异步请求在UI线程回调失败
     */
    private void toCallFailed(String strValue, String msg) {
        // Uses the inherited netResponse and isSyn of the current request rather than taking them
        // as arguments.
        if (isSyn)
            netResponse.resFailed(strValue, msg);
        else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    netResponse.resFailed(strValue, msg);
                }
            });
        }
    }
}
