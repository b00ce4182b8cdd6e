/*
 * Shows one after-sale order and either lets the user file an appeal or displays one already
 * filed. initData reads the order id, the state and two order beans from the launching intent.
 * updateOrderState then picks one of two modes. For state "1" it disables the inputs and loads the
 * saved appeal from the server, filling the goods, order and appeal views when the reply arrives.
 * For any other state it fills the goods and order views from the intent beans and leaves the form
 * editable; the photo grid uploads each picked image at once, and processCommit sends the returned
 * ids with the text and phone.
 */
package com.example.jiuapp.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.QuerySaleAfterDetailRes;
import com.example.jiuapp.uibean.CommitSaleAfaterContentReq;
import com.example.jiuapp.uibean.CommonGoodsBean;
import com.example.jiuapp.uibean.CommonOrderInfoBean;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.uiutil.SelectPhoto;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UploadUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.view.PhotoImg;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.KeybordUtil;

public class ShouHouOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_selectPhoto)
    PhotoImg iv_selectPhoto;

    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Read from the "orderId" intent extra. It is the key for the detail query in state "1" and is
     * sent as dealOrderBid when submitting.
     */
    String orderId;
    /**
     * Only the exact value "1" switches the screen to read-only mode. Null or any other value
     * takes the editable path, because the check calls equals on the literal.
     */
    String orderState;

    //订单信息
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
    @BindView(R.id.payMethod)
    TextView payMethod;
    @BindView(R.id.toCommit)
    TextView toCommit;
    @BindView(R.id.toCommitParent)
    View toCommitParent;
    /**
     * Hidden once data is on screen: at once on the editable path, but in state "1" only after the
     * detail query succeeds.
     */
    @BindView(R.id.override)
    View override;

    /**
     * Filled from serializable intent extras and read only on the non-"1" path, so that path needs
     * both extras present.
     */
    CommonGoodsBean goodsBean;

    CommonOrderInfoBean orderInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shou_hou_order_detail;
    }

    public void processUI() {
    }

    /**
     * A click on either text field records which one the user chose; procKeybord's focus listener
     * reads that choice. The submit button starts processCommit.
     */
    @OnClick({R.id.editPhone, R.id.edit_content, R.id.toCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_content:
                isEditPhone = false;
                break;
            case R.id.editPhone:
                isEditPhone = true;
                break;
            case R.id.toCommit:
                processCommit();
                break;
        }
    }

    /**
     * Checks the content first and then the phone, showing one toast and stopping at the first
     * empty field. TextUtils.isEmpty rejects only null or zero length, so whitespace-only text
     * passes.
     */
    private void processCommit() {
        String content = edit_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入申诉内容");
            return;
        }
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        CommitSaleAfaterContentReq uiBean = new CommitSaleAfaterContentReq();
        uiBean.contactPhone = phone;
        uiBean.context = content;
        // Sends the ids collected from the uploads in initPhotoSelect, not local file paths, so
        // only images whose upload reported an id are included.
        uiBean.pics = iv_selectPhoto.imgId;
        uiBean.dealOrderBid = orderId;
        UIHttp.commitSaleAfaterContent(uiBean, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show("提交成功");
                // The screen closes only inside onSuccess, after the server has accepted the
                // appeal.
                finish();
            }
        });
    }

    /**
     * Must run before updateOrderState, which reads all four values. A missing extra leaves its
     * field null.
     */
    public void initUI() {
        orderId = getIntent().getStringExtra("orderId");
        orderState = getIntent().getStringExtra("orderState");
        goodsBean = (CommonGoodsBean) getIntent().getSerializableExtra("goodsBean");
        orderInfoBean = (CommonOrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
    }

    @Override
    protected void initData() {
        initUI();
        updateOrderState();
    }

    /**
     * Fills the screen from the server reply. The cover path is prefixed with
     * UrlParamUtil.baseImgUrl and the total price goes through MoneyUtil.changeToYuan, while the
     * unit price is shown as received. The saved appeal is then shown via showDetail.
     */
    private void updateUI(QuerySaleAfterDetailRes res) {

        QuerySaleAfterDetailRes.DataBean data = res.getData();
        QuerySaleAfterDetailRes.DataBean.DealOrderInfoBean order = data.getDealOrderInfo();

        //商品信息
        updateGoodsInfo(UrlParamUtil.baseImgUrl + order.getProductCover(),
                order.getBrandName(),
                order.getProductName(),
                order.getProductPrice(),
                order.getProductQuantity(),
                MoneyUtil.changeToYuan(order.getTotalPrice()));

        //订单信息
        updateOrderInfo(order.getBid(),
                order.getCreateTime(),
                order.getPayType());

        //获取详情
        showDetail(data);


    }

    /**
     * The photo picker and keyboard handling are set up in both modes before the branch. In state
     * "1", canClick on the photo grid is set to false along with disabling both text fields.
     */
    private void updateOrderState() {
        initPhotoSelect();
        procKeybord();
        //等待商家处理
        if ("1".equals(orderState)) {

            edit_content.setEnabled(false);
            editPhone.setEnabled(false);
            iv_selectPhoto.canClick = false;

            UIHttp.querySaleAfaterDetail(orderId, activity, new CommonInterface<QuerySaleAfterDetailRes>() {
                @Override
                public void onSuccess(QuerySaleAfterDetailRes res) {
                    override.setVisibility(View.GONE);
                    updateUI(res);
                }
            });
        } else {
            // Editable path: goods and order views come straight from the intent beans. goodsCount
            // goes through Integer.parseInt, so "2" works, but "2.0" or null throws
            // NumberFormatException.
            override.setVisibility(View.GONE);

            //订单的商品信息
            updateGoodsInfo(goodsBean.goodsLogo,
                    goodsBean.goodsName,
                    goodsBean.goodsDesc,
                    goodsBean.goodsPrice,
                    Integer.parseInt(goodsBean.goodsCount),
                    goodsBean.totalPrice);

            //订单信息
            updateOrderInfo(orderInfoBean.orderNumber,
                    orderInfoBean.orderCreateTime,
                    orderInfoBean.withPay);

        }
    }

    /**
     * Caps the grid at four images. Each tap opens SelectPhoto and uploads the chosen file right
     * away. Only when upLoadOk fires are the server id stored and the local path shown, so an
     * image appears and counts for submission only after its upload reports an id.
     */
    private void initPhotoSelect() {
        iv_selectPhoto.setMax(4);
        iv_selectPhoto.setItemClickListener(new PhotoImg.ItemClickListener() {
            @Override
            public void click(final int position) {
                SelectPhoto photo = new SelectPhoto(ShouHouOrderDetailActivity.this);
                photo.selectPhoto();
                photo.setSelectResultListener(new SelectPhoto.SelectResultListener() {
                    @Override
                    public void select(int position, final String picPath) {
                        //选完照片后立即上传
                        iv_selectPhoto.toUpload(picPath, new UploadUtil.UploadListener() {
                            @Override
                            public void upLoadOk(String imgId) {
                                //添加到图片view上
                                iv_selectPhoto.addImgId(imgId);
                                iv_selectPhoto.addPhoto(picPath);
                            }
                        });
                    }
                });
            }
        });

    }

    private void updateOrderInfo(String orderNumber, String orderCreateTime, String withPay) {
        this.orderNumber.setText(orderNumber);
        this.orderCreateTime.setText(orderCreateTime);
        this.payMethod.setText(withPay);
    }

    /**
     * Prices come in yuan and are shown as given.
     */
    private void updateGoodsInfo(String goodsLogo, String goodsName, String goodsDesc, String goodsPrice, int goodsCount, String totalPrice) {
        // Glide loads the image asynchronously, and the caller passes a ready URL. updateUI
        // prepends the base URL, while the intent bean's value is used as is.
        Glide.with(activity).load(goodsLogo).into(this.goodsLogo);
        this.title.setText(goodsName);
        this.titleInfo.setText(goodsDesc);
        this.price.setText("单价: ¥" + goodsPrice);
        this.count.setText("数量：" + goodsCount);
        this.allPay.setText("商品总价：¥" + totalPrice);
    }

    /**
     * Shows the stored appeal. The text is set only when non-empty. Pictures come from a
     * comma-separated list, so "a.jpg,b.jpg" gives two addUrl calls, each with the base URL
     * prepended. The phone is set unconditionally, and the submit row is hidden in this read-only
     * view.
     */
    private void showDetail(QuerySaleAfterDetailRes.DataBean data) {
        String context = data.getContext();
        if (EmptyUtil.isNotEmpty(context)) {
            edit_content.setText(context);
        }
        String pics = data.getPics();
        if (EmptyUtil.isNotEmpty(pics)) {
            String[] imgs = pics.split(",");
            for (int i = 0; i < imgs.length; i++) {
                iv_selectPhoto.addUrl(UrlParamUtil.baseImgUrl + imgs[i]);
            }
        }
        editPhone.setText(data.getContactPhone());
        toCommitParent.setVisibility(View.GONE);
    }

    /**
     * True when the phone field was the last one touched or clicked, false for the content field.
     */
    boolean isEditPhone;

    /**
     * The touch listeners return false, so each EditText still handles the touch normally; they
     * only record the target. If the content field gains focus while the phone field was the one
     * touched, focus goes back to the phone field.
     */
    private void procKeybord() {
        editPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isEditPhone = true;
                return false;
            }
        });
        edit_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isEditPhone = false;
                return false;
            }
        });
        edit_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && isEditPhone) {
                    editPhone.requestFocus();
                }
            }
        });


        // When the soft keyboard appears, the scroll view jumps to its bottom so the end of the
        // form is in view.
        KeybordUtil keyboard = new KeybordUtil(activity);
        keyboard.setOnKeyboardChangeListener(new KeybordUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHide() {

            }
        });

    }


}
