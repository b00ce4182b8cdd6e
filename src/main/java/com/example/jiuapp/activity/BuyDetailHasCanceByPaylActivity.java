/*
 * Fetches one buy order's detail by the orderId extra through UIHttp.toSendDetail and fills the
 * screen when it arrives. Before drawing, the unpaid amount goes through
 * BuyDetailHasCanceByPaylActivityParam (setNetData, then initParam) and is read back as
 * param.willPrice. Everything else comes straight from the detail bean. The override view covers
 * the content until the data is drawn.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.OrderInfoProgressAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uiparam.BuyDetailHasCanceByPaylActivityParam;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

/**
 * Detail of a buy order cancelled before it was paid (the pay time ran out): the amount that was
 * due, when it was cancelled, the goods, progress and order info.
 */
public class BuyDetailHasCanceByPaylActivity extends BaseActivity {
    String orderId;
    BuyDetailHasCanceByPaylActivityParam param = new BuyDetailHasCanceByPaylActivityParam();

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail_has_cance_by_pay;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        UIHttp.toSendDetail(orderId, activity, new CommonInterface<BuyOrderDetailBean>() {
            @Override
            public void onSuccess(BuyOrderDetailBean bean) {
                // setNetData must run before initParam, and both before updateUI, which reads
                // param.willPrice.
                param.setNetData("willPrice", bean.goodsBean.willPayPrice);
                param.initParam();
                updateUI(bean);
                // Hidden only after success, so a failed request leaves the cover in place.
                findViewById(R.id.override).setVisibility(View.GONE);
            }
        });
    }

    private void updateUI(BuyOrderDetailBean detail) {
        // The ¥ sign is added here, so willPrice must hold only the amount.
        setText(R.id.willPay, "¥" + param.willPrice);
        setText(R.id.cancelTime, detail.cancelBean.backTime);
        Glide.with(activity).load(detail.goodsBean.goodsLogo).into((ImageView) findViewById(R.id.goodsLogo));
        setText(R.id.title, detail.goodsBean.goodsName);
        setText(R.id.titleInfo, detail.goodsBean.goodsDesc);
        setText(R.id.price, "单价：¥" + detail.goodsBean.goodsPrice);
        setText(R.id.count, "数量：" + detail.goodsBean.goodsCount);
        setText(R.id.allPay, "商品总价：¥" + detail.goodsBean.totalPrice);
        OrderInfoProgressAdapter adapter = new OrderInfoProgressAdapter(activity);
        // Each load builds the progress list with a new adapter and fills it from the detail.
        WRecycleViewUtil.commonInit(activity, (WRecyclerView) findViewById(R.id.orderProgressList), adapter);
        adapter.setData(detail.orderProgressBean);
        setText(R.id.orderNumber, detail.orderInfoBean.orderNumber);
        setText(R.id.orderCreateTime, detail.orderInfoBean.orderCreateTime);
        setText(R.id.payMethod, detail.orderInfoBean.withPay);
    }

    /**
     * Every id passed in must belong to a TextView in this layout, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
