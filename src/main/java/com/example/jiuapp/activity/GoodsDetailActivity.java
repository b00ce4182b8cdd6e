/*
 * Shows one goods item whose id comes from the starting intent. initData requests the detail,
 * parses it into uiBean, and processUI fills the banner, the text fields and the detail image
 * list, then hides the placeholder view. From then on uiBean is the state every handler reads and
 * writes. The goSend button builds extras for SaleBaseInfoActivity from it. The goBuy button opens
 * a bottom dialog whose add and sub buttons post the wanted quantity and, on success, store the
 * count and price text in uiBean before redrawing the dialog. Both buttons read uiBean, so they
 * need the detail request to have succeeded first.
 */
package com.example.jiuapp.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.jiuapp.R;
import com.example.jiuapp.adapter.MaiJiaAdapter;
import com.example.jiuapp.adapter.SingleStringAdapter;
import com.example.jiuapp.process.BackProcess;
import com.example.jiuapp.process.BannerProcess;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uiutil.DataToUI;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.BottomDialogUtil;
import com.example.quickdev.util.ImageViewList;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.banner.BannerViewPager;
import com.example.quickdev.util.recycleview.WRecyclerView;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.goodsDetailImg)
    ImageViewList goodsDetailImg;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.buyPrice)
    TextView buyPrice;
    /**
     * Placeholder that covers the content until the detail response is handled; processUI sets it
     * to GONE.
     */
    @BindView(R.id.override)
    View override;

    BackProcess backProcess;
    BannerProcess bannerProcess;

    /**
     * Read from the KEY_GOODS_ID extra, which is null if the extra is absent, and sent with the
     * detail, quantity and buyer-list requests.
     */
    public String goodsId;
    /**
     * Null until the detail request succeeds. The dialog handlers then keep the selection state in
     * it, and the whole bean goes to ConfirmOrderActivity as an extra.
     */
    GoodsDetailBean uiBean;

    /**
     * Replaced by a new adapter each time the buy dialog builds its view; requestDialogData fills
     * whichever adapter this field holds when its response is handled.
     */
    MaiJiaAdapter maiJiaAdapter;
    SingleStringAdapter maiJiaPriceAdapter;
    SingleStringAdapter maiJiaSaleCountAdapter;


    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("KEY_GOODS_ID");
        // The back button and banner helper are set up after this call. If the response arrives
        // later, the empty list set at the end of this method shows first and processUI then
        // replaces it. A failed request leaves the placeholder view visible.
        new ChildOkHttpUtils().get(activity, UrlParamUtil.goodsDetail(goodsId), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String response) {
                uiBean = DataToUI.parseGoodsDetailBean(response);
                processUI();
            }

            @Override
            public void resFailed(String response, String reason) {

            }
        });
        initProcess();
        initUI();
        ArrayList<String> list = new ArrayList<>();
        goodsDetailImg.setDataList(list);

    }


    /**
     * The same price string feeds both the price label and the buy price label, so the two always
     * match.
     */
    private void processUI() {
        override.setVisibility(View.GONE);
        showBanner();
        title.setText(uiBean.goodsTitle);
        price.setText(uiBean.price);
        count.setText(uiBean.saleCount);
        buyPrice.setText(uiBean.price);

        goodsDetailImg.setDataList(uiBean.goodsInfo);
    }


    private void showBanner() {
        // Hands the banner list and the banner_point_view1 indicator layout to BannerProcess.
        // Banner clicks do nothing, and each page change rewrites the indicator text.
        bannerProcess.processBanner(banner, R.layout.banner_point_view1, uiBean.bannerList, new BannerViewPager.OnClickBannerListener() {
            @Override
            public void onBannerClick(int position) {

            }

            @Override
            public void onPageSelected(int position, int size, ViewGroup view) {
                TextView currentTv = view.findViewById(R.id.current);
                TextView countTv = view.findViewById(R.id.count);

                // position is zero-based, so the third of five pages shows "3" and "5".
                currentTv.setText(position + 1 + "");
                countTv.setText(size + "");
            }

        });
    }

    /**
     * BackProcess wires the back button, and bannerProcess is kept for showBanner to use once the
     * detail arrives.
     */
    private void initProcess() {
        backProcess = new BackProcess(activity);
        backProcess.processBack(back);
        bannerProcess = new BannerProcess(activity);
    }

    private void initUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public int setThemeColor() {
        return R.color.baseWhite;
    }


    /**
     * Bound to both buttons by the view binding and dispatched by view id.
     */
    @OnClick({R.id.goBuy, R.id.goSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBuy:
                processGoBuy();
                break;
            case R.id.goSend:
                //商品规格字符串
                Intent intent = new Intent(activity, SaleBaseInfoActivity.class);
                String goodsTitle = uiBean.goodsTitle;
                // The spec string is every space-separated word after the first, each followed by
                // a space. "Brand Red 500ml" gives "Red 500ml " with a trailing space, and a
                // one-word title gives an empty string.
                String[] split = goodsTitle.split(" ");
                String guiGe = "";
                for (int i = 1; i < split.length; i++) {
                    guiGe += split[i] + " ";
                }
                intent.putExtra("KEY_ATTRS", guiGe);
                intent.putExtra("KEY_FROM","detail");
                intent.putExtra("KEY_BRAND_ID",uiBean.goodsBrandId);
                intent.putExtra("KEY_BRAND_NAME",uiBean.goodsBrand);
                intent.putExtra("KEY_BRAND_LOGO",uiBean.goodsImgUrl);
                startActivity(intent);
                break;

        }

    }


    private void processGoBuy() {
        showBuyDialog();
    }


    /**
     * Starts the buyer-list request before building the dialog. Its response goes to
     * maiJiaAdapter, which is only created inside loadView, so the list depends on loadView having
     * run by the time the response is handled.
     */
    private void showBuyDialog() {
        requestDialogData();
        BottomDialogUtil bottomDialog = new BottomDialogUtil();
        bottomDialog.initDialog(activity, R.layout.dialog_go_buy, new BottomDialogUtil.ViewListener() {
            @Override
            public void loadView(View rootView) {
                // Each time the view loads, the selection resets to 0, so goBuy refuses to
                // continue until an add or sub request has succeeded.
                uiBean.selectCount = 0;
                initDialogView(rootView);
                //初始化立即购买点击事件
                rootView.findViewById(R.id.goBuy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (uiBean.selectCount == 0) {
                            ToastUtils.show("请选择购买数量");
                            return;
                        }
                        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                        intent.putExtra("keyFrom", ConfirmOrderActivity.fromNomal);
                        // putExtra only accepts objects through its Serializable or Parcelable
                        // overloads, so GoodsDetailBean must be one of them. The bean carries
                        // selectCount, selectPriceStr and selectCountStr to the order screen.
                        intent.putExtra("GoodsBean", uiBean);
                        startActivity(intent);
                        bottomDialog.dismiss();
                    }
                });
                //初始化-减的点击事件
                rootView.findViewById(R.id.sub);
                rootView.findViewById(R.id.sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView buyCount = rootView.findViewById(R.id.buyCount);
                        String countStr = buyCount.getText().toString();
                        // The count is read back from the buyCount text, so that text must hold an
                        // integer or parseInt throws. From 1, a tap gives 0 and returns, so 1 is
                        // the lowest count sub can reach.
                        int newCount = Integer.parseInt(countStr) - 1;
                        if (newCount <= 0) {
                            return;
                        }
                        // Both buttons stay disabled until the request answers, so no second
                        // request starts from a stale count; requestAddOrSub re-enables them on
                        // success and on failure.
                        rootView.findViewById(R.id.add).setEnabled(false);
                        rootView.findViewById(R.id.sub).setEnabled(false);
                        requestAddOrSub(newCount, rootView);

                    }
                });

                rootView.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView buyCount = rootView.findViewById(R.id.buyCount);
                        String countStr = buyCount.getText().toString();
                        int newCount = Integer.parseInt(countStr) + 1;
                        // With kuCun 3 and buyCount showing 3, the next tap gives 4 and is refused
                        // with a toast.
                        if (newCount > uiBean.kuCun) {
                            ToastUtils.show("购买已达库存上限");
                            return;
                        }
                        rootView.findViewById(R.id.add).setEnabled(false);
                        rootView.findViewById(R.id.sub).setEnabled(false);
                        requestAddOrSub(newCount, rootView);

                    }
                });

            }
        });
        bottomDialog.show();
    }

    /**
     * Posts goodsId and the wanted count. Only on success does that count become
     * uiBean.selectCount and appear in the dialog, so buyCount always shows the last count the
     * server accepted. The price text comes from the response, while the count text is built
     * locally, for example clickCount 2 gives 共2件.
     */
    private void requestAddOrSub(final int clickCount, final View view) {
        new ChildOkHttpUtils().post(activity, UrlParamUtil.requestAddOrSub(),
                UrlParamUtil.requestAddOrSubParam(goodsId, clickCount), new OkHttpUtils.NetResponse() {
                    @Override
                    public void resSuccess(String response) {
                        uiBean.selectCount = clickCount;
                        GoodsDetailBean goodsDetailBean = DataToUI.parseSelectCount(response);
                        uiBean.selectPriceStr = goodsDetailBean.selectPriceStr;
                        uiBean.selectCountStr = "共" + uiBean.selectCount + "件";
                        uiBean.selectCount = clickCount;
                        updateDialogView(view);
                        view.findViewById(R.id.add).setEnabled(true);
                        view.findViewById(R.id.sub).setEnabled(true);
                    }

                    @Override
                    public void resFailed(String response, String reason) {
                        // On failure the count and price stay as they were; only the buttons come
                        // back.
                        view.findViewById(R.id.add).setEnabled(true);
                        view.findViewById(R.id.sub).setEnabled(true);
                    }
                });

    }

    /**
     * 弹框数据请求
     */
    private void requestDialogData() {

        // Stores the parsed buyer list in uiBean.goodsInfoList and passes it to
        // maiJiaAdapter.addData; a failed request leaves the dialog list as it was.
        new ChildOkHttpUtils().get(activity, UrlParamUtil.saleDetail(goodsId), new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String response) {
                uiBean.goodsInfoList = DataToUI.parseSaleDetail(response);
                //设置数据
                maiJiaAdapter.addData(uiBean.goodsInfoList);
            }

            @Override
            public void resFailed(String response, String reason) {

            }
        });
    }

    /**
     * Shows the three selection values that requestAddOrSub has just stored in uiBean.
     */
    private void updateDialogView(View rootView) {
        TextView buyCount = rootView.findViewById(R.id.buyCount);
        buyCount.setText(uiBean.selectCount + "");
        TextView selectCount = rootView.findViewById(R.id.selectCount);
        selectCount.setText(uiBean.selectCountStr);
        TextView selectPrice = rootView.findViewById(R.id.selectPrice);
        selectPrice.setText(uiBean.selectPriceStr);
    }


    /**
     * Fills the dialog header from uiBean, with Glide loading goodsImgUrl, then attaches a fresh
     * buyer adapter to the dialog's list.
     */
    private void initDialogView(View rootView) {
        ImageView img = rootView.findViewById(R.id.goodsImg);
        Glide.with(activity).load(uiBean.goodsImgUrl).into(img);
        TextView brand = rootView.findViewById(R.id.brand);
        brand.setText(uiBean.goodsBrand);
        TextView desc = rootView.findViewById(R.id.desc);
        desc.setText(uiBean.goodsTitle);
        TextView kuCun = rootView.findViewById(R.id.kuCun);
        kuCun.setText(uiBean.kuCunInfo);
        //初始化买家list
        WRecyclerView maiJiaList = rootView.findViewById(R.id.maiJiaList);
        initMaiJiaListRecycleView(maiJiaList);
    }

    private void initMaiJiaListRecycleView(WRecyclerView maiJiaList) {
        maiJiaAdapter = new MaiJiaAdapter(activity);
        maiJiaList.setLayoutManager(new LinearLayoutManager(activity));
        maiJiaList.setAdapter(maiJiaAdapter);
    }

    private void initPriceRecycleView(WRecyclerView maiJiaList) {
        maiJiaPriceAdapter = new SingleStringAdapter(activity);
        maiJiaList.setLayoutManager(new LinearLayoutManager(activity));
        maiJiaList.setAdapter(maiJiaPriceAdapter);
    }

    private void initSaleCountRecycleView(WRecyclerView maiJiaList) {
        maiJiaSaleCountAdapter = new SingleStringAdapter(activity);
        maiJiaList.setLayoutManager(new LinearLayoutManager(activity));
        maiJiaList.setAdapter(maiJiaSaleCountAdapter);
    }


}
