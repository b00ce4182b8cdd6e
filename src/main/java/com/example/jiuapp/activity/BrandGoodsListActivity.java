/*
 * Shows one brand's goods as a paged list run by RecycleViewUtil. The DataListener gives the
 * brand-specific URL and parameters, and turns each page of JSON into TuiJianBean rows for
 * BrandDetailAdapter. The brand id comes from the launching intent. The refresh and load-more
 * hooks do nothing here, and an empty result shows a toast.
 */
package com.example.jiuapp.activity;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.BrandDetailAdapter;
import com.example.jiuapp.resbean.HotRecommendResBean;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;
import com.example.quickdev.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个品牌的商品 (KEY_BRAND_ID, 标题 brandName), 点商品看详情.
 */
public class BrandGoodsListActivity extends BaseActivity {
    String brandId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_goods_list;
    }

    @Override
    protected void initData() {
        // Read before any request, since getUrlParams uses it for every page.
        brandId = getIntent().getStringExtra("KEY_BRAND_ID");
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getIntent().getStringExtra("brandName"));
        WRecyclerView goodsList = findViewById(R.id.goodsList);
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                return UrlParamUtil.getBrandGoodsList();
            }

            @Override
            public String getUrlParams(int startPage, int pageSize) {
                return UrlParamUtil.getBrandGoodsListParam(brandId, startPage, pageSize);
            }

            @Override
            public List getList(String json) {
                List<TuiJianBean> list = new ArrayList<>();
                HotRecommendResBean response = GsonUtil.fromJson(json, HotRecommendResBean.class);
                // Each record of the response becomes one row; response.getData().getRecords()
                // must be present or the loop throws.
                for (HotRecommendResBean.DataBean.RecordsBean record : response.getData().getRecords()) {
                    TuiJianBean b = new TuiJianBean();
                    // The numeric id is turned into a String by concatenation, e.g. 12 becomes
                    // "12".
                    b.id = record.getId() + "";
                    b.title = record.getName();
                    // BrandDetailAdapter 直接加载 logoUrl, 价格原样显示
                    b.logoUrl = UrlParamUtil.baseImgUrl + record.getCover();
                    // The text is the currency sign string, a space, then the value from
                    // MoneyUtil.changeToYuan, built here because the adapter shows it unchanged.
                    b.price = getString(R.string.RMB_CHAR) + " " + MoneyUtil.changeToYuan(record.getPrice());
                    list.add(b);
                }
                return list;
            }

            @Override
            public void refreshData(List list) {

            }

            @Override
            public void loadMoreData(List list) {

            }

            @Override
            public void processEmpty() {
                ToastUtils.show("该品牌暂无商品");
            }
        });
        // The list and adapter are attached before startRequest(false) fires the first load.
        recycleViewUtil.prepareLinear(activity, goodsList, new BrandDetailAdapter(activity), true);
        recycleViewUtil.startRequest(false);
    }
}
