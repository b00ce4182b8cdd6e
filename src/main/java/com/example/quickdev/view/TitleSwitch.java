/*
 * Shows a two-option switch inflated from title_switch, and each option's click is reported to an
 * optional listener with index 0 or 1. A click does not restyle the options; the caller calls
 * setCurrentItem to mark the chosen one.
 */
package com.example.quickdev.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.quickdev.R;
import com.example.quickdev.util.UILinearLayout;

public class TitleSwitch extends UILinearLayout {
    TextView sel0;
    TextView sel1;

    public TitleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.title_switch, this, true);
        sel0 = (TextView) v.findViewById(R.id.sel0);
        sel0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it may be set after construction.
                if (listener!=null){
                    listener.itemClick(v, 0);
                }
            }
        });
        sel1 = (TextView) v.findViewById(R.id.sel1);
        sel1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.itemClick(v, 1);
                }
            }
        });
        // tabs holds the two options in index order, matching the indexes sent to the listener and
        // taken by setCurrentItem.
        tabs = new TextView[]{sel0, sel1};
    }

    public void setCurrentItem(int index) {
        // index must be 0 or 1. Any other value throws ArrayIndexOutOfBoundsException on this line
        // before the null check.
        if (tabs[index] == null) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets white text on the lottery_blue_solid background. The other tab
            // gets the second text color on the login_blue_stroke background.
            if (i == index) {
                tabs[i].setTextColor(Color.parseColor("#ffffff"));
                tabs[i].setBackgroundResource(R.drawable.lottery_blue_solid);
            } else {
                tabs[i].setTextColor(Color.parseColor("#FF0DC0BB"));
                tabs[i].setBackgroundResource(R.drawable.login_blue_stroke);
            }
        }
    }

    public interface ItemClickListener {
        void itemClick(View view, int index);
    }

    ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    TextView[] tabs;

}
