/*
 * Builds the sell-listing screen: it shows the brand passed in the launching intent, loads that
 * brand's series into the attribute selector, and asks for the guide prices of each new selection.
 * The count field, the plus and minus buttons and the price field feed two views: the count text
 * that commit reads, and the fee and net-amount labels. A selection callback stores the chosen
 * series in currentAttrUtilBean and starts a price query, whose answer sets the factory price, the
 * guide range and the product id. processCommit checks these fields before doCommit sends the
 * order and opens the result screen.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.myinterface.CommonInterface;
import com.example.jiuapp.resbean.BrandSeriesRes;
import com.example.jiuapp.resbean.SalePriceRes;
import com.example.jiuapp.uibean.AttrUtilBean;
import com.example.jiuapp.uibean.CommitSalePriceReq;
import com.example.jiuapp.uibean.SalePriceReq;
import com.example.jiuapp.uiutil.AttrUtilView;
import com.example.jiuapp.uiutil.DataToUI;
import com.example.jiuapp.uiutil.MoneyUtil;
import com.example.jiuapp.uiutil.UIHttp;
import com.example.jiuapp.util.EmptyUtil;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.WebViewHtmlActivity;
import com.example.quickdev.uibean.SexSelectBean;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.util.CenterDialogUtil;
import com.example.quickdev.util.KeybordUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;
import org.json.JSONObject;

/**
 * initData runs initUI before processUI, because processUI reads the brand id, name, logo and
 * attrs that initUI copies from the intent.
 */
public class SaleBaseInfoActivity extends BaseActivity {

