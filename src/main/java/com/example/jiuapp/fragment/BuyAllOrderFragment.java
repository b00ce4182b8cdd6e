/*
 * Loads one tab of the buyer's orders, chosen by orderType, into a BuyAllOrderAdapter through
 * RecycleViewUtil. initData restores orderType from the arguments, then builds the adapter and the
 * helper. The helper takes the URL and paging parameters from the listener and hands each answer
 * to getList, which stops the refresh spinner and lets parseJson turn the JSON into BuyBean rows.
 * parseJson copies the id, brand, product, prices and quantity from each record, and maps the
 * record's order type onto cancelType.
 */
package com.example.jiuapp.fragment;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.BuyAllOrderAdapter;
import com.example.jiuapp.resbean.BuyOrderRes;
import com.example.jiuapp.uibean.BuyBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuyAllOrderFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;
    List<BuyBean> uiBeanList = new ArrayList<>();
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Stays 0 when the no-argument constructor is used and no arguments are set; 0 is then what
     * the URL, the parameters and each row receive.
     */
    int orderType;

    /**
     * Kept for the system, which rebuilds fragments through the no-argument constructor; orderType
     * then comes back from the saved arguments in initData.
     */
    public BuyAllOrderFragment() {
    }

    /**
     * orderType picks both the URL and the request parameters, and is copied onto every parsed
     * row. It is kept in the arguments too, so a fragment the system recreates keeps it.
     */
    public BuyAllOrderFragment(int orderType) {

        this.orderType = orderType;
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_all_order;

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        }
        initAdapter();
        // A swipe builds a new adapter and a new helper and starts over, rather than asking the
        // current helper to reload.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initAdapter();
            }
        });
    }


    private void initAdapter() {
        BuyAllOrderAdapter adapter = new BuyAllOrderAdapter(activity);
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.getBuyList(orderType);
            }

            @Override
            public String getUrlParams(int startPage, int pageSize) {
                // startPage and pageSize come from the request helper; orderType is added so each tab
                // pages only its own orders.
                return UrlParamUtil.getBuyListParam(startPage, pageSize,orderType);
            }


            @Override
            public List getList(String json) {

                //请求接口后拿到请求结果，对结果进行处理


                // refresh is unbound once the page's view is gone (the screen closed before the answer)
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                return parseJson(json);
            }

            @Override
            public void refreshData(List list) {

            }

            @Override
            public void loadMoreData(List list) {

            }

            @Override
            public void processEmpty() {

            }
        });

        recycleViewUtil.prepareLinear(activity, daiYouJiList, adapter, true);
        recycleViewUtil.startRequest(false);
    }

    private List parseJson(String json) {
        List<BuyBean> DataList = new ArrayList<>();
        //使用GSON解析json
        BuyOrderRes buyOrderRes = GsonUtil.fromJson(json, BuyOrderRes.class);
        // An empty body or an answer with no data gives an empty list too.
        List<BuyOrderRes.DataBean.RecordsBean> recordsBeans = buyOrderRes == null || buyOrderRes.getData() == null
                ? null : buyOrderRes.getData().getRecords();
        if (recordsBeans == null) {
            return DataList;

        }
        //遍历解析好的订单信息
        for (int a = 0; a < recordsBeans.size(); a++) {
            //取出record列表中的第a条数据
            BuyOrderRes.DataBean.RecordsBean recordsBean = recordsBeans.get(a);
            //实例化一个订单类，保存其他数据
            BuyBean buyBean = new BuyBean();
            buyBean.orderId = recordsBean.getBid();

            // Server order type "1" gives cancelType 1 and "2" gives cancelType 2. Any other text,
            // or null (which the constant-first equals handles without failing), leaves BuyBean's
            // own default.
            String ordertype = recordsBean.getOrderType();
            if ("1".equals(ordertype)) {
                buyBean.cancelType = 1;
            } else if ("2".equals(ordertype)) {
                buyBean.cancelType = 2;
            }
            // Every row carries the tab's orderType, not the server's order type read above.
            buyBean.orderType=orderType;
            // The cover is a path joined onto baseImgUrl. The two prices go through
            // MoneyUtil.changeToYuan, while the quantity is copied as it is.
            buyBean.brandLogo = UrlParamUtil.baseImgUrl + recordsBean.getProductCover();
            buyBean.brandTitle = recordsBean.getBrandName();
            buyBean.brandTitleInfo = recordsBean.getProductName();
            buyBean.price = MoneyUtil.changeToYuan(recordsBean.getProductPrice());
            buyBean.allGoodsPrice = MoneyUtil.changeToYuan(recordsBean.getTotalPrice());
            buyBean.count = recordsBean.getProductQuantity();

            //将实例化后的订单添加到列表中
              DataList.add(buyBean);
        }
        return DataList;
    }
}
