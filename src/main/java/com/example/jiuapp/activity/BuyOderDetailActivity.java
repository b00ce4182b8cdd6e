/*
 * Shows the details of one purchased order, passed in through the Intent as a serialized BuyBean
 * under KEY_BEAN_DATA. initData first reads the bean through initUI. It then maps the bean's
 * orderType to a button label, two progress images and the arrow's visibility, and copies the
 * bean's text fields into the views. A tap on the button checks orderType again to pick an action:
 * a toast, sign-in processing, or opening the after-sale screen. BuyOderDetailActivity_ViewBinding
 * fills and clears the view fields.
 */
package com.example.jiuapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.uibean.BuyBean;
import com.example.jiuapp.uiutil.ProcessSignIn;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;

/**
 * 购买完成后的订单详细信息的界面
 */
public class BuyOderDetailActivity extends BaseActivity {
    /**
     * Null until initUI runs, so every method that reads it needs initUI to have run first or it
     * throws NullPointerException.
     */
    BuyBean buyBean;  //订单实体类
    /**
     * Callers must put a serializable BuyBean under this key; a missing extra leaves buyBean null.
     */
    public static final String KEY_BEAN_DATA = "KEY_BEAN_DATA";  //订单实例传递参数的key值
    @BindView(R.id.toPay)
    TextView orderButton;  //按键
    @BindView(R.id.iv_orderState)
    ImageView iv_orderState;  //订单处理状态
    @BindView(R.id.iv_goodsState)
    ImageView iv_goodsState;  //货物所在状态
    @BindView(R.id.goodsSendToast)
    TextView goodsSendToast; //送货提示
    @BindView(R.id.goodsSendTime)
    TextView goodsSendTime;  //送货时间
    @BindView(R.id.customerName)
    TextView customerName;  //客户名称
    @BindView(R.id.customerAddress)
    TextView customerAddress;  //客户地址

    @BindView(R.id.title)
    TextView title;  //标题
    @BindView(R.id.titleInfo)
    TextView titleInfo;  //标题中的信息
    @BindView(R.id.desc)
    TextView desc;  //细节描述
    @BindView(R.id.price)
    TextView price;  //价格
    @BindView(R.id.count)
    TextView count;  //数量
    @BindView(R.id.allPay)
    TextView allPay;  //总金额
    @BindView(R.id.rightArrow)
    ImageView rightArrow; //右箭头
    @BindView(R.id.goodsLogo)
    ImageView logo;  //Logo

    @BindView(R.id.orderNumber)  //订单编号
            TextView orderNumber;
    @BindView(R.id.orderCreateTime)  //订单创建时间
            TextView orderCreateTime;
    @BindView(R.id.payMethod)
    TextView payMethod; //支付方式

    @Override
    protected void initData() {
        // Must come first, because every step below reads buyBean.
        initUI();
        int payStatus;
        int buyStatus;
        String btnText = "";
        boolean isJmp = false;
        // orderType 1..4 maps to stage index 0..3 in both image arrays. For example, type 3 gives
        // index 2, which selects wai_sign_in_progress and goods_state_wait_sign_in, the label
        // "立即签收" and a visible arrow. Any other value uses the index 0 images, an empty label and
        // a visible arrow.
        switch (buyBean.orderType) {
            case 1:
                btnText = "立即支付";
                payStatus = 0;
                buyStatus = 0;
                break;
            case 2:
                btnText = "提醒发货";
                payStatus = 1;
                buyStatus = 1;
                isJmp = true;
                break;
            case 3:
                btnText = "立即签收";
                payStatus = 2;
                buyStatus = 2;
                isJmp = true;
                break;
            case 4:
                btnText = "申请售后";
                payStatus = 3;
                buyStatus = 3;
                isJmp = true;
                break;
            default:
                payStatus = 0;
                buyStatus = 0;
                isJmp = true;
                break;
        }
        orderButton.setText(btnText);  //设置按钮的提示内容
        // The index must stay within 0..3, the length of both arrays; the switch above only ever
        // yields those values.
        iv_orderState.setImageResource(orderSateList[payStatus]);  //设置订单状态
        iv_goodsState.setImageResource(goodsSateList[buyStatus]);  //设置货物状态
        goodsSendToast.setText(buyBean.goodsSendToast);   //设置送货提示
        goodsSendTime.setText(buyBean.goodsSendTime);   //设置送货时间
        customerName.setText(buyBean.customerName);   //设置客户名称
        customerAddress.setText(buyBean.customerAddress);   //设置客户地址
        // Only orderType 1 leaves isJmp false, so it is the only case that hides the arrow.
        if(isJmp){  //如果为真
            rightArrow.setVisibility(View.VISIBLE);  //设置右箭头可见
        }
        else {
            rightArrow.setVisibility(View.GONE);  //设置右箭头不可见
        }
        Glide.with(activity).load(buyBean.brandLogo).into(logo);   //加载Logo
        title.setText(buyBean.brandTitle);   //设置title
        titleInfo.setText(buyBean.brandTitleInfo);   //设置titleInfo
        desc.setText(buyBean.brandSpec);   //设置desc
        price.setText(buyBean.priceStr);   //设置price
        count.setText(buyBean.countStr);   //设置count
        allPay.setText(buyBean.allGoodsPriceStr);   //设置allPay
        orderNumber.setText(buyBean.orderNumber);   //设置orderNumber
        orderCreateTime.setText(buyBean.createOrderTime);   //设置orderCreateTime
        //根据支付方式设置相应的支付方式
        String payMethodStr ="";
        // Values other than 1, 2 and 3 leave the label as the empty string.
        switch (buyBean.payMethod) {
            case 1:
                payMethodStr = "微信支付";
                break;
            case 2:
                payMethodStr = "支付宝支付";
                break;
            case 3:
                payMethodStr = "余额支付";
                break;
        }
        payMethod.setText(payMethodStr);  //设置购买方式
    }
    /**
     * Entry order is the stage order (0 pay, 1 send, 2 sign in, 3 finished) and is indexed by
     * payStatus. Field initializers run at construction, so the array exists before initData reads
     * it.
     */
    int orderSateList[] = new int[]{
            R.mipmap.wai_pay_progress,
            R.mipmap.wait_send_progress,
            R.mipmap.wai_sign_in_progress,
            R.mipmap.has_finish_progress};
    /**
     * Same stage order as orderSateList, indexed by buyStatus, so both images always show the same
     * stage.
     */
    int goodsSateList[] = new int[]{
            R.mipmap.goods_state_wait_pay,
            R.mipmap.goods_state_wait_send,
            R.mipmap.goods_state_wait_sign_in,
            R.mipmap.goods_state_has_finish};

    public void initUI() {
        buyBean = (BuyBean) getIntent().getSerializableExtra(KEY_BEAN_DATA);  //获取Intent中的数据
    }

    @OnClick({R.id.toPay})  //设置点击事件
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toPay:
                procOrderButon();  //处理按键
                break;
        }
    }

    /**
     * Uses the same orderType values as initData. Type 1 and unknown types do nothing, type 2 only
     * shows a toast, type 3 passes this activity and orderId to ProcessSignIn, and type 4 opens
     * ShouHouOrderDetailActivity.
     */
    private void procOrderButon() {
        switch (buyBean.orderType) {
            case 1:
                break;
            case 2:
                ToastUtils.show("提醒发货成功");
                break;
            case 3:
                ProcessSignIn.process(activity, buyBean.orderId);
                break;
            case 4:
                jmpToActivity(ShouHouOrderDetailActivity.class);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_oder_detail;
    }
}
