package com.example.quickdev.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.quickdev.util.ScreenUtil;

public class DividerView extends View {
    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MATCH_PARENT is negative, so it is passed straight on as the measured width instead of a
        // pixel size.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is one design unit scaled by ScreenUtil.
        int height = ScreenUtil.getInstance(getContext()).getScaleHeight(1);
        setMeasuredDimension(width,height);
        setBackgroundColor(Color.parseColor("#EDEFF1"));

    }
}
