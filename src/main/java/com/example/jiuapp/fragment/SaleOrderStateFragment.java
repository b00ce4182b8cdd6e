/*
 * Shows a paged list of sale orders, either finished or not, with RecycleViewUtil handling the
 * paging and requests. initData restores the flag from the arguments, runs toRequest, and then
 * sets a swipe-to-refresh listener that runs toRequest again. Each toRequest builds a new adapter
 * and RecycleViewUtil. Its listener supplies the URL and page parameters and turns each JSON
 * response into OderDetailBean rows through parseJson.
 */
package com.example.jiuapp.fragment;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.SaleOrderStateAdapter;
import com.example.jiuapp.resbean.SaleOrderStateRes;
import com.example.jiuapp.uibean.OderDetailBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderStateFragment extends BaseFragment {
    List<OderDetailBean> uiBeanList;
    SaleOrderStateAdapter adapter;
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    public boolean isFinishedOrder = false;

    /**
     * True requests finished sale orders, false the others; the flag goes into the request
     * parameters, and into the arguments so a fragment the system recreates keeps it.
     */
    public SaleOrderStateFragment(boolean isFinishedOrder) {
        this.isFinishedOrder = isFinishedOrder;
        Bundle args = new Bundle();
        args.putBoolean("isFinishedOrder", isFinishedOrder);
        setArguments(args);
    }

    /**
     * Android recreates fragments through this public no-arg constructor; isFinishedOrder then
     * comes back from the saved arguments in initData.
     */
    public SaleOrderStateFragment() {
    }

    @Override
    public void initData() {
        // Without arguments, for example after the no-arg constructor alone, the field keeps its
        // default false.
        if (getArguments() != null) {
            isFinishedOrder = getArguments().getBoolean("isFinishedOrder");
        }
        toRequest();
        // The listener is registered after the first request; a pull rebuilds the adapter and util
        // rather than reloading the existing ones.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                toRequest();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_all_order;
    }

    /**
     * Replaced on every toRequest, so it refers to the helper driving the current list.
     */
    RecycleViewUtil util;

    private void toRequest() {
        adapter = new SaleOrderStateAdapter(activity);
        util = new RecycleViewUtil();
        util.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.getSaleOrderSate();
            }

            @Override
            public String getUrlParams(int page, int pageSize) {
                // page and pageSize come from RecycleViewUtil; the anonymous class reads
                // isFinishedOrder from the fragment at each call, not once when toRequest ran.
                return UrlParamUtil.getSaleOrderSateParam(page, pageSize, isFinishedOrder);

            }

            @Override
            public List getList(String json) {
                // The refresh spinner is stopped when a response arrives, on first load too, where
                // it is a no-op.
                // refresh is unbound once the page's view is gone (the screen closed before the answer)
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                return parseJson(json);
            }

            @Override
            public void refreshData(List datas) {
            }

            @Override
            public void loadMoreData(List list) {

            }

            @Override
            public void processEmpty() {

            }
        });
        util.prepareLinear(activity, daiYouJiList, adapter, true);
        util.startRequest(false);
    }

    /**
     * Converts one response page into row beans; a null response, data or records list gives an
     * empty list.
     */
    private List parseJson(String json) {
        // A new list per call keeps rows from different responses apart; the uiBeanList field is
        // not written here.
        List<OderDetailBean> uiBeanList = new ArrayList<>();
        SaleOrderStateRes res = GsonUtil.fromJson(json, SaleOrderStateRes.class);
        List<SaleOrderStateRes.DataBean.RecordsBean> list = res == null || res.getData() == null
                ? null : res.getData().getRecords();
        if (list == null) {
            return uiBeanList;
        }
        for (int i = 0; i < list.size(); i++) {
            SaleOrderStateRes.DataBean.RecordsBean resBean = list.get(i);
            OderDetailBean uiBean = new OderDetailBean();
            uiBean.setOrderType(resBean.getStage());
            // The cover path is appended to baseImgUrl, so a cover of "a/b.png" becomes baseImgUrl
            // + "a/b.png".
            uiBean.goodsLogoUrl = UrlParamUtil.baseImgUrl + resBean.getProductCover();
            uiBean.goodsName = resBean.getBrandName();
            uiBean.goodsDesc = resBean.getProductName();
            uiBean.commitCount = resBean.getTotalQuantity();
            uiBean.surplusCount = resBean.getSurplusQuantity();
            // The row holds the result of MoneyUtil.changeToYuan, not the raw salePrice from the
            // response.
            uiBean.gooodsPrice = MoneyUtil.changeToYuan(resBean.getSalePrice());
            uiBean.orderId = resBean.getBid();
            uiBeanList.add(uiBean);
        }
        return uiBeanList;
    }

}
