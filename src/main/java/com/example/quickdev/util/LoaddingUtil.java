/*
 * Shows and hides a non-cancelable loading dialog with a transparent background on the UI thread,
 * whatever thread calls it. showLoadingDialog records the activity that dismissDialog later posts
 * to, so it must be called before dismissDialog.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.quickdev.R;
import com.example.quickdev.view.LoaddingView;

public class LoaddingUtil {
    LoaddingView loaddingView;
    Dialog loadingDialog;
    Activity activity;

    public void showLoadingDialog(Activity context) {
        this.activity = context;
        // Dialog calls must happen on the UI thread, so callers on other threads are posted
        // through the activity.
        if (isMainThread()) {
            showDialog();
        } else {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });
        }
    }

    private void showDialog() {
        // The dialog is built once per instance and reused, so later shows keep the first
        // activity's dialog even when a different activity is passed.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, R.style.loading_dialog); // 创建自定义样式dialog

            loadingDialog.setContentView(R.layout.loadding);          // 设置布局
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);                         // 是否可以按“返回键”消失

            Window window = loadingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setGravity(Gravity.CENTER);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (isMainThread()) {
            closeDialog();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                }
            });
        }
    }

    private void closeDialog() {
        loadingDialog.dismiss();
    }

    /**
     * A thread without a Looper has a null myLooper(), so it counts as off the main thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
