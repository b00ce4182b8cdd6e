/*
 * Shows images cropped to a circle by loading them through Glide with a circle-crop transform into
 * this view itself. At construction, a drawable already set on the view is loaded again through
 * the crop. The two setImage methods load a file or a URL, and the given resource id is shown
 * while loading and if the load fails.
 */
package com.example.quickdev.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 用来显示圆形的头像
 */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context) {
        this(context,null);
        init(context,null);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With no drawable set, as when no image is given in the layout, nothing is loaded.
        Drawable drawable = getDrawable();
        if(drawable!=null){
            RequestOptions circleOptions = RequestOptions.circleCropTransform();
            // Glide.with(this) ties the request to the lifecycle of the screen that holds this
            // view.
            Glide.with(this)
                    .load(drawable)
                    .apply(circleOptions)
                    .into(this);
        }
    }

    public void setImage(File file,int defaultResId){
        RequestOptions circleOptions = RequestOptions.circleCropTransform()
                .placeholder(defaultResId)
                .error(defaultResId);
        Glide.with(this)
                .load(file)
                .apply(circleOptions)
                .into(this);
    }
    /**
     * Same as the File version, but loads from a URL string.
     */
    public void setImage(String url,int defaultResId){
        RequestOptions circleOptions = RequestOptions.circleCropTransform()
                .placeholder(defaultResId)
                .error(defaultResId);
        Glide.with(this)
                .load(url)
                .apply(circleOptions)
                .into(this);
    }
}
