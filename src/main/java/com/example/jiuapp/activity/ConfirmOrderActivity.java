/*
 * Shows a pending order for confirmation and pays for it. initData reads the launch extras, then
 * processUI loads the order in one of two ways: it prepares a new order from a goods bean, or it
 * fetches an existing one by order id. It also loads the default address and the balance, and sets
 * up the seller list. When the order arrives, startProcessUI stores it in info, hides the cover
 * view and enables the pay button. Paying needs a shown address and a ticked agreement box, then
 * runs the pay dialog and PayUtil.toPay; an EventBus "finish" event or the countdown running out
 * closes the screen.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.ConfirmOrderAdapter;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.PayResultRes;
import com.example.jiuapp.uibean.AddressBean;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.PrePareOrderUI;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.PayUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.view.LotteryTimeView;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.WebViewHtmlActivity;
import com.example.quickdev.util.CenterDialogUtil;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseActivity{

    @BindView(R.id.buyList)
    WRecyclerView buyList;
    @BindView(R.id.checkAgree)
    CheckBox checkAgree;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.goPay)
    View goPay;


    /**
     * Read from the "orderId" extra and used only when keyFrom is fromOrder.
     */
    String orderId;
    /**
     * Null until startProcessUI stores the loaded order; selectPayType reads info.orderId, and
     * goPay is enabled only in that same step.
     */
    PrePareOrderUI info;

    ConfirmOrderAdapter buyListAdapter;

    GoodsDetailBean goodsBean;

    /**
     * Values the caller passes in the "keyFrom" extra: 1000 prepares a new order from the
     * "GoodsBean" extra, 1001 reloads an existing order by orderId, and any other value, including
     * the default 0, loads no order at all.
     */
    public static final int fromNomal = 1000;
    public static final int fromOrder = 1001;
    int keyFrom;

    /**
     * Holds the address used for payment; it is set by the default-address request or by the
     * address picker result, and passed to toPay.
     */
    AddressBean addressInfo;
    GoodsDetailBean uiBean = new GoodsDetailBean();
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.selectCount)
    TextView selectCount;
    @BindView(R.id.sellerParent)
    View sellerParent;
    @BindView(R.id.time)
    LotteryTimeView time;
    @BindView(R.id.selectPrice)
    TextView selectPrice;
    /**
     * Cover view that is hidden once order data has loaded.
     */
    @BindView(R.id.override)
    View override;
    @Override
    protected void initData() {
        initUI();
        processUI();
    }
    @BindView(R.id.buyerProtocol)
    View buyerProtocol;

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public boolean useRegisterEventBus() {
        return true;
    }

    /**
     * Must run before processUI, because processUI branches on keyFrom and uses goodsBean or
     * orderId read here.
     */
    public void initUI() {
        goodsBean = (GoodsDetailBean) getIntent().getSerializableExtra("GoodsBean");
        keyFrom = getIntent().getIntExtra("keyFrom", 0);
        orderId = getIntent().getStringExtra("orderId");
        // Posted so the scroll runs after the views are laid out, leaving the page at its top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // When the countdown ends, the whole confirmation screen is closed.
        time.setTimeOverListener(new LotteryTimeView.TimeOverListener() {
            @Override
            public void finish() {
                ConfirmOrderActivity.this.finish();
            }
        });
    }

    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.li_hasAddress)
    View li_hasAddress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tv_noAddress)
    TextView tv_noAddress;
    public void processUI() {
        if(keyFrom == fromNomal) {
            // On failure only a toast is shown; info stays null and startProcessUI never runs.
            UIHttp.prePareOrder(activity, goodsBean, new CommonInterface<PrePareOrderUI>() {
                @Override
                public void onSuccess(PrePareOrderUI data) {
                    startProcessUI(data);
                }

                @Override
                public void onFailed(String msg, Object tag) {
                    ToastUtils.show("订单异常，请重新购买");
                }

            });
        }else if(keyFrom == fromOrder){
            // Only onSuccess is overridden here, so a failure shows no message from this screen.
            UIHttp.getDataFromPreOder(activity,orderId,new CommonInterface<PrePareOrderUI>(){
                @Override
                public void onSuccess(PrePareOrderUI data) {
                    startProcessUI(data);
                }

            });
        }

        // The result goes through updateAddress, so a null address switches the view to the
        // no-address state.
        UIHttp.getDefaultedAddress(activity, new CommonInterface<AddressBean>() {
            @Override
            public void onSuccess(AddressBean info) {
                addressInfo = info;
                updateAddress(info);
            }
        });

        // payUtil is created here and must exist before any goPay click, since selectPayType calls
        // it.
        payUtil = new PayUtil(activity);
        payUtil.getBalance(new CommonInterface() {
            @Override
            public void onSuccess(Object data) {
            }
        });


        // The adapter is created last; updateSellerUI calls buyListAdapter.addData, so the adapter
        // must exist before the order response is handled.
        initPriceRecycleView(buyList);

    }

    private void startProcessUI(PrePareOrderUI info) {
        override.setVisibility(View.GONE);
        ConfirmOrderActivity.this.info = info;
        goPay.setEnabled(true);
        updateUI(info);
    }

    private void updateUI(PrePareOrderUI uiBean) {
        //基础信息
        Glide.with(activity).load(uiBean.goodsLogo).into(goodsImg);
        goodsName.setText(uiBean.goodsName);
        desc.setText(uiBean.goodsDesc);
        selectCount.setText("x" + uiBean.goodsCount);
        selectPrice.setText("总价: ¥" + uiBean.totalPrice);

        //时间数据
        time.setTimestamp(Integer.parseInt(uiBean.outTime) * 1000);

        //商家信息
        updateSellerUI(uiBean.sellerList);
    }

    /**
     * A null list hides the seller section; an empty list keeps it visible and adds nothing.
     */
    private void updateSellerUI(List<GoodsDetailBean.GoodsSaleBean> sellerList) {
        if(sellerList == null){
            sellerParent.setVisibility(View.GONE);
            return;
        }else{
            sellerParent.setVisibility(View.VISIBLE);
        }
        buyListAdapter.addData(sellerList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回了地址
        if(requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            addressInfo = (AddressBean) data.getSerializableExtra("data");
            if (EmptyUtil.isNotEmpty(addressInfo)) {
                updateAddress(addressInfo);
            }
        }
    }

    final int SELECT_ADDRESS = 1000;
    @OnClick({R.id.addressParent, R.id.buyerProtocol,R.id.goPay})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.addressParent:
                Intent intent = new Intent(activity, AddressManager.class);
                intent.putExtra("KEY_FROM",AddressManager.FROM_CONFIRM_ORDER);
                // Started for a result so that the chosen address comes back through
                // onActivityResult.
                startActivityForResult(intent,SELECT_ADDRESS);
                break;
            case R.id.buyerProtocol:
                WebViewHtmlActivity.jumpToSelf(UrlParamUtil.buyProtocol,appContext);
                break;
            case R.id.goPay:
                processGoPay();
                break;
        }
    }

    private void processGoPay() {
        // Scrolls to the bottom first, before either check can stop the payment.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        // tv_noAddress is visible exactly when updateAddress last got null, so it serves as the
        // no-address signal.
        if(tv_noAddress.getVisibility() == View.VISIBLE){
            ToastUtils.show("请添加收货地址");
            return;
        }
        if(!checkAgree.isChecked()){
            showAgreeDialog();
            return;
        }

        startBuy();
    }

    /**
     * Sends addressInfo for the given order; success does nothing, and failure shows a resubmit
     * toast.
     */
    private void AddAddressToDetail(String orderId){
        UIHttp.addAddressToDetail(orderId,addressInfo,activity,new CommonInterface<String>(){
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(String msg, Object tag) {
                super.onFailed(msg, tag);
                ToastUtils.show("订单提交失败，请重新提交");
            }
        });
    }

    private void startBuy() {
        selectPayType(info);
    }

    @Subscribe
    public void processEvent(BaseEvent baseEvent){
        // Events aimed at other classes are ignored; "finish".equals also copes with a null obj.
        if(baseEvent.target != ConfirmOrderActivity.class){
            return;
        }

        if("finish".equals(baseEvent.obj)){
            finish();
        }
    }

    PayUtil payUtil;

    /**
     * The pay dialog is given payUtil.balance and returns the chosen pay key as a String in data.
     * That key is parsed and passed to toPay together with the address and order id.
     */
    private void selectPayType(PrePareOrderUI order) {
        payUtil.showPayDialog(payUtil.balance, new CommonInterface() {
            @Override
            public void onSuccess(Object data) {
                payUtil.toPay(addressInfo,order.orderId,Integer.parseInt((String)data),new CommonInterface<PayResultRes>(){

                    @Override
                    public void onSuccess(PayResultRes info) {
                        int payKey = Integer.parseInt((String) data);
                        // Recorded for every successful payment key, before the branch on key
                        // type.
                        MyApplication.buyOrderId = order.orderId;
                        //支付宝支付
                        if(payKey == 2){
                            String orderInfo = (String) info.getData().getOrderInfo();
                            payUtil.goAliPay(orderInfo);
                            return;
                        }
                        // Key 3 passes orderInfo as a Map to goWXPay and leaves the screen open.
                        if(payKey == 3){
                            Map map = (Map) info.getData().getOrderInfo();
                            payUtil.goWXPay(map);
                            return;
                        }

                        // Any other key counts as paid at once: the screen closes and
                        // BuyOrderActivity opens with from="PayOk".
                        ToastUtils.show("支付成功");
                        finish();
                        Intent intent = new Intent(activity, BuyOrderActivity.class);
                        intent.putExtra("from","PayOk");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(String msg, Object tag) {
                        ToastUtils.show("支付失败");
                    }
                });
            }
        });
    }


    /**
     * Shows either the no-address hint or the filled address block, never both.
     */
    private void updateAddress(AddressBean bean) {
        if(bean == null){
            tv_noAddress.setVisibility(View.VISIBLE);
            li_hasAddress.setVisibility(View.GONE);
            return;
        }else{
            tv_noAddress.setVisibility(View.GONE);
            li_hasAddress.setVisibility(View.VISIBLE);
        }

        name.setText(bean.name);
        phone.setText(bean.phone);
        addressDetail.setText(bean.detail);
    }
    private void initPriceRecycleView(WRecyclerView buyList) {
        //适配器
        buyListAdapter = new ConfirmOrderAdapter(activity);

        buyList.setLayoutManager(new LinearLayoutManager(activity));
        buyList.setAdapter(buyListAdapter);

        // Pull-to-load is turned off for this list.
        buyList.setPullLoadEnable(false);
    }
    /**
     * The ok button only dismisses; the user still has to tick checkAgree and press pay again.
     */
    public void showAgreeDialog(){
        CenterDialogUtil dialog = new CenterDialogUtil();
        dialog.initDialog(activity, R.layout.dialog_agree_buy_prototal, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                TextView toastInfo = view.findViewById(R.id.toastInfo);
                toastInfo.setText("请阅读买家协议，并勾选我已阅读并同意后在进行商品提交");
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();

    }
}
