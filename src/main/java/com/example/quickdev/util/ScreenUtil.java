package com.example.quickdev.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts design units to pixels. The design is 375 x 667; widths scale by screen width / 375
 * and heights by screen height / 667, each on its own.
 */
public class ScreenUtil {
    public static final float DESIGN_WIDTH = 375f;
    public static final float DESIGN_HEIGHT = 667f;
    /**
     * Metrics are read once, at the first call, and reused even if the screen size later changes.
     */
    private static ScreenUtil instance;

    public int real_width;
    public int real_height;

    private ScreenUtil(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        real_width = metrics.widthPixels;
        real_height = metrics.heightPixels;
    }

    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    public int getScaleWidth(int designValue) {
        // For example, design 100 on a 1080-pixel-wide screen gives 100*1080/375 = 288.
        return Math.round(designValue * real_width / DESIGN_WIDTH);
    }

    public int getScaleHeight(int designValue) {
        // For example, design 100 on a 1920-pixel-high screen gives about 287.9, which rounds to
        // 288.
        return Math.round(designValue * real_height / DESIGN_HEIGHT);
    }
}
