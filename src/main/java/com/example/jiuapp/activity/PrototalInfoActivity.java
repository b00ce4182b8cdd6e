/*
 * Shows a screen with two entries that each open an HTML page in WebViewHtmlActivity, one with the
 * user protocol URL and one with the privacy protocol URL from UrlParamUtil.
 */
package com.example.jiuapp.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.WebViewHtmlActivity;

public class PrototalInfoActivity extends BaseActivity {
    @BindView(R.id.rootView)
    View rootView;
    @Override
    protected void initData() {
        initUI();
        processUI();
    }


    @OnClick({R.id.useProtocol, R.id.privateProtocol})
    public void onClick(View view) {
        // Clicks are told apart by view id; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.useProtocol:
                WebViewHtmlActivity.jumpToSelf(UrlParamUtil.userProtocol, appContext);
                break;
            case R.id.privateProtocol:
                WebViewHtmlActivity.jumpToSelf(UrlParamUtil.privateProtocol, appContext);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prototal_info;
    }

    public void initUI() {

    }

    public void processUI() {

    }
}