    @BindView(R.id.checkAgree)
    CheckBox checkAgree;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.optionSelect)
    AttrUtilView optionSelect;
    @BindView(R.id.goodsLogo)
    ImageView goodsLogo;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.fee)
    TextView feeView;
    @BindView(R.id.toAccountPrice)
    TextView toAccountPrice;
    @BindView(R.id.inputPrice)
    EditText inputPrice;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.sub)
    ImageView sub;
    @BindView(R.id.buyCount)
    TextView saleCount;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.inputNumber)
    EditText inputNumber;

    String keyFrom;
    String keyAttrs;
    String keyBrandId;
    String keyBrandName;
    String keyBrandLogo;
    /**
     * Lower limit for the entered price at commit; it is 0 until a query returns product data, or
     * when it returns none.
     */
    int factoryPrice;

    @Override
    protected void initData() {
        initUI();
        processUI();
    }

    public void initUI() {
        keyFrom = getIntent().getStringExtra("KEY_FROM");
        keyAttrs = getIntent().getStringExtra("KEY_ATTRS");

        keyBrandId = getIntent().getStringExtra("KEY_BRAND_ID");
        keyBrandName = getIntent().getStringExtra("KEY_BRAND_NAME");
        keyBrandLogo = getIntent().getStringExtra("KEY_BRAND_LOGO");

        // Posted so the scroll runs after the first layout pass, which leaves the screen showing
        // its top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    /**
     * The fee is a percentage taken off the entered whole-number price. For example, "200" with
     * fee 2.5 gives 200 - 0.025 * 200 = 195, shown as "195.00". An empty price counts as 0, and
     * text that is not an integer makes parseInt throw.
     */
    public void updateToAccountPrice(String buyingPrice, float fee) {

        float price = Integer.parseInt(EmptyUtil.isNotEmpty(buyingPrice) ? buyingPrice : "0");
        String totalPriceString = new DecimalFormat("0.00").format(price - (fee / 100) * price);
        feeView.setText("出售手续费" + fee + "%,");
        toAccountPrice.setText("到账价格" + totalPriceString);

    }

    /**
     * True after the price field was touched and false after the count field was touched; it
     * decides where focus goes once the keyboard shows.
     */
    boolean isTouchPrice;
    /**
     * Guide range and product id from the latest price query; all are reset to 0 or null when the
     * query finds no product.
     */
    int lowestPrice;
    int maxestPrice;
    String productId;

    public void processUI() {
        //展示品牌信息
        Glide.with(activity).load(keyBrandLogo).into(goodsLogo);
        goodsName.setText(keyBrandName);

        // Clearing the flag here keeps the keyboard callback from moving focus to the price field
        // while the user edits the count.
        inputNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchPrice = false;
                return false;
            }
        });
        inputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputNumber = s.toString();
                if (EmptyUtil.isNotEmpty(inputNumber)) {
                    int value = Integer.parseInt(inputNumber);
                    saleCount.setText("" + value);
                } else {
                    saleCount.setText("0");
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processAdd(true);
            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processAdd(false);
            }
        });

        // Scrolling to the bottom lets the commit area show above the keyboard. fullScroll also
        // moves focus to the bottom-most focusable view, so focus goes back to the price field
        // when that was the field touched.
        new KeybordUtil(this).setOnKeyboardChangeListener(new KeybordUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                //展示后判断是否需要刷新焦点
                if (isTouchPrice) {
                    inputPrice.requestFocus();
                }
            }

            @Override
            public void onKeyboardHide() {
            }
        });

        inputPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchPrice = true;
                return false;
            }
        });
        inputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Until the series selector first reports a value there is no fee to show; its
            // callback shows the net amount then.
            @Override
            public void afterTextChanged(Editable s) {
                String inputStringPrice = s.toString();
                if (EmptyUtil.isNotEmpty(inputStringPrice) && currentAttrUtilBean != null) {
                    int value = Integer.parseInt(inputStringPrice);
                    updateToAccountPrice("" + value, currentAttrUtilBean.fee);
                }
            }
        });
        // The series list is fetched once per screen. Every change the selector reports afterwards
        // goes through the inner callback.
        UIHttp.brandSeries(keyBrandId, activity, new CommonInterface<BrandSeriesRes>() {
            @Override
            public void onSuccess(BrandSeriesRes res) {
                optionSelect.setData(keyAttrs, DataToUI.parseSeries(res), new CommonInterface<AttrUtilBean>() {
                    @Override
                    public void onSuccess(AttrUtilBean newerValue) {
                        //更新下价格数据，因为可能有手续费和零售价的变化
                        String currentPrice = inputPrice.getText().toString();
                        // The new fee comes from newerValue directly, because currentAttrUtilBean
                        // still holds the previous selection until the next line runs.
                        updateToAccountPrice(currentPrice, newerValue.fee);
                        currentAttrUtilBean = newerValue;
                        //然后开始根据条件查询零售出信息,填充提示价格
                        httpQuerySalePrice(newerValue);
                    }
                });
            }
        });
    }

    private void processAdd(boolean add) {
        String countString = saleCount.getText().toString();
        int count = Integer.parseInt(countString);
        if (add) {
            count++;
        } else {
            if (count != 0) {
                count--;
            }
        }
        inputNumber.setText("" + count);
        //然后再把光标放在最后一位
        inputNumber.setSelection(("" + count).length());
        saleCount.setText("" + count);
    }

    AttrUtilBean currentAttrUtilBean;
    /** Each selection sends a query; only the answer to the latest one is shown. */
    int priceQueryCount;

    //查询零售的价格信息，如果还没选择符合的商品，返回的data为空
    private void httpQuerySalePrice(AttrUtilBean newerValue) {
        // Taken on the calling thread before the request, so each callback compares against the
        // counter as it stands when the answer arrives.
        final int query = ++priceQueryCount;
        UIHttp.querySalePrice(getSeriesReq(newerValue), activity, new CommonInterface<SalePriceRes>() {
            @Override
            public void onSuccess(SalePriceRes res) {
                if (query != priceQueryCount) {
                    return;
                }
                SalePriceRes.DataBean dataBean = res.getData();
                if (EmptyUtil.isNotEmpty(dataBean)) {
                    // Each guide value is converted with MoneyUtil.changeToYuan and then parsed as
                    // an int. A non-integer result makes Integer.valueOf throw here.
                    lowestPrice = Integer.valueOf(MoneyUtil.changeToYuan(Integer.valueOf(dataBean.getMinGuidePrice())));
                    maxestPrice = Integer.valueOf(MoneyUtil.changeToYuan(Integer.valueOf(dataBean.getMaxGuidePrice())));
                    factoryPrice = Integer.valueOf(MoneyUtil.changeToYuan(Integer.valueOf(dataBean.getExFactoryPrice())));
                    productId = dataBean.getId() + "";
                    inputPrice.setHint("建议价格 " + lowestPrice + "-" + maxestPrice);
                } else {
                    factoryPrice = 0;
                    lowestPrice = 0;
                    maxestPrice = 0;
                    inputPrice.setHint("");
                    productId = null;
                }
            }
        });
    }

    /**
     * Turns every attribute item of the selection into one query entry, in itemBeanList order. A
     * unit equal to the marker string "未知" is sent as an empty unit. An item with no current
     * selection sends its first option, so each item needs at least one option or get(0) throws.
     */
    private SalePriceReq getSeriesReq(AttrUtilBean value) {
        SalePriceReq priceReq = new SalePriceReq();
        priceReq.setBrandId(keyBrandId);
        priceReq.setBrandName(keyBrandName);
        priceReq.setSeriesId(value.id);
        priceReq.setSeriesName(value.optionName);

        List<SalePriceReq.ProductAttrQueVOListBean> dataList = new ArrayList<>();
        for (int i = 0; i < value.itemBeanList.size(); i++) {
            AttrUtilBean.ItemBean itemBean = value.itemBeanList.get(i);
            SalePriceReq.ProductAttrQueVOListBean tempBean = new SalePriceReq.ProductAttrQueVOListBean();
            tempBean.setSeq(itemBean.seq);
            tempBean.setAttrDictId(itemBean.id);
            tempBean.setAttrDictName(itemBean.selectToast);
            if ("未知".equals(itemBean.optionUnit)) {
                tempBean.setAttrUnit("");
            } else {
                tempBean.setAttrUnit(itemBean.optionUnit);
            }
            //选择默认选中的数据
            if (EmptyUtil.isNotEmpty(itemBean.currentSelectValue)) {
                tempBean.setAttrValue(itemBean.currentSelectValue);
            } else {
                tempBean.setAttrValue(itemBean.optionName.get(0));
            }
            dataList.add(tempBean);
        }
        priceReq.setProductAttrQueVOList(dataList);
        return priceReq;
    }

    /**
     * Builds the same attribute entries as getSeriesReq, with the same unit and default-value
     * rules, but into the bean type that order submission takes. doCommit adds the price, product
     * id and quantity afterwards.
     */
    private CommitSalePriceReq getCommitSeriesReq(AttrUtilBean value) {
        CommitSalePriceReq priceReq = new CommitSalePriceReq();
        priceReq.setBrandId(keyBrandId);
        priceReq.setBrandName(keyBrandName);
        priceReq.setSeriesId(value.id);
        priceReq.setSeriesName(value.optionName);

        List<CommitSalePriceReq.HangOrderAttrAddVOListBean> dataList = new ArrayList<>();
        for (int i = 0; i < value.itemBeanList.size(); i++) {
            AttrUtilBean.ItemBean itemBean = value.itemBeanList.get(i);
            CommitSalePriceReq.HangOrderAttrAddVOListBean tempBean = new CommitSalePriceReq.HangOrderAttrAddVOListBean();
            tempBean.setSeq(itemBean.seq);
            tempBean.setAttrDictId(itemBean.id);
            tempBean.setAttrDictName(itemBean.selectToast);
            if ("未知".equals(itemBean.optionUnit)) {
                tempBean.setAttrUnit("");
            } else {
                tempBean.setAttrUnit(itemBean.optionUnit);
            }
            //选择默认选中的数据
            if (EmptyUtil.isNotEmpty(itemBean.currentSelectValue)) {
                tempBean.setAttrValue(itemBean.currentSelectValue);
            } else {
                tempBean.setAttrValue(itemBean.optionName.get(0));
            }
            dataList.add(tempBean);
        }
        priceReq.setHangOrderAttrAddVOList(dataList);
        return priceReq;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_base_info;
    }

    private void showSelectYear() {
        BottomDialogUtil bottomDialog = new BottomDialogUtil();
        bottomDialog.initDialog(activity, R.layout.dialog_select_sex_item, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                PickerView pickerView = (PickerView) view.findViewById(R.id.selectSex);
                List<SexSelectBean> dataList = new ArrayList<>();
                SexSelectBean man = new SexSelectBean();
                man.sex = "男";
                SexSelectBean woman = new SexSelectBean();
                woman.sex = "女";

                dataList.add(man);
                dataList.add(woman);
                pickerView.setCenterDecoration(new DefaultCenterDecoration(activity).setLineColor(Color.parseColor("#FFE1E5E5")));
                pickerView.setAdapter(new ArrayWheelAdapter<>(dataList));
                view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.getSelectedPosition();
                        bottomDialog.dismiss();
                    }
                });
            }
        });
        bottomDialog.addToCancel(R.id.cancel);
        bottomDialog.show();
    }

    @OnClick({R.id.commit, R.id.agreeUrl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                processCommit();
                break;
            case R.id.agreeUrl:
                WebViewHtmlActivity.jumpToSelf(UrlParamUtil.identifyProtocol, appContext);
                break;
        }
    }

    /**
     * Checks run in this order: agreement ticked, a series chosen, count above 0, price entered,
     * price not below factory price. Only then is the price compared with the guide maximum.
     */
    private void processCommit() {
        //1.条件为全部选完和输入价格和同意协议为开启
        //2.然后提交确认价格
        //3.然后跳转结果页面
        if (!checkAgree.isChecked()) {
            //没有勾选协议
            scrollView.fullScroll(View.FOCUS_DOWN);
            showAgreeDialog();
            return;
        }
        if (currentAttrUtilBean == null) {
            ToastUtils.show("请选择系列");
            return;
        }
        String countString = saleCount.getText().toString();
        // The count is read from the count text, which the watcher keeps in step with the input
        // field and which shows "0" when that field is empty.
        int count = Integer.parseInt(countString);
        if (count <= 0) {
            ToastUtils.show("请添加售卖数量");
            return;
        }
        String inputPriceString = inputPrice.getText().toString();
        if (!EmptyUtil.isNotEmpty(inputPriceString)) {
            ToastUtils.show("请输入价格");
            return;
        }
        int inputPrice = Integer.parseInt(inputPriceString);
        if (inputPrice < factoryPrice) {
            ToastUtils.show("最低价格是" + factoryPrice + "，请不要低于此价格");
            return;
        }
        // maxestPrice is 0 when no guide data is loaded, so the order is sent directly. For
        // example, with a range of 300-500, a price of 450 is sent at once, while 600 opens the
        // confirmation dialog first.
        if (maxestPrice == 0 || inputPrice <= maxestPrice) {
            doCommit(count, inputPriceString);
        } else {
            showSuggest(count, inputPriceString);
        }
    }

    /**
     * The price is sent as typed, converted with MoneyUtil.changeToFen. productId is null when the
     * last query found no product. The order id comes from the "data" field of the JSON response.
     */
    private void doCommit(int count, String inputPrice) {
        CommitSalePriceReq priceReq = getCommitSeriesReq(currentAttrUtilBean);
        priceReq.setPrice(MoneyUtil.changeToFen(inputPrice));
        priceReq.setProductId(productId);
        priceReq.setTotalQuantity(count);
        UIHttp.commitSaleOrder(priceReq, activity, new CommonInterface<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String orderId = jsonObject.getString("data");
                    Intent saleResult = new Intent();
                    saleResult.putExtra("KEY_GOODS_LOGO", keyBrandLogo);
                    saleResult.putExtra("KEY_GOODS_NAME", keyBrandName);
                    // Builds the description for the result screen from the series name and each
                    // attribute value, adding the unit unless it is the marker string. For
                    // example, series "S" with 500 "ml" and 53 with the marker unit gives "S 500ml
                    // 53 ".
                    String desc = currentAttrUtilBean.optionName + " ";
                    for (int i = 0; i < currentAttrUtilBean.itemBeanList.size(); i++) {
                        AttrUtilBean.ItemBean itemBean = currentAttrUtilBean.itemBeanList.get(i);
                        // the value submitted: the first option while none was picked
                        String value = EmptyUtil.isNotEmpty(itemBean.currentSelectValue) ? itemBean.currentSelectValue : itemBean.optionName.get(0);
                        if ("未知".equals(itemBean.optionUnit)) {
                            desc += (value + " ");
                        } else {
                            desc += (value + itemBean.optionUnit + " ");
                        }
                    }
                    saleResult.putExtra("KEY_GOODS_DESC", desc);
                    saleResult.putExtra("KEY_COUNT", count);
                    saleResult.putExtra("KEY_ORDER_ID", orderId + "");
                    jmpToActivity(saleResult, SaleResultActivity.class, true);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Cancel only closes the dialog. OK sends the same count and price string that processCommit
     * checked, then closes the dialog.
     */
    private void showSuggest(int count, String inputPrice) {
        CenterDialogUtil dialogUtil = new CenterDialogUtil();
        dialogUtil.initDialog(activity, R.layout.dialog_suggest, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {

                TextView suggestView = (TextView) view.findViewById(R.id.content);
                suggestView.setText("您当前单价为:" + inputPrice + ",由于超出建议零售价(" + lowestPrice + "-" + maxestPrice + "),那么会影响售出时间，确定提交吗？");

                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtil.dismiss();
                    }
                });

                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCommit(count, inputPrice);
                        dialogUtil.dismiss();
                    }
                });
            }
        });
        dialogUtil.show();

    }

    /**
     * Shown when commit is pressed without the agreement box ticked. Its button only closes the
     * dialog and does not tick the box.
     */
    public void showAgreeDialog() {
        CenterDialogUtil dialogUtil = new CenterDialogUtil();
        dialogUtil.initDialog(activity, R.layout.dialog_agree_buy_prototal, new CenterDialogUtil.ViewListener() {
            @Override
            public void loadView(View view) {
                TextView agreeView = (TextView) view.findViewById(R.id.toastInfo);
                agreeView.setText("请阅读鉴别须知，并勾选我已阅读并同意后再进行商品提交");
                view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtil.dismiss();
                    }
                });
            }
        });
        dialogUtil.show();
    }
}
