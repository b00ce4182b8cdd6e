package com.example.quickdev.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.quickdev.util.ScreenUtil;

public class DividerView extends View {
    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set once here, so a colour its screen gives it later stays.
        setBackgroundColor(Color.parseColor("#EDEFF1"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As wide as the parent lets it be.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is one design unit scaled by ScreenUtil.
        int height = ScreenUtil.getInstance(getContext()).getScaleHeight(1);
        setMeasuredDimension(width,height);

    }
}
