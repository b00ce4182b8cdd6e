package com.example.quickdev.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The turning wheel of the loading dialog (layout loadding): an indeterminate ProgressBar that can
 * be put in XML.
 */
public class LoaddingView extends ProgressBar {
    public LoaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code so the XML need not say indeterminate.
        setIndeterminate(true);
    }
}
