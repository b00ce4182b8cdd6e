package com.example.quickdev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.quickdev.js.JSProcess;
import com.example.quickdev.util.WebViewUtil;
import com.example.quickdev.view.TitleBar;

/**
 * Shows a web page (agreements, banner links) under a TitleBar. The title is the one given, or the
 * page's own title when none is given. Pages can call the app through the JavaScript object
 * "jsProcess".
 */
public class WebViewHtmlActivity extends BaseActivity {
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    TitleBar titleBar;
    WebView webView;

    public static void jumpToSelf(String url, Context context) {
        jumpToSelf(url, null, context);
    }

    /**
     * A context that is not an Activity (the application context) needs a new task.
     */
    public static void jumpToSelf(String url, String title, Context context) {
        Intent intent = new Intent(context, WebViewHtmlActivity.class);
        intent.putExtra(KEY_URL, url);
        // A null title is stored as is; initData treats null and "" alike and falls back to the
        // page's title.
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_html;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        final String title = getIntent().getStringExtra(KEY_TITLE);
        // The bar stays blank until the page reports its title.
        titleBar.setCenterText(TextUtils.isEmpty(title) ? "" : title);
        WebViewUtil.initWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A given title is never replaced by the page's title.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setCenterText(pageTitle);
                }
            }
        });
        // Page scripts must use the name "jsProcess". It is added before loadUrl because an
        // injected object appears only on the next page load.
        webView.addJavascriptInterface(new JSProcess(this), "jsProcess");
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
