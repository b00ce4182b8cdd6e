/*
 * Signs users in and keeps their tokens on the device. loginRequest builds the request body for
 * one of five login types, posts it, and on a response whose code starts with "200" clears the
 * cached user and saves any non-empty access and refresh tokens in SharedPreferences under the two
 * SPKEY constants. It then reports back through LoginResultListener, either directly or on the
 * activity's UI thread. The token getters, putters and removers read and write the same two keys.
 * loginOut deletes them after the server confirms and returns to the login screen.
 * toRequestUserBaseInfo refills MyApplication.userBean, which a successful login sets to null.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.jiuapp.MyApplication;
import com.example.jiuapp.activity.LoginActivity;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.LoginUIBean;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.JumpActivityUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.SPUtils;
import com.google.gson.Gson;

public class LoginUtil {
    /**
     * Preference keys shared by loginRequest, the token accessors and loginOut, so all of them
     * read and write the same stored values.
     */
    public static final String SPKEY_ACCESS_TOKEN="SPKEY_ACCESS_TOKEN";
    public static final String SPKEY_REFRESH_TOKEN="SPKEY_REFRESH_TOKEN";

    LoginResultListener listener;

    //loginType
    //     *  1 刷新token登录 2 账号密码 3 微信 4 支付宝 5 绑定码
    //        1：refreshToken
    //        2 账号密码：传手机号 + 密码
    //        3 网易和微信
    //        4 支付宝
    //        5 绑定码
    public static void loginRequest(ChildOkHttpUtils httpUtils,
                                    Boolean isSyn,
                                    Activity activity,
                                    int loginType,

                                    LoginResultListener listener,
                                    String ...params){

        // The number of params used depends on loginType: types 1, 3 and 4 read params[0], type 2
        // reads two values and type 5 reads three, so passing fewer throws
        // ArrayIndexOutOfBoundsException. Any other type shows a toast and returns without calling
        // the listener.
        String parmData=null;
        if (loginType==1){
            parmData=UrlParamUtil.loginByRefreshTokenParam(params[0]);
        }else if (loginType==2){
            parmData=UrlParamUtil.loginByPhoneParam(params[0],params[1]);
        }else if (loginType==3){
            parmData=UrlParamUtil.loginByWXParam(params[0]);
        }else if (loginType==4){
            parmData=UrlParamUtil.loginByZFBParam(params[0]);
        }else if (loginType==5){
            //绑定码
            parmData=UrlParamUtil.loginByBindCode(params[0],params[1],params[2]);
        }else {
            ToastUtils.show("登录方式错误");
            return;
        }
        // A null httpUtils is replaced by a fresh instance, which is how the overload without an
        // httpUtils argument works.
        if (httpUtils==null){
            httpUtils=new ChildOkHttpUtils();
        }
        httpUtils.post(isSyn,activity, UrlParamUtil.login(), parmData,
                new OkHttpUtils.NetResponse() {
                    @Override
                    public void resSuccess(String result) {
                        // Tokens are stored only when the code's string form starts with "200", so
                        // both 200 and 2001 pass. A token that is empty in the response leaves the
                        // previously stored value in place.
                        LoginUIBean loginUIBean=parseJson(result);
                        //成功
                        if ((loginUIBean.getCode().getValue()+"").startsWith("200")){
                            // A new sign-in may be another user: forget the cached one.
                            MyApplication.userBean = null;
                            if (EmptyUtil.isNotEmpty(loginUIBean.getData().getAccessToken())){
                                SPUtils.put(activity,SPKEY_ACCESS_TOKEN,loginUIBean.getData().getAccessToken());
                            }
                            if (!TextUtils.isEmpty(loginUIBean.getData().getRefreshToken())){
                                SPUtils.put(activity,SPKEY_REFRESH_TOKEN,loginUIBean.getData().getRefreshToken());
                            }
                        }

                        // Reached after the code check whatever its outcome, so loginSuccess
                        // follows every response that the HTTP layer passes to resSuccess. isSyn
                        // is a Boolean and is unboxed here, so passing null throws
                        // NullPointerException.
                        if (listener!=null){
                            if (isSyn){
                                listener.loginSuccess();
                            }else {
                                // In the asynchronous mode the callback is posted to the
                                // activity's UI thread so that listeners can update views.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.loginSuccess();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void resFailed(String code, String errorMsg) {
                        // Failures follow the same threading rule as success: a direct call when
                        // isSyn is true, otherwise a post to the UI thread.
                        if (listener!=null){
                            if (isSyn){
                                listener.loginFailed(code,errorMsg);
                            }else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.loginFailed(code,errorMsg);
                                    }
                                });

                            }
                        }
                    }
                });
    }
    /**
     * Convenience overload that passes a null httpUtils, so each call creates its own
     * ChildOkHttpUtils.
     */
    public static void loginRequest(Boolean isSyn,
                                    Activity activity,
                                    int loginType,
                                    LoginResultListener listener,
                                    String ...params){
        loginRequest(null,isSyn,activity,loginType,listener,params);
    }

    public void setLoginResultListener(LoginResultListener listener){
        this.listener=listener;
    }
    public interface LoginResultListener{
        void loginSuccess();
        void loginFailed(String code,String message);
    }



    private static LoginUIBean parseJson(String result){
        Gson gson=new Gson();
        return gson.fromJson(result,LoginUIBean.class);
    }

    //===================================访问本地数据操作======================================
    //获取登录成功的token
    public static String getAccessToken(Context context) {
        // A missing key returns the "" default, which accessTokenIsEmpty treats as no token.
        return (String) SPUtils.get(context,SPKEY_ACCESS_TOKEN,"");
    }
    public static boolean accessTokenIsEmpty(Context context) {
        return TextUtils.isEmpty(getAccessToken(context));
    }
    public static void putAccessToken(Context context,String accessToken) {
        SPUtils.put(context, SPKEY_ACCESS_TOKEN,accessToken);
    }
    public static void removeAccessToken(Context context) {
        SPUtils.remove(context, SPKEY_ACCESS_TOKEN);
    }

    //获取刷新token
    public static String getRefreshToken(Context context) {
        // Like the access token, an absent refresh token reads as "" rather than null.
        return (String) SPUtils.get(context, SPKEY_REFRESH_TOKEN,"");

    }
    /**
     * This stores the refresh token.
     */
    public static void putRefreshToken(Context context,String refreshToken) {
        SPUtils.put(context, SPKEY_REFRESH_TOKEN,refreshToken);
    }
    public static boolean refreshTokenIsEmpty(Context context) {
        return TextUtils.isEmpty(getRefreshToken(context));
    }
    //===================================访问本地数据操作======================================


    //退出登录
    public static void loginOut( Activity activity) {
        // Local state changes only in onSuccess: the tokens are removed, LoginActivity is opened,
        // the other activities are destroyed and the application data is cleared. The cast
        // requires activity to be a BaseActivity, otherwise a ClassCastException is thrown.
        UIHttp.loginOut(activity,new CommonInterface<String>(){

            @Override
            public void onSuccess(String data) {
                //清除本地的token
                ToastUtils.show("退出登录成功");

                SPUtils.remove(activity,LoginUtil.SPKEY_ACCESS_TOKEN);
                SPUtils.remove(activity,LoginUtil.SPKEY_REFRESH_TOKEN);
                //跳转到登录界面
                JumpActivityUtil.jmpToActivity(activity, LoginActivity.class);
                ((BaseActivity)activity).destroyActivityOtherAll(LoginActivity.class.getName());
                //退出MyApplication数据
                MyApplication.clear();
            }
        });
    }

    //获取后台用户数据
    public static void toRequestUserBaseInfo(Activity activity,
                                              final CommonInterface<String> listener) {

        // On success the parsed user replaces MyApplication.userBean, and the listener gets null
        // rather than the response body. On failure the code and message are passed through
        // unchanged.
        ChildOkHttpUtils httpUtils=new ChildOkHttpUtils();
        httpUtils.get(activity, UrlParamUtil.getUserInfo(), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String result) {
                MyApplication.userBean= DataToUI.parseUserInfo(result);
                if (EmptyUtil.isNotEmpty(listener)){
                    listener.onSuccess(null);
                }
            }

            @Override
            public void resFailed(String code, String errorMsg) {
                if (EmptyUtil.isNotEmpty(listener)){
                    listener.onFailed(code,errorMsg);
                }
            }
        });
    }



}
