/*
 * Hides part of a display name or phone number. Values recognised as mobile numbers get fixed
 * positions starred; any other value keeps only its first and last characters.
 */
package com.example.jiuapp.uiutil;

import android.text.TextUtils;

import com.example.quickdev.util.PhoneVerify;

public class MaskNameOrPhone {
    /**
     * 如果输入的是手机号，会做隐藏处理
     * @param nameOrPhone
     * @return
     */
    public static String maskNameOrPhone(String nameOrPhone) {
        String s=nameOrPhone;
        if (TextUtils.isEmpty(nameOrPhone)){
            return nameOrPhone;
        }


        // Positions 3 to 8 inclusive are starred, so an 11-digit number such as 13812345678
        // becomes 138******78.
        if (PhoneVerify.isMobileNO(nameOrPhone)){
            char[] chars=nameOrPhone.toCharArray();
            for (int i=0;i<nameOrPhone.length();i++){
                if (i>=3&&i<=8){
                    chars[i]='*';
                }
            }
            s=new String(chars);
        }else {
            //中文或者不是手机号，按长度保留首尾字符
            for (int i=0;i<=nameOrPhone.length();i++){
                if (i==1){
                    s="*";
                }else if (i==2){
                    s=nameOrPhone.substring(0,1)+"*";
                }else if (i==3){
                    s=nameOrPhone.substring(0,1)+"*"+nameOrPhone.substring(2,3);
                }else {
                    for (int j=0;j<i-2;j++){
                        if (j==0){
                            s=nameOrPhone.substring(0,1);
                        }
                        //拼接*
                        s=s+"*";
                        if (j==i-3){
                            s=s+nameOrPhone.substring(i-1,i);
                        }
                    }
                }
            }
        }
        return s;

    }
}
