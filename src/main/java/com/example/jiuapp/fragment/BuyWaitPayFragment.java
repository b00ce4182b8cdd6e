/*
 * Shows sample order rows in a DaiYouJiAdapter through RecycleViewUtil. The listener's getList
 * returns the rows of a DaiYouJiFragment.UIBean whatever the answer holds, and the other callbacks
 * are empty. requestNet is a separate network path: it posts with ChildOkHttpUtils and, on
 * success, calls parseJson and then processUI. The nested UIBean and OrderItemBean describe order
 * rows in several numbered states, and OrderItemBean.initByOrderType picks the title and button
 * text for a state and rebuilds the count and sales strings from the row's counts.
 */
package com.example.jiuapp.fragment;

import butterknife.BindView;

import com.example.jiuapp.R;
import com.example.jiuapp.adapter.DaiYouJiAdapter;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.fragment.BaseFragment;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BuyWaitPayFragment extends BaseFragment {
    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Built when the fragment is built, so the four sample rows exist before the first load; the
     * rows are the type DaiYouJiAdapter binds.
     */
    DaiYouJiFragment.UIBean uiBean = new DaiYouJiFragment.UIBean();

    @Override
    public void initData() {
        initAdapter();
    }


    /**
     * The request carries the goodsDetail() parameters to the base URL. The value parseJson
     * returns is dropped, so processUI gets nothing from the answer.
     */
    private void requestNet() {
        ChildOkHttpUtils okHttpUtils = new ChildOkHttpUtils();
        okHttpUtils.post(activity, UrlParamUtil.baseUrl, UrlParamUtil.goodsDetail(), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String responseBody) {

                parseJson(responseBody);
                processUI();
            }

            // UIBean here resolves to this fragment's nested UIBean, not to DaiYouJiFragment's.
            private UIBean parseJson(String responseBody) {
                //尚未实现解析，直接返回空
                return null;
            }

            // A failed post is ignored, leaving the list as it was.
            @Override
            public void resFailed(String code, String msg) {
            }
        });

    }

    private void initAdapter() {
        DaiYouJiAdapter adapter = new DaiYouJiAdapter(activity);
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

    private void processUI() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }


    /**
     * Builds four OrderItemBean rows, all in state DAI_SHEN_HE. Setting isChange to false on the
     * first and fourth only repeats the field's default, so all four rows are alike.
     */
    public static class UIBean {
        List<OrderItemBean> orderItemBeanList = new ArrayList<>();

        public UIBean() {
            OrderItemBean itemBean1 = new OrderItemBean();
            itemBean1.orderType = OrderItemBean.DAI_SHEN_HE;
            itemBean1.isChange = false;

            OrderItemBean itemBean2 = new OrderItemBean();
            itemBean2.orderType = OrderItemBean.DAI_SHEN_HE;

            OrderItemBean itemBean3 = new OrderItemBean();
            itemBean3.orderType = OrderItemBean.DAI_SHEN_HE;

            OrderItemBean itemBean4 = new OrderItemBean();
            itemBean4.orderType = OrderItemBean.DAI_SHEN_HE;
            itemBean4.isChange = false;


            orderItemBeanList.add(itemBean1);
            orderItemBeanList.add(itemBean2);
            orderItemBeanList.add(itemBean3);
            orderItemBeanList.add(itemBean4);

        }

    }


    /**
     * One order row: states 1 to 7, title and button texts for states 2 to 7, sample goods fields,
     * and counts that initByOrderType turns into display text.
     */
    public static class OrderItemBean {
        public static final int ALL_ORDER = 1;
        public static final int DAI_YOU_JI = 2;
        public static final int DAI_SHEN_HE = 3;
        public static final int DAI_SHANG_JIA = 4;
        public static final int ZAI_SHOU_ZHONG = 5;
        public static final int YI_CHU_SHOU = 6;
        public static final int XIA_JIA_FAN_HUI = 7;

        public static final String TYPE_TITLE_DAI_YOU_JI = "待邮寄";
        public static final String TYPE_TITLE_DAI_SHEN_HE = "待审核";
        public static final String TYPE_TITLE_DAI_SHANG_JIA = "待上架";
        public static final String TYPE_TITLE_ZAI_SHOU_ZHONG = "在售中";
        public static final String TYPE_TITLE_YI_CHU_SHOU = "售罄";
        public static final String TYPE_TITLE_XIA_JIA_FAN_HUI = "被退回";

        public static final String DAI_YOU_JI_STR = "去邮寄";
        public static final String DAI_SHEN_HE_STR = "查看进度";
        public static final String DAI_SHANG_JIA_STR = "查看进度";
        public static final String ZAI_SHOU_ZHONG_STR = "查看详情";
        public static final String YI_CHU_SHOU_STR = "查看详情";
        public static final String XIA_JIA_FAN_HUI_STR = "查看详情";


        public boolean isChange = false;
        /**
         * Until initByOrderType runs, the defaults disagree: orderType is DAI_SHANG_JIA,
         * goodsSateStr holds the DAI_YOU_JI button text, and orderTypeStr is null.
         */
        public int orderType = DAI_SHANG_JIA;


        public String goodsImg = "https://dss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2132087808,3784507487&fm=111&gp=0.jpg";
        public String goodsBrand = "茅台";
        public String goodsTitle = "飞天茅台 2019年 第八代 53度";
        public String goodsParam = "酱香型 450ml";

        public String goodsCountStr = "x10瓶";

        public String goodsSateStr = DAI_YOU_JI_STR;
        public String orderTypeStr;

        /**
         * These counts feed countStr and saleStateStr. The two strings below must stay declared
         * after them, because a field initializer cannot read a field declared later.
         */
        public int count = 10;
        public int hasSaleCount = 4;
        public int kucunCount = 6;
        public int hasShenHeCount = 6;


        /**
         * Set once at construction from the default counts; changing count afterwards leaves
         * countStr stale until initByOrderType rebuilds it.
         */
        public String countStr = "总数: 10瓶";
        public String saleStateStr = "已售 " + hasSaleCount + " / 库存 " + kucunCount;


        /**
         * Uses its parameter, not the orderType field, and never changes that field. Both strings
         * are rebuilt first so that a case may overwrite saleStateStr. A value with no case, such
         * as ALL_ORDER, leaves orderTypeStr and goodsSateStr empty. With the default counts,
         * DAI_SHANG_JIA gives countStr "总数: 10瓶" and saleStateStr "审核通过 6".
         */
        public void initByOrderType(int orderType) {

            countStr = getCountStr(this.count);
            saleStateStr = "已售 " + hasSaleCount + " / 库存 " + kucunCount;

            String type = "";
            String btnStr = "";

            switch (orderType) {

                case DAI_YOU_JI:
                    type = TYPE_TITLE_DAI_YOU_JI;
                    btnStr = DAI_YOU_JI_STR;
                    break;
                case DAI_SHEN_HE:
                    type = TYPE_TITLE_DAI_SHEN_HE;
                    btnStr = DAI_SHEN_HE_STR;
                    break;
                case DAI_SHANG_JIA:
                    type = TYPE_TITLE_DAI_SHANG_JIA;
                    // Shows the reviewed count in place of the sold and stock counts.
                    saleStateStr = "审核通过 " + hasShenHeCount;
                    btnStr = DAI_SHANG_JIA_STR;
                    break;
                case ZAI_SHOU_ZHONG:
                    type = TYPE_TITLE_ZAI_SHOU_ZHONG;
                    btnStr = ZAI_SHOU_ZHONG_STR;
                    break;
                case YI_CHU_SHOU:
                    type = TYPE_TITLE_YI_CHU_SHOU;
                    btnStr = YI_CHU_SHOU_STR;
                    break;
                case XIA_JIA_FAN_HUI:
                    // This state shows no sale line at all.
                    saleStateStr = "";
                    type = TYPE_TITLE_XIA_JIA_FAN_HUI;
                    btnStr = XIA_JIA_FAN_HUI_STR;
                    break;
            }

            orderTypeStr = type;
            goodsSateStr = btnStr;
        }

        private String getCountStr(int count) {
            return "总数: " + count + "瓶";
        }
    }


}
