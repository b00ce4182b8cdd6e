package com.example.jiuapp.uibean;

/**
 * 七牛上传凭证, data 就是 token 字符串.
 */
public class GetUploadToken {

    /**
     * Null when the response carries no data; check it before uploading.
     */
    private String data;

    public String getData() {
        return data;
    }
}
