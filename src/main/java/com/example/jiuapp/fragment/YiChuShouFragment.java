/*
 * Shows a list through RecycleViewUtil with YiChuShoudapter, set up once from initData. The
 * listener requests baseUrl with an empty parameter string. Every response, whatever its JSON,
 * yields uiBean.orderItemBeanList, so the rows come from that bean rather than from the reply.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.YiChuShoudapter;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class YiChuShouFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;
    /**
     * Created with the fragment and not replaced in the shown code, so every page is given this
     * same list instance.
     */
    DaiYouJiFragment.UIBean uiBean=new DaiYouJiFragment.UIBean();
    @Override
    public void initData() {
        initAdapter();
    }
    private void initAdapter() {
        YiChuShoudapter adapter = new YiChuShoudapter(activity);
        RecycleViewUtil util = new RecycleViewUtil();
        util.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return  UrlParamUtil.baseUrl;
            }

            @Override
            public String getUrlParams(int page, int pageSize) {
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
