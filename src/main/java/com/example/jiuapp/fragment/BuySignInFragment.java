/*
 * Puts sample order rows into a DaiShangJiaAdapter through RecycleViewUtil instead of parsing a
 * server answer. In initData the listener answers with the base URL and empty parameters. getList
 * hands back the rows of a DaiYouJiFragment.UIBean whatever the JSON says. The callbacks for
 * refresh, more data and an empty result are empty, and the layout is fragment_dai_you_ji.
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

public class BuySignInFragment extends BaseFragment {

    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Made once with the fragment, so every load hands the helper this identical list object.
     */
    DaiYouJiFragment.UIBean uiBean = new DaiYouJiFragment.UIBean();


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
            public String getUrlParams(int startPage, int pageSize) {
                //未调用接口
                return "";
            }


            @Override
            public List getList(String json) {
                //返回本地示例数据
                return uiBean.orderItemBeanList;
            }

            // Left empty, like the load-more and empty-result callbacks, so none of those events
            // changes anything in this fragment.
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


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }
}
