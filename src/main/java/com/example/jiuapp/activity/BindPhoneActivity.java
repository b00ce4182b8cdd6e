/*
 * Lets a user enter a phone number to bind, while showing the nickname and avatar passed in the
 * Intent. initUI reads the "nickName", "avatar" and "bindCode" extras, and processUI then shows
 * them and watches the field. The clear button is visible whenever the field has text, and the
 * get-code button is enabled only while PhoneVerify.isMobileNO accepts it. Tapping get-code checks
 * the number again, posts a code request of type "BOUND_PHONE", and on success opens
 * SendCodeActivity with the phone and bindCode.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.PhoneVerify;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.deletePhone)
    View deletePhone;
    @BindView(R.id.getCode)
    View getCode;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
    /**
     * bindCode is only read here and forwarded to SendCodeActivity.
     */
    String nickName,avatar,bindCode;
    @Override
    protected void initData() {
        // initUI must run first, because processUI reads nickName and avatar.
        initUI();
        processUI();
    }
    public void initUI(){
        nickName=getIntent().getStringExtra("nickName");
        avatar=getIntent().getStringExtra("avatar");
        bindCode=getIntent().getStringExtra("bindCode");
    }
    public void processUI(){
        Glide.with(activity).load(avatar).into(iv_avatar);
        tv_nickName.setText(nickName);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber=s.toString();
                if(!TextUtils.isEmpty(phoneNumber))
                    deletePhone.setVisibility(View.VISIBLE);
                else
                    deletePhone.setVisibility(View.GONE);
                if(PhoneVerify.isMobileNO(phoneNumber)){
                    getCode.setEnabled(true);
                    getCode.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                }else{
                    // The toast fires only at exactly 11 characters, so partial input such as
                    // "1234" stays silent, while an 11-character string that isMobileNO rejects
                    // warns on each edit.
                    if (phoneNumber.length()==11)
                        ToastUtils.show("请输入正确的手机号");
                    // The disabled state also gets the faded background, so enabled and disabled
                    // look different.
                    getCode.setEnabled(false);
                    getCode.setBackgroundResource(R.drawable.shape_rectangle2dp_red_trans20);
                }
            }
        });
    }

    @OnClick({R.id.deletePhone, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deletePhone:
                etPhoneNumber.setText("");
                break;
            case R.id.getCode:
                // A second check at tap time: the request goes out only when EmptyUtil reports
                // checkPhone's result as not empty.
                if(!EmptyUtil.isNotEmpty(PhoneVerify.checkPhone(etPhoneNumber)))
                    return;
                requestCode(etPhoneNumber.getText().toString());
                break;
        }
    }
    /**
     * phone is final so the response callback can put the same value in the next Intent.
     */
    private void requestCode(final String phone){
        ChildOkHttpUtils okHttpUtils=new ChildOkHttpUtils();
        okHttpUtils.post(activity, UrlParamUtil.getCode(), UrlParamUtil.getCodeParam(phone,"BOUND_PHONE"), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String response) {
                ToastUtils.show("验证码发送成功");
                Intent intent=new Intent();
                intent.putExtra("phone",phone);
                intent.putExtra("bindCode",bindCode);
                jmpToActivity(intent, SendCodeActivity.class,false);
            }

            @Override
            public void resFailed(String errorCode, String errorMsg) {

            }
        });
    }
}
