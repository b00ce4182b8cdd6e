/*
 * Loads the signed-in user's profile and lets it be changed: the nickname on a separate screen,
 * sex from a two-row picker, the birthday from a date dialog and the avatar by picking and
 * uploading a photo. initData requests the profile and then takes userBean from MyApplication;
 * until that happens every tap is ignored. Changes to sex, birthday and avatar are written into
 * userBean and then saved. save posts the whole bean and, on success, stores it back in
 * MyApplication and redraws the rows.
 */
package com.example.jiuapp.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.UserBean;
import com.example.jiuapp.uiutil.LoginUtil;
import com.example.jiuapp.uiutil.PersonUtil;
import com.example.jiuapp.uiutil.SelectPhoto;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UploadUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.uibean.SexSelectBean;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.view.HeadImageView;
import com.example.quickdev.view.MyItemLayout;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The profile: avatar, nickname, sex and birthday, each change saved to the server.
 */
public class PersonCenterActivity extends BaseActivity {
    MyItemLayout setNickName;
    MyItemLayout selectSex;
    MyItemLayout selectBirthDay;
    HeadImageView headPhoto;
    /**
     * Holds the same object as MyApplication.userBean after loading, so an edit made before save
     * also changes the shared object, even if saving then fails.
     */
    UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    protected void initData() {
        LoginUtil.toRequestUserBaseInfo(activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String s) {
                // The bean is taken from MyApplication once the request succeeds, not from the
                // callback value.
                userBean = MyApplication.userBean;
                updateUI();
            }
        });
    }

    private void updateUI() {
        headPhoto.setImage(userBean.getHeadUrlStr(), R.mipmap.default_head);
        setNickName.setRightText(userBean.getNickName());
        selectSex.setRightText(userBean.getSexStr());
        selectBirthDay.setRightText(userBean.getBirthDayStr());
    }

    /**
     * Dispatches by view id; any other id does nothing, and every tap is ignored until the profile
     * has loaded.
     */
    public void onClick(View view) {
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.setNickName:
                Intent intent = new Intent();
                // The nickname is edited on its own screen, which receives the current bean.
                intent.putExtra("userBean", userBean);
                jmpToActivity(intent, EditNickNameActivity.class, true);
                break;
            case R.id.selectSex:
                showSelectSex();
                break;
            case R.id.selectBirthDay:
                showSelectBirthDay();
                break;
            case R.id.headPhoto:
                selectHead();
                break;
        }
    }

    private void showSelectSex() {
        BottomDialogUtil bottomDialog = new BottomDialogUtil();
        bottomDialog.initDialog(activity, R.layout.dialog_select_sex_item, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                PickerView pickerView = (PickerView) view.findViewById(R.id.selectSex);
                List<SexSelectBean> dataList = new ArrayList<>();
                SexSelectBean man = new SexSelectBean();
                man.sex = "男";
                SexSelectBean woman = new SexSelectBean();
                woman.sex = "女";
                dataList.add(man);
                // Order matters: the sure handler maps row positions, not labels, to sex codes.
                dataList.add(woman);
                pickerView.setCenterDecoration(new DefaultCenterDecoration(activity).setLineColor(Color.parseColor("#FFE1E5E5")));
                pickerView.setAdapter(new ArrayWheelAdapter<>(dataList));
                view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // row 0 is 男 (sex 1), row 1 is 女 (sex 0)
                        userBean.setSex(pickerView.getSelectedPosition() == 0 ? 1 : 0);
                        bottomDialog.dismiss();
                        save();
                    }
                });
            }
        });
        // Cancel only closes the dialog and saves nothing.
        bottomDialog.addToCancel(R.id.cancel);
        bottomDialog.show();
    }

    private void showSelectBirthDay() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The dialog's month is zero-based, hence the +1; month 0 and day 9 are written as
                // 01 and 09, with the year padded to four digits.
                userBean.setBirthDay(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
                save();
            }
        }, calendar.get(Calendar.YEAR) - 30, 0, 1).show();
    }

    private void selectHead() {
        SelectPhoto selectPhoto = new SelectPhoto(this);
        selectPhoto.setSelectResultListener(new SelectPhoto.SelectResultListener() {
            @Override
            public void select(int selectType, String imagePath) {
                // The picked image is uploaded first, and only the key returned by the upload is
                // stored as the avatar and saved.
                UploadUtil uploadUtil = new UploadUtil();
                uploadUtil.setUploadListener(new UploadUtil.UploadListener() {
                    @Override
                    public void upLoadOk(String imgKey) {
                        userBean.setHeadUrl(imgKey);
                        save();
                    }
                });
                uploadUtil.uploadFile(activity, new File(imagePath));
            }
        });
        selectPhoto.selectPhoto();
    }

    private void save() {
        PersonUtil.commitInfoToserver(activity, userBean, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                // On success the shared copy is set to this bean; on failure only a toast is
                // shown, and the edited values stay in memory.
                MyApplication.userBean = userBean;
                updateUI();
            }

            @Override
            public void onFailed(String msg, Object data) {
                ToastUtils.show("修改失败，请稍后重试");
            }
        });
    }
}
