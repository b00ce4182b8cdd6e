/*
 * Shows the activity_dai_shen_he_order_detail layout and loads no data; initUI and processUI are
 * empty, and onClick has no bound ids or cases.
 */
package com.example.jiuapp.activity;

import android.view.View;

import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.quickdev.BaseActivity;

public class DaiShenHeOrderDetailActivity extends BaseActivity{


    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_shen_he_order_detail;
    }

    public void initUI() {

    }

    public void processUI() {
    }

    @OnClick({})
    public void onClick(View view) {
        switch(view.getId()) {
        }
    }

}
