/*
 * Second screen of phone binding. It reads the phone number and bind code from the starting
 * Intent, shows the number in the tip, and runs a resend counter on getCode. A tap on getCode
 * disables it, restarts the counter and posts a new code request, and the counter's onFinish
 * enables it again. The login button checks the typed code and hands phone, code and bindCode to
 * LoginUtil in one request.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuapp.MainActivity;
import com.example.jiuapp.R;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.DaoJiShi;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.PhoneVerify;

/**
 * Second step of phone binding: the user types the BOUND_PHONE code sent to the number, and the
 * account of the third-party login is bound to it and signed in.
 */
public class SendCodeActivity extends BaseActivity {
    EditText etCode;
    TextView getCode;
    String phone, bindCode;
    DaoJiShi daoJiShi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_code;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null for a missing extra, and that null goes unchanged into the tip
        // text, the code request and the login call.
        phone = getIntent().getStringExtra("phone");
        bindCode = getIntent().getStringExtra("bindCode");
        etCode = findViewById(R.id.etCode);
        getCode = findViewById(R.id.getCode);
        ((TextView) findViewById(R.id.phoneTip)).setText("验证码已发送至 " + phone);
        daoJiShi = new DaoJiShi(60000, 1000);
        daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
            @Override
            public void onTick(int remainSeconds) {
                getCode.setText(remainSeconds + "s后重新获取");
            }

            @Override
            public void onFinish() {
                getCode.setText("重新获取");
                getCode.setEnabled(true);
            }
        });
        // The button is disabled and the counter started right away, because the screen opens
        // after a code was sent, as the tip says, so the first resend waits for the counter.
        getCode.setEnabled(false);
        daoJiShi.start();
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the request, so repeated taps cannot start
                // overlapping counters or requests until onFinish enables it again.
                getCode.setEnabled(false);
                daoJiShi.start();
                requestCode();
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAndLogin();
            }
        });
    }

    private void requestCode() {
        // Posts the phone with the purpose BOUND_PHONE to the code endpoint; success only shows a
        // toast, since the counter is already running.
        new ChildOkHttpUtils().post(activity, UrlParamUtil.getCode(), UrlParamUtil.getCodeParam(phone, "BOUND_PHONE"), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String data) {
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public void resFailed(String errCode, String errMsg) {

            }
        });
    }

    /** Login type 5: the phone, its code and the bind code of the third-party login. */
    private void bindAndLogin() {
        // An empty result from checkCode stops here, before any request is made.
        String code = PhoneVerify.checkCode(etCode, 6);
        if (TextUtils.isEmpty(code)) return;
        LoginUtil.loginRequest(false, activity, 5, new LoginUtil.LoginResultListener() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(activity, MainActivity.class));
                destroyActivityOtherAll(MainActivity.class.getName());
            }

            @Override
            public void loginFailed(String errCode, String errMsg) {

            }
        }, phone, code, bindCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the counter stops it from calling its listener, which writes to getCode,
        // after the screen is gone.
        daoJiShi.cancel();
    }
}
