/*
 * Lists sample orders in a YiChuShoudapter by way of RecycleViewUtil, with no real request behind
 * them. The listener set in initData returns the base URL and no parameters. Its getList ignores
 * the JSON and returns the row list of a DaiYouJiFragment.UIBean. The refresh, load-more and empty
 * hooks are left empty, and the shared fragment_dai_you_ji layout holds the list.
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

public class BuyShouHouFragment extends BaseFragment {

    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Created along with the fragment, so the same list object is given back on every load.
     */
    DaiYouJiFragment.UIBean uiBean = new DaiYouJiFragment.UIBean();


    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        YiChuShoudapter adapter = new YiChuShoudapter(activity);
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

            // Nothing runs here or in the two hooks below, so refreshes, later pages and empty
            // results are left entirely to the helper.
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
