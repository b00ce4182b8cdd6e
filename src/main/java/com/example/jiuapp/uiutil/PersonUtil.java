/*
 * Sends edited profile fields to the server as a PUT request and passes the outcome to an optional
 * CommonInterface listener.
 */
package com.example.jiuapp.uiutil;

import android.app.Activity;

import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.UserBean;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.util.OkHttpUtils;

/**
 * 个人相关的帮助类
 */

public class PersonUtil {

    /**
     * 部分个人资料变更 提交到服务器
     */
    public static void commitInfoToserver(final Activity activity, UserBean userBean, final CommonInterface listener) {
        ChildOkHttpUtils httpUtils=new ChildOkHttpUtils();
        // The request body is built from userBean by UrlParamUtil.uploadInfoParam, and on success
        // the raw response text is passed to the listener.
        httpUtils.put(activity, UrlParamUtil.uploadInfo(), UrlParamUtil.uploadInfoParam(userBean),
                new OkHttpUtils.NetResponse() {
                    @Override
                    public void resSuccess(String result) {
                        if (listener!=null){
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void resFailed(String code, String errorMsg) {
                        if (listener!=null){
                            // The error message is passed as the first argument and null as the
                            // second, so the HTTP code is not forwarded.
                            listener.onFailed(errorMsg,null);
                        }

                    }
                });
    }

}
