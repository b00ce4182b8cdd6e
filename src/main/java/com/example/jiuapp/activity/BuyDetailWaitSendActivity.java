/*
 * Shows an order that is waiting for shipment. Its data comes from a single detail request keyed
 * by the order id passed in the launching intent. When the request succeeds, the address, goods,
 * progress list and order info views are filled, and then the covering view is hidden. The
 * remind-to-ship button sends a separate request and shows a toast when it succeeds. The views are
 * injected through the generated binding before they are used.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.OrderInfoProgressAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.BuyOrderDetailBean;
import com.example.jiuapp.uibean.CommonGoodsBean;
import com.example.jiuapp.uibean.CommonOrderInfoBean;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

/**
 * 等待发货的订单详情
 */
public class BuyDetailWaitSendActivity extends BaseActivity {

    @BindView(R.id.li_hasAddress)
    View li_hasAddress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.goodsLogo)
    ImageView goodsLogo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleInfo)
    TextView titleInfo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.allPay)
    TextView allPay;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderCreateTime)
    TextView orderCreateTime;
    @BindView(R.id.orderProgressList)
    WRecyclerView orderProgressList;
    @BindView(R.id.orderTypeImg)
    ImageView orderTypeImg;
    /**
     * Covers the content until the detail arrives, and is hidden only from the success callback.
     */
    @BindView(R.id.override)
    View override;
    @BindView(R.id.payMethod)
    TextView payMethod;

    /**
     * The last detail received from the server; it is null until the first success callback runs.
     */
    BuyOrderDetailBean uiBean;

    String orderId;

    @Override
    protected void initData() {
        // Must run before the request, because the request reads orderId.
        initUI();
        UIHttp.toSendDetail(orderId, activity, new CommonInterface<BuyOrderDetailBean>() {
            @Override
            public void onSuccess(BuyOrderDetailBean uiBean) {
                BuyDetailWaitSendActivity.this.uiBean = uiBean;
                updateUI(uiBean);
                // The cover is hidden only after all fields are filled, so the user never sees a
                // half-populated layout.
                override.setVisibility(View.GONE);
            }
        });
    }

    private void updateAddress(AddressBean addressBean) {
        name.setText(addressBean.name);
        phone.setText(addressBean.phone);
        addressDetail.setText(addressBean.detail);
    }

    private void updateUI(BuyOrderDetailBean uiBean) {
        updateAddress(uiBean.addressBean);

        updateGoodsInfo(uiBean.goodsBean);

        // A new adapter is created on each successful load and attached to the list before it
        // receives the progress data.
        OrderInfoProgressAdapter adapter = new OrderInfoProgressAdapter(activity);
        WRecycleViewUtil.commonInit(activity, orderProgressList, adapter);
        adapter.setData(uiBean.orderProgressBean);

        updateOrderInfo(uiBean.orderInfoBean);
    }

    private void updateOrderInfo(CommonOrderInfoBean orderInfoBean) {
        orderNumber.setText(orderInfoBean.orderNumber);
        orderCreateTime.setText(orderInfoBean.orderCreateTime);
        payMethod.setText(orderInfoBean.withPay);
    }

    private void updateGoodsInfo(CommonGoodsBean goodsBean) {
        Glide.with(activity).load(goodsBean.goodsLogo).into(goodsLogo);
        title.setText(goodsBean.goodsName);
        titleInfo.setText(goodsBean.goodsDesc);
        // This screen hides the unit price and shows only the count and the total; for example, a
        // count of 2 and a total of 398 give "数量：2" and "商品总价：¥398".
        price.setVisibility(View.GONE);
        count.setText("数量：" + goodsBean.goodsCount);
        allPay.setText("商品总价：" + "¥" + goodsBean.totalPrice);
    }

    public void initUI() {
        // getStringExtra returns null when the extra is missing, and orderType falls back to 0 in
        // that case.
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_send;
    }

    @OnClick(R.id.toastToSend)
    public void onClick(View view) {
        // This id check is the only branch, so clicks from any other view are ignored.
        if (view.getId() == R.id.toastToSend) {
            toastToSend();
        }
    }

    private void toastToSend() {
        UIHttp.toastToSend(orderId, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show("提醒发货成功");
            }
        });
    }

    /**
     * The order type from the launching intent; it is 0 when the extra is absent.
     */
    int orderType;
}
