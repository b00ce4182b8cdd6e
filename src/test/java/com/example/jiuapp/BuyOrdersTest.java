/*
 * Robolectric tests of the buyer's order screens against the stub server: the six-tab
 * BuyOrderActivity, the detail screen for each order state, tracking, the refund record and
 * matched orders, plus the seller-row adapters bound directly. B0001 to B0007 name seeded orders
 * in different states, and the server's ship and addTrack calls move them on during a test. The
 * helpers open, showTab and row wait for loads that arrive on other threads, then force a layout
 * so row views exist before anything is clicked or read.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jiuapp.activity.BackMoneyDetailActivity;
import com.example.jiuapp.activity.BuyDetailHasCanceByPaylActivity;
import com.example.jiuapp.activity.BuyDetailHasCancelActivity;
import com.example.jiuapp.activity.BuyDetailHasFinishActivity;
import com.example.jiuapp.activity.BuyDetailWaitPayActivity;
import com.example.jiuapp.activity.BuyDetailWaitSendActivity;
import com.example.jiuapp.activity.BuyDetailWaitSignInActivity;
import com.example.jiuapp.activity.BuyOrderActivity;
import com.example.jiuapp.activity.ConfirmOrderActivity;
import com.example.jiuapp.activity.LogisticsStateActivity;
import com.example.jiuapp.activity.ShouHouOrderDetailActivity;
import com.example.jiuapp.adapter.MaiJiaAdapter;
import com.example.jiuapp.adapter.MatchOrderAdapter;
import com.example.jiuapp.adapter.WaitPayDetailSellerAdapter;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.adapter.BaseAdapter;

import butterknife.internal.DebouncingOnClickListener;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Buy orders: the six lists, remind, wait-ship and shipped details, tracking, signing, cancelled orders, refunds and matched orders. */
@RunWith(RobolectricTestRunner.class)
public class BuyOrdersTest {
    /**
     * Kept from fresh() so a test can change seeded orders through ship and addTrack while screens
     * are open.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
        // Clicks are ignored while ButterKnife's static debounce flag is false; setting it true
        // lets the first click of each test count.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void eachTabListsItsOrdersAndARowOpensItsScreen() throws Exception {
        // recreated as on a rotation: the system rebuilds the tab pages
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().recreate().get();
        // These arrays are read by tab index: the action label on the first row, the number of
        // rows to wait for, the screen a row tap opens, and the orderId it passes. Tab 4 holds two
        // cancelled orders: row 0 is the unpaid one, B0006.
        String[] buttons = {"立即支付", "提醒发货", "立即签收", "查看详情", "查看详情", "查看详情"};
        int[] rows = {1, 1, 1, 1, 2, 1};
        Class<?>[] opened = {ConfirmOrderActivity.class, BuyDetailWaitSendActivity.class, BuyDetailWaitSignInActivity.class,
                BuyDetailHasFinishActivity.class, BuyDetailHasCanceByPaylActivity.class, ShouHouOrderDetailActivity.class};
        String[] ids = {"B0001", "B0002", "B0003", "B0004", "B0006", "B0005"};
        for (int tab = 0; tab < 6; tab++) {
            // showTab returns only once the tab holds the expected row count, so the tap never
            // lands on a list still loading.
            View row = row(showTab(orders, tab, rows[tab]), 0);
            assertEquals(buttons[tab], text(row, R.id.orderStateStr));
            row.performClick();
            Intent next = shadowOf(orders).getNextStartedActivity();
            assertEquals(opened[tab].getName(), next.getComponent().getClassName());
            assertEquals(ids[tab], next.getStringExtra("orderId"));
        }
        // The second cancelled row, the refunded order, opens a different detail screen than the
        // unpaid row 0.
        row(showTab(orders, 4, 2), 1).performClick();
        assertEquals(BuyDetailHasCancelActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitPayDetailShowsTheSellersAndPaysThroughCheckout() throws Exception {
        BuyDetailWaitPayActivity detail = open(BuyDetailWaitPayActivity.class, "B0001");
        assertEquals("¥1450", text(row(detail.findViewById(R.id.sellerList), 0), R.id.goodsPrice));
        // The buyer's address arrives by a separate load, so its name is polled for instead of
        // read at once.
        TestServer.waitUntil(() -> "张三".equals(text(detail.getWindow().getDecorView(), R.id.name)));
        detail.findViewById(R.id.toPay).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checkout intent carries keyFrom 1001 when it is started from this detail.
        assertEquals(1001, next.getIntExtra("keyFrom", 0));
    }

    @Test
    public void remindFromTheListAndTheWaitShipDetail() throws Exception {
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().get();
        // Tapping the action label on a wait-ship row sends a remind straight from the list,
        // without opening the detail.
        row(showTab(orders, 1, 1), 0).findViewById(R.id.orderStateStr).performClick();
        TestServer.waitUntil(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));

        BuyDetailWaitSendActivity detail = open(BuyDetailWaitSendActivity.class, "B0002");
        assertEquals("张三", text(detail.findViewById(R.id.li_hasAddress), R.id.name));
        RecyclerView progress = detail.findViewById(R.id.orderProgressList);
        assertEquals(2, progress.getAdapter().getItemCount());
        assertEquals("已提醒发货", text(row(progress, 0), R.id.state1));
        // Clearing the toasts makes the wait below see the detail's own confirmation, not the one
        // left by the list.
        ShadowToast.reset();
        detail.findViewById(R.id.toastToSend).performClick();
        TestServer.waitUntil(() -> "提醒发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two reminders are counted: one from the list and one from the detail.
        assertEquals(2, TestServer.call("GET", "buy-order/B0002", null).getAsJsonObject("data").get("reminders").getAsInt());
    }

    @Test
    public void shippedOrderShowsItsTrackAndCopiesTheNumber() throws Exception {
        // with no courier step yet the rest of the detail still fills in
        assertEquals("张三", text(open(BuyDetailWaitSignInActivity.class, "B0002").getWindow().getDecorView(), R.id.name));
        // The courier name is passed as null; the tracking screen below still shows a courier
        // name.
        server.ship("B0002", null, "SF1400000000888");
        server.addTrack("B0002", "快件到达【成都转运中心】", "TRANSIT");
        BuyDetailWaitSignInActivity detail = open(BuyDetailWaitSignInActivity.class, "B0002");
        // The detail shows the latest track step added for the order.
        assertEquals("快件到达【成都转运中心】", text(detail.getWindow().getDecorView(), R.id.logisticsDesc));
        detail.findViewById(R.id.logisticsParent).performClick();

        LogisticsStateActivity track = Robolectric.buildActivity(LogisticsStateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View screen = track.getWindow().getDecorView();
        assertEquals("运输中", text(screen, R.id.logisticsState));
        assertEquals("顺丰速运", text(screen, R.id.logisticsSource));
        assertEquals(2, ((RecyclerView) track.findViewById(R.id.logisticsList)).getAdapter().getItemCount());
        track.findViewById(R.id.toCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) track.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the tracking number on the clipboard and confirms with a toast.
        assertEquals("SF1400000000888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingMovesTheOrderToTheFinishedTab() throws Exception {
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().get();
        row(showTab(orders, 2, 1), 0).performClick();
        BuyDetailWaitSignInActivity detail = Robolectric.buildActivity(BuyDetailWaitSignInActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> detail.findViewById(R.id.override).getVisibility() == View.GONE);
        detail.findViewById(R.id.toSignIn).performClick();
        // Signing needs the confirm dialog's yes button; the detail then finishes with a success
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestServer.waitUntil(detail::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());

        // The order list, still open below the detail, has moved to the finished tab (index 3).
        // The two showTab calls then wait for tab 3 to hold two rows and tab 2 none.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(orders.isFinishing());
        showTab(orders, 3, 2);
        showTab(orders, 2, 0);
    }

    @Test
    public void cancelledOrdersShowTheRefundAndTheOrderMatchedAnew() throws Exception {
        View unpaid = open(BuyDetailHasCanceByPaylActivity.class, "B0006").getWindow().getDecorView();
        assertEquals("¥899", text(unpaid, R.id.willPay));
        assertEquals("2025-03-16 20:15:00", text(unpaid, R.id.cancelTime));

        BuyDetailHasCancelActivity refunded = open(BuyDetailHasCancelActivity.class, "B0007");
        // The refund record opened from B0007 shows the refunded state, the amount and its time.
        refunded.findViewById(R.id.backMoneyDetail).performClick();
        View record = Robolectric.buildActivity(BackMoneyDetailActivity.class, shadowOf(refunded).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        assertEquals("已退款", text(record, R.id.currentStateInfo));
        assertEquals("¥388", text(record, R.id.backMoney));
        assertEquals("2025-03-17 09:10:00", text(record, R.id.orderCreateTime));

        RecyclerView matches = refunded.findViewById(R.id.matchList);
        // B0007 has one matched order, shown finished; its look button opens the finished detail
        // of B0004.
        assertEquals(1, matches.getAdapter().getItemCount());
        View match = row(matches, 0);
        assertEquals("老李藏酒", text(match, R.id.name));
        assertEquals("已完成", text(match, R.id.state));
        match.findViewById(R.id.look).performClick();
        Intent next = shadowOf(refunded).getNextStartedActivity();
        assertEquals(BuyDetailHasFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B0004", next.getStringExtra("orderId"));
    }

    @Test
    public void aRemindAfterShippingIsRefusedAndAnEmptyListShowsNoRows() throws Exception {
        BuyOrderActivity orders = Robolectric.buildActivity(BuyOrderActivity.class).setup().get();
        RecyclerView waitShip = showTab(orders, 1, 1);
        // The order ships after the list has loaded, so the row still offers a remind, and the
        // server refuses it with the only-wait-ship toast.
        server.ship("B0002", "顺丰速运", "SF1400000000888");
        row(waitShip, 0).findViewById(R.id.orderStateStr).performClick();
        TestServer.waitUntil(() -> "只有待发货的订单可以提醒发货".equals(ShadowToast.getTextOfLatestToast()));

        // This second user has no orders, so showTab with 0 rows waits until the adapter exists
        // and is empty.
        TestServer.signIn("13900000004");
        showTab(Robolectric.buildActivity(BuyOrderActivity.class).setup().get(), 0, 0);
    }

    @Test
    public void aSellerRowReusedFurtherDownHidesTheHeaderAndShowsItsAvatar() throws Exception {
        // A bare Activity is enough as the context when the adapters are tested apart from their
        // screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailBean.GoodsSaleBean noAvatar = new GoodsDetailBean.GoodsSaleBean();
        GoodsDetailBean.GoodsSaleBean seller = new GoodsDetailBean.GoodsSaleBean();
        noAvatar.headUrl = UrlParamUtil.baseImgUrl + null; // as a seller without an avatar is parsed
        seller.headUrl = UrlParamUtil.baseImgUrl + "avatar_3.png";
        // the wait-pay detail's sellers and the goods detail's offers
        for (BaseAdapter<GoodsDetailBean.GoodsSaleBean> sellers : Arrays.asList(new WaitPayDetailSellerAdapter(activity), new MaiJiaAdapter(activity))) {
            // rebound returns a row bound first to noAvatar and then reused for seller; the checks
            // show that a reused row further down hides the left header and shows the avatar
            // again.
            View row = TestServer.rebound(sellers, activity, noAvatar, seller);
            assertEquals(View.GONE, row.findViewById(R.id.left).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.head).getVisibility());
        }

        BuyDetailHasCancelActivity.MatchOrderData noLogo = new BuyDetailHasCancelActivity.MatchOrderData();
        BuyDetailHasCancelActivity.MatchOrderData match = new BuyDetailHasCancelActivity.MatchOrderData();
        noLogo.logo = noAvatar.headUrl;
        match.logo = seller.headUrl;
        // The same reuse check for matched-order rows, where sellerParent is the part hidden.
        View row = TestServer.rebound(new MatchOrderAdapter(activity), activity, noLogo, match);
        assertEquals(View.GONE, row.findViewById(R.id.sellerParent).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.head).getVisibility());
    }

    /** The detail screen of one order once its data has arrived. */
    private static <T extends FragmentActivity> T open(Class<T> screen, String orderId) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("orderId", orderId)).setup().get();
        // Screens without an override view count as loaded once the order number text is no longer
        // empty; the others once the override is hidden.
        TestServer.waitUntil(() -> activity.findViewById(R.id.override) == null
                ? !"".equals(text(activity.getWindow().getDecorView(), R.id.orderNumber))
                : activity.findViewById(R.id.override).getVisibility() == View.GONE);
        return activity;
    }

    /** The list of one tab once it holds the given number of rows. */
    private static RecyclerView showTab(FragmentActivity orders, int tab, int rows) throws Exception {
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // A one-element array lets the polling lambda hand the list out, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.waitUntil(() -> {
            // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
            // this finds the tab's fragment even after the recreate in the first test. The count
            // must match exactly, so tab 2 with 0 rows is satisfied only once signing has emptied
            // it.
            Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.daiYouJiList);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    private static View row(RecyclerView list, int position) {
        // Running the looper first applies adapter updates posted to the main thread before the
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A 4000-pixel height lays out every row of these short lists, so
        // findViewHolderForAdapterPosition finds a holder for any position asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        // Reads the text of a TextView found anywhere under the given view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
