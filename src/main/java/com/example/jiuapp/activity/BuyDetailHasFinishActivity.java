/*
 * Loads the order detail for the orderId extra into detail, draws it, then removes the override
 * cover. One click listener serves both the courier row and the after-sale button, and it does
 * nothing until detail is set. The courier row opens LogisticsStateActivity with the whole track
 * and its labels; the other button opens ShouHouOrderDetailActivity. The after-sale button's text
 * and the extras sent to that screen both follow detail.saleAfter, so they agree.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.OrderInfoProgressAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.io.Serializable;

/**
 * 已完成的订单详情: the last courier step (the whole track on tap), address, goods, progress and
 * order info, and the way into after-sale: apply for it, or look at the one already filed.
 */
public class BuyDetailHasFinishActivity extends BaseActivity {
    String orderId;
    BuyOrderDetailBean detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail_has_finish;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Any view other than logisticsParent is treated as the after-sale button.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }
                if (v.getId() == R.id.logisticsParent) {
                    toLogisticsList();
                } else {
                    toSaleAfter();
                }
            }
        };
        findViewById(R.id.logisticsParent).setOnClickListener(listener);
        findViewById(R.id.toSaleAfter).setOnClickListener(listener);
        UIHttp.toSendDetail(orderId, activity, new CommonInterface<BuyOrderDetailBean>() {
            @Override
            public void onSuccess(BuyOrderDetailBean bean) {
                detail = bean;
                updateUI();
                // Hidden only after drawing, so a failed load leaves the cover in place.
                findViewById(R.id.override).setVisibility(View.GONE);
            }
        });
    }

    private void updateUI() {
        // Only the first track entry is shown here; with no entries the courier row keeps the text
        // from the layout.
        if (!detail.logisticsBeanList.isEmpty()) {
            setText(R.id.logisticsDesc, detail.logisticsBeanList.get(0).stateDesc);
            setText(R.id.logisticsTime, detail.logisticsBeanList.get(0).time);
        }
        setText(R.id.name, detail.addressBean.name);
        setText(R.id.phone, detail.addressBean.phone);
        setText(R.id.addressDetail, detail.addressBean.detail);
        Glide.with(activity).load(detail.goodsBean.goodsLogo).into((ImageView) findViewById(R.id.goodsLogo));
        setText(R.id.title, detail.goodsBean.goodsName);
        setText(R.id.titleInfo, detail.goodsBean.goodsDesc);
        setText(R.id.price, "单价：¥" + detail.goodsBean.goodsPrice);
        setText(R.id.count, "数量：" + detail.goodsBean.goodsCount);
        setText(R.id.allPay, "商品总价：¥" + detail.goodsBean.totalPrice);
        OrderInfoProgressAdapter adapter = new OrderInfoProgressAdapter(activity);
        WRecycleViewUtil.commonInit(activity, (WRecyclerView) findViewById(R.id.orderProgressList), adapter);
        adapter.setData(detail.orderProgressBean);
        setText(R.id.orderNumber, detail.orderInfoBean.orderNumber);
        setText(R.id.orderCreateTime, detail.orderInfoBean.orderCreateTime);
        setText(R.id.payMethod, detail.orderInfoBean.withPay);
        // The label follows saleAfter, the same flag toSaleAfter branches on.
        setText(R.id.toSaleAfter, detail.saleAfter ? "查看售后" : "申请售后");
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void toLogisticsList() {
        Intent intent = new Intent(activity, LogisticsStateActivity.class);
        // putExtra needs a Serializable, so the list's runtime class must implement it, as
        // ArrayList does.
        intent.putExtra("data", (Serializable) detail.logisticsBeanList);
        intent.putExtra("stateInfo", detail.logisticStateInfo);
        intent.putExtra("sourceInfo", detail.logisticSourceInfo);
        intent.putExtra("numberInfo", detail.logisticNumberInfo);
        startActivity(intent);
    }

    /**
     * A filed after-sale is shown as it stands (orderState "1"); a new one needs the goods and
     * order beans the after-sale screen shows.
     */
    private void toSaleAfter() {
        Intent intent = new Intent(activity, ShouHouOrderDetailActivity.class);
        // orderId is sent in both branches; only the extra data differs.
        intent.putExtra("orderId", orderId);
        if (detail.saleAfter) {
            intent.putExtra("orderState", "1");
        } else {
            intent.putExtra("goodsBean", detail.goodsBean);
            intent.putExtra("orderInfoBean", detail.orderInfoBean);
        }
        startActivity(intent);
    }
}
