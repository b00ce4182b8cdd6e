/*
 * Drives the checkout screen, ConfirmOrderActivity, under Robolectric against a stub server, then
 * reads the order stage, wallet balance and stock back through api calls to check what the server
 * recorded. Each test starts from a fresh server, a cleared MyApplication.buyOrderId and the demo
 * user signed in. checkout opens the screen and waits until it is ready to pay, pay clicks through
 * the pay button, the method dialog and its confirm button, and dialogWith finds the dialog that
 * holds a given view. The tests pay with yuErCheck, zfbCheck and wx_check, and one starts with no
 * address and picks one from AddressManager.
 */
package com.example.jiuapp;

import static com.example.jiuapp.AddressTest.api;
import static com.example.jiuapp.AddressTest.row;
import static com.example.jiuapp.AddressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;


import com.example.jiuapp.activity.AddressManager;
import com.example.jiuapp.activity.BuyOrderActivity;
import com.example.jiuapp.activity.ConfirmOrderActivity;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.PrePareOrderUI;
import com.example.jiuapp.util.PayUtil;
import com.example.jiuapp.wxapi.WXPayEntryActivity;
import com.example.quickdev.util.WXUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Checkout and payment: balance end to end, Alipay and WeChat ending unpaid, no address, short balance. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * Kept so the wx_check test can mark an order paid on the server side with markPaid.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        // buyOrderId is static state that outlives a test; the wx_check test waits for it to
        // become non-null, which a leftover id would satisfy at once.
        MyApplication.buyOrderId = null;
        TestServer.signIn(TestServer.DEMO_PHONE);
    }

    @Test
    public void buyWithTheBalanceMovesMoneyStockAndOrder() throws Exception {
        // Stock and balance are read before checkout so the final asserts can check exactly one
        // unit and exactly the order total moved.
        int stock = api("GET", "product/1", "").getAsJsonObject().get("stock").getAsInt();
        int balance = api("GET", "wallet/balance", "").getAsInt();
        ConfirmOrderActivity confirm = checkout(newOrder("1", 1));
        assertEquals("x1", text(confirm, R.id.selectCount));
        assertEquals("天府大道中段88号3栋2单元501", text(confirm, R.id.addressDetail));

        // the buyer agreement must be ticked first
        confirm.findViewById(R.id.goPay).performClick();
        // Without the agreement ticked, goPay shows a dialog holding toastInfo rather than a
        // toast, so the text is read from that dialog.
        assertEquals("请阅读买家协议，并勾选我已阅读并同意后在进行商品提交", text(dialogWith(R.id.toastInfo), R.id.toastInfo));
        // A click toggles the box on here, where later tests use setChecked(true) so the state is
        // definite whatever it was.
        confirm.findViewById(R.id.checkAgree).performClick();
        pay(confirm, R.id.yuErCheck);
        // The screen finishes only on success, so this wait marks the end of the payment.
        TestServer.waitUntil(confirm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BuyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PayOk", next.getStringExtra("from"));

        // After a successful payment the order id is taken from MyApplication.buyOrderId.
        String bid = MyApplication.buyOrderId;
        assertEquals("WAIT_SEND", api("GET", "buy-order/" + bid, "").getAsJsonObject().get("stage").getAsString());
        int total = api("GET", "buy-order/" + bid, "").getAsJsonObject().get("totalPrice").getAsInt();
        // The wallet must drop by exactly the order's totalPrice, as the server reports it.
        assertEquals(balance - total, api("GET", "wallet/balance", "").getAsInt());
        assertEquals(stock - 1, api("GET", "product/1", "").getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void noAddressThenPickedOneThenTooSmallBalance() throws Exception {
        // Deleting both addresses leaves this user none; after one is added below, the list holds
        // exactly one row.
        api("DELETE", "address/1", "");
        api("DELETE", "address/2", "");
        ConfirmOrderActivity confirm = checkout(newOrder("3", 2));
        confirm.findViewById(R.id.goPay).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // an address added since is picked from the list and comes back to checkout
        api("POST", "address", "{\"name\":\"李四\",\"phone\":\"13912345678\",\"place\":\"成都市\",\"details\":\"交子大道177号12楼\"}");
        // Runs tasks queued on the main looper so the screen is up to date before the click.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.addressParent).performClick();
        // addressParent starts AddressManager for a result; that activity is built from the same
        // intent so its answer can be handed back.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(AddressManager.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.addressList);
        TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // Delivers the list's result code and intent to checkout, as the framework would after the
        // pick.
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("交子大道177号12楼", text(confirm, R.id.addressDetail));

        int balance = api("GET", "wallet/balance", "").getAsInt();
        ((CheckBox) confirm.findViewById(R.id.checkAgree)).setChecked(true);
        pay(confirm, R.id.yuErCheck);
        // A short balance shows two toasts; the wait keys on the first, and showedToast then
        // checks that the other was shown too, not only the latest.
        TestServer.waitUntil(() -> ShadowToast.showedToast("余额不足"));
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertFalse(confirm.isFinishing());
        // The prepared order's id is read from the screen's private info field by reflection.
        String bid = ((PrePareOrderUI) ReflectionHelpers.getField(confirm, "info")).orderId;
        assertEquals("WAIT_PAY", api("GET", "buy-order/" + bid, "").getAsJsonObject().get("stage").getAsString());
        // The failed payment must leave the order in WAIT_PAY and the balance untouched.
        assertEquals(balance, api("GET", "wallet/balance", "").getAsInt());
    }

    @Test
    public void alipayForAWaitingOrderEndsUnpaid() throws Exception {
        // keyFrom 1001 with an orderId opens checkout for the existing order B0001, where newOrder
        // uses keyFrom 1000 with a goods bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("keyFrom", 1001).putExtra("orderId", "B0001");
        ConfirmOrderActivity confirm = checkout(intent);
        ((CheckBox) confirm.findViewById(R.id.checkAgree)).setChecked(true);
        pay(confirm, R.id.zfbCheck);
        // The zfbCheck path ends with this cancel toast here, and the order must stay unpaid.
        TestServer.waitUntil(() -> "支付失败:用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertEquals("WAIT_PAY", api("GET", "buy-order/B0001", "").getAsJsonObject().get("stage").getAsString());
    }

    @Test
    public void wechatPayIsAskedOfTheServerAndEndsUnpaid() throws Exception {
        ConfirmOrderActivity confirm = checkout(newOrder("1", 1));
        ((CheckBox) confirm.findViewById(R.id.checkAgree)).setChecked(true);
        pay(confirm, R.id.wx_check);
        // A non-null buyOrderId shows the server prepared the order before any payment request.
        TestServer.waitUntil(() -> MyApplication.buyOrderId != null);
        // no WeChat on the device: the request goes nowhere and checkout stays
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());

        // WeChat, played by the host, answers the payment with success
        Application app = RuntimeEnvironment.getApplication();
        // Installs a package named com.tencent.mm with one signature so the SDK's send below finds
        // a target.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wx);
        // An ERR_OK PayResp is written into the bundle that travels to the entry activity as the
        // answer.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The content names this app's own WXUtil.APP_ID.
        args.content = "weixin://sendresp?appid=" + WXUtil.APP_ID;
        args.bundle = bundle;
        // send must report success; the intent it started is then read back and used to build
        // WXPayEntryActivity.
        assertTrue(MMessageActV2.send(app, args));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Once the entry activity is set up, checkout is finishing.
        assertTrue(confirm.isFinishing());

        // after its wait the screen asks the server, which has no payment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // refresh only becomes visible when the query finds no payment.
        TestServer.waitUntil(() -> result.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        assertEquals("暂未查询到支付信息，请稍后再试", text(result, R.id.toast));
        assertEquals("WAIT_PAY", api("GET", "buy-order/" + MyApplication.buyOrderId, "").getAsJsonObject().get("stage").getAsString());

        // once the server has the payment, asking again goes on to the orders
        server.markPaid(MyApplication.buyOrderId);
        result.findViewById(R.id.refresh).performClick();
        TestServer.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two more seconds of looper time let the screen start BuyOrderActivity after the success
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BuyOrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets only goodsId and selectCount on the bean, with keyFrom 1000, the same extras the goods
     * detail sheet sends in HomeTest.
     */
    private static Intent newOrder(String goodsId, int count) {
        GoodsDetailBean goods = new GoodsDetailBean();
        goods.goodsId = goodsId;
        goods.selectCount = count;
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("keyFrom", 1000).putExtra("GoodsBean", goods);
    }

    /** opens checkout and waits until the order, the address answer and the balance are in */
    private static ConfirmOrderActivity checkout(Intent intent) throws Exception {
        // The wait needs goPay enabled and a positive payUtil.balance, so a user whose balance is
        // zero would never pass it.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        PayUtil payUtil = ReflectionHelpers.getField(confirm, "payUtil");
        TestServer.waitUntil(() -> confirm.findViewById(R.id.goPay).isEnabled() && payUtil.balance > 0);
        // The override view must be hidden once loading is done.
        assertEquals(View.GONE, confirm.findViewById(R.id.override).getVisibility());
        return confirm;
    }

    /** the pay button, then the method in the pay dialog, then its confirm button */
    private static void pay(ConfirmOrderActivity confirm, int method) {
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.goPay).performClick();
        // Searches by R.id.finish so that a loading dialog opened in between is passed over.
        View dialog = dialogWith(R.id.finish);
        ((CheckBox) dialog.findViewById(method)).setChecked(true);
        dialog.findViewById(R.id.finish).performClick();
    }

    /** the newest dialog shown that holds this view (the loading dialog comes and goes between) */
    private static View dialogWith(int id) {
        // Walks from newest to oldest so the latest dialog holding the view wins; it returns the
        // dialog's decor view, not the dialog.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            View view = ShadowDialog.getShownDialogs().get(i).getWindow().getDecorView();
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        // Fails the test when no shown dialog holds the view.
        throw new AssertionError("no dialog");
    }
}
