/*
 * Vertical layout that adds one full-width ImageView per string given to setDataList, in list
 * order, and fills each one when BitmapUtil.getBitmapFromNet delivers its bitmap, scaled by
 * setImgSize to ScreenUtil's real_width.
 */
package com.example.quickdev.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.quickdev.myinterface.CommonInterface;

import java.util.List;

public class ImageViewList extends LinearLayout {

    List<String> dataList;

    public ImageViewList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Removes itself on the first pre-draw pass and returns false, which cancels that one
        // frame's drawing; later frames draw normally.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        // dataList must not be null. Views are appended to any existing children, so a second call
        // adds to the first set instead of replacing it.
        for (int i = 0; i < dataList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(imageView);
            BitmapUtil.getBitmapFromNet(dataList.get(i), new CommonInterface<Object>() {
                @Override
                public void onSuccess(Object bitmapObj) {
                    Bitmap bitmap =
                            BitmapUtil.setImgSize((Bitmap) bitmapObj, ScreenUtil.getInstance(getContext()).real_width);
                    // Each callback keeps its own imageView, so images land in list order whatever
                    // order downloads finish in; post runs the assignment on the UI thread
                    // whichever thread delivers the bitmap.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        }
    }
}
