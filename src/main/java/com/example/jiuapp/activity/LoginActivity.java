/*
 * Runs the login screen, which offers phone number plus SMS code, WeChat and Alipay sign-in.
 * initData first reads intent extras: when a user-exception flag is set, only a bottom sheet with
 * the message is shown and no input listeners are attached; otherwise initUI may close other
 * activities and processUI wires the listeners. Text watchers on the two fields keep the get-code
 * and login buttons enabled or disabled, while touch and keyboard listeners recolor the divider
 * under each field. Clicks arrive through onClick: getting a code starts a countdown and posts the
 * request, phone login requires the agreement checkbox, and each successful login path jumps to
 * MainActivity.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.alipay2.AliPayUtil;
import com.example.jiuapp.MainActivity;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.wxapi.WXEntryActivity;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.util.CenterDialogUtil;
import com.example.quickdev.util.DaoJiShi;
import com.example.quickdev.util.KeybordUtil;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.PhoneVerify;
import com.example.quickdev.view.DividerView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.phoneNumberLine)
    DividerView phoneNumberLine;
    @BindView(R.id.veriCodeLine)
    DividerView veriCodeLine;
    @BindView(R.id.deletePhone)
    View deletePhone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.login)
    TextView login;

    /**
     * Countdown for the get-code button; null until the first code request, then reused for later
     * requests and cancelled in onDestroy.
     */
    DaoJiShi daoJiShi;
    @BindView(R.id.checkAgree)
    CheckBox checkAgree;

    /**
     * 为true时需要destroy其他所有activity，只留下当前这个LoginActivity
     */
    public static final String KEY_REFRESH_TOKEN_OUT_DATE = "KEY_REFRESH_TOKEN_OUT_DATE";

    /**
     * 用户异常
     */
    public static final String KEY_USER_EXCEPTION = "KEY_USER_EXCEPTION";
    /**
     * String extra shown in the exception sheet; when it is absent or empty, checkUserException
     * substitutes a default message.
     */
    public static final String KEY_USER_EXCEPTION_INFO = "KEY_USER_EXCEPTION_INFO";


    @Override
    protected void initData() {
        // Resets a static flag shared with WXEntryActivity each time this screen initialises,
        // before either branch runs.
        WXEntryActivity.isBind = false;
        String[] userException = checkUserException();
        // Index 0 holds the text "true" or "false", so it is compared as a string rather than
        // parsed.
        if ("true".equals(userException[0])) {
            //展示异常页面
            showUserException(userException[1]);
        } else {
            // Only this branch attaches the text, touch and keyboard listeners; in the exception
            // branch the buttons keep whatever enabled state the layout gives them.
            initUI();
            processUI();
        }
    }

    private void showUserException(String eInof) {
        BottomDialogUtil bottomDialogUtil = new BottomDialogUtil();
        // The sheet layout is inflated by BottomDialogUtil, and loadView fills its detail text
        // with the message from checkUserException.
        bottomDialogUtil.initDialog(LoginActivity.this, R.layout.user_exception_ui, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                TextView tv_detail = view.findViewById(R.id.tv_detail);
                tv_detail.setText(eInof);
            }
        });
        bottomDialogUtil.show();
    }

    /**
     * Returns a two-element array. Index 0 is "true" only when KEY_USER_EXCEPTION is set, else
     * "false". Index 1 is the message, replaced by a default when empty.
     */
    private String[] checkUserException() {
        String[] result = new String[2];
        Intent intent = getIntent();
        result[1] = intent.getStringExtra(KEY_USER_EXCEPTION_INFO);
        boolean isUserException = intent.getBooleanExtra(KEY_USER_EXCEPTION, false);
        if (isUserException) result[0] = "true";
        else result[0] = "false";
        if (TextUtils.isEmpty(result[1])) result[1] = "当前账户异常，请联系客服";
        return result;
    }

    public void initUI() {
        if (getIntent().getBooleanExtra(KEY_REFRESH_TOKEN_OUT_DATE, false)) {
            destroyActivityOtherAll(LoginActivity.class.getName());
        }
    }

    public void processUI() {
        proPhoneNumber();
        procKeybord();
    }

    private void procKeybord() {
        KeybordUtil keybordUtil = new KeybordUtil(this.activity);
        // On show, highlights the divider under whichever field has focus; on hide, resets both
        // dividers to the idle color, so the highlight follows the keyboard as well as touches.
        keybordUtil.setOnKeyboardChangeListener(new KeybordUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (etPhoneNumber.isFocused()) {
                    phoneNumberLine.setBackgroundColor(Color.parseColor("#DF141F"));
                }
                if (etCode.isFocused()) {
                    veriCodeLine.setBackgroundColor(Color.parseColor("#DF141F"));
                }
            }

            @Override
            public void onKeyboardHide() {
                phoneNumberLine.setBackgroundColor(Color.parseColor("#EDEFF1"));
                veriCodeLine.setBackgroundColor(Color.parseColor("#EDEFF1"));
            }
        });
    }

    private void proPhoneNumber() {
        // The cursor stays hidden until the field is first touched; the touch listener below turns
        // it on.
        etPhoneNumber.setCursorVisible(false);
        etPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumber.setCursorVisible(true);
                phoneNumberLine.setBackgroundColor(Color.parseColor("#DF141F"));
                veriCodeLine.setBackgroundColor(Color.parseColor("#EDEFF1"));
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the caret as usual.
                return false;
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();

                if (!TextUtils.isEmpty(phoneNumber)) {
                    deletePhone.setVisibility(View.VISIBLE);
                } else {
                    deletePhone.setVisibility(View.GONE);
                }

                // A valid number enables the code button, and enables login only when the code
                // already has 4 or more characters; this branch never disables login. An invalid
                // entry disables both buttons, and shows a toast only at exactly 11 characters, so
                // a 10-character partial entry fails silently while an 11-character one that fails
                // also warns.
                if (PhoneVerify.isMobileNO(phoneNumber)) {
                    setCodeUIState(true);
                    int length = etCode.getText().toString().length();
                    if (length >= 4) {
                        login.setEnabled(true);
                        login.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                    }
                } else {
                    if (phoneNumber.length() == 11) ToastUtils.show("请输入正确的手机号");
                    setCodeUIState(false);
                    login.setEnabled(false);
                    login.setBackgroundResource(R.drawable.shape_rectangle2dp_red_trans20);
                }
            }
        });

        // Same cursor and divider handling as the phone field, with the highlight swapped to the
        // code divider.
        etCode.setCursorVisible(false);
        etCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etCode.setCursorVisible(true);
                phoneNumberLine.setBackgroundColor(Color.parseColor("#EDEFF1"));
                veriCodeLine.setBackgroundColor(Color.parseColor("#DF141F"));
                return false;
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled on code length alone, without rechecking the phone: "123"
                // disables it and "1234" enables it. The phone watcher disables it again whenever
                // the number turns invalid.
                int length = s.toString().length();
                if (length >= 4) {
                    login.setEnabled(true);
                    login.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                } else {
                    login.setEnabled(false);
                    login.setBackgroundResource(R.drawable.shape_rectangle2dp_red_trans20);
                }
            }
        });
    }

    /**
     * Changes enabled state, background and text color together so the button's look always
     * matches whether it accepts clicks.
     */
    private void setCodeUIState(boolean enabled) {
        if (enabled) {
            getCode.setEnabled(true);
            getCode.setBackgroundResource(R.drawable.shape_rectangle20dp_red_solid);
            getCode.setTextColor(Color.parseColor("#ffffff"));
        } else {
            getCode.setEnabled(false);
            getCode.setBackgroundResource(R.drawable.shape_rectangle20dp_gray_stroke);
            getCode.setTextColor(Color.parseColor("#cccccc"));
        }
    }


    /**
     * Dispatches by view id; both protocol links open the same agreement dialog.
     */
    @OnClick({R.id.getCode, R.id.login, R.id.deletePhone, R.id.userProtocol, R.id.privateProtocol, R.id.wxLogin, R.id.zfbLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                //获取验证码
                procDaoJiShi();
                break;
            case R.id.login:
                //登录
                procLogin();
                break;

            case R.id.deletePhone:
                //删除
                etPhoneNumber.setText("");
                break;

            /************pop 服务协议**************/
            case R.id.userProtocol:
                showAgreeDailog();
                break;

            case R.id.privateProtocol:
                showAgreeDailog();
                break;

            case R.id.wxLogin:
                procWxLogin();
                break;
            case R.id.zfbLogin:
                procZfbLogin();
                break;
        }
    }

    /*******************用户协议pop**********************/
    private void showAgreeDailog() {
        CenterDialogUtil centerDialogUtil = new CenterDialogUtil();
        centerDialogUtil.initDialog(
                activity, R.layout.dialog_agree_private_prototal, new CenterDialogUtil.ViewListener() {
                    @Override
                    public void loadView(View view) {
                        TextView cancel = view.findViewById(R.id.cancel);
                        TextView ok = view.findViewById(R.id.ok);
                        TextView content = view.findViewById(R.id.content);
                        String protocolHtml = "请你务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供即时通讯，内容分享等服务，我们需要收集你的设备\n" +
                                "信息，操作日志等个人信息。你可以在\"设置\"中查看，变更，删除个人信息并管理你的授权。你可阅读\n" +
                                "<a href='" + UrlParamUtil.userProtocol + "'>《用户协议》</a>和<a href='" + UrlParamUtil.privateProtocol + "'>《隐私政策》</a>了解\n" +
                                "详细信息。如你同意，请点击\"同意\"开始接受我们的服务";
                        // LinkMovementMethod must be set for the anchor tags produced by
                        // Html.fromHtml to respond to taps and open the protocol URLs.
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                        content.setText(Html.fromHtml(protocolHtml));
                        // Agreeing only dismisses and leaves the checkbox untouched, while
                        // cancelling also unchecks it, so declining forces the user to tick it
                        // again before procLogin proceeds.
                        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                centerDialogUtil.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                centerDialogUtil.dismiss();
                                checkAgree.setChecked(false);
                            }
                        });
                    }
                }
        );
        centerDialogUtil.show();
    }

    /*****************支付宝登陆***************/
    private void procZfbLogin() {
        // Chain: fetch auth info from the server, read its "data" field, hand it to AliPayUtil,
        // then pass the object Alipay returns, cast to String, to LoginUtil with 4 and open
        // MainActivity on success. A JSONException from parsing or a missing "data" key is only
        // printed.
        UIHttp.getAliPayAuthInfo(activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    AliPayUtil.aliPayLogin(activity, data, new com.example.alipay2.CommonInterface() {
                        @Override
                        public void onSuccess(Object data) {
                            LoginUtil.loginRequest(false, activity, 4, new LoginUtil.LoginResultListener() {
                                @Override
                                public void loginSuccess() {
                                    jmpToActivity(MainActivity.class, true);
                                }

                                @Override
                                public void loginFailed(String errCode, String errMsg) {

                                }
                            }, (String) data);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /*************微信登陆*******************/
    private void procWxLogin() {
        // WeChat login is delegated to the application-wide wxUtil; no result is handled in this
        // method.
        MyApplication.myApp.wxUtil.goToAuth();
    }

    /*************手机号登陆**************/
    private void procLogin() {
        // Checks run in order (agreement, phone, code) and each stops the method early; the two
        // PhoneVerify calls signal failure with an empty result.
        if (!checkAgree.isChecked()) {
            ToastUtils.show("请先同意《用户协议》 和 《隐私政策》");
            return;
        }
        String phone = PhoneVerify.checkPhone(etPhoneNumber);
        if (TextUtils.isEmpty(phone)) return;

        String code = PhoneVerify.checkCode(etCode, 6);
        if (TextUtils.isEmpty(code)) return;

        phoneLogin(phone, code);
    }

    private void phoneLogin(String phone, String code) {
        // Phone login passes 2 as the type argument followed by phone and code; the Alipay path
        // passes 4 with a single value.
        LoginUtil.loginRequest(false, activity, 2, new LoginUtil.LoginResultListener() {

            @Override
            public void loginSuccess() {
                jmpToActivity(MainActivity.class, true);
            }

            @Override
            public void loginFailed(String errCode, String errMsg) {

            }
        }, phone, code);
    }

    /*************倒计时获取验证码***************/
    private void procDaoJiShi() {
        // The number field is locked and its delete button hidden so the number cannot change
        // while a countdown runs; onFinish restores both.
        etPhoneNumber.setEnabled(false);
        deletePhone.setVisibility(View.GONE);
        String phone = PhoneVerify.checkPhone(etPhoneNumber);
        if (TextUtils.isEmpty(phone)) return;

        setCodeUIState(false);
        // Created once; each tick writes the remaining seconds into the button text, and onFinish
        // restores the phone field, the delete button and an enabled code button.
        if (daoJiShi == null) {
            daoJiShi = new DaoJiShi(60000, 1000);
            daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
                @Override
                public void onTick(int remainSeconds) {
                    getCode.setText(remainSeconds + "s后重新获取");
                }

                @Override
                public void onFinish() {
                    etPhoneNumber.setEnabled(true);
                    deletePhone.setVisibility(View.VISIBLE);
                    getCode.setText("重新获取");
                    setCodeUIState(true);
                }
            });
        }
        // The countdown starts before the request is sent, so the button stays locked whatever the
        // network result.
        daoJiShi.start();
        requestCode(phone);

    }

    private void requestCode(String phone) {
        // Posts the phone with the "LOGIN" purpose; success shows a toast and failure is ignored.
        new ChildOkHttpUtils().post(activity, UrlParamUtil.getCode(), UrlParamUtil.getCodeParam(phone, "LOGIN"), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String data) {
                ToastUtils.show("验证码发送成功");
            }

            @Override
            public void resFailed(String errCode, String errMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from updating views after the screen is gone.
        super.onDestroy();
        if (daoJiShi != null) {
            daoJiShi.cancel();
        }
    }
}
