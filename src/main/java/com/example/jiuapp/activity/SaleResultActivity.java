/*
 * Shows a summary after a sale is submitted, using the goods image, name, description and chosen
 * count from intent extras. initUI copies the extras into fields, and processUI then writes them
 * to the bound views. The order-detail button opens SaleOrderStateDetailActivity and passes on the
 * order id.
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
import com.example.quickdev.BaseActivity;

public class SaleResultActivity extends BaseActivity {


    /**
     * These fields are read from the intent in initUI; a missing string extra leaves its field
     * null.
     */
    String keyOrderId;
    String keyGoodsLogo;
    String keyGoodsName;
    String keyGoodsDesc;
    @BindView(R.id.orderDetail)
    TextView orderDetail;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.selectCount)
    TextView selectCount;
    /**
     * Defaults to 0 when the extra is missing, which is shown as "x0".
     */
    int keyCount;
    @Override
    protected void initData() {
        // initUI must run first because processUI only displays the values it reads.
        initUI();
        processUI();
    }

    public void initUI() {
        keyOrderId = getIntent().getStringExtra("KEY_ORDER_ID");

        keyGoodsLogo = getIntent().getStringExtra("KEY_GOODS_LOGO");
        keyGoodsName = getIntent().getStringExtra("KEY_GOODS_NAME");
        keyGoodsDesc = getIntent().getStringExtra("KEY_GOODS_DESC");
        keyCount = getIntent().getIntExtra("KEY_COUNT",0);
    }

    public void processUI() {
        // Glide loads the image from the string taken from the intent into goodsImg.
        Glide.with(activity).load(keyGoodsLogo).into(goodsImg);
        goodsName.setText(keyGoodsName);
        desc.setText(keyGoodsDesc);
        // Example: a count of 3 is shown as "x3".
        selectCount.setText("x" + keyCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_result;
    }

    @OnClick({R.id.orderDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderDetail:
                processOrderDetail();

                break;

            default:
                break;
        }
    }

    private void processOrderDetail() {
        Intent intent = new Intent();
        // The id is passed under "KEY_ORDER_ID", the same key SaleOrderStateDetailActivity reads
        // in its initUI.
        intent.putExtra("KEY_ORDER_ID",keyOrderId);
        jmpToActivity(intent, SaleOrderStateDetailActivity.class,true);
    }

}
