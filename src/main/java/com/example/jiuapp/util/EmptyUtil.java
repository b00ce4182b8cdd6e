/*
 * Null-or-empty checks for editable text, strings, lists and other objects.
 */
package com.example.jiuapp.util;

import android.text.Editable;
import android.text.TextUtils;

import java.util.List;

public class EmptyUtil {
    public static boolean isNotEmpty(Editable editable) {
        return getResult(editable.toString());
    }

    /**
     * Overloads are chosen by static type: a String passed as Object only gets a null check, so an
     * empty one counts as not empty.
     */
    public static boolean isNotEmpty(Object object) {
        if (object instanceof List) {
            return object != null && ((List) object).size() != 0;
        } else
            return object != null;
    }

    public static boolean isNotEmpty(String str) {
        return getResult(str);
    }

    private static boolean getResult(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        else
            return true;
    }
}
