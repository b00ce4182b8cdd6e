/*
 * Adds no headers and passes every response body, unparsed and whatever its status, to resSuccess.
 */
package com.example.quickdev.util;

import com.squareup.okhttp.Request;

public class ChildOkHttpUtilsDefault extends OkHttpUtils {
    @Override
    public void initHeader(Request.Builder builder) {

    }

    @Override
    public void parseJson(String json,NetResponse response) {
        callSuccess(json);
    }
}
