/*
 * Lays out children like a LinearLayout, but first resizes each child from integer ui_ attributes,
 * and can pass touches on to a HorizontalScrollView. generateLayoutParams gives every inflated
 * child the nested LayoutParams, which keep the raw ui_ numbers. onMeasure turns those numbers
 * into width, height, margins and padding through ScreenUtil before LinearLayout measures. The raw
 * numbers are never overwritten, so each pass converts the same values instead of compounding.
 * Touch forwarding stays off until setRecycleView supplies the scroll view.
 */
package com.example.quickdev.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.quickdev.R;

public class UILinearLayout extends LinearLayout {
	
	public UILinearLayout(Context context) {
		super(context);
	}
	
	public UILinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Scroll view that receives forwarded touches; while it is null, forwarding is off.
	 */
	HorizontalScrollView rec;

	public void setRecycleView(HorizontalScrollView _rec) {
		rec = _rec;
	}


	/**
	 * A touch whose raw screen point lies inside rec is handed straight to rec.onTouchEvent and
	 * then not intercepted, so dispatch to this layout's children goes on as usual. Touches
	 * outside rec, and any touch while rec is null, get LinearLayout's default handling.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (rec != null && isTouchRole(event)) {
			rec.onTouchEvent(event);
			Log.e("Test", "scroll");
			return false;
		}
		return super.onInterceptTouchEvent(event);

	}

	
	/**
	 * Uses raw screen coordinates because the event's getX/getY are relative to this layout, while
	 * the rectangle is in screen space. rec must be non-null.
	 */
	public boolean isTouchRole(MotionEvent ev) {
        RectF viewRect = calcViewScreenLocation(rec);
        return viewRect.contains(ev.getRawX(), ev.getRawY());
    }
	
	/**
	 * Builds the view's screen bounds from its top-left screen position and current size: a view
	 * at (40, 200) that is 300 wide and 80 high gives (40, 200, 340, 280). Before layout the size
	 * is 0 and the rectangle contains no point.
	 */
	public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }


	/**
	 * Params and padding are rewritten before super.onMeasure so that LinearLayout measures with
	 * the scaled sizes rather than the old ones.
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
            // Only children inflated through generateLayoutParams have this type; for any other
            // params every value stays 0 and the child is left unchanged.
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
            // margins are only non-zero for our own LayoutParams, so lp2 is only used then
            LayoutParams lp2 = lp instanceof LayoutParams ? (LayoutParams) lp : null;
            // A value of 0 (attribute not set) leaves the layout_width or layout_height from XML
            // in place.
            if (xmlWidth > 0) {
                lp.width = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlWidth);
            }
            if (xmlHeight > 0) {
                lp.height = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlHeight);
                // Equal ui_ width and height copy the scaled width into the height, so the child
                // stays square even if the two axes scale differently: ui_width = ui_height = 100
                // gives both sides getScaleWidth(100).
                if (xmlWidth == xmlHeight)
                    lp.height = lp.width;
            }
            // Vertical margins and paddings use the height scale, horizontal ones the width scale.
            if (xmlTopMargin > 0) {
                lp2.topMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlTopMargin);
            }
            if (xmlBottomMargin > 0) {
                lp2.bottomMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(xmlBottomMargin);
            }
            if (xmlLeftMargin > 0) {
                lp2.leftMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlLeftMargin);
            }
            if (xmlRightMargin > 0) {
                lp2.rightMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(xmlRightMargin);
            }
            // Paddings are scaled into locals only, so the stored ui_ numbers stay raw for the
            // next pass.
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
            // Padding is set on every child on every measure. A side without a ui_ padding keeps
            // the padding the child already has.
            child.setPadding(xmlLeftPadding > 0 ? xmlLeftPadding : child.getPaddingLeft(), xmlTopPadding > 0 ? xmlTopPadding : child.getPaddingTop(),
                    xmlRightPadding > 0 ? xmlRightPadding : child.getPaddingRight(), xmlBottomPadding > 0 ? xmlBottomPadding : child.getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	 
	/**
	 * Called for each child inflated from XML; returning the nested type is what lets onMeasure
	 * find the ui_ values.
	 */
	@Override
	public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}
	
	/**
	 * Holds the raw, unscaled ui_ numbers; 0 means the attribute was not set.
	 */
	public static class LayoutParams extends android.widget.LinearLayout.LayoutParams{
		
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
		 * Reads the standard layout_ attributes through super, then the ui_ attributes from the
		 * UIRelativeLayout styleable, so both layouts accept the same attribute names.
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
		 * The code-built constructors leave every ui_ value at 0, so such children are never
		 * rescaled.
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

		/**
		 * Overload resolution picks the MarginLayoutParams super constructor, so the source's
		 * margins are copied.
		 */
		public LayoutParams(
				android.widget.RelativeLayout.LayoutParams source) {
			super(source);
		}
		
	}

}
