/*
 * Loads the user's addresses into AddressInfoAdapter page by page. Every onResume reloads page 1,
 * and each load-more appends the next page. An empty hint shows whenever the adapter ends up with
 * no rows. Row taps arrive as EventBus BaseEvents, and processEvent only acts on those aimed at
 * this class while the screen was opened for choosing; it then returns the address to the caller
 * and finishes.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.AddressInfoAdapter;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uiutil.DataToUI;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址管理: 列表、新增、编辑、删除、设为默认. 从确认订单页打开时(KEY_FROM=1000)点一行就把这个地址
 * 作为结果("data")带回去.
 */
public class AddressManager extends BaseActivity {
    public static final String KEY_FROM = "KEY_FROM";
    public static final int FROM_CONFIRM_ORDER = 1000;

    /**
     * Shared by onResume and the load-more listener: onResume resets it to 1, and each load-more
     * adds 1 before requesting.
     */
    public int startPage = 1;
    /**
     * With 100 per page, a second page is only requested past 100 addresses.
     */
    public int pageSize = 100;
    int keyFrom;

    WRecyclerView addressList;
    View emptyText;
    AddressInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    public boolean useRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // 0 when the extra is missing, which is plain management mode, where row taps return
        // nothing.
        keyFrom = getIntent().getIntExtra(KEY_FROM, 0);
        addressList = findViewById(R.id.addressList);
        emptyText = findViewById(R.id.emptyText);
        adapter = new AddressInfoAdapter(activity);
        addressList.setLayoutManager(new LinearLayoutManager(activity));
        addressList.setAdapter(adapter);
        addressList.setWRecyclerListener(new WRecyclerView.WRecyclerViewListener() {
            @Override
            public void onLoadMore() {
                startPage++;
                requestAddressInfo(startPage, pageSize, true);
            }
        });
        findViewById(R.id.addAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jmpToActivity(EditAddressActivity.class);
            }
        });
    }

    /**
     * 新增地址页保存后只是关闭, 回到这里时重新加载第一页.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPage = 1;
        requestAddressInfo(startPage, pageSize, false);
    }

    /**
     * isLoadMore 为 true 时追加到列表后面, 否则替换整个列表.
     */
    public void requestAddressInfo(int startPage, int pageSize, boolean isLoadMore) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.getAddressList(), UrlParamUtil.getAddressListParam(startPage, pageSize), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String result) {
                List<AddressBean> list = DataToUI.parseAddressData(result);
                // A load-more appends to the rows already there; a first-page load replaces them
                // all, dropping earlier pages.
                if (isLoadMore) {
                    adapter.addData(list);
                } else {
                    adapter.setData(list);
                }
                addressList.stopLoadMore();
                // Checked after the data change, so it reflects the whole list, not only the page
                // just received.
                emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void resFailed(String code, String msg) {
                // On failure the list stays as it was; only the loading indicator is stopped.
                addressList.stopLoadMore();
            }
        });
    }

    /**
     * 列表里点了一行(AddressInfoAdapter 发出的事件); 只有选地址时才带回结果.
     */
    @Subscribe
    public void processEvent(BaseEvent baseEvent) {
        // Events meant for other screens on the same bus are ignored, and so are taps in
        // management mode.
        if (baseEvent.target != AddressManager.class || keyFrom != FROM_CONFIRM_ORDER) {
            return;
        }
        Intent intent = new Intent();
        // The event's obj must be an AddressBean here; the caller reads it back from the "data"
        // extra.
        intent.putExtra("data", (AddressBean) baseEvent.obj);
        setResult(RESULT_OK, intent);
        finish();
    }
}
