/*
 * Lets the user enter a real name and ID card number and submit them for verification, or shows
 * existing details read-only. On start it asks UIHttp for the bind state; if an authentication
 * record comes back, its name and ID are kept in uiMap and updateUI locks the inputs. Text
 * watchers on both fields show each field's clear button while it has text and switch the submit
 * button between red and orange backgrounds. processRenZheng checks both inputs locally before
 * calling realNameVerify, and closes the screen once that call reports success.
 */
package com.example.jiuapp.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.BindStateRes;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.IdcardUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.inputRealName)
    EditText inputRealName;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.inputShenFenZheng)
    EditText inputShenFenZheng;
    @BindView(R.id.deleteSFZ)
    ImageView deleteSFZ;

    @BindView(R.id.quRenZheng)
    TextView quRenZheng;
    /**
     * Set only by the bind-state callback when an authentication record is present; otherwise it
     * stays false and updateUI changes nothing.
     */
    boolean isAuth;
    @Override
    protected void initData() {
        initUI();
        initUIParam();
        UIHttp.getBindState(activity, new CommonInterface<BindStateRes>() {
            @Override
            public void onSuccess(BindStateRes res) {
                BindStateRes.DataBean.AuthenticationBean authentication = res.getData().getAuthentication();
               if (EmptyUtil.isNotEmpty(authentication)){
                   isAuth=true;
                   uiMap.put("realName",authentication.getName());
                   uiMap.put("idCard",authentication.getIdCard());
               }
               // updateUI runs on every successful reply, including one with no record, where it
               // has no effect because isAuth is still false.
               updateUI();
            }
        });
    }

    /**
     * Fills both inputs from uiMap, greys and disables them, marks the submit button as done and
     * hides both clear buttons so the shown values cannot be edited.
     */
    private void updateUI() {
        if (isAuth){
            inputRealName.setText(uiMap.get("realName"));
            inputRealName.setEnabled(false);
            inputRealName.setTextColor(Color.parseColor("#cccccc"));
            inputShenFenZheng.setText(uiMap.get("idCard"));
            inputShenFenZheng.setEnabled(false);
            inputShenFenZheng.setTextColor(Color.parseColor("#cccccc"));
            quRenZheng.setText("您已认证");
            quRenZheng.setClickable(false);
            delete.setVisibility(View.GONE);
            deleteSFZ.setVisibility(View.GONE);

        }
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    public void initUI() {

    }

    public void initUIParam() {
        inputRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button turns red here only when the ID field already holds a value that
                // passes IdcardUtils.validateCard; a non-empty name with a missing or invalid ID
                // leaves the background as it was.
                if (!TextUtils.isEmpty(editable.toString())) {
                    delete.setVisibility(View.VISIBLE);
                    String idCard = inputShenFenZheng.getText().toString();
                    if (EmptyUtil.isNotEmpty(idCard) && IdcardUtils.validateCard(idCard)) {
                        quRenZheng.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                    }
                } else {
                    delete.setVisibility(View.GONE);
                    quRenZheng.setBackgroundResource(R.drawable.shape_rectangle2dp_orange);
                }
            }
        });
        inputShenFenZheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String idCard = editable.toString();
                if (!TextUtils.isEmpty(idCard)) {
                    deleteSFZ.setVisibility(View.VISIBLE);
                } else {
                    deleteSFZ.setVisibility(View.GONE);
                }

                // Unlike the name watcher, this one turns the button orange for any ID that fails
                // validation, including an empty one, and red only if the name is also filled in.
                // For example, a valid ID typed while the name is empty leaves the background
                // unchanged.
                if (IdcardUtils.validateCard(idCard)) {
                    if (!TextUtils.isEmpty(inputRealName.getText().toString()))
                        quRenZheng.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                } else {
                    quRenZheng.setBackgroundResource(R.drawable.shape_rectangle2dp_orange);
                }
            }
        });
    }


    @OnClick({R.id.delete, R.id.quRenZheng, R.id.deleteSFZ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                inputRealName.setText("");
                break;
            case R.id.deleteSFZ:
                inputShenFenZheng.setText("");
                break;
            case R.id.quRenZheng:
                processRenZheng();
                break;

        }
    }

    private void processRenZheng() {
        String realName = inputRealName.getText().toString();
        String idCard = inputShenFenZheng.getText().toString();
        // Checks run in order: empty name, empty ID, then ID format; the first failure shows its
        // toast and returns, so at most one message appears per tap.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("身份证不能为空");
            return;
        }
        if (!IdcardUtils.validateCard(idCard)) {
            ToastUtils.show("输入的身份证不正确");
            return;
        }
        UIHttp.realNameVerify(realName, idCard, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("实名认证成功");
                // The screen closes only from this success callback.
                finish();
            }
        });
    }
}
