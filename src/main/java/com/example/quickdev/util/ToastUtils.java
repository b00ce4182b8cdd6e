/*
 * Shows a short toast from any thread by posting it to the main looper's queue.
 */
package com.example.quickdev.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast from any thread.
 */
public class ToastUtils {
    public static void show(final String msg, Context context) {
        // The application context is held rather than the caller's, so the posted runnable does
        // not keep an activity alive.
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
