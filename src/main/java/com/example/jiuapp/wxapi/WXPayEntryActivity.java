/*
 * Shows the outcome of a payment, reached either from a WeChat pay callback or directly with a
 * "from" extra naming Alipay. A successful payment posts an EventBus event aimed at
 * ConfirmOrderActivity, then runs a six-second countdown. When the countdown ends, the screen asks
 * the server for the state of MyApplication.buyOrderId. A found payment leads after two seconds to
 * BuyOrderActivity. A failed query shows an error image and a refresh button that repeats the
 * query.
 */
package com.example.jiuapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jiuapp.BaseApplication;
import com.example.jiuapp.MyApplication;
import com.example.jiuapp.R;
import com.example.jiuapp.activity.BuyOrderActivity;
import com.example.jiuapp.activity.ConfirmOrderActivity;
import com.example.jiuapp.event.BaseEvent;
import com.example.jiuapp.util.ChildOkHttpUtils;
import com.example.jiuapp.util.ToastUtils;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.DaoJiShi;
import com.example.quickdev.util.OkHttpUtils;
import com.example.quickdev.util.WXUtil;
import com.example.quickdev.view.TitleBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
    WXUtil wxUtil = BaseApplication.myApp.wxUtil;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.toast)
    TextView toast;
    @BindView(R.id.payErrorImg)
    ImageView payErrorImg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.refresh)
    View refresh;
    /**
     * Created on first use and then reused, so a repeated processUI call restarts the same
     * countdown.
     */
    DaoJiShi daoJiShi;

    @Override
    public int getLayoutId() {
        return R.layout.wxentry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleBar.setCenterText("支付中");
        String from = getIntent().getStringExtra("from");

        // An Alipay launch is treated as a completed payment and skips the WeChat SDK entirely.
        if ("支付宝".equals(from)){
            processUI();
        }
        else {
            Intent intent = getIntent();
            wxUtil.api.handleIntent(intent, this);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers screens that never reached processUI, such as after a canceled or
        // ignored WeChat response.
        if (daoJiShi!=null){
            daoJiShi.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxUtil.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses count. Codes other than OK, user cancel and communication error leave
        // the screen open and take no action.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX){
            return;
        }
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                processUI();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
        }

    }

    private void processUI(){
        // The event names ConfirmOrderActivity as its target and carries "finish" as its payload.
        // It is posted before the countdown starts.
        BaseEvent baseEvent = new BaseEvent(ConfirmOrderActivity.class);
        baseEvent.obj = "finish";
        EventBus.getDefault().post(baseEvent);
        startDaoJiShi();
    }

    private void startDaoJiShi(){
        if (daoJiShi==null){
            // Runs 6000 ms in 1000 ms steps. onTick skips negative second values, and onFinish
            // starts the status query.
            daoJiShi = new DaoJiShi(6000,1000);
            daoJiShi.setDaoJiShiListener(new DaoJiShi.DaoJiShiListener() {
                @Override
                public void onTick(int second) {
                    if (second>=0)
                    time.setText(second+"s");
                }

                @Override
                public void onFinish() {
                    getPayState(MyApplication.buyOrderId);
                }
            });
        }
        daoJiShi.start();


    }

    private void getPayState(String orderId){
        String url = UrlParamUtil.getPayState(orderId);
        // Any successful response counts as paid; the response body is not read.
        new ChildOkHttpUtils().get(activity,url, new OkHttpUtils.NetResponse() {
            @Override
            public void resSuccess(String s) {
                ToastUtils.show("支付成功");
                // The 2000 ms delay keeps the toast visible before this screen finishes and
                // BuyOrderActivity opens with from=PayOk.
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        Intent intent = new Intent(activity, BuyOrderActivity.class);
                        intent.putExtra("from","PayOk");
                        startActivity(intent);
                    }
                },2000);

            }

            @Override
            public void resFailed(String code, String msg) {
                // On failure the countdown text is swapped for the error image, the refresh button
                // and a retry message.
                payErrorImg.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
                toast.setText("暂未查询到支付信息，请稍后再试");
            }
        });
    }

    @OnClick({R.id.refresh})
    public void onClick(View view){
        switch (view.getId()){
            // Refresh queries again right away, without restarting the countdown.
            case R.id.refresh:
                getPayState(MyApplication.buyOrderId);
                break;
        }
    }
}
