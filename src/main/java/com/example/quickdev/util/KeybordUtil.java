/*
 * Detects the soft keyboard by comparing the window's visible frame with the screen height
 * captured at construction. Once setOnKeyboardChangeListener is called, every global layout of the
 * decor view triggers a new measurement and a call to onKeyboardHide or onKeyboardShow, on each
 * pass and not only on changes. The static helpers need no instance: hideInput closes the
 * keyboard, and isSoftShowing makes a one-off check that allows for the navigation bar height from
 * getSoftButtonsBarHeight.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;

/**
 *软键盘弹出/收起监听
 */
public class KeybordUtil {

    int screenHeight;
    int screenHeight6 ;
    View rootView ;
    Activity mContext;
    int virtualKeyboardHeight;

    public KeybordUtil(Activity context) {
        mContext = context;
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // A visible-frame shortfall under a sixth of the screen counts as no keyboard; for a
        // 1920-pixel screen that threshold is 320.
        screenHeight6 = (screenHeight / 6);
        rootView = mContext.getWindow().getDecorView();
    }

    //设置键盘收起/弹出的监听
    public void setOnKeyboardChangeListener(final KeyboardChangeListener listener) {

        // Each call adds another listener and none is ever removed, so calling this twice makes
        // both listeners fire on every layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                Rect r = new Rect();
                                rootView.getWindowVisibleDisplayFrame(r);
                                // The shortfall while hidden is remembered and subtracted later:
                                // with r.bottom at 1790 on a 1920 screen, 130 is recorded; at
                                // 1000, 920 exceeds 320 and onKeyboardShow gets 920 - 130 = 790.
                                // Before any hidden measurement, nothing is subtracted.
                                int heightDifference = (screenHeight - r.bottom);
                                if (heightDifference < screenHeight6) {
                                    // 键盘关闭
                                    virtualKeyboardHeight = heightDifference;
                                    if (listener != null) {
                                        listener.onKeyboardHide();
                                    }
                                }else {
                                    // 键盘弹起
                                    if (listener != null) {
                                        int keyboardHeight = heightDifference - virtualKeyboardHeight;//总的-虚拟键盘
                                        listener.onKeyboardShow(keyboardHeight);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public static void hideInput(Activity context) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, in which case nothing is
        // hidden.
        View v = context.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardSize);
        void onKeyboardHide();
    }
    /**
     * 描述：判断软键盘是否弹出
     */
    public static boolean isSoftShowing(Activity context) {
        //获取当屏幕内容的高度
        int screenHeight = context.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Showing means the visible bottom plus the navigation bar falls below two thirds of the
        // decor height: 1000 + 130 = 1130 is under 1280 for a 1920 decor.
        return screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight(context);
    }
    /**
     * 描述：底部虚拟按键栏的高度
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getSoftButtonsBarHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics may exclude system decorations that getRealMetrics includes, so the gap, such
        // as 2050 - 1920 = 130, is taken as the navigation bar; with no gap the result is 0.
        int usableHeight = metrics.heightPixels; //查看是否有虚拟按键，以及虚拟按键的高度
        //获取当前屏幕的真实高度
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
