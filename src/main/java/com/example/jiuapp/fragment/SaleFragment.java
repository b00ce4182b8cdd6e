/*
 * Sale entry page where one handler, bound to two views, either opens SelectBrandActivity or shows
 * DialogConnectKeFu with an image URL.
 */
package com.example.jiuapp.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.jiuapp.R;
import com.example.jiuapp.activity.SelectBrandActivity;
import com.example.jiuapp.uiutil.DialogConnectKeFu;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.fragment.BaseFragment;

public class SaleFragment extends BaseFragment {
    @Override
    public void initData() {
       
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale;
    }

    @OnClick({R.id.commitGoods, R.id.iv_keFu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commitGoods:
                Intent intent = new Intent(activity, SelectBrandActivity.class);
                intent.putExtra("whereFrom",2);
                startActivity(intent);
                break;
            case R.id.iv_keFu:
                // The host activity must be a BaseActivity, or the cast throws ClassCastException;
                // the image name is appended to baseImgUrl as is.
                DialogConnectKeFu.showKeFu((BaseActivity) activity,UrlParamUtil.baseImgUrl + "kefu_qrcode.png");
                break;
        }
    }
}
