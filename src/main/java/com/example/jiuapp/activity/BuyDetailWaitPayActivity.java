/*
 * Two requests start together in initData. The pre-order data fills the goods, sellers, order info
 * and countdown, and the default address fills the address row. They may finish in either order,
 * since each touches its own views. The LotteryTimeView countdown takes its end from the order's
 * outTime and closes the screen through its listener when time runs out. Both clickable rows hand
 * the order to ConfirmOrderActivity in its from-order mode and close this screen.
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
import com.example.jiuapp.adapter.WaitPayDetailSellerAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.PrePareOrderUI;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.uiutil.WRecycleViewUtil;
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

/**
 * 待支付的订单详情: the pay countdown, the default address, the goods, the matched sellers and
 * the order info. Paying (and choosing the address) goes through the checkout screen for this
 * order; the screen closes when the pay time runs out.
 */
public class BuyDetailWaitPayActivity extends BaseActivity {
    @BindView(R.id.override)
    View override;
    @BindView(R.id.tv_noAddress)
    TextView tv_noAddress;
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
    @BindView(R.id.sellerList)
    WRecyclerView sellerList;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderCreateTime)
    TextView orderCreateTime;
    @BindView(R.id.time)
    LotteryTimeView time;

    String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_wait_pay;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Set before the timestamp arrives, so the close is wired up from the countdown's first
        // tick.
        time.setTimeOverListener(new LotteryTimeView.TimeOverListener() {
            @Override
            public void finish() {
                BuyDetailWaitPayActivity.this.finish();
            }
        });
        UIHttp.getDataFromPreOder(activity, orderId, new CommonInterface<PrePareOrderUI>() {
            @Override
            public void onSuccess(PrePareOrderUI info) {
                // The cover is removed before drawing; the address row is filled by the other
                // request independently.
                override.setVisibility(View.GONE);
                updateUI(info);
            }
        });
        UIHttp.getDefaultedAddress(activity, new CommonInterface<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                updateAddress(addressBean);
            }
        });
    }

    private void updateAddress(AddressBean addressBean) {
        // A null bean means there is no default address: the placeholder shows and the address
        // block hides.
        if (addressBean == null) {
            tv_noAddress.setVisibility(View.VISIBLE);
            li_hasAddress.setVisibility(View.GONE);
            return;
        }
        // This branch does not change visibility, so it relies on the layout's starting state for
        // the address block.
        name.setText(addressBean.name);
        phone.setText(addressBean.phone);
        // Area and detail are joined with no separator, e.g. "A" and "B" show as "AB".
        addressDetail.setText(addressBean.areaText + addressBean.detail);
    }

    private void updateUI(PrePareOrderUI info) {
        Glide.with(activity).load(info.goodsLogo).into(goodsLogo);
        title.setText(info.goodsName);
        titleInfo.setText(info.goodsDesc);
        // The unit price is hidden; only the count and the total are shown.
        price.setVisibility(View.GONE);
        count.setText("数量：" + info.goodsCount);
        allPay.setText("商品总价：¥" + info.totalPrice);
        WaitPayDetailSellerAdapter adapter = new WaitPayDetailSellerAdapter(activity);
        WRecycleViewUtil.commonInit(activity, sellerList, adapter);
        adapter.setData(info.sellerList);
        orderNumber.setText(info.orderId);
        orderCreateTime.setText(info.orderCreateTime);
        // outTime is parsed as seconds and turned into milliseconds, e.g. "1500" becomes 1500000.
        // A null or non-numeric value throws NumberFormatException.
        time.setTimestamp(Long.parseLong(info.outTime) * 1000);
    }

    @OnClick({R.id.toPay, R.id.addressParent})
    public void onClick(View view) {
        // The pay button and the address row open the same checkout for this order; choosing the
        // address happens there.
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("keyFrom", ConfirmOrderActivity.fromOrder);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        // This screen closes at once, so it is not left under the checkout.
        finish();
    }
}
