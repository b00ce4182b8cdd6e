package com.example.jiuapp;

import android.app.Application;

import com.example.quickdev.util.WXUtil;

/**
 * The application object the whole app reaches through {@link #myApp}; it registers with WeChat
 * before any screen starts.
 */
public class BaseApplication extends Application {
    public static BaseApplication myApp;
    public WXUtil wxUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        wxUtil = new WXUtil(this);
        // Done in onCreate, so registration precedes every activity.
        wxUtil.regToWx();
    }
}
