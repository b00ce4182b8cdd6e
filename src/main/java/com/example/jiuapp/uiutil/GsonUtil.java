/*
 * Parses a JSON string into the given class using a new Gson instance.
 */
package com.example.jiuapp.uiutil;

import com.google.gson.Gson;

public class GsonUtil {
    public static <T> T fromJson(String json, Class<T> classType) {
        Gson gson = new Gson();
        return gson.fromJson(json, classType);
    }
}
