/*
 * Drives checkout from one activity. getBalance reads the account balance, showPayDialog lets the
 * user choose balance, Alipay or WeChat in a bottom dialog, and toPay, goAliPay or goWXPay carry
 * out the payment. This class listens to the dialog's three checkboxes and keeps them mutually
 * exclusive, and it reports the choice as 1, 2 or 3. The checkbox fields are set only when the
 * dialog view loads, so getCheck and closeOtherCheck need showPayDialog to have run first.
 */
package com.example.jiuapp.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.alipay2.AliPayUtil;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.PayResultRes;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.wxapi.WXPayEntryActivity;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.util.OkHttpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil implements CompoundButton.OnCheckedChangeListener {
    CheckBox zfbCheck;
    CheckBox yuErCheck;
    Activity activity;
    /**
     * Balance in yuan from the last successful getBalance call; showPayDialog uses its own balance
     * argument instead.
     */
    public float balance;
    CheckBox wx_check;


    public PayUtil(Activity activity) {
        this.activity = activity;
    }

    public void getBalance(CommonInterface listener) {
        new ChildOkHttpUtils().get(activity, UrlParamUtil.getBanlance(), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String data = object.getString("data");
                    // The data value is converted by MoneyUtil.changeToYuan before parsing. A body
                    // without data only logs the stack trace, and the listener gets neither
                    // callback.
                    balance = Float.parseFloat(MoneyUtil.changeToYuan(data));
                    if (listener != null)
                        listener.onSuccess("" + balance);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void resFailed(String code, String msg) {
                if (listener != null)
                    listener.onFailed(msg, null);
            }
        });
    }

    public void showPayDialog(float balance, CommonInterface listener) {
        BottomDialogUtil bottomDialog = new BottomDialogUtil();
        bottomDialog.initDialog(activity, R.layout.pay_method, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                yuErCheck = (CheckBox) view.findViewById(R.id.yuErCheck);
                zfbCheck = (CheckBox) view.findViewById(R.id.zfbCheck);
                wx_check = (CheckBox) view.findViewById(R.id.wx_check);
                yuErCheck.setOnCheckedChangeListener(PayUtil.this);
                zfbCheck.setOnCheckedChangeListener(PayUtil.this);
                wx_check.setOnCheckedChangeListener(PayUtil.this);
                RelativeLayout rl_Banlance = (RelativeLayout) view.findViewById(R.id.rl_Banlance);
                TextView tv_yu_er = (TextView) view.findViewById(R.id.tv_yu_er);

                // For example, a balance of 0 hides the balance row, while 12.5 keeps the row and
                // shows "12.5".
                if (balance <= 0)
                    rl_Banlance.setVisibility(View.GONE);
                else
                    tv_yu_er.setText("" + balance);

                view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int check = getCheck();
                        // With nothing chosen, the dialog stays open and a toast asks for a
                        // method. Otherwise the code goes to the listener as text, for example "2"
                        // for Alipay, and the dialog closes.
                        if (check != -1) {
                            if (listener != null)
                                listener.onSuccess("" + check);
                            bottomDialog.dismiss();
                        } else
                            ToastUtils.show("请选择支付方式");
                    }
                });
            }
        });
        bottomDialog.addToCancel(R.id.cancel);
        bottomDialog.show();
    }

    public void goWXPay(Map<String, String> map) {
        // Each request field is copied from the map key of the same name, so a missing key leaves
        // that field null. The payment result is not handled here.
        IWXAPI api = MyApplication.myApp.wxUtil.api;
        PayReq req = new PayReq();
        req.appId = map.get("appId");
        req.partnerId = map.get("partnerId");
        req.prepayId = map.get("prepayId");
        req.packageValue = map.get("packageValue");
        req.nonceStr = map.get("nonceStr");
        req.timeStamp = map.get("timeStamp");
        req.sign = map.get("sign");
        api.sendReq(req);

    }

    public void goAliPay(String json) {
        AliPayUtil.toPay(activity, json, new com.example.alipay2.CommonInterface() {
            @Override
            public void onSuccess(Object result) {
                // On success the Alipay flow also opens WXPayEntryActivity, tagged with a "from"
                // extra, and finishes the current activity. A failure only toasts the SDK message.
                Intent intent = new Intent(activity, WXPayEntryActivity.class);
                intent.putExtra("from", "支付宝");
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailed(String msg, Object o) {
                ToastUtils.show("支付失败:" + msg);
            }
        });
    }


    public void toPay(AddressBean addressBean, String orderId, int payWay, CommonInterface<PayResultRes> listener) {
        UIHttp.toPay(activity, addressBean, orderId, payWay, new CommonInterface<PayResultRes>() {
            @Override
            public void onSuccess(PayResultRes payResultRes) {
                // The Object overload of isNotEmpty acts as a null check here, so a null listener
                // drops the result.
                if (EmptyUtil.isNotEmpty(listener))
                    listener.onSuccess(payResultRes);
            }

            @Override
            public void onFailed(String msg, Object o) {
                if (EmptyUtil.isNotEmpty(listener))
                    listener.onFailed(msg, o);
            }
        });
    }


    public int getCheck() {
        // Boxes are checked in the order balance, Alipay, WeChat, so if several were ticked the
        // first one wins; none ticked gives -1.
        return yuErCheck.isChecked() ? 1 : zfbCheck.isChecked() ? 2 : wx_check.isChecked() ? 3 : -1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        closeOtherCheck(buttonView);
    }

    /**
     * Only a box becoming checked clears the others, so unchecking one leaves none selected. The
     * setChecked(false) calls re-enter onCheckedChanged, but nothing more happens for an unchecked
     * box, so there is no loop.
     */
    public void closeOtherCheck(CompoundButton button) {
        if (button == yuErCheck) {
            if (yuErCheck.isChecked()) {
                zfbCheck.setChecked(false);
                wx_check.setChecked(false);
            }
        } else if (button == zfbCheck) {
            if (zfbCheck.isChecked()) {
                yuErCheck.setChecked(false);
                wx_check.setChecked(false);
            }
        } else if (button == wx_check) {
            if (wx_check.isChecked()) {
                zfbCheck.setChecked(false);
                yuErCheck.setChecked(false);
            }
        }
    }
}
