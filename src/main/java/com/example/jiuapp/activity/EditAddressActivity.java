/*
 * Screen for adding or editing one delivery address. It fills the form from an AddressBean passed
 * in the intent, takes the area and coordinates picked on a map screen through an EventBus event,
 * and on save validates the form and sends it to the server. Whether the save uses the add call or
 * the update call depends on whether a bean came in with the intent. The last picked latitude,
 * longitude and detail text live in the public fields and are shared between initLatLng and
 * saveAddress.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.SearchPOIBean;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.PhoneVerify;
import com.example.quickdev.view.TitleBar;

import org.greenrobot.eventbus.Subscribe;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.inputReceiveName)
    EditText inputReceiveName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.selectAreaText)
    TextView selectAreaText;
    @BindView(R.id.inputAddress)
    EditText inputAddress;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    AddressBean addressBean;
    boolean isAddAddress;//是否是新增地址,是的话调地址添加，否则调用地址更新接口
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_AREA = "KEY_AREA";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_ADDRESS_BEAN = "KEY_ADDRESS_BEAN";
    /**
     * Kept as strings because map events deliver them that way; a bean's doubles are turned into
     * strings on entry and parsed back in saveAddress, e.g. 30.5 becomes "30.5" and then 30.5
     * again.
     */
    public String currentLat;
    public String currentLng;
    public String addressDetail;


    @Override
    protected void initData() {
        titleBar.setCenterText("编辑地址");
        addressBean = (AddressBean) getIntent().getSerializableExtra(KEY_ADDRESS_BEAN);
        // With no bean in the intent the screen is in add mode and the form starts empty;
        // otherwise the bean's area, coordinates and detail are loaded first.
        if (addressBean == null) {
            isAddAddress = true;
        } else {
            initLatLng(addressBean.areaText, addressBean.lat + "", addressBean.lng + "", addressBean.detail);
        }
        // Must run after initLatLng, because the cursor placement in initUI reads addressDetail,
        // which initLatLng sets.
        initUI();
    }

    private void initUI() {
        if (addressBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(addressBean.name)) {
            inputReceiveName.setText(addressBean.name);
        }
        if (!TextUtils.isEmpty(addressBean.detail)) {
            inputAddress.setText(addressBean.detail);
            inputAddress.setSelection(addressDetail.length());
        }
        if (!TextUtils.isEmpty(addressBean.phone)) {
            inputPhone.setText(addressBean.phone);
        }
        if (!TextUtils.isEmpty(addressBean.areaText)) {
            selectAreaText.setText(addressBean.areaText);
        }
    }

    @Subscribe
    public void processEvent(BaseEvent baseEvent) {
        // Only events addressed to this class are handled, and their payload is then expected to
        // be a SearchPOIBean.
        if (baseEvent.target == EditAddressActivity.class) {
            SearchPOIBean searchPOIBean = (SearchPOIBean) baseEvent.obj;
            initLatLng(searchPOIBean.title, searchPOIBean.lat, searchPOIBean.lng, searchPOIBean.detail);
        }
    }

    /**
     * Shows the picked area and detail, puts the cursor at the end of the detail text and focuses
     * that field, and keeps the coordinates and detail for saveAddress.
     */
    private void initLatLng(String title, String lat, String lng, String detail) {
        selectAreaText.setText(title);
        inputAddress.setText(detail);
        inputAddress.setSelection(detail.length());
        inputAddress.requestFocus();
        currentLat = lat;
        currentLng = lng;
        addressDetail = detail;
    }

    @Override
    public boolean useRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.back, R.id.saveAddress, R.id.selectArea})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saveAddress:
                saveAddress();
                break;
            case R.id.selectArea:
                selectArea();
                break;
        }
    }

    private void selectArea() {
        // The pick is not returned as an activity result; it arrives later through processEvent.
        Intent intent = new Intent(EditAddressActivity.this, SelectAreaFromMap.class);
        startActivity(intent);
    }

    private void saveAddress() {
        String detail = inputAddress.getText().toString();
        String name = inputReceiveName.getText().toString();
        String area = selectAreaText.getText().toString();
        String phone = inputPhone.getText().toString();
        // Form values are copied into the bean before any check, so a rejected save still leaves
        // the bean holding the typed text.
        if (addressBean == null) {
            addressBean = new AddressBean();
        }
        addressBean.detail = detail;
        addressBean.name = name;
        addressBean.areaText = area;
        addressBean.phone = phone;
        // coordinates exist only once an area has been picked from the map
        if (currentLat != null && currentLng != null) {
            addressBean.lat = Double.parseDouble(currentLat);
            addressBean.lng = Double.parseDouble(currentLng);
        }
        // Checks run in the order name, phone, area, detail; the first one that fails shows its
        // message and stops the save, so only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入您的姓名");
            return;
        }
        if (!PhoneVerify.isMobileNO(phone)) {
            ToastUtils.show("您的手机号不正确");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtils.show("请选择所在省市地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请输入详细地址");
            return;
        }

        // Add mode posts the new address and just closes; edit mode sends a PUT and, on success,
        // opens AddressManager before closing.
        if (isAddAddress) {
            new ChildOkHttpUtils().post(activity, UrlParamUtil.setAddress(), UrlParamUtil.setAddressParams(addressBean), new OkHttpUtils.NetResponse() {
                @Override
                public void resSuccess(String successResponse) {
                    finish();
                }

                @Override
                public void resFailed(String errCode, String errMsg) {

                }
            });
            return;
        }
        new ChildOkHttpUtils().put(activity, UrlParamUtil.updateAddress(), UrlParamUtil.updateAddressParams(addressBean), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String successResponse) {
                Intent intent = new Intent(EditAddressActivity.this, AddressManager.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void resFailed(String errCode, String errMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }
}
