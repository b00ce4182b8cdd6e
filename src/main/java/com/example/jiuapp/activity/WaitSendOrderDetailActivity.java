/*
 * Displays the activity_wait_send_order_detail layout. initData calls initUI and then processUI,
 * both empty, and onClick is bound to no view ids.
 */
package com.example.jiuapp.activity;

import android.view.View;

import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.quickdev.BaseActivity;

public class WaitSendOrderDetailActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_send_order_detail;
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
