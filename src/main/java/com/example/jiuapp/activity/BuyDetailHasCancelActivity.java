/*
 * Fetches the order detail for the orderId extra and keeps it in detail, which both updateUI and
 * the refund-record button read. The button does nothing until the fetch has filled detail. After
 * that it copies goods, order and cancel fields into a BackMoneyDetailActivity.UIBean and opens
 * that screen with it as the "uiData" extra. CancelBean and MatchOrderData model the cancel part
 * of the detail, and cancel type 3 is the only one that shows the matched-order list.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.MatchOrderAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a cancelled buy order whose money went back: the goods, what was paid and refunded,
 * a link to the refund record, and the orders matched anew in its place.
 */
public class BuyDetailHasCancelActivity extends BaseActivity {
    String orderId;
    BuyOrderDetailBean detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail_has_cancel;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        findViewById(R.id.backMoneyDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the detail has arrived.
                if (detail != null) {
                    toBackMoneyDetail();
                }
            }
        });
        UIHttp.toSendDetail(orderId, activity, new CommonInterface<BuyOrderDetailBean>() {
            @Override
            public void onSuccess(BuyOrderDetailBean bean) {
                // Stored before updateUI, because updateUI and toBackMoneyDetail both read the
                // field rather than a parameter.
                detail = bean;
                updateUI();
            }
        });
    }

    private void updateUI() {
        Glide.with(activity).load(detail.goodsBean.goodsLogo).into((ImageView) findViewById(R.id.goodsLogo));
        setText(R.id.title, detail.goodsBean.goodsName);
        setText(R.id.titleInfo, detail.goodsBean.goodsDesc);
        setText(R.id.price, "单价:" + detail.goodsBean.goodsPrice);
        setText(R.id.count, "数量：" + detail.goodsBean.goodsCount);
        setText(R.id.allPay, "¥" + detail.goodsBean.totalPrice);
        setText(R.id.payMoney, "¥" + detail.cancelBean.payMoney);
        setText(R.id.backMoney, "¥" + detail.cancelBean.backMoney);
        setText(R.id.backTime, detail.cancelBean.backTime);
        setText(R.id.orderNumber, detail.orderInfoBean.orderNumber);
        setText(R.id.orderCreateTime, detail.orderInfoBean.orderCreateTime);
        // Only type 3 shows the matched orders; for other types matchParent keeps the visibility
        // the layout gives it.
        if (detail.cancelBean.cancelType == 3) {
            findViewById(R.id.matchParent).setVisibility(View.VISIBLE);
            MatchOrderAdapter adapter = new MatchOrderAdapter(activity);
            WRecycleViewUtil.commonInit(activity, (WRecyclerView) findViewById(R.id.matchList), adapter);
            adapter.setData(detail.cancelBean.matchList);
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void toBackMoneyDetail() {
        BackMoneyDetailActivity.UIBean uiBean = new BackMoneyDetailActivity.UIBean();
        uiBean.orderNumber = detail.orderInfoBean.orderNumber;
        uiBean.payMethod = detail.orderInfoBean.withPay;
        // The state text is fixed, because this screen only shows orders whose money went back.
        uiBean.orderState = "已退款";
        uiBean.backTime = detail.cancelBean.backTime;
        uiBean.goodsName = detail.goodsBean.goodsName;
        uiBean.goodsDesc = detail.goodsBean.goodsDesc;
        uiBean.goodsPrice = detail.goodsBean.goodsPrice;
        uiBean.goodsCount = detail.goodsBean.goodsCount;
        uiBean.totalPrice = detail.goodsBean.totalPrice;
        uiBean.willPayPrice = detail.goodsBean.willPayPrice;
        uiBean.realPayPrice = detail.goodsBean.realPayPrice;
        uiBean.backMoney = detail.cancelBean.backMoney;
        uiBean.goodsLogo = detail.goodsBean.goodsLogo;
        Intent intent = new Intent(activity, BackMoneyDetailActivity.class);
        intent.putExtra("uiData", uiBean);
        startActivity(intent);
    }

    /** How the order was cancelled, and the money that went back. */
    public static class CancelBean {
        /** 1 cancelled before payment, 2 cancelled and refunded, 3 refunded with matched orders */
        public int cancelType;
        /**
         * Amounts are kept as display strings; updateUI adds the ¥ sign in front.
         */
        public String payMoney;
        public String backMoney;
        public String backTime;
        /**
         * Starts empty, so updateUI hands setData an empty list rather than null unless the field
         * is replaced.
         */
        public List<MatchOrderData> matchList = new ArrayList<>();

        /** Maps the order's stage from the server to the cancel type. */
        public void setCancelType(String stage) {
            // Only two stages are mapped: CANCEL_TIMEOUT gives 1 and CANCEL_REFUND gives 2. Any
            // other stage, null included, leaves cancelType unchanged, so type 3 has to be
            // assigned directly.
            if ("CANCEL_TIMEOUT".equals(stage)) {
                cancelType = 1;
            } else if ("CANCEL_REFUND".equals(stage)) {
                cancelType = 2;
            }
        }
    }

    /** A seller's order matched to the cancelled one. */
    public static class MatchOrderData {
        public String logo;
        public String sellerName;
        public int count;
        public String price;
        public String stateInfo;
        public int orderType;
        public String orderId;
    }
}
