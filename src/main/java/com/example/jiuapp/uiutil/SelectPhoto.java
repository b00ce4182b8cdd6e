/*
 * Lets the user take a photo or pick one from the gallery, then compresses it and reports the
 * result. The constructor sends the activity's results to processResult. selectPhoto opens a
 * bottom sheet, and processClick requests the permissions that the chosen source needs before
 * launching the camera or the picker. processResult passes the file path to goCompress and records
 * the source in currentSelecMethod. goCompress reports the compressed file's path and that source
 * to SelectResultListener. The camera path relies on mTempPhotoPath, which takePhoto sets before
 * processResult runs.
 */
package com.example.jiuapp.uiutil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.jiuapp.R;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.util.FileProvider7;
import com.example.quickdev.util.FileUtil;
import com.example.quickdev.util.FileUtil2;
import com.example.quickdev.util.LubanUtil;
import com.example.quickdev.util.RunTimePermissionUtil;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class SelectPhoto {
    /**
     * Content URI for the camera's output file, built from the same file whose path is kept in
     * mTempPhotoPath.
     */
    private Uri imageUri;

    /**
     * 拍摄照片后照片文件存储的完整路径
     */
    private String mTempPhotoPath;
    BaseActivity activity;

    //拍照
    public static final int RC_TAKE_PHOTO = 0x001;
    //相册
    public static final int RC_CHOOSE_PHOTO = 0x002;


    /**
     * Activity results reach processResult only through this registration, so the instance must be
     * created before either source is launched.
     */
    public SelectPhoto(BaseActivity activity){
        this.activity=activity;
        activity.setOnActivityResultListener(new BaseActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                processResult(requestCode,resultCode,data);
            }
        });
    }


    public void selectPhoto(){
        BottomDialogUtil bottomDialog = new BottomDialogUtil();
        bottomDialog.initDialog(activity, R.layout.dialog_select_photo, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                view.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processClick(RC_TAKE_PHOTO);
                        bottomDialog.dismiss();
                    }
                });
                view.findViewById(R.id.selectPhoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processClick(RC_CHOOSE_PHOTO);
                        bottomDialog.dismiss();

                    }
                });
            }
        });
        // The cancel button is wired by BottomDialogUtil rather than in loadView.
        bottomDialog.addToCancel(R.id.cancel);
        bottomDialog.show();
    }

    /**
     * The gallery asks for both storage permissions and the camera asks only for CAMERA. The
     * source is launched only from allGranted. A denial shows a toast for CAMERA or
     * WRITE_EXTERNAL_STORAGE and none for READ_EXTERNAL_STORAGE.
     */
    private void processClick(int requestCode) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] requests;
        if (requestCode == RC_CHOOSE_PHOTO) {
            requests = new String[]{permissions[1], permissions[2]};
        } else {
            requests = new String[]{permissions[0]};
        }
        // Created lazily, so repeated clicks reuse one RunTimePermissionUtil, which is then handed
        // to the activity.
        if (permissionUtil == null) {
            permissionUtil = new RunTimePermissionUtil();
        }
        permissionUtil.requestRuntimePermissions(activity, requests, new RunTimePermissionUtil.PermissionListener() {
            @Override
            public void denied(String permission) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    ToastUtils.show("请开启应用的相机权限");
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    ToastUtils.show("请开启应用的sdcard权限");
                }
            }

            @Override
            public void allGranted() {
                if (requestCode == RC_CHOOSE_PHOTO) {
                    choosePhoto();
                } else {
                    takePhoto();
                }
            }
        });
        activity.setPermissionUtil(permissionUtil);
    }


    /**
     * The picker's result comes back with RC_CHOOSE_PHOTO, and its data carries the chosen image
     * URI.
     */
    private void choosePhoto() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }
    /**
     * The camera writes to a new timestamped .jpeg in the cache directory. The absolute path is
     * kept in mTempPhotoPath because the camera result is not expected to return it, and the file
     * is shared through FileProvider7 for EXTRA_OUTPUT.
     */
    private void takePhoto() {
        // 意图：想要捕获一张图片。
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 缓存目录
        File file = new File(FileUtil.getSdCacheDir(activity));
        // 若母文件夹不存在则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        File photo = new File(file, "photo"
                + String.valueOf(System.currentTimeMillis()) + ".jpeg");
        mTempPhotoPath = photo.getAbsolutePath();
        imageUri = FileProvider7.getUriForFile(activity, photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        activity.startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * A cancelled camera (resultCode not RESULT_OK) is ignored, as mTempPhotoPath may be missing
     * or empty then.
     */
    public void processResult(int requestCode, int resultCode, @Nullable Intent data){
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                if (resultCode != Activity.RESULT_OK) return;
                // The source is recorded before compression starts, so the asynchronous onSuccess
                // can report it.
                currentSelecMethod=RC_TAKE_PHOTO;
                goCompress(mTempPhotoPath);
                break;
            case RC_CHOOSE_PHOTO:
                if (data == null) return;
                currentSelecMethod=RC_CHOOSE_PHOTO;
                Uri uri = data.getData();
                // The gallery URI is turned into a file path by FileUtil2 before compression.
                goCompress(FileUtil2.getFilePathByUri(activity,uri));
                break;
            default:
                break;
        }
    }
    /**
     * Shared between processResult and the compression callback. A second selection made before
     * compression finishes overwrites it.
     */
    int currentSelecMethod;
    /**
     * Both sources pass through compression. On success the compressed file's path, not the
     * original's, goes to the listener, and on error only a toast is shown.
     */
    private void goCompress(String filePath) {

        LubanUtil util=new LubanUtil();
        util.comPress(activity, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (listener!=null){
                    listener.select(currentSelecMethod,file.getAbsolutePath());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片加载异常，请重新选择");
            }
        });
    }
    SelectResultListener listener;
    public void setSelectResultListener(SelectResultListener listener){
        this.listener=listener;
    }
    public interface SelectResultListener{
        /**
         * 图片选中回调
         * @param selectType 选择方式是拍照 还是相册
         * @param facompressImageUrl 图片路径
         */
        void select(int selectType,String facompressImageUrl);
    }


    /**
     * Kept so that processClick can reuse one instance across requests.
     */
    RunTimePermissionUtil permissionUtil;


}
