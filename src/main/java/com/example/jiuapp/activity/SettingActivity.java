/*
 * Settings screen whose rows share one click handler. initData registers the activity as the
 * listener on each row id, and onClick switches on the clicked id. Depending on the id, it opens a
 * screen, starts WeChat authorization in bind mode, binds Alipay through UIHttp, or logs out.
 */
package com.example.jiuapp.activity;

import android.view.View;

import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.wxapi.WXEntryActivity;
import com.example.quickdev.BaseActivity;

/**
 * Settings: the profile, real-name verification, linking WeChat or Alipay to the account, the
 * agreement pages, and logging out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Each id here needs a matching case in onClick, and each case needs its id here, or that
        // row does nothing when tapped.
        int[] rows = {R.id.personInfo, R.id.realName, R.id.bindWx, R.id.bindZfb, R.id.protocol, R.id.loginOut};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personInfo:
                jmpToActivity(PersonCenterActivity.class);
                break;
            case R.id.realName:
                jmpToActivity(RealNameAuthActivity.class);
                break;
            case R.id.bindWx:
                // The WeChat answer then binds the account instead of logging in.
                WXEntryActivity.isBind = true;
                // isBind is set before goToAuth, so the flag is already in place when the answer
                // comes back.
                MyApplication.myApp.wxUtil.goToAuth();
                break;
            case R.id.bindZfb:
                // Only onSuccess is overridden here, so this screen gives feedback only when
                // binding succeeds.
                UIHttp.zfbBind(activity, new CommonInterface<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("支付宝绑定成功");
                    }
                });
                break;
            case R.id.protocol:
                jmpToActivity(PrototalInfoActivity.class);
                break;
            case R.id.loginOut:
                LoginUtil.loginOut(activity);
                break;
        }
    }
}
