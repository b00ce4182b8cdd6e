/*
 * Every call opens the same private preferences file "share_data". put picks the typed setter from
 * the runtime class of the value, and get picks the typed getter from the runtime class of the
 * default.
 */
package com.example.quickdev.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store on SharedPreferences: a value is stored by its own type and read back by
 * the type of the default given.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, null included, is stored as String.valueOf, so null is saved as the
            // string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply commits to memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or String default reads a string; a default of any other type, such as a Double,
        // fails this cast. Reading a key with a default of another type than the one stored, for
        // example put 5 then get with "", throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
