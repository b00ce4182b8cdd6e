/*
 * Holds a user's profile and derives display text whenever certain values are set. setSex fills a
 * label, setBirthDay and setNickName turn null or empty input into empty text, and setHeadUrl
 * builds a full image address. Because the class is Serializable, it carries both the raw and the
 * derived fields.
 */
package com.example.jiuapp.uibean;

import android.text.TextUtils;

import com.example.jiuapp.util.UrlParamUtil;

import java.io.Serializable;

public class UserBean implements Serializable {
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        // Codes map 1 to 男, 0 to 女, and anything else, such as 2 or -1, to 未知; sexStr stays null
        // until this is first called.
        if (sex == 1) {
            sexStr = "男";
        } else if (sex == 0) {
            sexStr = "女";
        } else {
            sexStr = "未知";
        }
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    /**性别*/
    private int sex;
    private String sexStr;
    public String phone;
    public String birthDayStr;
    public String getBirthDayStr() {
        return birthDayStr;
    }
    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        // Null or empty input leaves both fields as empty text, never null.
        if (TextUtils.isEmpty(birthDay)) {
            this.birthDay = "";
            this.birthDayStr = "";
        } else {
            this.birthDay = birthDay;
            this.birthDayStr = birthDay;
        }
    }

    private String birthDay;
    public String getNickName() {
        return nickName;
    }

    /**昵称*/
    private String nickName;
    public void setNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            this.nickName = "";
        } else {
            this.nickName = nickName;
        }
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        // Prefixes UrlParamUtil.baseImgUrl, so a relative path becomes a full image address;
        // setHeadUrlStr can later replace the result.
        headUrlStr = UrlParamUtil.baseImgUrl+headUrl;
    }

    /**头像url*/
    private String headUrl;
    private String headUrlStr;
    public String getHeadUrlStr() {
        return headUrlStr;
    }

    public void setHeadUrlStr(String headUrlStr) {
        this.headUrlStr = headUrlStr;
    }
}
