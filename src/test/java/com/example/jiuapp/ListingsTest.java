package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.activity.DaiShangJiaOrderDetailActivity;
import com.example.jiuapp.activity.HasSaleOrderDetailActivity;
import com.example.jiuapp.activity.SaleOrderStateDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My listings: a listing's detail with its buyers, closing it, customer service. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        SellTest.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SaleOrderStateDetailActivity detail(String bid) throws Exception {
        SaleOrderStateDetailActivity a = Robolectric.buildActivity(SaleOrderStateDetailActivity.class,
                new Intent().putExtra("KEY_ORDER_ID", bid)).setup().get();
        TestServer.waitUntil(() -> a.findViewById(R.id.override).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void aPurchaseFromAListingShowsAmongItsBuyers() throws Exception {
        TestServer.signIn("13900000002");
        JsonObject order = new JsonObject();
        order.addProperty("productId", 2);
        order.addProperty("quantity", 1);
        String bid = TestServer.call("POST", "buy-order/prepare", order).getAsJsonObject("data").get("bid").getAsString();
        JsonObject address = new JsonObject();
        address.addProperty("name", "王芳");
        address.addProperty("phone", "13900000002");
        address.addProperty("details", "解放碑步行街8号");
        JsonObject pay = new JsonObject();
        pay.addProperty("buyOrderBid", bid);
        pay.addProperty("payType", "2");
        pay.add("addressAddVO", address);
        TestServer.call("POST", "buy-order/pay", pay);
        server.markPaid(bid);

        TestServer.signIn(TestServer.DEMO_PHONE);
        SaleOrderStateDetailActivity a = detail("H0101");
        View page = a.getWindow().getDecorView();
        assertEquals("待售中", text(page, R.id.orderType));
        assertEquals("已售：3 / 库存 2", text(page, R.id.saleDetail));
        RecyclerView buyers = a.findViewById(R.id.buyerLit);
        TestServer.waitUntil(() -> buyers.getChildCount() == 3);
        View newest = buyers.getChildAt(0);
        assertEquals("酒**王", text(newest, R.id.name));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.left).getVisibility());
        newest.findViewById(R.id.toDetail).performClick();
        Intent deal = shadowOf(a).getNextStartedActivity();
        assertEquals(HasSaleOrderDetailActivity.class.getName(), deal.getComponent().getClassName());
        assertTrue(deal.getStringExtra("KEY_ORDER_ID").startsWith("D1"));
    }

    @Test
    public void closesAListing() throws Exception {
        SaleOrderStateDetailActivity a = detail("H0101");
        a.findViewById(R.id.closeOrder).performClick();
        TestServer.waitUntil(a::isFinishing);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());

        View page = detail("H0101").getWindow().getDecorView();
        assertEquals("已关闭", text(page, R.id.orderType));
        assertEquals(View.GONE, page.findViewById(R.id.closeOrderParent).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.saleDetailParent).getVisibility());

        page = detail("H0102").getWindow().getDecorView();
        assertEquals("已售空", text(page, R.id.orderType));
        assertEquals(View.GONE, page.findViewById(R.id.closeOrderParent).getVisibility());
    }

    @Test
    public void customerServiceQrCodeSavedByALongPress() throws Exception {
        SaleOrderStateDetailActivity a = detail("H0101");
        a.findViewById(R.id.iv_keFu).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.erWeiMa);
        TestServer.waitUntil(() -> qr.getDrawable() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.performLongClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到-Pictures/img"));
    }

    @Test
    public void olderToBeListedScreenShowsItsCount() {
        DaiShangJiaOrderDetailActivity a = Robolectric.buildActivity(DaiShangJiaOrderDetailActivity.class).setup().get();
        assertEquals("6", text(a.getWindow().getDecorView(), R.id.tongGuoCount));
    }
}
