/*
 * Holds a row of photo thumbnails followed by a tappable placeholder item. Taps on the last child
 * reach the ItemClickListener unless canClick is off. addPhoto inserts a center-cropped picture
 * from a file before the placeholder, and addUrl appends a picture loaded from the network.
 * addCount and max decide when the row is full; the placeholder is then replaced and taps stop.
 * imgId collects image ids as a comma list, and toUpload starts an upload for a file path.
 */
package com.example.jiuapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.util.BitmapUtil;
import com.example.jiuapp.util.UploadUtil;
import com.example.quickdev.util.ScreenUtil;
import com.example.quickdev.util.UILinearLayout;

import java.io.File;

public class PhotoImg extends UILinearLayout {
    ItemClickListener listener;
    public boolean canClick = true;
    /**
     * Counts addPhoto calls so far; it is compared with max to find the last allowed photo.
     */
    int addCount;
    public String imgId;
    int max = 1;
    public PhotoImg(Context context) {
        super(context);
        init();
    }

    public PhotoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init(){
        View item = LayoutInflater.from(getContext()).inflate(R.layout.photo_item,this,false);
        // The placeholder starts as the only child, so it stays last until a full row replaces it.
        item.setTag("temp");
        addView(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The listener goes on whichever child is last at measure time and reports that child's
        // index. It is set again on every measure pass, so it follows the current last child.
        int index = getChildCount()-1;
        getChildAt(index).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canClick){
                    return;
                }
                if (listener!=null){
                    listener.click(index);
                }

            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        listener = itemClickListener;
    }

    public interface ItemClickListener{
        void click(int position);
    }

    /**
     * Crops a square of defaultSize from the middle of the decoded file; an image smaller than
     * that square gives the largest square it holds.
     */
    public void addPhoto(String path){
        int defaultSize = ScreenUtil.getInstance(getContext()).getScaleWidth(50);
        Bitmap source = BitmapFactory.decodeFile(path);
        // Example: a size of 150 on a 400x300 image crops from (125, 75). On a 100x80 image the
        // size drops to 80 and the crop starts at (10, 0).
        defaultSize = Math.min(defaultSize, Math.min(source.getWidth(), source.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth()-defaultSize)/2, (source.getHeight()-defaultSize)/2, defaultSize, defaultSize);
        int count = getChildCount();
        addCount += 1;
        View item = LayoutInflater.from(getContext()).inflate(R.layout.photo_item,this,false);
        ImageView imageView = (ImageView) item.findViewById(R.id.img);
        imageView.setImageBitmap(bitmap);
        // Before this photo the row holds addCount-1 photos plus the placeholder, so index
        // addCount-1 is the placeholder. With max 3, the third photo removes index 2 and is
        // appended. Otherwise, count-1 puts the new photo just before the placeholder.
        if (addCount==max){
            canClick = false;
            removeViewAt(addCount-1);
            addView(item);
        }
        else {
            addView(item,count-1);
        }
    }

    public void addUrl(String url){
        // Hides the first child, which is the placeholder when no photo was added, and appends a
        // white item that the network result fills later.
        getChildAt(0).setVisibility(GONE);
        View item = LayoutInflater.from(getContext()).inflate(R.layout.photo_item,this,false);
        ImageView imageView = (ImageView) item.findViewById(R.id.img);
        imageView.setImageResource(R.color.baseWhite);
        addView(item);
        BitmapUtil.getBitmapFromNet(url, new CommonInterface() {
            @Override
            public void onSuccess(final Object object) {
                final Bitmap bitmap = (Bitmap) object;
                final int defaultSize = ScreenUtil.getInstance(getContext()).getScaleWidth(50);
                final Bitmap scaleBitmap = BitmapUtil.getScaleBitmap(defaultSize,bitmap);
                // Posting moves the image update onto the view's UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(scaleBitmap);
                    }
                });

            }
        });
    }

    public void addImgId(String id){
        // Ids join in call order, so "a" then "b" gives "a,b".
        if (TextUtils.isEmpty(imgId)){
            imgId = id;
        }
        else {
            imgId += "," + id;
        }
    }

    public void setMax(int max){
        this.max =max;
    }
    public void toUpload(String imgPath, UploadUtil.UploadListener uploadListener){
        UploadUtil uploadUtil = new UploadUtil();
        // The view's context must be an Activity for this cast to succeed.
        uploadUtil.uploadFile(((Activity)getContext()),new File(imgPath));
        uploadUtil.setUploadListener(uploadListener);
    }
}
