/*
 * Inflates the input_veri_code_item layout into this linear layout from both constructors, so its
 * children come only from that layout.
 */
package com.example.jiuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.example.jiuapp.R;
import com.example.quickdev.util.UILinearLayout;

public class InputVeriCodeView extends UILinearLayout {
    public InputVeriCodeView(Context context) {
        super(context);
        init();
    }

    public InputVeriCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing true attaches the inflated content to this view directly, so no addView call is
        // needed.
        LayoutInflater.from(getContext()).inflate(R.layout.input_veri_code_item, this, true);
    }
}
