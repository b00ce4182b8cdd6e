/*
 * Uploads a file in two steps. It first asks the app server for an upload token through
 * ChildOkHttpUtils without the loading dialog, then sends the file with the Qiniu UploadManager to
 * the base URL's host while showing its own loading dialog. On success the stored key goes to the
 * UploadListener; token or upload failures only show a toast.
 */
package com.example.jiuapp.util;

import android.app.Activity;
import android.text.TextUtils;

import com.example.jiuapp.uibean.GetUploadToken;
import com.example.quickdev.util.LoaddingUtil;
import com.example.quickdev.util.OkHttpUtils;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传文件到七牛云平台
 **/

public class UploadUtil {
    UploadManager uploadManager;
    public UploadListener listener;

    public void uploadFile(final Activity activity, final File file) {
        // Uploads go to the app server's own form upload, over plain http.
        String host = URI.create(UrlParamUtil.baseUrl).getAuthority();
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(false)
                .connectTimeout(15)
                .responseTimeout(60)
                .build();
        // The manager is built once per instance, so later calls keep the first configuration.
        if (uploadManager == null)
            uploadManager = new UploadManager(config, 3);

        OkHttpUtils utils = new ChildOkHttpUtils();
        utils.isShowDialog = false;
        utils.get(activity, UrlParamUtil.getUploadToken(), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String json) {
                GetUploadToken tokenBean = new Gson().fromJson(json, GetUploadToken.class);
                String upToken = tokenBean.getData();
                // An empty token stops here with a toast, before any dialog is shown and without
                // calling the listener.
                if (TextUtils.isEmpty(upToken)) {
                    ToastUtils.show("上传失败，请重新选择照片");
                    return;
                }
                LoaddingUtil loaddingUtil = new LoaddingUtil();
                loaddingUtil.showLoadingDialog(activity);
                uploadManager.put(file, null, upToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        try {
                            if (EmptyUtil.isNotEmpty(loaddingUtil))
                                loaddingUtil.dismissDialog();
                            // The stored key is read from the response body; if that fails the
                            // parameter key is kept and info decides success. A failed upload
                            // (no connection, for one) has no body at all.
                            if (response != null)
                                key = response.getString("key");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("上传失败，请重新选择照片");
                        }
                        // With a null listener, a successful upload passes silently; a failed one
                        // only toasts.
                        if (info.isOK()) {
                            if (listener != null)
                                listener.upLoadOk(key);
                        } else
                            processFailed();
                    }
                }, null);
            }

            @Override
            public void resFailed(String strValue, String desc) {
                // A failed token request ends with the same toast as a failed upload.
                processFailed();
            }
        });
    }

    private void processFailed() {
        ToastUtils.show("上传失败,请稍后再重新试");
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public interface UploadListener {
        void upLoadOk(String imgKey);
    }
}
