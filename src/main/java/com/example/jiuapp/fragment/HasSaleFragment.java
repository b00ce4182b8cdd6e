/*
 * Lists the sale orders of one stage, chosen by hasSaleType, from the sale-list endpoint. The
 * stage comes from the int constructor and is read back from the arguments in initData. onResume
 * then shows the warning view for ORDER_WAIT_SEND, loads the list and sets a swipe listener that
 * loads again. Each load runs toRequest, which builds a new adapter and RecycleViewUtil. Its
 * listener supplies the URL and paged params and turns the JSON response into HasSaleBean rows
 * through parseJson.
 */
package com.example.jiuapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.HasSaleAdapter;
import com.example.jiuapp.resbean.HasSaleRes;
import com.example.jiuapp.uibean.HasSaleBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HasSaleFragment extends BaseFragment {

    /**
     * Stage codes compared against hasSaleType, which is sent in the list request params.
     */
    public static final int ORDER_WAIT_SEND = 1000;  // 待寄货
    public static final int ORDER_WAIT_AUTHTICATION = 1001; //待鉴定
    public static final int ORDER_HAS_SALE = 1003; //在售中
    public static final int ORDER_HAS_FINISH = 1004;//已完成
    public static final int ORDER_HAS_CLOSE = 1005;//已关闭

    /**
     * Kept in the arguments too, so a fragment the system recreates with the no-arg constructor
     * gets its stage back.
     */
    public int hasSaleType = ORDER_WAIT_SEND;

    /**
     * Both are replaced by new instances on every toRequest call.
     */
    HasSaleAdapter adapter;
    RecycleViewUtil util;

    /**
     * Leaves hasSaleType at ORDER_WAIT_SEND until initData finds arguments.
     */
    public HasSaleFragment(){}

    public HasSaleFragment(int hasSaleType){
        this.hasSaleType = hasSaleType;
        Bundle args = new Bundle();
        args.putInt("hasSaleType", hasSaleType);
        setArguments(args);
    }

    @BindView(R.id.hasSaleList)
    WRecyclerView hasSaleList;

    @BindView(R.id.waringInfo)
    View waringInfo;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_has_sale;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Bundle.getInt gives 0 when the key is absent, so arguments without hasSaleType set
            // the stage to 0, which matches none of the constants.
            hasSaleType = getArguments().getInt("hasSaleType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ever made visible here; for other stages the view keeps the visibility it already
        // has.
        if (hasSaleType == ORDER_WAIT_SEND) {
            waringInfo.setVisibility(View.VISIBLE);
        }
        // Runs on each resume, so returning to the page requests the list again. The refresh
        // listener is also set again and replaces the previous one.
        toRequest();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                toRequest();
            }
        });
    }

    private void toRequest() {
        // A swipe refresh therefore builds a fresh adapter and util rather than reusing those from
        // the last load.
        adapter = new HasSaleAdapter(activity);
        util = new RecycleViewUtil();
        util.setDataListener(new RecycleViewUtil.DataListener() {

            @Override
            public String getUrlParams(int pageNumber, int pageSize) {
                // pageNumber and pageSize come from RecycleViewUtil; hasSaleType is passed along
                // so the params carry the stage.
                return UrlParamUtil.getHasSaleListParam(pageNumber, pageSize, hasSaleType);
            }

            @Override
            public String getUrl() {
                return UrlParamUtil.getHasSaleList();
            }

            @Override
            public List getList(String response) {
                // Turns off the swipe spinner as the response arrives. It is cleared only on this
                // parse path.
                // refresh is unbound once the page's view is gone (the screen closed before the answer)
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                return parseJson(response);
            }

            @Override
            public void refreshData(List datas) {

            }

            @Override
            public void loadMoreData(List datas) {

            }

            @Override
            public void processEmpty() {

            }
        });
        util.prepareLinear(activity, hasSaleList, adapter, true);
        util.startRequest(false);
    }

    /**
     * Maps records to HasSaleBean and gives an empty list when the response, its data or records
     * is null.
     */
    private List parseJson(String json) {
        List<HasSaleBean> hasSaleBeans = new ArrayList<>();
        HasSaleRes hasSaleRes = GsonUtil.fromJson(json, HasSaleRes.class);
        List<HasSaleRes.DataBean.RecordsBean> records = hasSaleRes == null || hasSaleRes.getData() == null
                ? null : hasSaleRes.getData().getRecords();
        // Returns an empty list, not null, so the caller always gets a list.
        if (records == null) {
            return hasSaleBeans;
        }
        // One HasSaleBean per record, in record order.
        for (int i = 0; i < records.size(); i++) {
            HasSaleRes.DataBean.RecordsBean record = records.get(i);
            HasSaleBean hasSaleBean = new HasSaleBean();
            // The bean is added to the list before its other fields are filled, but it is the same
            // object, so the list entry still receives them.
            hasSaleBean.setOrderType(record.getStage());
            hasSaleBeans.add(hasSaleBean);

            hasSaleBean.orderId = record.getBid();
            // Plain concatenation: a null cover yields baseImgUrl followed by the text null.
            hasSaleBean.goodsLogoUrl = UrlParamUtil.baseImgUrl + record.getProductCover();
            hasSaleBean.goodsName = record.getBrandName();
            hasSaleBean.goodsDesc = record.getProductName();
            hasSaleBean.gooodsPrice = record.getTotalPrice();
            hasSaleBean.goodsCount = record.getProductQuantity();
            hasSaleBean.time = record.getExpireTime();
        }
        return hasSaleBeans;
    }
}
