/*
 * Lets the user change a nickname. The UserBean from the intent fills the field, each non-empty
 * edit is written straight into that bean, and the sure button sends the whole bean to the server
 * through PersonUtil. On success it moves to PersonCenterActivity; on failure it shows a retry
 * message.
 */
package com.example.jiuapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.UserBean;
import com.example.jiuapp.uiutil.PersonUtil;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.JumpActivityUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.inputNickName)
    EditText inputNickName;
    UserBean userBean;

    @Override
    protected void initData() {
        initUI();
        processUI();
    }
    public void initUI(){
        // The intent must carry a UserBean under "userBean"; initUI runs before processUI, so the
        // bean is set before the watcher can write to it.
        userBean=(UserBean)getIntent().getSerializableExtra("userBean");
        if(!TextUtils.isEmpty(userBean.getNickName())){
            inputNickName.setText(userBean.getNickName());
            inputNickName.setSelection(userBean.getNickName().length());
        }

    }

    public void processUI(){
        inputNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not written, so clearing the field keeps the last non-empty name:
                // deleting "Ann" one letter at a time leaves the bean at "A", and that is what
                // sure would send.
                if(EmptyUtil.isNotEmpty(s)){
                    userBean.setNickName(s.toString());
                }
            }
        });
    }
    @OnClick({R.id.cancel, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.cancel:
                finish();
                break;
            case R.id.sure:
                // The bean already holds the edited name, so no field is read here.
                change(userBean);
                break;
        }
    }
    private void change(UserBean userBean){
        PersonUtil.commitInfoToserver(activity, userBean, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                JumpActivityUtil.jmpToActivity(activity,PersonCenterActivity.class,true);
            }

            @Override
            public void onFailed(String msg, Object data) {
                ToastUtils.show("昵称修改失败，请重新修改并保存");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }
}
