/*
 * Real-name state, read as data, then authentication, then name and idCard. data itself is also
 * null unless set, so both levels need a null check before the name is read.
 */
package com.example.jiuapp.resbean;

/**
 * 实名认证状态; authentication 为 null 表示还没有认证.
 */
public class BindStateRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AuthenticationBean authentication;

        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public static class AuthenticationBean {
            private String name;
            private String idCard;

            public String getName() {
                return name;
            }

            public String getIdCard() {
                return idCard;
            }
        }
    }
}
