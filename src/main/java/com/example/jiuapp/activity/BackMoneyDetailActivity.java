/*
 * Shows a refund detail screen from one Serializable UIBean that the caller puts in the Intent
 * under the "uiData" extra. initData reads that bean, and updateUI copies its string fields into
 * the bound views: the goods block first, then the order block. The bean is the screen's only
 * state, and all values arrive already formatted as text. Nothing is fetched or computed here.
 */
package com.example.jiuapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.quickdev.BaseActivity;

import java.io.Serializable;

public class BackMoneyDetailActivity extends BaseActivity {
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderCreateTime)
    TextView orderCreateTime;
    @BindView(R.id.payMethod)
    TextView payMethod;
    @BindView(R.id.currentStateInfo)
    TextView currentStateInfo;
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
    @BindView(R.id.willPay)
    TextView willPay;
    @BindView(R.id.realPay)
    TextView realPay;
    @BindView(R.id.backMoney)
    TextView backMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_money_detail;
    }

    /**
     * Set once in initData, and every update method reads it without a null check.
     */
    public UIBean uiBean;

    @Override
    protected void initData() {
        // If the "uiData" extra is missing, getSerializableExtra returns null and the first update
        // method throws NullPointerException.
        uiBean= (UIBean) getIntent().getSerializableExtra("uiData");

        updateUI();
    }

    private void updateUI(){
        updateGoodsItem();
        updateOrderInfo();
    }

    private void updateOrderInfo() {
        orderNumber.setText(uiBean.orderNumber);
        // The field named for a creation time is filled from backTime.
        orderCreateTime.setText(uiBean.backTime);
        payMethod.setText(uiBean.payMethod);
        currentStateInfo.setText(uiBean.orderState);

    }

    private void updateGoodsItem() {
        Glide.with(activity).load(uiBean.goodsLogo).into(goodsLogo);
        title.setText(uiBean.goodsName);
        titleInfo.setText(uiBean.goodsDesc);
        // Price and count get Chinese label prefixes, while the four amounts below get a yuan
        // sign. For example, totalPrice "12.50" shows as "¥12.50", and a null field shows as
        // "¥null".
        price.setText("单价:"+uiBean.goodsPrice);
        count.setText("数量："+uiBean.goodsCount);
        allPay.setText("¥"+uiBean.totalPrice);
        willPay.setText("¥"+uiBean.willPayPrice);
        realPay.setText("¥"+uiBean.realPayPrice);
        backMoney.setText("¥"+uiBean.backMoney);

    }


    /**
     * Sender and receiver share this class, so every field is public and typed String, and nothing
     * is parsed or checked on arrival.
     */
    public static class UIBean implements Serializable {
        public String orderNumber;
        public String payMethod;
        public String orderState;
        public String backTime;
        public String goodsName;
        public String goodsPrice;
        public String goodsDesc;
        public String goodsCount;
        public String totalPrice;
        public String willPayPrice;
        public String realPayPrice;
        public String backMoney;
        public String goodsLogo;
    }
}
