/*
 * Turns the children of a ViewGroup into a tab-like selector. setView stores the group and a
 * SelectorBean and gives each child a click handler. selectItem swaps each child's icon and text
 * color between selected and unselected values taken from the bean by child position. Clicks call
 * selectItem before the listener, so the new state is already shown when the callback runs.
 */
package com.example.quickdev.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.quickdev.uibean.SelectorBean;

/***
 * 切换图片
 */
public class SwitchViewHelper {
    SelectorBean selectorBean;
    ViewGroup groupView = null;
    ItemClicListener listener;

    public void setView(final ViewGroup groupView, SelectorBean bean, final ItemClicListener listener) {
        this.selectorBean = bean;
        this.groupView = groupView;
        for (int i = 0; i < groupView.getChildCount(); i++) {
            // j is a final copy of the loop index, so each anonymous handler keeps its own child
            // position.
            final int j = i;
            groupView.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks use the listener passed to setView. With null, a tap neither selects
                    // the item nor reports it.
                    if (listener != null) {
                        selectItem(j);
                        listener.itemClicked(j, v);
                    }
                }
            });
        }
    }

    public void selectItem(int index) {
        // selectorBean and groupView are assigned together in setView, so this check also stops a
        // call made before setView.
        if (selectorBean == null) {
            return;
        }
        for (int i = 0; i < groupView.getChildCount(); i++) {
            // Each child must be a ViewGroup with an ImageView at position 0 and a TextView at
            // position 1. Every non-null bean array needs an entry for each child.
            ViewGroup v = (ViewGroup) groupView.getChildAt(i);
            ImageView img = (ImageView) v.getChildAt(0);
            TextView text = (TextView) v.getChildAt(1);
            // For example, index 1 with three children gives child 1 its selected image and color,
            // while children 0 and 2 get unselected ones. An index outside the range leaves every
            // child unselected.
            if (i == index) {
                if (selectorBean.resourceImgSelect() != null) {
                    img.setImageResource(selectorBean.resourceImgSelect()[i]);
                }
                if (selectorBean.colorSelect() != null && selectorBean.colorDefault() != null) {
                    text.setTextColor(Color.parseColor(selectorBean.colorSelect()[i]));
                }
            } else {
                if (selectorBean.resourceImgNoSelect() != null) {
                    img.setImageResource(selectorBean.resourceImgNoSelect()[i]);
                } else if (selectorBean.resourceImgSelect() != null) {
                    // Without unselected images, unselected items fall back to the selected image.
                    img.setImageResource(selectorBean.resourceImgSelect()[i]);
                }
                if (selectorBean.colorSelect() != null && selectorBean.colorDefault() != null) {
                    text.setTextColor(Color.parseColor(selectorBean.colorDefault()[i]));
                }
            }
        }
    }

    public void setItemClicListener(ItemClicListener listener) {
        this.listener = listener;
    }

    public interface ItemClicListener {
        void itemClicked(int index, View itemView);
    }
}
