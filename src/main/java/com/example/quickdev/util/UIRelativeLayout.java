/*
 * Lays out children like a RelativeLayout, but first resizes each child from integer ui_
 * attributes. generateLayoutParams gives each inflated child the nested LayoutParams, which keep
 * the raw ui_ numbers. On every measure pass, onMeasure converts those numbers through ScreenUtil
 * into width, height, margins and padding, and RelativeLayout then measures with the result. The
 * raw numbers are never overwritten, so repeated passes convert the same values and do not
 * compound.
 */
package com.example.quickdev.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.quickdev.R;

public class UIRelativeLayout extends RelativeLayout {
	public UIRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	public UIRelativeLayout(Context context) {
		super(context);
	}
	
	/**
	 * Params and padding must be rewritten before super.onMeasure; otherwise RelativeLayout would
	 * measure and position children with their unscaled sizes.
	 */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            //获取LayoutParams参
            int xmlWidth = 0;
            int xmlHeight = 0;
            int xmlTopMargin = 0;
            int xmlBottomMargin = 0;
            int xmlLeftMargin = 0;
            int xmlRightMargin = 0;
            int xmlTopPadding = 0;
            int xmlBottomPadding = 0;
            int xmlLeftPadding = 0;
            int xmlRightPadding = 0;

            // Only params created by generateLayoutParams carry ui_ values; any other child keeps
            // all zeros and is not changed.
            if (lp instanceof LayoutParams) {
                xmlWidth = ((LayoutParams) lp).xmlWidth;
                xmlHeight = ((LayoutParams) lp).xmlHeight;
                xmlTopMargin = ((LayoutParams) lp).xmlTopMargin;
                xmlBottomMargin = ((LayoutParams) lp).xmlBottomMargin;
                xmlLeftMargin = ((LayoutParams) lp).xmlLeftMargin;
                xmlRightMargin = ((LayoutParams) lp).xmlRightMargin;

                xmlTopPadding = ((LayoutParams) lp).xmlTopPadding;
                xmlBottomPadding = ((LayoutParams) lp).xmlBottomPadding;
                xmlLeftPadding = ((LayoutParams) lp).xmlLeftPadding;
                xmlRightPadding = ((LayoutParams) lp).xmlRightPadding;

            }

            //根据LayoutParams参数,重新设置控件的参数
            // margins are only non-zero for our own LayoutParams, so lp2 is only used then
            LayoutParams lp2 = lp instanceof LayoutParams ? (LayoutParams) lp : null;
            // Zero means the ui_ attribute was absent, so the layout_width or layout_height from
            // XML stays.
            if (xmlWidth > 0){
                lp.width = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlWidth);
            }
            if (xmlHeight > 0){
                lp.height = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlHeight);
                // With equal ui_ values the height copies the scaled width, keeping a square child
                // square: ui_width = ui_height = 48 gives both sides getScaleWidth(48).
                if (xmlWidth == xmlHeight)
                    lp.height = lp.width;
            }
            // lp2 is non-null here, because a positive margin can only come from this class's
            // LayoutParams. Top and bottom use the height scale, left and right the width scale.
            if (xmlTopMargin > 0){
                lp2.topMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlTopMargin);
            }
            if (xmlBottomMargin > 0){
                lp2.bottomMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlBottomMargin);
            }
            if (xmlLeftMargin > 0){
                lp2.leftMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlLeftMargin);
            }
            if (xmlRightMargin > 0){
                lp2.rightMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlRightMargin);
            }
            // Scaled paddings live only in these locals, so the raw values stay ready for the next
            // measure.
            if (xmlTopPadding > 0){
                xmlTopPadding = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlTopPadding);
            }
            if (xmlBottomPadding > 0){
                xmlBottomPadding = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlBottomPadding);
            }
            if (xmlLeftPadding > 0){
                xmlLeftPadding = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlLeftPadding);
            }
            if (xmlRightPadding > 0){
                xmlRightPadding = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlRightPadding);
            }

            //重新设置PADDING (a side without a ui_ padding keeps the child's own)
            child.setPadding(xmlLeftPadding > 0 ? xmlLeftPadding : child.getPaddingLeft(), xmlTopPadding > 0 ? xmlTopPadding : child.getPaddingTop(),
                    xmlRightPadding > 0 ? xmlRightPadding : child.getPaddingRight(), xmlBottomPadding > 0 ? xmlBottomPadding : child.getPaddingBottom());
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	 
	/**
	 * Invoked for each child inflated from XML; this is where children get the params type that
	 * onMeasure reads.
	 */
	@Override
	public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}
	
	/**
	 * RelativeLayout params plus the ui_ numbers exactly as written in XML; 0 stands for an absent
	 * attribute.
	 */
	public static class LayoutParams extends RelativeLayout.LayoutParams{
		
    	public int xmlWidth;
    	public int xmlHeight;
    	public int xmlTopMargin;
    	public int xmlBottomMargin;
    	public int xmlLeftMargin;
    	public int xmlRightMargin;
    	public int xmlTopPadding;
        public int xmlBottomPadding;
        public int xmlLeftPadding;
        public int xmlRightPadding;
		
		/**
		 * super reads the layout_ and rule attributes, and the TypedArray then supplies the ten
		 * ui_ values before it is recycled.
		 */
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			  TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIRelativeLayout); // 使你的属性集合与View的属性集合建立链接
		        xmlWidth = a.getInt(R.styleable.UIRelativeLayout_ui_width, 0);
		        xmlHeight = a.getInt(R.styleable.UIRelativeLayout_ui_height, 0);
		        xmlTopMargin = a.getInt(R.styleable.UIRelativeLayout_ui_topMargin, 0);
		        xmlBottomMargin = a.getInt(R.styleable.UIRelativeLayout_ui_bottomMargin, 0);
		        xmlLeftMargin = a.getInt(R.styleable.UIRelativeLayout_ui_leftMargin, 0);
		        xmlRightMargin = a.getInt(R.styleable.UIRelativeLayout_ui_rightMargin, 0);
		        xmlTopPadding = a.getInt(R.styleable.UIRelativeLayout_ui_topPadding, 0);
		        xmlBottomPadding = a.getInt(R.styleable.UIRelativeLayout_ui_bottomPadding, 0);
		        xmlLeftPadding = a.getInt(R.styleable.UIRelativeLayout_ui_leftPadding, 0);
		        xmlRightPadding = a.getInt(R.styleable.UIRelativeLayout_ui_rightPadding, 0);
		        a.recycle();

		}

		/**
		 * Params built in code keep every ui_ value at 0, so onMeasure leaves those children as
		 * they are.
		 */
		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(ViewGroup.MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(
				android.widget.RelativeLayout.LayoutParams source) {
			super(source);
		}
		
	}

}
