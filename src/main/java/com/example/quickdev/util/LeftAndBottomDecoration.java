/*
 * Spaces a grid of col columns with a full gap below each item and half gaps between neighbours,
 * leaving outer edges without horizontal inset.
 */
package com.example.quickdev.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftAndBottomDecoration extends RecyclerView.ItemDecoration {

    int col;
    private int space;//分割线尺寸

    public LeftAndBottomDecoration(int space, int col) {
        this.space = space;
        this.col = col;
    }

    //获取分隔线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = this.space;

        int halfSpace = space/2;

        outRect.left = space;
        outRect.bottom = space;

        int pos = parent.getChildLayoutPosition(view);

        // With space 10 and col 3, positions 0, 1 and 2 get left/right 0/5, 5/5 and 5/0, and
        // position 3 starts the next row; col must be positive.
        if (pos % col == 0){
            outRect.left = 0;
            outRect.right = halfSpace;
        }else{
            outRect.left = halfSpace;
            if((pos) % col == (col - 1)) {
                outRect.right = 0;
            }else{
                outRect.right = halfSpace;
            }
        }
    }
}
