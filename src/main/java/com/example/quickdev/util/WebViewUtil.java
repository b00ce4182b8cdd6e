/*
 * Applies one fixed setup to a WebView: links open inside it, JavaScript is on, the cache is
 * bypassed, and the page is fitted to the screen with zoom controls.
 */
package com.example.quickdev.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {
	public static void initWebView(WebView mWebView)
	{
		// Returning false lets this WebView load each clicked link itself instead of passing it to
		// another app.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// 设置缓存
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 支持缩放
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		/**
		 * 用WebView显示图片，可使用这个参数 设置网页布局类型： 1、LayoutAlgorithm.NARROW_COLUMNS
		 * ：适应内容大小 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
		 */
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		settings.setDisplayZoomControls(true);
		settings.setDefaultFontSize(12);
	}
}
