/*
 * Shows one order's detail screen. initData builds a vertical list of sale entries from uiBean's
 * goodsInfoList and shows or hides the return section according to hasBack. The list adapter
 * exists only after initPriceRecycleView has run, so that call has to come before addData.
 */
package com.example.jiuapp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.SaleDetailInfoAdapter;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

public class ZaiShouZhongOrderDetailActivity extends BaseActivity {
    @BindView(R.id.saleList)
    WRecyclerView saleList;
    @BindView(R.id.tuiHuiParent)
    View tuiHuiParent;

    /**
     * Read once in initData; while it stays false, the return section is GONE and takes no layout
     * space.
     */
    boolean hasBack = false;
    GoodsDetailBean uiBean = new GoodsDetailBean();
    SaleDetailInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zai_shou_zhong_order_detail;
    }

    @Override
    protected void initData() {
        initUI();
        // This must run before the next line, because adapter is null until initPriceRecycleView
        // assigns it.
        initPriceRecycleView(saleList);

        adapter.addData(uiBean.goodsInfoList);

        if (hasBack) {
            tuiHuiParent.setVisibility(View.VISIBLE);
        } else {
            tuiHuiParent.setVisibility(View.GONE);
        }
    }


    /**
     * Creates a new adapter each time it is called, and shows the list as a single vertical
     * column.
     */
    private void initPriceRecycleView(WRecyclerView recyclerView) {
        adapter = new SaleDetailInfoAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullLoadEnable(false);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public void initUI() {
    }
}
