package com.example.jiuapp.util;

import android.graphics.Bitmap;

import com.example.jiuapp.myinterface.CommonInterface;

/**
 * The app's bitmap helpers, on top of quickdev's: an image from the net (the callback runs on a
 * worker thread) and a bitmap scaled to a width.
 */
public class BitmapUtil {
    /**
     * listener must not be null and is called on the worker thread, so post to the main thread
     * before touching views.
     */
    public static void getBitmapFromNet(String url, final CommonInterface<Object> listener) {
        com.example.quickdev.util.BitmapUtil.getBitmapFromNet(url, new com.example.quickdev.myinterface.CommonInterface<Object>() {
            @Override
            public void onSuccess(Object bitmap) {
                listener.onSuccess(bitmap);
            }

            @Override
            public void onFailed(String code, Object msg) {
                listener.onFailed(code, msg);
            }
        });
    }

    /**
     * Arguments come in the reverse order of setImgSize(bitmap, width).
     */
    public static Bitmap getScaleBitmap(int width, Bitmap bitmap) {
        return com.example.quickdev.util.BitmapUtil.setImgSize(bitmap, width);
    }
}
