/*
 * Holds the order model for this screen and a fragment that lists it. initData builds a
 * DaiYouJiAdapter and a RecycleViewUtil whose listener returns uiBean's sample orders for every
 * response, then starts a linear list request. UIBean supplies four OrderItemBean rows.
 * OrderItemBean keeps display strings, the order-type codes 1 to 7 and their labels, and
 * initByOrderType rewrites countStr, saleStateStr, orderTypeStr and goodsSateStr from a given
 * type. BuyWaitSendFragment, DaiShangJiaFragment and DaiShenHeFragment reuse UIBean.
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

public class DaiYouJiFragment extends BaseFragment {

    @BindView(R.id.daiYouJiList)
    WRecyclerView daiYouJiList;

    /**
     * Filled in its constructor, so the sample orders are ready before initAdapter registers
     * getList.
     */
    UIBean uiBean = new UIBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_you_ji;
    }

    @Override
    public void initData() {
        initAdapter();
    }


    private void requestNet() {
        ChildOkHttpUtils okHttpUtils = new ChildOkHttpUtils();
        okHttpUtils.post(activity, UrlParamUtil.baseUrl, UrlParamUtil.goodsDetail(), new OkHttpUtils.NetResponse() {

            @Override
            public void resSuccess(String response) {
                parseJson(response);
                processUI();
            }

            private UIBean parseJson(String response) {
                return null;
            }

            @Override
            public void resFailed(String code, String msg) {

            }
        });
    }


    private void initAdapter() {
        // Built on each initData call together with a new RecycleViewUtil; the listener below is
        // set before prepareLinear and startRequest.
        DaiYouJiAdapter adapter = new DaiYouJiAdapter(activity);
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

                // Returns the four sample rows whatever the response holds.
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
        recycleViewUtil.prepareLinear(activity, daiYouJiList, adapter, true);
        recycleViewUtil.startRequest(false);
    }

    private void processUI() {

    }

    /**
     * Sample data holder; the constructor builds four orders, all typed DAI_SHEN_HE (3), and adds
     * them in creation order.
     */
    public static class UIBean{

        /**
         * Package-visible, so the sibling fragments' listeners read it directly.
         */
        List<OrderItemBean> orderItemBeanList = new ArrayList<>();

        public UIBean() {

            OrderItemBean itemBean = new OrderItemBean();
            // The field default is DAI_SHANG_JIA (4).
            itemBean.orderType = OrderItemBean.DAI_SHEN_HE;
            itemBean.isChange = false;

            OrderItemBean itemBean1 = new OrderItemBean();
            itemBean1.orderType = OrderItemBean.DAI_SHEN_HE;

            OrderItemBean itemBean2 = new OrderItemBean();
            itemBean2.orderType = OrderItemBean.DAI_SHEN_HE;

            OrderItemBean itemBean3 = new OrderItemBean();
            itemBean3.orderType = OrderItemBean.DAI_SHEN_HE;

            itemBean3.isChange = false;

            orderItemBeanList.add(itemBean);
            orderItemBeanList.add(itemBean1);
            orderItemBeanList.add(itemBean2);
            orderItemBeanList.add(itemBean3);

        }
    }


    /**
     * One order row for display. Its fields start with sample product text and counts. countStr
     * and saleStateStr are derived from the counts once at construction, and initByOrderType
     * derives them again together with the label fields.
     */
    public static class OrderItemBean {
        public String goodsImg = "https://dss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2132087808,3784507487&fm=111&gp=0.jpg";
        public String goodsBrand = "茅台";
        public String goodsTitle = "飞天茅台 2019年 第八代 53度";
        public String goodsParam = "酱香型 450ml";
        public String goodsCountStr = "x10瓶";
        public String goodsSateStr = "去邮寄";

        /**
         * Type codes matched by the switch in initByOrderType; ALL_ORDER (1) has no case there and
         * falls to default.
         */
        public static final int ALL_ORDER = 1;
        public static final int DAI_YOU_JI = 2;
        public static final int DAI_SHEN_HE = 3;
        public static final int DAI_SHANG_JIA = 4;
        public static final int ZAI_SHOU_ZHONG = 5; // 在售中
        public static final int YI_CHU_SHOU = 6; //已出售
        public static final int XIA_JIA_FAN_HUI = 7; //下架返回

        /**
         * Button texts per type; several types share the same text.
         */
        public static final String DAI_YOU_JI_STR = "去邮寄";
        public static final String DAI_SHEN_HE_STR = "查看进度";
        public static final String DAI_SHANG_JIA_STR = "查看进度";
        public static final String ZAI_SHOU_ZHONG_STR = "查看详情";
        public static final String YI_CHU_SHOU_STR = "查看详情";
        public static final String XIA_JIA_FAN_HUI_STR = "查看详情";

        /**
         * Type titles that initByOrderType copies into orderTypeStr.
         */
        public static final String TYPE_TITLE_DAI_YOU_JI = "待邮寄";
        public static final String TYPE_TITLE_DAI_SHEN_HE = "待审核";
        public static final String TYPE_TITLE_DAI_SHANG_JIA = "待上架";
        public static final String TYPE_TITLE_ZAI_SHOU_ZHONG = "在售中";
        public static final String TYPE_TITLE_YI_CHU_SHOU = "售罄";
        public static final String TYPE_TITLE_XIA_JIA_FAN_HUI = "被退回";

        /**
         * hasShenHeCount is read only by the DAI_SHANG_JIA case of initByOrderType.
         */
        public int count = 10;
        public int hasSaleCount = 4;
        public int kucunCount = 6;
        public int hasShenHeCount = 6;
        /**
         * Field initializers run in order, so count is already 10 here and this gives 总数: 10瓶. A
         * later change to count shows only after initByOrderType runs.
         */
        public String countStr = "总数: " + count + "瓶";
        /**
         * Also fixed at construction: 已售 4 / 库存 6 with the default counts.
         */
        public String saleStateStr = "已售 " + hasSaleCount + " / 库存 " + kucunCount;
        public String orderTypeStr;

        public boolean isChange = false;
        /**
         * initByOrderType takes its type as a parameter and neither reads nor changes this field.
         */
        public int orderType = DAI_SHANG_JIA;


        /**
         * 根据type进行数据拆分整理，
         */
        public void initByOrderType(int orderType){
            // Rebuilds both count strings from the current counts first, so a case below can still
            // overwrite saleStateStr.
            countStr = getCountStr(count);
            saleStateStr = "已售 " + hasSaleCount + " / 库存 " + kucunCount;

            // These locals shadow the fields and are written back only at the end, so every path
            // sets both fields.
            String orderTypeStr = "";
            String goodsSateStr = "查看进度";
            switch (orderType) {
                // Placed first, but taken only when no case matches. For example, ALL_ORDER (1)
                // leaves orderTypeStr and goodsSateStr both empty.
                default:
                    goodsSateStr = "";
                    break;
                case DAI_SHEN_HE:// 待审核
                    orderTypeStr = TYPE_TITLE_DAI_SHEN_HE;
                    break;
                case DAI_YOU_JI:// 待邮寄
                    orderTypeStr = TYPE_TITLE_DAI_YOU_JI;
                    goodsSateStr = "去邮寄";
                    break;
                case DAI_SHANG_JIA: // 待上架
                    // Example with the default counts: initByOrderType(4) gives saleStateStr 审核通过
                    // 6, orderTypeStr 待上架, goodsSateStr 查看进度 and countStr 总数: 10瓶.
                    saleStateStr = "审核通过 " + hasShenHeCount;
                    orderTypeStr = TYPE_TITLE_DAI_SHANG_JIA;
                    break;
                case ZAI_SHOU_ZHONG: // 在售中
                    orderTypeStr = TYPE_TITLE_ZAI_SHOU_ZHONG;
                    goodsSateStr = "查看详情";
                    break;
                case YI_CHU_SHOU: // 已出售
                    orderTypeStr = TYPE_TITLE_YI_CHU_SHOU;
                    goodsSateStr = "查看详情";
                    break;
                case XIA_JIA_FAN_HUI: // 下架返回
                    // Clears the sale line built above, so this type shows none.
                    saleStateStr = "";
                    orderTypeStr = TYPE_TITLE_XIA_JIA_FAN_HUI;
                    goodsSateStr = "查看详情";
                    break;
            }
            this.orderTypeStr = orderTypeStr;
            this.goodsSateStr = goodsSateStr;
        }

        /**
         * Same format as the countStr initializer, so both give 总数: N瓶 for count N.
         */
        private String getCountStr(int count){
            return "总数: " + count + "瓶";
        }
    }


}
