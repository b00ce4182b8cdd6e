/*
 * Base callback for OkHttpUtils requests, typed by the response type T and the UI type K. On
 * success it turns the body into a T, converts that to K through the subclass's dataToUI, and
 * hands K to the listener. On failure it forwards the message.
 */
package com.example.jiuapp.impl;

import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.util.EmptyUtil;
import com.example.quickdev.util.OkHttpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpNetResponse<T, K> extends OkHttpUtils.NetResponse {

    CommonInterface listener;

    public HttpNetResponse(CommonInterface listener) {
        this.listener = listener;
    }

    @Override
    public void resSuccess(String response) {
        //<>里面的T类型
        Type type = getClass().getGenericSuperclass();
        // Reads T from the subclass's generic superclass declaration. This works only when a
        // subclass, often anonymous, names concrete type arguments directly, as in new
        // HttpNetResponse<UserBean, String>(l){...}. Otherwise a ClassCastException is thrown.
        type = ((ParameterizedType) type).getActualTypeArguments()[0];
        Class<T> clazz = (Class<T>) type;
        String name = clazz.getSimpleName();
        T t;
        // When T is String or Object, the raw body is passed through unparsed. Any other type is
        // parsed from JSON by GsonUtil.
        if ("String".equals(name)||"Object".equals(name)) {
            t = (T) response;
        } else {
            t = GsonUtil.fromJson(response, clazz);
        }

        K k = dataToUI(t);
        if (EmptyUtil.isNotEmpty(listener)) {
            listener.onSuccess(k);
        }
    }

    @Override
    public void resFailed(String errorCode, String msg) {
        if (EmptyUtil.isNotEmpty(listener)) {
            // msg goes into onFailed's first parameter, and errorCode is not passed on.
            listener.onFailed(msg, null);
        }
    }

    abstract public K dataToUI(T t);


}
