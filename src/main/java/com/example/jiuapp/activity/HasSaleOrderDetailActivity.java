/*
 * Shows one sold order, fetched by the id passed in the launching Intent, and lets the seller
 * submit a courier tracking number while the order waits to be posted. initData looks up every
 * view, wires the clicks and calls requestDetail. Each successful fetch replaces detailBean and
 * redraws the whole screen through updateUI, so the countdown ending and a successful submission
 * both lead to a refetch. Submitting a number runs through two dialogs in order: a notice, then an
 * input dialog whose EditText is kept in inputOrderNumber so that a scan result arriving in
 * onActivityResult can fill it.
 */
package com.example.jiuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.BuyerListAdapter;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.HasSaleOrderDetailRes;
import com.example.jiuapp.uibean.BuyerBean;
import com.example.jiuapp.uibean.OderDetailBean;
import com.example.jiuapp.uiutil.DataToUI;
import com.example.jiuapp.uiutil.DialogConnectKeFu;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.CenterDialogUtil;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.io.Serializable;
import java.util.List;

/**
 * 已售订单详情: 订单状态和寄出倒计时, 寄往平台的地址, 商品, 物流, 买家; 待邮寄时填写快递单号(手动输入或扫码).
 * 订单号从 KEY_ORDER_ID 读取.
 */
