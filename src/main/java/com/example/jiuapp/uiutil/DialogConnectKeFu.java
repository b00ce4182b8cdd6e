/*
 * Opens a centered, cancelable dialog from the dialog_connect_kefu layout and loads the image at
 * the given URL into its erWeiMa view with Glide. Only after the image has loaded does a
 * long-press listener go on the view. A long press asks for storage write permission through a
 * RunTimePermissionUtil given to the activity. When the permission is granted, the loaded drawable
 * is turned into a bitmap, saved through FileUtil, and the outcome is shown in a toast.
 */
package com.example.jiuapp.uiutil;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.jiuapp.R;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.CenterDialogUtil;
import com.example.quickdev.util.FileUtil;
import com.example.quickdev.util.RunTimePermissionUtil;

public class DialogConnectKeFu {

    /**
     * The activity must be a BaseActivity because the permission flow below calls its
     * setPermissionUtil.
     */
    public static void showKeFu(BaseActivity activity,String imgUrl) {

        CenterDialogUtil dialogUtil = new CenterDialogUtil();

        dialogUtil.initDialog(activity, R.layout.dialog_connect_kefu, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {

                ImageView imageView = view.findViewById(R.id.erWeiMa);
                // The image view is looked up and loaded inside loadView, once the dialog layout
                // has been inflated.
                showErWeiMa(activity,imageView,imgUrl);
            }
        });
        // Cancelable, so the user can close the dialog with back or an outside tap.
        dialogUtil.setCancelable(true);
        dialogUtil.show();
    }

    private static void showErWeiMa(BaseActivity activity,ImageView imageView, String imgUrl) {

        Glide
                .with(activity)
                .load(imgUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false lets Glide carry on with its normal failure handling; no
                        // long-press listener is set, so a failed load cannot be saved.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The listener is attached only once a resource is ready, so it always has
                        // a drawable to save, and a long press before that does nothing.
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                String[] PERMISSIONS_STORAGE ={Manifest.permission.WRITE_EXTERNAL_STORAGE};

                               RunTimePermissionUtil permissionUtil = new RunTimePermissionUtil();
                                // The util is handed to the activity before the request is made.
                                activity.setPermissionUtil(permissionUtil);

                                permissionUtil.requestRuntimePermissions(activity, PERMISSIONS_STORAGE, new RunTimePermissionUtil.PermissionListener() {
                                    @Override
                                    public void allGranted() {
                                        saveImg(activity,resource);
                                    }

                                    @Override
                                    public void denied(String permission) {
                                        //对denied进行判断
                                        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                            // Only a denied storage write permission shows this
                                            // toast; any other denied permission is ignored.
                                            ToastUtils.show("请开启应用的sdcard权限");
                                        }
                                    }
                                });


                                // Returning true consumes the long press.
                                return true;
                            }
                        });
                        // Returning false lets Glide still place the drawable into imageView
                        // through into().
                        return false;
                    }
                })
                .into(imageView);
    }

    private static void saveImg(Activity activity, Drawable resource) {
        // Glide gives a BitmapDrawable, or a GifDrawable for a GIF, whose first frame is saved.
        Bitmap bitmap = resource instanceof GifDrawable ? ((GifDrawable) resource).getFirstFrame() : ((BitmapDrawable) resource).getBitmap();
        // FileUtil returns the saved path, or null on failure, and the toast is chosen from that.
        String path =  FileUtil.saveImg(activity,bitmap);

        if (path != null){
            ToastUtils.show("已保存到-"+path);
        }else {
            ToastUtils.show("保存失败-请重新保存");
        }
    }


}
