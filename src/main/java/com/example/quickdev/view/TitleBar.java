/*
 * Shows a title bar that inflates title_bar_item into this LinearLayout, puts the ui_text
 * attribute into its centerText view and makes its back view finish the hosting Activity.
 */
package com.example.quickdev.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.quickdev.R;

public class TitleBar extends LinearLayout {
    View back;
    TextView centerText;
    public TitleBar(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, which does
        // all the setup. init is empty, so calling it again at each level has no effect.
        this(context, null);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
    }
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIRelativeLayout);
        String text = typedArray.getString(R.styleable.UIRelativeLayout_ui_text);
        typedArray.recycle();
        if (TextUtils.isEmpty(text))
            text = "";
        // With this as root, the inflated views are attached to the bar and the call returns the
        // bar itself, so view.findViewById searches the bar.
        View view = LayoutInflater.from(context).inflate(R.layout.title_bar_item, this);
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
        centerText = (TextView) view.findViewById(R.id.centerText);
        centerText.setText(text);
    }

    public void setLeftGone(){
        back.setVisibility(GONE);
    }

    public View getBack(){
        return back;
    }

    public void setCenterText(String text){
        centerText.setText(text);
    }

    public void hideCenterText(){
        centerText.setVisibility(GONE);
    }
}
