/*
 * Sets up a ZaiShouZhongdapter list through RecycleViewUtil from initData. Each request goes to
 * baseUrl with an empty parameter string. getList answers every response with
 * uiBean.orderItemBeanList without reading the JSON, so the rows mirror that bean's list on every
 * page.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.ZaiShouZhongdapter;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class ZaiShouZhongFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;
    /**
     * Built together with the fragment; each getList call returns this bean's list instance.
     */
    DaiYouJiFragment.UIBean uiBean=new DaiYouJiFragment.UIBean();
    @Override
    public void initData() {
        initAdapter();
    }
    private void initAdapter() {
        ZaiShouZhongdapter adapter = new ZaiShouZhongdapter(activity);
        RecycleViewUtil util = new RecycleViewUtil();
        util.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return  UrlParamUtil.baseUrl;
            }

            @Override
            public String getUrlParams(int page, int pageSize) {
                // page and pageSize are ignored, so each page asks with identical, empty
                // parameters.
                return "";
            }

            @Override
            public List getList(String json) {
                return uiBean.orderItemBeanList;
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }
}