public class HasSaleOrderDetailActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise a result coming back from
     * BarScanActivity.
     */
    private static final int REQUEST_SCAN = 1001;

    /**
     * Null when the launching Intent has no "KEY_ORDER_ID" extra, and then passed on as is; both
     * the detail query and the number submission use it.
     */
    String keyOrderId;
    /**
     * Null until the first query succeeds; updateUI and toLogistics read every value from it.
     */
    OderDetailBean detailBean;
    /**
     * Field of the most recently opened input dialog, reassigned each time such a dialog loads its
     * view; it stays null until the first one opens, which onActivityResult checks.
     */
    EditText inputOrderNumber;

    TextView orderType, closeReason, closeTime, contact, address, title, desc, goodsPrice, count, goodsTotalCount,
            logisticsInfo, logisticsNewest, orderNumber, orderCreateTime;
    View timeParent, addressParent, logisticsParent, buyerParent, editSendNumber;
    LotteryTimeView time;
    ImageView goodsLogo;
    WRecyclerView buyerList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_has_sale_order_detail;
    }

    @Override
    protected void initData() {
        keyOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        orderType = findViewById(R.id.orderType);
        timeParent = findViewById(R.id.timeParent);
        time = findViewById(R.id.time);
        closeReason = findViewById(R.id.closeReason);
        closeTime = findViewById(R.id.closeTime);
        addressParent = findViewById(R.id.addressParent);
        contact = findViewById(R.id.contact);
        address = findViewById(R.id.address);
        goodsLogo = findViewById(R.id.goodsLogo);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        goodsPrice = findViewById(R.id.goodsPrice);
        count = findViewById(R.id.count);
        goodsTotalCount = findViewById(R.id.goodsTotalCount);
        logisticsParent = findViewById(R.id.logisticsParent);
        logisticsInfo = findViewById(R.id.logisticsInfo);
        logisticsNewest = findViewById(R.id.logisticsNewest);
        buyerParent = findViewById(R.id.buyerParent);
        buyerList = findViewById(R.id.buyerList);
        orderNumber = findViewById(R.id.orderNumber);
        orderCreateTime = findViewById(R.id.orderCreateTime);
        editSendNumber = findViewById(R.id.editSendNumber);

        editSendNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNumber();
            }
        });
        findViewById(R.id.iv_keFu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogConnectKeFu.showKeFu(HasSaleOrderDetailActivity.this, UrlParamUtil.baseImgUrl + "kefu_qrcode.png");
            }
        });
        logisticsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogistics();
            }
        });
        // 倒计时结束时订单已被关闭, 重新查询
        time.setTimeOverListener(new LotteryTimeView.TimeOverListener() {
            @Override
            public void finish() {
                requestDetail();
            }
        });
        // First fetch; later fetches come from the countdown ending and from a successful
        // submission.
        requestDetail();
    }

    private void requestDetail() {
        UIHttp.queryHasSaleOrderDetail(keyOrderId, activity, new CommonInterface<HasSaleOrderDetailRes>() {
            @Override
            public void onSuccess(HasSaleOrderDetailRes res) {
                // detailBean must be set before updateUI runs, because updateUI reads from it; the
                // buyer list is parsed from the same response and passed in separately.
                detailBean = DataToUI.parseHasSaleDetail(res);
                updateUI(DataToUI.parseHasSaleOrderBuyerInfo(res));
            }
        });
    }

    private void updateUI(List<BuyerBean> buyers) {
        int type = detailBean.getOrderType();
        // A type outside the five known states leaves the status text empty.
        String stateStr = "";
        if (type == OderDetailBean.HAS_SALE_WAIT_SEND) stateStr = "待邮寄";
        else if (type == OderDetailBean.HAS_SALE_WAIT_IDENTIFY) stateStr = "待鉴定";
        else if (type == OderDetailBean.HAS_SALE_WAIT_SOLD) stateStr = "已售出";
        else if (type == OderDetailBean.HAS_SALE_WAIT_FINISHED) stateStr = "已完成";
        else if (type == OderDetailBean.HAS_SALE_WAIT_CLOSED) stateStr = "已关闭";
        orderType.setText(stateStr);

        // The countdown, the platform address and the edit-number button belong only to the
        // waiting-to-send state, so all three are hidden in every other state.
        boolean waitSend = type == OderDetailBean.HAS_SALE_WAIT_SEND;
        timeParent.setVisibility(waitSend ? View.VISIBLE : View.GONE);
        addressParent.setVisibility(waitSend ? View.VISIBLE : View.GONE);
        editSendNumber.setVisibility(waitSend ? View.VISIBLE : View.GONE);
        if (waitSend) {
            // outTime is multiplied by 1000 before it reaches the countdown, so a value of 90 is
            // passed as 90000.
            time.setTimestamp(detailBean.outTime * 1000);
        }
        // The address texts are set in every state, even when their parent is hidden.
        contact.setText("收件人: " + detailBean.topostageContact);
        address.setText("地址: " + detailBean.topostageAddress);

        boolean closed = type == OderDetailBean.HAS_SALE_WAIT_CLOSED;
        closeReason.setVisibility(closed ? View.VISIBLE : View.GONE);
        closeTime.setVisibility(closed ? View.VISIBLE : View.GONE);
        closeReason.setText("关闭原因: " + detailBean.closeReason);
        closeTime.setText("关闭时间: " + detailBean.closeTime);

        Glide.with(activity).load(detailBean.goodsLogoUrl).into(goodsLogo);
        title.setText(detailBean.goodsName);
        desc.setText(detailBean.goodsDesc);
        // Puts both prices on one line, e.g. 单价: ¥100(入账单价¥95).
        goodsPrice.setText("单价: ¥" + detailBean.gooodsPrice + "(入账单价¥" + detailBean.toUserPrice + ")");
        count.setText("数量: " + detailBean.hasSaleCount + "瓶");
        goodsTotalCount.setText("合计: ¥" + detailBean.goodsTotalPrice);

        // The logistics row appears only once a tracking number exists; the text below is filled
        // either way.
        logisticsParent.setVisibility(detailBean.logisticNumber == null ? View.GONE : View.VISIBLE);
        logisticsInfo.setText(LogisticsBean.logisticStateDesc + "  " + detailBean.logisticSource + " " + detailBean.logisticNumber);
        // Element 0 is treated as the newest entry; with an empty list the previous text stays in
        // place.
        if (!detailBean.logisticsList.isEmpty()) {
            LogisticsBean newest = detailBean.logisticsList.get(0);
            logisticsNewest.setText(newest.time + " " + newest.stateDesc);
        }

        // A null list hides the buyer section, while an empty non-null list still shows it.
        buyerParent.setVisibility(buyers == null ? View.GONE : View.VISIBLE);
        if (buyers != null) {
            // Each refresh creates a new adapter and layout manager, replacing the previous ones.
            BuyerListAdapter adapter = new BuyerListAdapter(activity);
            buyerList.setLayoutManager(new LinearLayoutManager(activity));
            buyerList.setPullLoadEnable(false);
            buyerList.setAdapter(adapter);
            adapter.setData(buyers);
        }

        orderNumber.setText(detailBean.orderNumber);
        orderCreateTime.setText(detailBean.commitTime);
    }

    private void toLogistics() {
        Intent intent = new Intent(activity, LogisticsStateActivity.class);
        // The list is cast to Serializable, so the List held in detailBean has to be serializable,
        // or this line throws a ClassCastException.
        intent.putExtra("data", (Serializable) detailBean.logisticsList);
        intent.putExtra("stateInfo", LogisticsBean.logisticStateDesc);
        intent.putExtra("sourceInfo", detailBean.logisticSource);
        intent.putExtra("numberInfo", detailBean.logisticNumber);
        startActivity(intent);
    }

    /**
     * 先提示寄出须知, 确定后再输入快递单号
     */
    private void editNumber() {
        // The notice's only listener is on its ok button, which first dismisses the notice and
        // then opens the input dialog.
        CenterDialogUtil dialog = new CenterDialogUtil();
        dialog.initDialog(activity, R.layout.dialog_edit_send_number_toast, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startEditNumber();
                    }
                });
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Each call creates a new dialog and points inputOrderNumber at that dialog's field.
     */
    private void startEditNumber() {
        CenterDialogUtil dialog = new CenterDialogUtil();
        dialog.initDialog(activity, R.layout.dialog_edit_order_number, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                inputOrderNumber = view.findViewById(R.id.inputOrderNumber);
                view.findViewById(R.id.toScan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog is not dismissed here, so the scanned text comes back
                        // through onActivityResult into its field.
                        startActivityForResult(new Intent(activity, BarScanActivity.class), REQUEST_SCAN);
                    }
                });
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the dialog closes and the order is fetched again, and the new
                        // state decides whether the edit button is still shown.
                        UIHttp.putOrderNumber(keyOrderId, inputOrderNumber.getText().toString().trim(), activity, new CommonInterface<String>() {
                            @Override
                            public void onSuccess(String res) {
                                ToastUtils.show("提交成功");
                                dialog.dismiss();
                                requestDetail();
                            }
                        });
                    }
                });
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is filled only from a successful scan that returned data, and only if an input
        // dialog has been opened; the text arrives in the "scanStr" extra.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null && inputOrderNumber != null) {
            inputOrderNumber.setText(data.getStringExtra("scanStr"));
        }
    }
}
