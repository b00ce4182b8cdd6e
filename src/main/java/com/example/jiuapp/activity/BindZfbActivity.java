/*
 * Form for binding a withdrawal account, with an account, a real name and a verification code. The
 * get-code button disables itself, starts a 60-second countdown that relabels it on each tick and
 * re-enables it at the end, and requests a code of type "BOUND_WITHDRAWAL_ACCOUNT" for the
 * logged-in user's phone. The bind button checks the three fields in order, calls
 * UIHttp.toBindZfb, and finishes the screen on success. onDestroy cancels any running countdown.
 */
package com.example.jiuapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.DaoJiShi;
import com.example.quickdev.util.OkHttpUtils;

public class BindZfbActivity extends BaseActivity {
    @BindView(R.id.inputZfbAccount)
    EditText inputZfbAccount;
    @BindView(R.id.inputRealName)
    EditText inputRealName;
    @BindView(R.id.inputVeriCode)
    EditText inputVeriCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.bindZfb)
    TextView bindZfb;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }
    UIBean uiBean=new UIBean();

    @Override
    protected void initData() {
        initUI();
        processInputRealName();
    }
    
    public void initUI(){

    }

    public void processUI(){

    }

    /**
     * 根据真实姓名是否为空切换绑定按钮背景
     */
    private void processInputRealName(){
        // Only the real-name field changes the bind button's colour; the button is never disabled,
        // and processBind does the real checks.
        inputRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    bindZfb.setBackgroundResource(R.drawable.shape_rectangle2dp_orange);
                }else {
                    bindZfb.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                }
            }
        });

    }

    /**
     * Created on the first get-code tap and reused, so later taps restart the same timer.
     */
    DaoJiShi daoJiShi;


    @OnClick({R.id.bindZfb, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindZfb:
                processBind();
                break;
            case R.id.getCode://获取验证码
                processGetCode();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void processGetCode(){
        // Disabled before the request, and re-enabled only by onFinish, so the user waits the full
        // countdown even if the request fails.
        getCode.setEnabled(false);
        if (daoJiShi==null){
            // Total of 60 × 1000 = 60000 ms, with a tick every 1000 ms; each tick's value is shown
            // followed by "s后重发".
            daoJiShi=new DaoJiShi(60*1000,1000);
            daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
                @Override
                public void onTick(int time) {
                    getCode.setText(time+"s后重发");
                }

                @Override
                public void onFinish() {
                    getCode.setText("重新获取");
                    getCode.setEnabled(true);
                }
            });
        }
        daoJiShi.start();
        // The phone comes from the global MyApplication.userBean rather than from this form, so a
        // user bean must already be loaded.
        requestCode(MyApplication.userBean.phone);
    }

    private void requestCode(String phone){
        ChildOkHttpUtils okHttpUtils=new ChildOkHttpUtils();
        okHttpUtils.post(activity, UrlParamUtil.getCode(), UrlParamUtil.getCodeParam(phone,"BOUND_WITHDRAWAL_ACCOUNT"), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String response) {
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public void resFailed(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a get-code tap, hence the null check before cancelling it.
        if (daoJiShi!=null){
            daoJiShi.cancel();
        }
    }

    class UIBean{
        public String veriCode;

    }


    /**
     * 绑定支付宝
     */
    private void processBind(){
        // The fields are checked in this order: account, name, code. The first empty one shows a
        // toast and returns, so an empty name and an empty code report only the name.
        String inputZfbAccountStr=inputZfbAccount.getText().toString();
        String inputRealNameStr=inputRealName.getText().toString();
        String inputVeriCodeStr=inputVeriCode.getText().toString();

        if (TextUtils.isEmpty(inputZfbAccountStr)){
            ToastUtils.show("支付宝账户不能为空");
            return;
        }

        if (TextUtils.isEmpty(inputRealNameStr)){
            ToastUtils.show("真实姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(inputVeriCodeStr)){
            ToastUtils.show("验证码不能为空");
            return;
        }
        goBindForNet(inputZfbAccountStr,inputRealNameStr,inputVeriCodeStr);
    }

    /**
     * 发起绑定
     */
    private void goBindForNet(String inputZfbAccountStr,String inputRealNameStr,String inputVeriCodeStr){
        // Only onSuccess is overridden, so the screen closes only after a successful bind.
        UIHttp.toBindZfb(inputZfbAccountStr, inputRealNameStr, inputVeriCodeStr, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("绑定成功");
                finish();
            }
        });
    }


}
