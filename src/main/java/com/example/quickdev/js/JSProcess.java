/*
 * Exposes processJs to page JavaScript when an instance is registered on a WebView; the Context is
 * kept for it.
 */
package com.example.quickdev.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

public  class JSProcess {
    Context context;
    public JSProcess(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String processJs(String json) {
        return null;
    }

}
