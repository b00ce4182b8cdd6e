/*
 * Holds a login or token-refresh reply: a status object and, under data, the access and refresh
 * tokens, each returned as read.
 */
package com.example.jiuapp.uibean;

/**
 * 登录/刷新token的返回: code 是服务端的状态对象, data 里是新的 token.
 */
public class LoginUIBean {

    private CodeBean code;
    private DataBean data;

    public CodeBean getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class CodeBean {
        /**
         * desc has no getter, so only value can be read from the status.
         */
        private int value;
        private String desc;

        public int getValue() {
            return value;
        }
    }

    public static class DataBean {
        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
