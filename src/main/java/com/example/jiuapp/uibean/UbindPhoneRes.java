/*
 * Holds the reply for a third-party login that has no bound phone yet: tokens, bind code, nickname
 * and avatar under data, each returned as read.
 */
package com.example.jiuapp.uibean;

/**
 * 第三方首次登录还没有绑定手机号时的返回(code 4010006).
 */
public class UbindPhoneRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessToken;
        private String refreshToken;
        /** 绑定码, 绑定手机号登录时带上 */
        private String bindCode;
        private String nickName;
        /** 头像的相对路径 */
        private String avatar;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getBindCode() {
            return bindCode;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns the relative path as stored; UrlParamUtil.baseImgUrl is the prefix for image
         * paths.
         */
        public String getAvatar() {
            return avatar;
        }
    }
}
