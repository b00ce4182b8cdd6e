/*
 * Builds a settings-style row by inflating my_item_layout into this UIRelativeLayout and styling
 * its children from XML attributes read through the UIRelativeLayout styleable. Margins and
 * divider height are scaled through the ScreenUtil singleton before they are written into the
 * children's layout params. initView keeps the children it finds in fields, and the public setters
 * later change their visibility, text, color or image.
 */
package com.example.quickdev.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.quickdev.R;
import com.example.quickdev.util.ScreenUtil;
import com.example.quickdev.util.UIRelativeLayout;

public class MyItemLayout extends UIRelativeLayout {
    ImageView img;
    ImageView leftImg;
    TextView leftTextView;
    TextView centerTextView;
    TextView rightTextView;
    View divider;
    public MyItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context mContext, @Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.my_item_layout, this);
        // Values are read with getInt, not as dimensions, so XML must give plain numbers. When an
        // attribute is absent, the defaults apply: 15 for each margin, 16 for text size and 2 for
        // the divider.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UIRelativeLayout);
        int leftMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_leftMargin, 15);
        int rightMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_rightMargin, 15);
        int topMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_topMargin, 15);
        int bottomMargin = typedArray.getInt(R.styleable.UIRelativeLayout_ui_bottomMargin, 15);
        int textSize = typedArray.getInt(R.styleable.UIRelativeLayout_ui_textSize, 16);
        int dividerHeight = typedArray.getInt(R.styleable.UIRelativeLayout_ui_divider, 2);
        int imgRes = typedArray.getResourceId(R.styleable.UIRelativeLayout_ui_img, R.mipmap.right_arrow);
        String text = typedArray.getString(R.styleable.UIRelativeLayout_ui_text);
        // Every attribute read has to come before recycle, because the TypedArray must not be used
        // after it is recycled.
        typedArray.recycle();
        leftMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(leftMargin);
        rightMargin = ScreenUtil.getInstance(getContext()).getScaleWidth(rightMargin);
        topMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(topMargin);
        bottomMargin = ScreenUtil.getInstance(getContext()).getScaleHeight(bottomMargin);
        // The divider height goes through getScaleWidth, not getScaleHeight, so it scales by the
        // same factor as the horizontal margins.
        dividerHeight = ScreenUtil.getInstance(getContext()).getScaleWidth(dividerHeight);
        // A missing or empty ui_text becomes an empty string, so setText below always gets a
        // non-null value.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        /*分割线*/
        divider = findViewById(R.id.divider);
        // The cast needs the divider to be a direct child of a RelativeLayout in my_item_layout;
        // any other parent type fails here with ClassCastException.
        RelativeLayout.LayoutParams dLayoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        dLayoutParams.height = dividerHeight;
        divider.setLayoutParams(dLayoutParams);
        /*中间字体*/
        centerTextView = (TextView) findViewById(R.id.centerText);
        /*右侧字体*/
        rightTextView = (TextView) findViewById(R.id.rightText);

        /*左侧字体*/
        leftTextView = (TextView) findViewById(R.id.text);
        /*左侧头像*/
        leftImg = (ImageView) findViewById(R.id.leftImg);
        leftTextView.setText(text);
        // The size is applied in scaled pixels straight from the attribute, without the ScreenUtil
        // scaling used for the margins.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        img = (ImageView) findViewById(R.id.img);
        img.setImageResource(imgRes);
        // Only the arrow image receives the right, top and bottom margins computed above, and the
        // same RelativeLayout parent rule as for the divider applies.
        RelativeLayout.LayoutParams iLayoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        iLayoutParams.rightMargin = rightMargin;
        iLayoutParams.topMargin = topMargin;
        iLayoutParams.bottomMargin = bottomMargin;
        img.setLayoutParams(iLayoutParams);
    }

    public void setArrowGone() {
        // INVISIBLE hides the arrow but keeps its space, so neighbouring views do not shift.
        img.setVisibility(INVISIBLE);
    }

    public void setLeftGone() {
        leftTextView.setVisibility(INVISIBLE);
    }

    public void setCenterText(String text) {
        centerTextView.setVisibility(VISIBLE);
        centerTextView.setText(text);
    }

    public void setRightText(String text) {
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    public void setRightColor(String color){
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a format it does not know.
        rightTextView.setTextColor(Color.parseColor(color));
    }

    public void setLeftImg(int rId){
        leftImg.setVisibility(VISIBLE);
        // The resource is set as the background, so it is drawn stretched to the ImageView's
        // bounds rather than as the image source.
        leftImg.setBackgroundResource(rId);
    }

    public void setDividerGone(){
        divider.setVisibility(GONE);
    }
}
