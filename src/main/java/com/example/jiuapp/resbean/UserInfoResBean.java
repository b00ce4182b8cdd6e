/*
 * Holds the user's profile from the reply: phone, nickname, avatar, gender and birthday, all
 * strings under data and returned as received.
 */
package com.example.jiuapp.resbean;

/**
 * 用户基本信息; gender 为 MALE / FEMALE / UNKOWN.
 */
public class UserInfoResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String nickName;
        private String avatar;
        /**
         * Kept as a String, not an enum, so nothing here rejects an unexpected value or null.
         */
        private String gender;
        private String birthday;

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
