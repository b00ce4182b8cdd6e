package com.example.quickdev.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Checks of a mainland mobile number (11 digits from 13x to 19x) and of an SMS code typed in an
 * EditText; a failed check shows a toast and gives "".
 */
public class PhoneVerify {
    public static boolean isMobileNO(String mobiles) {
        // An 11-digit number: a 1, then 3 to 9, then nine digits. Null gives false.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    public static String checkPhone(EditText editText) {
        // Trimmed, so surrounding spaces are ignored.
        String phone = editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号", editText.getContext());
            // "" signals failure; the toast has already been shown.
            return "";
        }
        if (!isMobileNO(phone)) {
            ToastUtils.show("请输入正确的手机号", editText.getContext());
            return "";
        }
        return phone;
    }

    /**
     * len is the longest code accepted; a shorter one is left to the server.
     */
    public static String checkCode(EditText editText, int len) {
        String code = editText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码", editText.getContext());
            return "";
        }
        // Only a code longer than len is rejected.
        if (code.length() > len) {
            ToastUtils.show("请输入正确的验证码", editText.getContext());
            return "";
        }
        return code;
    }
}
