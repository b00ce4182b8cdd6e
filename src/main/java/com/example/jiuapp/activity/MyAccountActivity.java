/*
 * Shows the wallet balance, a paged list of account movements and a button that opens the
 * withdrawal screen. RecycleViewUtil drives the list: it asks the DataListener for the URL and the
 * page parameters, hands the response JSON to getList, then reports a refresh, a further page or
 * an empty result. The balance is fetched again on every onResume, including after a return from
 * the withdrawal screen.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.TextView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.AccountDetailAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.AccountDetailBean;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.util.PayUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet: the balance, the account's movements page by page, and the way to withdraw.
 */
public class MyAccountActivity extends BaseActivity {
    TextView balance;
    TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        balance = findViewById(R.id.balance);
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.toWithDrawa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jmpToActivity(GetMoneyActivity.class);
            }
        });
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.prepareLinear(activity, (WRecyclerView) findViewById(R.id.accountList), new AccountDetailAdapter(activity), true);
        // Twenty records per request.
        recycleViewUtil.setPageSize(20);
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.getAccountFlowList();
            }

            @Override
            public String getUrlParams(int startPage, int pageSize) {
                return UrlParamUtil.getAccountFlowListParam(startPage, pageSize);
            }

            @Override
            public List getList(String json) {
                List<AccountDetailBean> list = new ArrayList<>();
                try {
                    // Records sit under data.records; a missing key or a bad field stops the loop,
                    // and the beans parsed before it are still returned.
                    JSONArray records = new JSONObject(json).getJSONObject("data").getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject record = records.getJSONObject(i);
                        AccountDetailBean bean = new AccountDetailBean();
                        bean.title = record.getString("title");
                        bean.date = record.getString("createTime");
                        // amount is read as an int and converted with MoneyUtil.changeToYuan; the
                        // row shows the converted value.
                        bean.price = MoneyUtil.changeToYuan(record.getInt("amount"));
                        bean.setItemType(record.getString("type"));
                        list.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return list;
            }

            @Override
            public void refreshData(List list) {
                // Only toggles the placeholder; this listener does not touch the adapter.
                emptyView.setVisibility(View.GONE);
            }

            // Later pages need nothing extra here.
            @Override
            public void loadMoreData(List list) {
            }

            @Override
            public void processEmpty() {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        recycleViewUtil.startRequest(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the balance is requested again after each
        // return; the callback value is shown after a ¥ sign exactly as received.
        new PayUtil(activity).getBalance(new CommonInterface() {
            @Override
            public void onSuccess(Object yuan) {
                balance.setText("¥" + yuan);
            }
        });
    }
}
