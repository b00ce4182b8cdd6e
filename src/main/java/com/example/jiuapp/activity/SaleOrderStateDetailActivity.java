/*
 * Shows the detail of one sale order, whose id comes from the "KEY_ORDER_ID" intent extra read in
 * initUI. processUI queries the order through UIHttp. On success it hides the override view, turns
 * the response into detailBean and the buyer list buyerBan, and calls updateUI. updateUI chooses
 * between a closed layout and a selling layout by order type, and both share updateBaseInfo and
 * updateOrderInfo. The close button asks the server to close the order and finishes the screen on
 * success. Back finishes at once, and the service button shows a dialog with a QR image.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.NewMaiJiaAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.SaleOrderDetailRes;
import com.example.jiuapp.uibean.BuyerBean;
import com.example.jiuapp.uibean.OderDetailBean;
import com.example.jiuapp.uiutil.DataToUI;
import com.example.jiuapp.uiutil.DialogConnectKeFu;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;

public class SaleOrderStateDetailActivity extends BaseActivity {
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.orderType)
    TextView orderType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.commitCount)
    TextView commitCount;
    @BindView(R.id.goodsTotalCount)
    TextView goodsTotalCount;
    @BindView(R.id.surPlus)
    TextView surPlus;
    @BindView(R.id.goodsTitle)
    TextView goodsTitle;
    @BindView(R.id.goodsDesc)
    TextView goodsDesc;
    @BindView(R.id.saleDetail)
    TextView saleDetail;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderCreateTime)
    TextView orderCreateTime;
    @BindView(R.id.goodsLogo)
    ImageView goodsLogo;
    @BindView(R.id.saleDetailParent)
    View saleDetailParent;
    /**
     * Null until the detail query succeeds; updateUI and its helpers read it, so they may run only
     * from that success callback.
     */
    OderDetailBean detailBean;
    @BindView(R.id.buyerLit)
    WRecyclerView buyerLit;
    @BindView(R.id.closeOrderParent)
    View closeOrderParent;
    /**
     * Null when the extra is missing; it is passed unchanged to both the query and the close
     * request.
     */
    String keyOrderId;
    @BindView(R.id.override)
    View override;
    NewMaiJiaAdapter maiJiaAdapter;

    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_sale_ordetail;
    }

    @OnClick({R.id.closeOrder, R.id.back, R.id.iv_keFu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeOrder:
                processCloseOrder();

                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_keFu:
                // The image address is the shared image base URL with the QR file name appended.
                DialogConnectKeFu.showKeFu(this, UrlParamUtil.baseImgUrl + "kefu_qrcode.png");
                break;
            default:
                break;
        }
    }
    private void processCloseOrder() {
        // Only onSuccess is overridden here, so the screen closes only after the server confirms
        // the close.
        UIHttp.closeSaleOrderDetail(keyOrderId, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String res) {
                ToastUtils.show("关闭成功");
                finish();
            }
        });
    }

    public void initUI() {
        keyOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    List<BuyerBean> buyerBan;

    public void processUI() {
        UIHttp.querySaleOrderDetail(keyOrderId,activity, new CommonInterface<SaleOrderDetailRes>() {
            @Override
            public void onSuccess(SaleOrderDetailRes res) {

                // override stays in place until a successful response arrives.
                override.setVisibility(View.GONE);
                detailBean = DataToUI.parseSaleDetail(res);

                // buyerBan is used only on the selling layout, where updateWaitSale hands it to
                // the buyer list adapter.
                buyerBan = DataToUI.parseBuyerInfo(res);
                updateUI();

            }
        });
    }

    private void updateUI() {
           String stateStr;

            // Four cases: SALE_CLOSE and SALE_ORDER_REFUSED both use the closed layout, and
            // SALE_WAIT_SALE uses the selling layout with the close area left visible. Any other
            // type uses the selling layout with the close area hidden. For example, a refused
            // order hides the sale detail and close areas and shows the refused label.
            if (detailBean.getOrderType() == OderDetailBean.SALE_CLOSE) {
                updateClose();
                stateStr = "已关闭";
            } else if (detailBean.getOrderType() == OderDetailBean.SALE_WAIT_SALE) {
                updateWaitSale();
                stateStr = "待售中";
           } else if(detailBean.getOrderType() == OderDetailBean.SALE_ORDER_REFUSED) {
               updateClose();
                stateStr = "审核拒绝";
            }else {
                updateWaitSale();
                // updateWaitSale does not touch closeOrderParent, so it is hidden here, after that
                // call.
                closeOrderParent.setVisibility(View.GONE);
                stateStr = "已售空";
            }

        orderType.setText(stateStr);
    }
    /**
     * Closed and refused orders show only the base and order info; the sale detail block and the
     * close button area are hidden.
     */
    private void updateClose() {
        updateBaseInfo();
        saleDetailParent.setVisibility(View.GONE);
        closeOrderParent.setVisibility(View.GONE);
        updateOrderInfo();
    }
    private void updateWaitSale() {
        updateBaseInfo();
        goodsTitle.setText(detailBean.goodsName);
        goodsDesc.setText(detailBean.goodsDesc);
        // Example: hasSaleCount 3 and surplusCount 7 give "已售：3 / 库存 7".
        saleDetail.setText("已售：" + detailBean.hasSaleCount + " / 库存 " + detailBean.surplusCount);


        // A fresh adapter and layout manager are made on each call; the manager is set before the
        // adapter so the list can lay out its rows.
        maiJiaAdapter = new NewMaiJiaAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        buyerLit.setLayoutManager(linearLayoutManager);
        // Pull-to-load-more is turned off, so the list shows only the buyers in buyerBan.
        buyerLit.setPullLoadEnable(false);

        buyerLit.setAdapter(maiJiaAdapter);
        maiJiaAdapter.setData(buyerBan);

        updateOrderInfo();
    }

    private void updateOrderInfo() {
        orderNumber.setText(detailBean.orderNumber);
        orderCreateTime.setText(detailBean.commitTime);
    }

    private void updateBaseInfo() {
        Glide.with(activity).load(detailBean.goodsLogoUrl).into(goodsLogo);
        title.setText(detailBean.goodsName);
        desc.setText(detailBean.goodsDesc);
        // Example: a price of 100 and a credited price of 95 give "单价: 100(入账单价95)".
        goodsPrice.setText("单价: " + detailBean.gooodsPrice + "(入账单价"+detailBean.toUserPrice+")");
        // The counts are shown with a bottle unit suffix, for example 12 gives "提交总数:12瓶".
        commitCount.setText("提交总数:" + detailBean.commitCount +"瓶");
        surPlus.setText("剩余库存:" + detailBean.surplusCount +"瓶");
        goodsTotalCount.setText("商品总价:" + detailBean.goodsTotalPrice);
    }
}
