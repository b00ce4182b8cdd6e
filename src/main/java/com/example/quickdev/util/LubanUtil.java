/*
 * Compresses a File, a path String or a List of them with Luban into the app's external cache
 * directory, reporting through the given listener.
 */
package com.example.quickdev.util;

import android.content.Context;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtil {

    public String getCacheDir(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }

    /**
     * Any other obj type loads nothing, yet launch still runs; ignoreBy(100) leaves files under
     * Luban's 100 KB threshold uncompressed.
     */
    public void comPress(Context context, Object obj, OnCompressListener listener) {
        Luban.Builder builder = Luban.with(context);
        if (obj instanceof File) {
            builder = builder.load((File) obj);
        } else if (obj instanceof String) {
            builder = builder.load((String) obj);
        } else if (obj instanceof List) {
            builder = builder.load((List) obj);
        }
        builder.ignoreBy(100)
                .setTargetDir(getCacheDir(context))
                .setCompressListener(listener)
                .launch();
    }
}
