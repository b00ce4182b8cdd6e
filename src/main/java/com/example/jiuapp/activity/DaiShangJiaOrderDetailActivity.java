/*
 * Shows a sales order detail built from a SaleOrderDetailBean. The returned block appears only
 * when tuiHuiCount is above zero, and tongGuoCount is always written as text. orignInfo replaces
 * the layout's text only when it is non-empty. The bean is a new default instance, so what is
 * shown are its default values.
 */
package com.example.jiuapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.uibean.SaleOrderDetailBean;
import com.example.quickdev.BaseActivity;

public class DaiShangJiaOrderDetailActivity extends BaseActivity{

    @BindView(R.id.tuiHuiParent)
    View tuiHuiParent;
    @BindView(R.id.tongGuoCount)
    TextView tongGuoCount;
    @BindView(R.id.orignInfo)
    TextView orignInfo;

    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    SaleOrderDetailBean uiBean = new SaleOrderDetailBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_shang_jia_order_detail;
    }

    public void initUI() {

    }

    public void processUI() {
        if(uiBean.tuiHuiCount > 0){
            tuiHuiParent.setVisibility(View.VISIBLE);
        }else{
            tuiHuiParent.setVisibility(View.GONE);
        }

        tongGuoCount.setText("" + uiBean.shenHeTongGuoCount);
        if(!TextUtils.isEmpty(uiBean.orignInfo)){
            orignInfo.setText(uiBean.orignInfo);
        }

    }

    @OnClick({})
    public void onClick(View view) {
        switch(view.getId()) {
        }
    }

}
