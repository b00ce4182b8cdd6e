/*
 * Robolectric tests of the seller's listing screens, run against the stub server and sign-in
 * helpers from SellTestBase and TestServer. Most tests open a listing's detail screen through the
 * detail helper, which waits until loading ends, then read its texts, buyer rows and the
 * activities it starts. One test places a purchase through the HTTP API first, so the listing's
 * counts and buyer rows reflect that order. The rest cover adapter row rebinding, closing a
 * listing, saving the customer-service QR image, and the two-page listings screen after a
 * recreate.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.jiuapp.activity.DaiShangJiaOrderDetailActivity;
import com.example.jiuapp.activity.SaleOrderStateActivity;
import com.example.jiuapp.activity.SaleOrderStateDetailActivity;
import com.example.jiuapp.adapter.BuyerListAdapter;
import com.example.jiuapp.adapter.NewMaiJiaAdapter;
import com.example.jiuapp.adapter.SaleDetailInfoAdapter;
import com.example.jiuapp.uibean.BuyerBean;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uiutil.DialogConnectKeFu;
import com.example.jiuapp.util.UrlParamUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** My listings: on sale and ended, a listing's detail with its buyers, closing it, customer service. */
public class ListingsTest extends SellTestBase {
    /**
     * Opens the detail screen for listing id bid and returns it only once the view with id
     * override is hidden, which the tests treat as the point where the screen has loaded.
     */
    private SaleOrderStateDetailActivity detail(String bid) throws Exception {
        SaleOrderStateDetailActivity a = Robolectric.buildActivity(SaleOrderStateDetailActivity.class,
                new Intent().putExtra("KEY_ORDER_ID", bid)).setup().get();
        TestServer.waitUntil(() -> a.findViewById(R.id.override).getVisibility() == View.GONE);
        return a;
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * A second account buys one unit of product 2 and is marked paid on the server before the demo
     * seller looks. H0101 then reads sold 3 with stock 2 and lists three buyers, with the newest
     * buyer's name masked in the first row.
     */
    @Test
    public void aPurchaseFromAListingShowsAmongItsBuyers() throws Exception {
        TestServer.signIn("13900000002");
        String bid = TestServer.call("POST", "buy-order/prepare", json("{productId:2,quantity:1}"))
                .getAsJsonObject("data").get("bid").getAsString();
        TestServer.call("POST", "buy-order/pay", json("{buyOrderBid:'" + bid + "',payType:'2',addressAddVO:{name:'王芳',phone:'13900000002',details:'解放碑步行街8号'}}"));
        server.markPaid(bid);

        // Signing back in as the demo seller matters, because the listing belongs to that account
        // and not to the buyer.
        TestServer.signIn(TestServer.DEMO_PHONE);
        SaleOrderStateDetailActivity a = detail("H0101");
        assertEquals("待售中", text(a, R.id.orderType));
        assertEquals("已售：3 / 库存 2", text(a, R.id.saleDetail));
        RecyclerView buyers = a.findViewById(R.id.buyerLit);
        TestServer.waitUntil(() -> buyers.getChildCount() == 3);
        View newest = buyers.getChildAt(0);
        assertEquals("酒**王", text(newest, R.id.name));
        newest.findViewById(R.id.toDetail).performClick();
        Intent deal = shadowOf(a).getNextStartedActivity();
        assertEquals("HasSaleOrderDetailActivity", screen(deal));
        // The buyer row opens the deal's own screen, and the deal id it carries begins with D1.
        assertTrue(deal.getStringExtra("KEY_ORDER_ID").startsWith("D1"));
    }

    @Test
    public void closedDealsShowWhyAmongTheBuyers() throws Exception {
        // Once deal D0101 has timed out, H0101 shows two buyer rows, the first marked 已超时. Listing
        // H0105's single row is marked 待退回.
        server.timeout("D0101");
        RecyclerView buyers = detail("H0101").findViewById(R.id.buyerLit);
        TestServer.waitUntil(() -> buyers.getChildCount() == 2);
        assertEquals("已超时", text(buyers.getChildAt(0), R.id.buyState));
        RecyclerView returned = detail("H0105").findViewById(R.id.buyerLit);
        TestServer.waitUntil(() -> returned.getChildCount() == 1);
        assertEquals("待退回", text(returned.getChildAt(0), R.id.buyState));
    }

    @Test
    public void aBuyerRowReusedFurtherDownHidesTheHeaderAndShowsItsAvatar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuyerBean noAvatar = new BuyerBean();
        BuyerBean buyer = new BuyerBean();
        // Concatenating null in Java appends the text "null", so this URL ends in "null" like the
        // URL built for a buyer who has no avatar.
        noAvatar.userLogo = UrlParamUtil.baseImgUrl + null; // as a buyer without an avatar is parsed
        buyer.userLogo = UrlParamUtil.baseImgUrl + "avatar_2.png";
        // Each adapter is given the avatar-less bean first and the buyer second, so the returned
        // row has been bound twice. Its header area (left) must end up hidden.
        View row = TestServer.rebound(new NewMaiJiaAdapter(activity), activity, noAvatar, buyer);
        assertEquals(View.GONE, row.findViewById(R.id.left).getVisibility());
        row = TestServer.rebound(new BuyerListAdapter(activity), activity, noAvatar, buyer);
        assertEquals(View.GONE, row.findViewById(R.id.left).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.head).getVisibility());
        // The sale-detail adapter is given the same empty bean twice and must still leave the
        // header hidden.
        GoodsDetailBean.GoodsSaleBean sale = new GoodsDetailBean.GoodsSaleBean();
        row = TestServer.rebound(new SaleDetailInfoAdapter(activity), activity, sale, sale);
        assertEquals(View.GONE, row.findViewById(R.id.left).getVisibility());
    }

    @Test
    public void closesAListing() throws Exception {
        // Closing finishes the screen with a 关闭成功 toast. Reopening H0101 then shows it closed with
        // the close section gone, and sold-out H0102 also has no close section.
        SaleOrderStateDetailActivity a = detail("H0101");
        a.findViewById(R.id.closeOrder).performClick();
        TestServer.waitUntil(a::isFinishing);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        a = detail("H0101");
        assertEquals("已关闭", text(a, R.id.orderType));
        assertEquals(View.GONE, a.findViewById(R.id.closeOrderParent).getVisibility());
        a = detail("H0102");
        assertEquals("已售空", text(a, R.id.orderType));
        assertEquals(View.GONE, a.findViewById(R.id.closeOrderParent).getVisibility());
    }

    @Test
    public void customerServiceQrCodeSavedByALongPress() throws Exception {
        SaleOrderStateDetailActivity detail = detail("H0101");
        detail.findViewById(R.id.iv_keFu).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.erWeiMa);
        TestServer.waitUntil(() -> qr.getDrawable() != null);
        // The storage permission is granted before the long press, so the press reaches the save
        // step and produces the 已保存到 toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.performLongClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到-Pictures/img"));

        // a GIF is saved as well (its first frame)
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "gif", gif);
        // The 40×40 GIF is placed into the stub server's private files map under kefu.gif, so that
        // the dialog can load it from baseImgUrl + "kefu.gif".
        ReflectionHelpers.<Map<String, byte[]>>getField(server, "files").put("kefu.gif", gif.toByteArray());
        DialogConnectKeFu.showKeFu(detail, UrlParamUtil.baseImgUrl + "kefu.gif");
        ImageView gifView = ShadowDialog.getLatestDialog().findViewById(R.id.erWeiMa);
        TestServer.waitUntil(() -> gifView.getDrawable() instanceof GifDrawable);
        // The toast count is recorded first so the test can check that the long press on the GIF
        // adds exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        gifView.performLongClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到-Pictures/img"));
    }

    @Test
    public void olderToBeListedScreenShowsItsCount() {
        // Built without an intent, this screen still shows a count of 6.
        DaiShangJiaOrderDetailActivity a = Robolectric.buildActivity(DaiShangJiaOrderDetailActivity.class).setup().get();
        assertEquals("6", text(a, R.id.tongGuoCount));
    }

    @Test
    public void myListingsOnSaleAndEnded() throws Exception {
        // recreated as on a rotation: the system rebuilds both pages
        SaleOrderStateActivity a = Robolectric.buildActivity(SaleOrderStateActivity.class).setup().recreate().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Page index 1 is the ended tab.
        assertEquals("已结束", pager.getAdapter().getPageTitle(1));
        // The on-sale tab holds 2 listings. Its first row is H0105, and tapping that row starts
        // the detail screen with H0105 as its id.
        RecyclerView onSale = rows(pager, 0, 2);
        View first = onSale.getChildAt(0);
        assertEquals("待售中", text(first, R.id.orderTypeTitle));
        assertEquals("待售1瓶", text(first, R.id.waitSale));
        assertEquals("单价:¥2500", text(first, R.id.goodsPrice));
        first.findViewById(R.id.buttonParent).performClick();
        assertEquals("H0105", shadowOf(a).getNextStartedActivity().getStringExtra("KEY_ORDER_ID"));
        RecyclerView ended = rows(pager, 1, 3);
        assertEquals("审核拒绝", text(ended.getChildAt(0), R.id.orderTypeTitle));
        assertEquals("已关闭", text(ended.getChildAt(1), R.id.orderTypeTitle));
    }

    /**
     * Switches the pager to the given tab and lets pending work settle. It then takes the page's
     * fragment through instantiateItem, waits for more than one row to be laid out, and asserts
     * the adapter's total item count.
     */
    private RecyclerView rows(ViewPager pager, int tab, int count) throws Exception {
        pager.setCurrentItem(tab);
        settle();
        RecyclerView rows = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.daiYouJiList);
        TestServer.waitUntil(() -> rows.getChildCount() > 1);
        assertEquals(count, rows.getAdapter().getItemCount());
        return rows;
    }
}
