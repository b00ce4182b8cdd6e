/*
 * Sets up a YiJianDingOrderAdapter list through RecycleViewUtil when initData runs. Requests go to
 * baseUrl with no parameters, and getList returns uiBean.orderItemBeanList regardless of the JSON
 * received. The displayed rows therefore depend only on that bean, and the same list comes back
 * for every page.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.YiJianDingOrderAdapter;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class YiJianDingOrderFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;
    /**
     * One bean per fragment instance, whose list is handed out as is on each response.
     */
    DaiYouJiFragment.UIBean uiBean=new DaiYouJiFragment.UIBean();
    @Override
    public void initData() {
        initAdapter();
    }
    private void initAdapter() {
        YiJianDingOrderAdapter adapter = new YiJianDingOrderAdapter(activity);
        RecycleViewUtil util = new RecycleViewUtil();
        util.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return  UrlParamUtil.baseUrl;
            }

            @Override
            public String getUrlParams(int page, int pageSize) {
                // Paging values are dropped, so page 1 and page 2 send the same empty parameter
                // string.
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
