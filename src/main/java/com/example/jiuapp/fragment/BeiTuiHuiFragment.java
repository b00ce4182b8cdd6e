/*
 * Fills a WRecyclerView with a TuiHuiAdapter through RecycleViewUtil, giving it sample rows
 * instead of a parsed answer. initData builds the adapter and the helper. The listener supplies
 * the base URL and empty parameters, and getList returns the order rows of a
 * DaiYouJiFragment.UIBean whatever JSON arrives. The refresh, load-more and empty callbacks do
 * nothing.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.TuiHuiAdapter;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class BeiTuiHuiFragment extends BaseFragment {

    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Built with the fragment and never replaced, so every getList call returns the same list
     * object.
     */
    DaiYouJiFragment.UIBean uiBean = new DaiYouJiFragment.UIBean();


    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        TuiHuiAdapter adapter = new TuiHuiAdapter(activity);
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.baseUrl;
            }

            @Override
            public String getUrlParams(int startPage, int pageSize) {
                //未调用接口
                return "";
            }


            @Override
            public List getList(String json) {
                //返回本地示例数据
                return uiBean.orderItemBeanList;
            }

            @Override
            public void refreshData(List list) {

            }

            // Because these three callbacks are empty, a refresh, a further page or an empty
            // result runs no code in this fragment.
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


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }
}
