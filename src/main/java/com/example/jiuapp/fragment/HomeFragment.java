/*
 * Fills the home screen from three network loads started by initData: the banner pager, a row of
 * brand shortcuts and a paged grid of recommended goods. Each load turns its JSON response into UI
 * beans and hands them to a helper view or utility: UIBannerUtil for the banner, AvarageLayoutTab
 * for the brands, and RecycleViewUtil for the grid, which calls back here for the URL, the paging
 * parameters and the parsing. The brand row is built from parallel arrays with one extra trailing
 * "更多" entry, and its click handler opens either one brand's goods list or the brand picker.
 * Parsed recommendations are kept in the shared uiBean.
 */
package com.example.jiuapp.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.activity.BrandGoodsListActivity;
import com.example.jiuapp.activity.SelectBrandActivity;
import com.example.jiuapp.adapter.TuiJianAdapter;
import com.example.jiuapp.resbean.BannerResBean;
import com.example.jiuapp.resbean.BrandListResBean;
import com.example.jiuapp.resbean.HotRecommendResBean;
import com.example.jiuapp.uibean.BannerBean;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.uiutil.UIBannerUtil;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.LeftAndBottomDecoration;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.ScreenUtil;
import com.example.quickdev.util.banner.BannerViewPager;
import com.example.quickdev.util.recycleview.WRecyclerView;
import com.example.quickdev.view.AvarageLayoutTab;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Holds parsed data shared across callbacks; parseJson refills its tuiJianBeanList on every
     * recommendation response.
     */
    UIBean uiBean = new UIBean();
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.liquorCategory)
    AvarageLayoutTab liquorCategory; // 首页白酒分类

    @BindView(R.id.recommendList)
    WRecyclerView recommendList; // 为你推荐列表


    @Override
    public int setThemeColor() {
        return R.color.baseBlack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        getBannerList();
        getBrand();
        getHotRecommend();
    }

    /**
     * Sets up the grid only; the recommendation request itself is started at the end of
     * initAdapter through RecycleViewUtil.
     */
    private void getHotRecommend() {
        initAdapter();
    }

    private void getBrand() {
        ChildOkHttpUtils childOkHttpUtils = new ChildOkHttpUtils();
        // Turns off the loading dialog for this request so the brand row loads quietly behind the
        // home screen.
        childOkHttpUtils.isShowDialog = false;
        childOkHttpUtils.post(activity, UrlParamUtil.getBrandList(), UrlParamUtil.getBrandListParam(1, 3), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String data) {
                BrandListResBean bean = GsonUtil.fromJson(data, BrandListResBean.class);
                List<BrandListResBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                // Each array is one longer than the record list so the last slot can hold the
                // trailing "more" entry; with three brands the arrays have length 4 and index 3 is
                // "more".
                String[] titles = new String[records.size() + 1];
                String[] logoUrlList = new String[records.size() + 1];
                String[] brandIds = new String[records.size() + 1];
                for (int i = 0; i < records.size(); i++) {
                    BrandListResBean.DataBean.RecordsBean recordsBean = records.get(i);

                    titles[i] = recordsBean.getName();
                    // The response carries a relative logo path, so the image base URL is
                    // prepended.
                    logoUrlList[i] = UrlParamUtil.baseImgUrl + recordsBean.getLogo();

                    // The numeric id is turned into a string by concatenation for the Intent
                    // extra.
                    brandIds[i] = recordsBean.getId() + "";
                }
                // This slot is filled after the loop, so with fewer brands "更多" comes earlier;
                // the click handler treats the last index as "more".
                titles[titles.length - 1] = "更多";
                // icon resource id of the "more" entry, passed as text
                logoUrlList[logoUrlList.length - 1] = "2131492883";
                // The three arrays stay index-aligned, so a clicked tab index picks the matching
                // title and brand id; the last brandIds slot stays null and is never read because
                // that index means "more".
                processLiquorCategory(liquorCategory, titles, logoUrlList, brandIds);

            }

            // On failure nothing is done, so the brand row is left unconfigured.
            @Override
            public void resFailed(String code, String msg) {

            }
        });
    }

    class BrandInfo {
        public String title;
    }

    /**
     * Plain holder for the fragment's parsed lists, kept in one field so callbacks can reach the
     * same instances.
     */
    class UIBean {
        String[] brandTitles;
        List<BannerBean> bannerList = new ArrayList<>();
        List<BrandInfo> brandInfoList = new ArrayList<>();
        List<TuiJianBean> tuiJianBeanList = new ArrayList<>();
    }

    private void getBannerList() {
        // UIBannerUtil receives the banner view and, through getBannerList, the URL; this subclass
        // only supplies parseJson, which turns the response into BannerBean entries.
        new UIBannerUtil(activity, banner) {

            @Override
            public List<BannerBean> parseJson(String data) {
                List<BannerBean> list = new ArrayList<>();
                BannerResBean bannerResBean = GsonUtil.fromJson(data, BannerResBean.class);
                for (int i = 0; i < bannerResBean.getData().size(); i++) {
                    BannerResBean.DataBean bannerInfo = bannerResBean.getData().get(i);
                    BannerBean b = new BannerBean();
                    // Each banner keeps its image URL with the base prefix, its name and its
                    // target path; an empty data list yields an empty banner list.
                    b.imgUrl = UrlParamUtil.baseImgUrl + bannerInfo.getPic();
                    b.name = bannerInfo.getName();
                    b.toPath = bannerInfo.getPath();
                    list.add(b);
                }
                return list;
            }
        }.getBannerList(UrlParamUtil.getBannerList());

    }

    private void requestNet() {
        ChildOkHttpUtils tuiJianOkHttpUtils = new ChildOkHttpUtils();
        tuiJianOkHttpUtils.post(activity, UrlParamUtil.baseUrl, UrlParamUtil.goodsDetail(), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String data) {
                parseJson(data);
                processUI();
            }

            private void parseJson(String data) {
                List<BannerBean> list = new ArrayList<>();
                BannerBean b = new BannerBean();
                b.imgUrl = "http://img1.imgtn.bdimg.com/it/u=2407416151,2483347456&fm=26&gp=0.jpg";
                list.add(b);

                b = new BannerBean();
                b.imgUrl = "http://img4.imgtn.bdimg.com/it/u=3551042131,3649495711&fm=26&gp=0.jpg";
                list.add(b);
                uiBean.bannerList = list;
                uiBean.brandTitles = new String[]{"茅台", "五粮液", "剑南春", "更多"};


            }


            @Override
            public void resFailed(String code, String msg) {

            }
        });
    }

    private void processUI() {

        initAdapter();
    }

    private void initAdapter() {
        TuiJianAdapter adapter = new TuiJianAdapter(activity);
        // Adds spacing between grid items, with the gap taken from ScreenUtil as a screen-scaled
        // width of 10.
        recommendList.addItemDecoration(new LeftAndBottomDecoration(ScreenUtil.getInstance(activity).getScaleWidth(10), 2));
        RecycleViewUtil recycleViewUtil = new RecycleViewUtil();
        // RecycleViewUtil drives paging: it asks getUrl and getUrlParams for each page request and
        // passes the response to getList to get the items to show.
        recycleViewUtil.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public List getList(String data) {
                return parseJson(data);
            }

            @Override
            public String getUrlParams(int pageIndex, int pageSize) {
                return UrlParamUtil.getHotRecommendListParam(pageIndex, pageSize);
            }

            @Override
            public String getUrl() {
                return UrlParamUtil.getHotRecommendList();
            }

            @Override
            public void loadMoreData(List list) {

            }

            @Override
            public void processEmpty() {

            }

            @Override
            public void refreshData(List list) {

            }
        });
        // Attaches the adapter to recommendList as a grid, with 2 passed as the second argument;
        // this must come before startRequest so responses have a list to fill.
        recycleViewUtil.prepareGrid(activity, 2, recommendList, adapter,true);
        recycleViewUtil.startRequest(false);
    }

    /**
     * Maps a hot-recommend response into TuiJianBean items and returns uiBean.tuiJianBeanList
     * itself, so each call hands back the same list object.
     */
    private List parseJson(String data) {
        // Clearing first means the returned list holds only this response's records; a caller that
        // kept an earlier result sees it change too.
        uiBean.tuiJianBeanList.clear();
        HotRecommendResBean response = GsonUtil.fromJson(data, HotRecommendResBean.class);
          List<HotRecommendResBean.DataBean.RecordsBean> records= response.getData().getRecords();
          for(int i=0;i<records.size();i++){
              HotRecommendResBean.DataBean.RecordsBean record=records.get(i);
              TuiJianBean b = new TuiJianBean();
              // The cover is used as given, without the image base URL that banners and brand
              // logos get.
              b.logoUrl = record.getCover();
              b.title = record.getName();
              // Builds the price label from the currency string, a space and
              // MoneyUtil.changeToYuan of the raw price.
              b.price = getString(R.string.RMB_CHAR) + " " + MoneyUtil.changeToYuan(record.getPrice());
              b.id = record.getId() + "";
              uiBean.tuiJianBeanList.add(b);
          }
        return uiBean.tuiJianBeanList;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the pressed state of the brand row when the fragment pauses, so a tab tapped
        // before opening another screen does not stay highlighted on return.
        liquorCategory.resetPressIndex();
    }

    /**
     * Configures the brand row: colour and texts first, then the click listener, and configFinish
     * last once everything is set.
     */
    private void processLiquorCategory(AvarageLayoutTab liquorCategory, String[] titles, String[] logoUrlList, String[] brandIds) {

        liquorCategory.setColor("#66686D");
        liquorCategory.setText(titles, logoUrlList);
        liquorCategory.setItemClicListener(new AvarageLayoutTab.ItemClicListener() {
            @Override
            public void itemClicked(int index, View tab) {
                Intent intent;
                // The last entry is always "more", also when fewer than three brands came.
                if (index == titles.length - 1) {
                    // Maps the trailing "more" entry onto case 3; for example with two brands
                    // titles has length 3, so a tap on index 2 becomes 3 and opens
                    // SelectBrandActivity instead of reading brandIds[2].
                    index = 3;
                }
                switch (index) {
                    case 0:
                        // 依据品牌 ID 去请求列表


                        intent = new Intent(activity, BrandGoodsListActivity.class);
                        // The brand id and name are passed as extras, and the goods list screen
                        // uses them to load and title that brand's goods.
                        intent.putExtra("KEY_BRAND_ID", brandIds[0]);
                        intent.putExtra("brandName", titles[0]);

                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(activity, BrandGoodsListActivity.class);
                        intent.putExtra("KEY_BRAND_ID", brandIds[1]);
                        intent.putExtra("brandName", titles[1]);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity, BrandGoodsListActivity.class);
                        intent.putExtra("KEY_BRAND_ID", brandIds[2]);
                        intent.putExtra("brandName", titles[2]);
                        startActivity(intent);
                        break;
                    case 3:
                        jmpToActivity(SelectBrandActivity.class);
                        break;
                }
            }
        });
        liquorCategory.configFinish();

    }

}
