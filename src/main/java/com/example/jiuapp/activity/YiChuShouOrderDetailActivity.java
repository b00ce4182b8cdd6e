/*
 * Shows an order's sale details. initData sets up the saleList recycler with a vertical
 * LinearLayoutManager and a SaleDetailInfoAdapter, then adds uiBean's goodsInfoList to it.
 * tuiHuiParent is shown only when hasBack is true and hidden otherwise.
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

public class YiChuShouOrderDetailActivity extends BaseActivity {

    @BindView(R.id.saleList)
    WRecyclerView saleList;
    @BindView(R.id.tuiHuiParent)
    View tuiHuiParent;


    SaleDetailInfoAdapter adapter;

    boolean hasBack = false;
    /**
     * Created with the default constructor. Its goodsInfoList is what initData hands to the
     * adapter.
     */
    GoodsDetailBean uiBean = new GoodsDetailBean();


    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_chu_shou_order_detail;
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void initUI() {
    }

    @Override
    protected void initData() {
        initUI();

        //出售详情recyclerview
        initPriceRecycleView(saleList);
        //订单信息等数据赋值，UI根据数据刷新
        adapter.addData(uiBean.goodsInfoList);
        if (hasBack) {
            tuiHuiParent.setVisibility(View.VISIBLE);
        } else {
            tuiHuiParent.setVisibility(View.GONE);
        }

    }

    /**
     * Creates the adapter, so it must run before adapter.addData in initData. It also calls
     * setPullLoadEnable(false) on the list.
     */
    private void initPriceRecycleView(WRecyclerView saleList) {
        adapter = new SaleDetailInfoAdapter(activity);
        saleList.setLayoutManager(new LinearLayoutManager(activity));
        saleList.setAdapter(adapter);
        saleList.setPullLoadEnable(false);
    }

}
