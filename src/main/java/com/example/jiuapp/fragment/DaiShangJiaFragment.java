/*
 * Lists items in the fragment_dai_you_ji layout through a DaiShangJiaAdapter and a
 * RecycleViewUtil. initData calls initAdapter, which attaches a listener that supplies baseUrl,
 * empty params and the parsed list, then prepares a linear layout on daiYouJiList before starting
 * the request. The list handed back comes from a UIBean held by this fragment, not from the
 * response.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.DaiShangJiaAdapter;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class DaiShangJiaFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Uses DaiYouJiFragment's UIBean type, so the rows are its four sample orders, each typed
     * DAI_SHEN_HE.
     */
    DaiYouJiFragment.UIBean uiBean = new DaiYouJiFragment.UIBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }

    @Override
    public void initData() {
        initAdapter();
    }


    private void initAdapter() {
        DaiShangJiaAdapter adapter = new DaiShangJiaAdapter(activity);
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.baseUrl;
            }

            @Override
            public String getUrlParams(int pageNumber, int pageSize) {
                return "";
            }

            @Override
            public List getList(String response) {

                // Returns the uiBean list object itself for any response string.
                return uiBean.orderItemBeanList;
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
        // Called after setDataListener, so the listener is set when startRequest(false) begins
        // loading.
        recycleViewUtil.prepareLinear(activity, daiYouJiList, adapter, true);
        recycleViewUtil.startRequest(false);
    }
}
