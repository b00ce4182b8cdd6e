/*
 * Shows short toasts through one shared Toast on the application context, reusing it so that a new
 * message replaces the current text instead of stacking.
 */
package com.example.jiuapp.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.example.jiuapp.BaseApplication;

/**
 * 短Toast
 *
 */
public class ToastUtils {
    private static Toast sToast;
    private static String oldMsg;
    private static long oneTime;//上次显示的时间
    private static long twoTime;
    private static Context sContext;

    public static void show(int id) {
        sContext = BaseApplication.myApp;
        show(sContext.getString(id));
    }

    public static void show(String msg) {
        // Gives a background thread a Looper so the Toast can be built, unless it already has one.
        if (!isMainThread() && Looper.myLooper() == null)
            Looper.prepare();
        sContext = BaseApplication.myApp;
        //如果为空就创建吐司
        if (sToast == null) {
            sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
            sToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated message is shown again without changing text, unless it arrives in the
            // same millisecond as the time stored by the previous call.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    sToast.show();
                }
            } else {
                // The first message shown is never stored in oldMsg, so repeating it once takes
                // this branch and just sets the same text again.
                oldMsg = msg;
                sToast.setText(msg);
                sToast.show();
            }
        }
        oneTime = twoTime;
    }

    public static boolean isMainThread() {
        Looper looper = Looper.getMainLooper();
        Thread mThread = looper.getThread();
        Thread curThread = Thread.currentThread();
        return curThread == mThread;
    }


}
