/*
 * Shows an order that is waiting for sign-in. It loads the order detail by the id from the
 * launching intent and fills the logistics, address, goods, progress and order info views. Once
 * that is done it hides the covering view. Tapping the logistics row opens the logistics list,
 * passing along the loaded data, and the sign-in button hands the order id to ProcessSignIn. The
 * logistics action depends on uiBean having been set by a successful load.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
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
import com.example.jiuapp.uiutil.ProcessSignIn;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.io.Serializable;
import java.util.List;

/**
 * 等待签收的订单详情
 */
public class BuyDetailWaitSignInActivity extends BaseActivity {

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
    @BindView(R.id.logisticsDesc)
    TextView logisticsDesc;
    @BindView(R.id.logisticsTime)
    TextView logisticsTime;
    /**
     * Masks the screen until the detail request succeeds.
     */
    @BindView(R.id.override)
    View override;
    @BindView(R.id.payMethod)
    TextView payMethod;

    String orderId;

    /**
     * Filled by the detail callback; toLogisticsList reads its logistics fields, so opening the
     * list relies on the detail having loaded.
     */
    BuyOrderDetailBean uiBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_sign_in;
    }

    @Override
    protected void initData() {
        // orderId has to be read from the intent before the request is built.
        initUI();
        // Uses the same detail request as the ship-waiting screen.
        UIHttp.toSendDetail(orderId, activity, new CommonInterface<BuyOrderDetailBean>() {
            @Override
            public void onSuccess(BuyOrderDetailBean uiBean) {
                BuyDetailWaitSignInActivity.this.uiBean = uiBean;
                updateUI(uiBean);
                // The cover is removed only after every section has been filled.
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
        // Logistics are filled first, and this reads only the list's first element.
        updateLogistics(uiBean.logisticsBeanList);

        updateAddress(uiBean.addressBean);

        updateGoodsInfo(uiBean.goodsBean);

        OrderInfoProgressAdapter adapter = new OrderInfoProgressAdapter(activity);
        WRecycleViewUtil.commonInit(activity, orderProgressList, adapter);
        adapter.setData(uiBean.orderProgressBean);

        updateOrderInfo(uiBean.orderInfoBean);
    }

    private void updateLogistics(List<LogisticsBean> list) {
        // Only the first entry is shown; with no courier step yet the logistics row stays empty.
        if (list.isEmpty()) {
            return;
        }
        // Index 0 is treated as the entry to display; the order of the list comes from the server
        // data.
        LogisticsBean logisticsBean = list.get(0);
        logisticsDesc.setText(logisticsBean.stateDesc);
        logisticsTime.setText(logisticsBean.time);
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
        // Unlike the ship-waiting screen, the unit price is shown here; for example, a price of
        // 199 and a count of 2 give "单价：¥199" and "数量：2".
        price.setText("单价：" + "¥" + goodsBean.goodsPrice);
        count.setText("数量：" + goodsBean.goodsCount);
        allPay.setText("商品总价：" + "¥" + goodsBean.totalPrice);
    }

    public void initUI() {
        // Null when the extra is missing, and the detail request and sign-in then receive null.
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.logisticsParent, R.id.toSignIn})
    public void onClick(View view) {
        // Only the two bound ids are handled; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.logisticsParent:
                toLogisticsList();
                break;
            case R.id.toSignIn:
                toSignIn();
                break;
        }
    }

    private void toSignIn() {
        ProcessSignIn.process(activity, orderId);
    }

    private void toLogisticsList() {
        Intent intent = new Intent(activity, LogisticsStateActivity.class);
        // The cast needs the list's runtime class to be Serializable, or it throws
        // ClassCastException; the extra keys must match the keys the receiving activity reads.
        intent.putExtra("data", (Serializable) uiBean.logisticsBeanList);
        intent.putExtra("stateInfo", uiBean.logisticStateInfo);
        intent.putExtra("sourceInfo", uiBean.logisticSourceInfo);
        intent.putExtra("numberInfo", uiBean.logisticNumberInfo);
        startActivity(intent);
    }
}
