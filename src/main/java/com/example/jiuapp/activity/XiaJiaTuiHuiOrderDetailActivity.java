/*
 * Shows the activity_xia_jia_tui_hui_order_detail layout with rootView bound. initData calls
 * initUI and then processUI, both empty, and onClick lists no view ids.
 */
package com.example.jiuapp.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.quickdev.BaseActivity;

public class XiaJiaTuiHuiOrderDetailActivity extends BaseActivity {


    @BindView(R.id.rootView)
    View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xia_jia_tui_hui_order_detail;
    }

    public void processUI() {
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void initUI() {

    }

    @Override
    protected void initData() {
        initUI();
        processUI();

    }

}
