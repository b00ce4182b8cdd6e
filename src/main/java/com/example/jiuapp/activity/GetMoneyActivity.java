/*
 * Withdrawal screen. It loads the available balance and the withdrawal account in two separate
 * requests, keeps the results in uiMap and redraws both labels from there whenever either arrives.
 * A text watcher trims the amount to two decimal places and switches the look of the delete and
 * submit buttons. The submit handler checks that the amount is above zero before calling
 * UIHttp.toWithDrawa with the amount, account and account name from uiMap.
 */
package com.example.jiuapp.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.GetWithDrawlAccountRes;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.PayUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;

public class GetMoneyActivity extends BaseActivity {
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.canUseBalance)
    TextView canUseBalance;
    @BindView(R.id.inputMoney)
    EditText inputMoney;
    @BindView(R.id.toWithDrawa)
    TextView toWithDrawa;
    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.withDrawlAccount)
    TextView withDrawlAccount;

    public void initUI() {

    }

    @Override
    protected void initData() {
        initUI();
        initUIParam();
        PayUtil payUtil = new PayUtil(activity);
        payUtil.getBalance(new CommonInterface() {
            @Override
            public void onSuccess(Object data) {
                // PayUtil already hands the balance over in yuan.
                uiMap.put("balance", (String) data);
                // processUI rereads every uiMap entry, so whichever response arrives second leaves
                // both labels filled.
                processUI();
            }
        });
        UIHttp.getWithDrawalAccount(activity, new CommonInterface<GetWithDrawlAccountRes>() {
            @Override
            public void onSuccess(GetWithDrawlAccountRes res) {
                GetWithDrawlAccountRes.DataBean dataBean = res.getData();
                // Account and name are only stored when the response carries data.
                if (dataBean != null) {
                    uiMap.put("withDrawlAccount", dataBean.getAccount());
                    uiMap.put("accountName", dataBean.getName());
                    processUI();
                }
            }
        });
    }

    private void initUIParam() {
        inputMoney.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(final Editable s) {
                // Trimming runs first, so the empty check below sees the trimmed text.
                checkDecimal(s);
                if (!TextUtils.isEmpty(s.toString())) {
                    delete.setVisibility(View.VISIBLE);
                    toWithDrawa.setBackgroundResource(R.drawable.shape_rectangle2dp_red);
                } else {
                    toWithDrawa.setBackgroundColor(Color.parseColor("#DEDEDE"));
                    delete.setVisibility(View.GONE);
                }
            }
        });
    }

    //小数保留两位
    private void checkDecimal(Editable s) {
        String content = s.toString();
        int indexOf = content.indexOf(".");
        // A missing dot gives -1 and a leading dot gives 0; both return with the text left as is.
        if (indexOf <= 0) {
            return;
        }
        int length = content.length();
        // count is the number of digits after the dot: for "12.345" the dot is at 2, length is 6
        // and count is 3, so the character at index 5 is removed, giving "12.34". Deleting from
        // the Editable fires the watcher again, and that pass finds count 2 and stops.
        int count = length - indexOf - 1;
        if (count > 2) {
            s.delete(indexOf + 3, indexOf + 4);
        }

    }

    public void processUI() {
        canUseBalance.setText("可提现金额 : " + uiMap.get("balance"));
        withDrawlAccount.setText(uiMap.get("withDrawlAccount"));
    }

    @OnClick({R.id.toWithDrawa, R.id.delete,R.id.allWithDrawa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toWithDrawa:
                clickToWithDrawa();
                break;
            case R.id.delete:
                inputMoney.setText("");
                break;
            case R.id.allWithDrawa:
                // Nothing to fill in until the balance has loaded.
                if (uiMap.get("balance") == null) {
                    break;
                }
                // Going through float reformats the text, e.g. a balance of "100" fills the box
                // with "100.0".
                float canWithDrawlBalance = Float.parseFloat(uiMap.get("balance"));
                inputMoney.setText(canWithDrawlBalance + "");
                break;

        }
    }

    private void clickToWithDrawa() {
        String balance = inputMoney.getText().toString();
        float inputBalance;
        try {
            inputBalance = Float.parseFloat(balance);
        } catch (NumberFormatException e) {
            // empty or incomplete input counts as no amount
            inputBalance = 0;
        }
        // Empty input, a lone dot and zero all end up here, so the server is only called with a
        // positive amount.
        if (inputBalance <= 0) {
            ToastUtils.show("提现金额必须大于0");
            return;
        }
        // The typed amount is converted by MoneyUtil.changeToFen before sending, while the balance
        // shown stays as PayUtil gave it.
        balance= MoneyUtil.changeToFen(inputBalance);
        UIHttp.toWithDrawa(balance, uiMap.get("withDrawlAccount"), uiMap.get("accountName"), activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("提现成功");
                finish();
            }
        });
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_money;
    }
}
