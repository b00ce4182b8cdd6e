/*
 * Lists all brands in a three-column grid, loaded page by page through RecycleViewUtil from the
 * brand-list endpoint. Each page's JSON is parsed with Gson into BrandListResBean and mapped to
 * TuiJianBean rows that carry the id, the name and a full logo URL. An empty result only shows a
 * toast. whereFrom is read before the list is set up, so it is already there when the adapter
 * needs it.
 */
package com.example.jiuapp.activity;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.SelectBrandAdapter;
import com.example.jiuapp.resbean.BrandListResBean;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部品牌. whereFrom 1 (首页"更多", 不带参数时): 点品牌看该品牌的商品; 2 (卖酒): 点品牌开始卖酒.
 */
public class SelectBrandActivity extends BaseActivity {
    /**
     * SelectBrandAdapter 依此决定点击品牌后去哪里
     */
    public int whereFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_brand;
    }

    @Override
    protected void initData() {
        // Falls back to 1 when the extra is missing.
        whereFrom = getIntent().getIntExtra("whereFrom", 1);
        WRecyclerView brandList = findViewById(R.id.brandList);
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.getBrandList();
            }

            @Override
            public String getUrlParams(int startPage, int pageSize) {
                return UrlParamUtil.getBrandListParam(startPage, pageSize);
            }

            @Override
            public List getList(String json) {
                List<TuiJianBean> list = new ArrayList<>();
                BrandListResBean bean = GsonUtil.fromJson(json, BrandListResBean.class);
                // One row per record, in the order the server sends them.
                for (BrandListResBean.DataBean.RecordsBean record : bean.getData().getRecords()) {
                    TuiJianBean b = new TuiJianBean();
                    // The numeric id becomes a string by concatenation, so 12 turns into "12".
                    b.id = record.getId() + "";
                    b.title = record.getName();
                    // SelectBrandAdapter 直接加载 logoUrl
                    b.logoUrl = UrlParamUtil.baseImgUrl + record.getLogo();
                    list.add(b);
                }
                return list;
            }

            // Refreshes and further pages need nothing extra here.
            @Override
            public void refreshData(List list) {

            }

            @Override
            public void loadMoreData(List list) {

            }

            @Override
            public void processEmpty() {
                ToastUtils.show("暂无品牌");
            }
        });
        // Three columns; the data listener is already set before the grid is prepared and the
        // first request starts.
        recycleViewUtil.prepareGrid(activity, 3, brandList, new SelectBrandAdapter(activity), true);
        recycleViewUtil.startRequest(false);
    }
}
