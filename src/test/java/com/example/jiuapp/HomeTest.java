/*
 * Drives the home and goods screens against a fresh stub server, checking their views and the
 * intents each click starts. MainActivity's brand row, banner and recommended list lead to
 * SelectBrandActivity, BrandGoodsListActivity, a web page and GoodsDetailActivity. The goods
 * detail buy sheet changes quantity through server calls and hands off to checkout or selling. One
 * test drives RecycleViewUtil's paging over a bare WRecyclerView, and layout gives a list a fixed
 * size so RecyclerView creates its rows.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.activity.BrandGoodsListActivity;
import com.example.jiuapp.activity.ConfirmOrderActivity;
import com.example.jiuapp.activity.GoodsDetailActivity;
import com.example.jiuapp.activity.SaleBaseInfoActivity;
import com.example.jiuapp.activity.SelectBrandActivity;
import com.example.jiuapp.adapter.TuiJianAdapter;
import com.example.jiuapp.resbean.HotRecommendResBean;
import com.example.jiuapp.uibean.GoodsDetailBean;
import com.example.jiuapp.uibean.TuiJianBean;
import com.example.jiuapp.uiutil.GsonUtil;
import com.example.jiuapp.util.RecycleViewUtil;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.quickdev.WebViewHtmlActivity;
import com.example.quickdev.util.recycleview.WRecyclerView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home and goods: the home page, all brands, a brand's goods, goods detail with its buy sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // No user is signed in here; the goods test signs in only for its own server call.
        TestServer.fresh();
    }

    @Test
    public void homeShowsBannersBrandsAndRecommendedGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = main.findViewById(R.id.recommendList);
        TestServer.waitUntil(() -> goods.getAdapter().getItemCount() == 10);
        ViewGroup brands = main.findViewById(R.id.liquorCategory);
        // The brand row is complete once its fourth child is the 更多 tile that follows the three
        // brands.
        TestServer.waitUntil(() -> "更多".equals(text(brands.getChildAt(3), R.id.brandName)));

        assertEquals("青峰", text(brands.getChildAt(0), R.id.brandName));
        assertEquals("松鹤坊", text(brands.getChildAt(2), R.id.brandName));
        ImageView more = brands.getChildAt(3).findViewById(R.id.brandLogo);
        // The tile's image must come from a resource id; the next line pins that literal to
        // R.mipmap.home_more.
        assertEquals(2131492883, shadowOf(more.getDrawable()).getCreatedFromResId());
        assertEquals(2131492883, R.mipmap.home_more);
        brands.getChildAt(1).performClick();
        Intent brand = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandGoodsListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("2", brand.getStringExtra("KEY_BRAND_ID"));
        assertEquals("云泉", brand.getStringExtra("brandName"));
        brands.getChildAt(3).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectBrandActivity.class.getName(), all.getComponent().getClassName());

        // The banner's first child is its pager, whose pages appear once the banner data is in.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新品上架", page.getStringExtra(WebViewHtmlActivity.KEY_TITLE));
        assertEquals(UrlParamUtil.baseUrl + "page/banner-1", page.getStringExtra(WebViewHtmlActivity.KEY_URL));
        WebViewHtmlActivity web = Robolectric.buildActivity(WebViewHtmlActivity.class, page).setup().get();
        // The title is looked up in the decor view, so views outside the content layout are found
        // too.
        assertEquals("新品上架", text(web.getWindow().getDecorView(), R.id.centerText));
        assertEquals(UrlParamUtil.baseUrl + "page/banner-1", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Without a measure and layout the RecyclerView has no child at position 0.
        layout(goods);
        View first = goods.getLayoutManager().findViewByPosition(0);
        assertEquals("¥ 660", text(first, R.id.price));
        first.findViewById(R.id.rootView).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("KEY_GOODS_ID"));
    }

    @Test
    public void brandRowSpreadsWhenTheBrandsArriveBeforeItIsMeasured() throws Exception {
        // Stops before visible(), so the brands arrive before the row has been measured; visible()
        // and the idle then lay it out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        ViewGroup brands = controller.get().findViewById(R.id.liquorCategory);
        TestServer.waitUntil(() -> "更多".equals(text(brands.getChildAt(3), R.id.brandName)));
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth tile sitting right of the midpoint shows the tiles spread over the measured
        // width.
        assertTrue(brands.getChildAt(3).getLeft() > brands.getWidth() / 2);
    }

    @Test
    public void allBrandsLeadToABrandsGoods() throws Exception {
        SelectBrandActivity select = Robolectric.buildActivity(SelectBrandActivity.class).setup().get();
        RecyclerView brands = select.findViewById(R.id.brandList);
        TestServer.waitUntil(() -> brands.getAdapter().getItemCount() == 7);
        layout(brands);
        View first = brands.getLayoutManager().findViewByPosition(0);
        assertEquals("青峰", text(first, R.id.title));
        first.findViewById(R.id.rootView).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(BrandGoodsListActivity.class.getName(), intent.getComponent().getClassName());

        BrandGoodsListActivity list = Robolectric.buildActivity(BrandGoodsListActivity.class, intent).setup().get();
        RecyclerView goods = list.findViewById(R.id.goodsList);
        TestServer.waitUntil(() -> goods.getAdapter().getItemCount() == 3);
        layout(goods);
        View row = goods.getLayoutManager().findViewByPosition(0);
        assertEquals("¥ 1450", text(row, R.id.price));
        row.findViewById(R.id.rootView).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("KEY_GOODS_ID"));
    }

    @Test
    public void aBrandWithoutGoodsSaysSo() throws Exception {
        // Brand 99 has no goods on the server, so the list stays empty and a toast says so.
        Intent intent = new Intent().putExtra("KEY_BRAND_ID", "99").putExtra("brandName", "无");
        BrandGoodsListActivity list = Robolectric.buildActivity(BrandGoodsListActivity.class, intent).setup().get();
        TestServer.waitUntil(() -> "该品牌暂无商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.goodsList)).getAdapter().getItemCount());
    }

    @Test
    public void goodsDetailShowsOffersAndTheBuySheetBoundsTheQuantity() throws Exception {
        Intent intent = new Intent().putExtra("KEY_GOODS_ID", "3");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View override = detail.findViewById(R.id.override);
        // The override view hides once the goods detail has loaded.
        TestServer.waitUntil(() -> override.getVisibility() == View.GONE);
        View info = (View) detail.findViewById(R.id.title).getParent();
        assertEquals("¥2500", text(info, R.id.price));
        assertEquals("88", text(info, R.id.count));
        View banner = detail.findViewById(R.id.banner);
        // The banner counter reads 1 of 2 images.
        assertEquals("1", text(banner, R.id.current));
        assertEquals("2", text(banner, R.id.count));

        detail.findViewById(R.id.goBuy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("最大库存: 3瓶", ((TextView) sheet.findViewById(R.id.kuCun)).getText().toString());
        RecyclerView sellers = sheet.findViewById(R.id.maiJiaList);
        TestServer.waitUntil(() -> sellers.getAdapter().getItemCount() == 2);
        View offer = sellers.getLayoutManager().findViewByPosition(0);
        assertEquals("¥2500", text(offer, R.id.price));
        assertEquals("1瓶", text(offer, R.id.count));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.left).getVisibility());
        TextView count = sheet.findViewById(R.id.buyCount);
        sheet.findViewById(R.id.goBuy).performClick();
        // goBuy at quantity 0 is refused with a toast.
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());

        sheet.findViewById(R.id.add).performClick();
        // While the raised quantity is being asked of the server sub is disabled, and it is
        // enabled again when the count shows 1.
        assertFalse(sheet.findViewById(R.id.sub).isEnabled());
        TestServer.waitUntil(() -> "1".equals(count.getText().toString()));
        assertTrue(sheet.findViewById(R.id.sub).isEnabled());
        sheet.findViewById(R.id.sub).performClick();
        // sub from 1 sends no request, so add stays enabled.
        assertTrue("no request below 1", sheet.findViewById(R.id.add).isEnabled());
        for (String next : new String[]{"2", "3"}) {
            sheet.findViewById(R.id.add).performClick();
            TestServer.waitUntil(() -> next.equals(count.getText().toString()));
        }
        assertEquals("共3件", ((TextView) sheet.findViewById(R.id.selectCount)).getText().toString());
        // ¥7698 is not 3×2500, so the total is not the first offer's price times the count.
        assertEquals("¥7698", ((TextView) sheet.findViewById(R.id.selectPrice)).getText().toString());
        sheet.findViewById(R.id.add).performClick();
        // Adding past the three in stock is refused at once with a toast.
        assertEquals("购买已达库存上限", ShadowToast.getTextOfLatestToast());

        // two bottles go to another order: the server refuses a count above what is left
        TestServer.signIn(TestServer.DEMO_PHONE);
        JsonObject order = new JsonObject();
        order.addProperty("productId", 3);
        order.addProperty("quantity", 2);
        TestServer.call("POST", "buy-order/prepare", order);
        sheet.findViewById(R.id.sub).performClick();
        TestServer.waitUntil(() -> sheet.findViewById(R.id.sub).isEnabled());
        assertEquals("购买数量超过库存", ShadowToast.getTextOfLatestToast());
        // The server refuses the lowered count, and the sheet keeps showing 3.
        assertEquals("3", count.getText().toString());

        sheet.findViewById(R.id.goBuy).performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1000, confirm.getIntExtra("keyFrom", 0));
        GoodsDetailBean bought = (GoodsDetailBean) confirm.getSerializableExtra("GoodsBean");
        assertEquals("3", bought.goodsId);
        // Checkout gets keyFrom 1000 and a GoodsDetailBean carrying the chosen id and count.
        assertEquals(3, bought.selectCount);

        detail.findViewById(R.id.goSend).performClick();
        Intent sale = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleBaseInfoActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("detail", sale.getStringExtra("KEY_FROM"));
        // goSend opens selling with KEY_FROM "detail" and this goods' brand id.
        assertEquals("1", sale.getStringExtra("KEY_BRAND_ID"));
    }

    /** RecycleViewUtil: load-more asks the next page and appends it, the same page again after a failure; an empty page appends nothing. */
    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WRecyclerView list = new WRecyclerView(activity, null);
        activity.setContentView(list);
        TuiJianAdapter adapter = new TuiJianAdapter(activity);
        List<Integer> pages = new ArrayList<>();
        // A one-element array so the anonymous listener can read a flag the test flips.
        boolean[] offline = {false};
        RecycleViewUtil util = new RecycleViewUtil();
        util.setPageSize(4);
        util.setDataListener(new RecycleViewUtil.DataListener() {
            @Override
            public String getUrl() {
                // While offline, the request goes to an address the test expects to refuse the
                // connection.
                return offline[0] ? "http://127.0.0.1:9/" : UrlParamUtil.getHotRecommendList();
            }

            @Override
            public String getUrlParams(int page, int size) {
                // Records every page number asked for, retries included.
                pages.add(page);
                return UrlParamUtil.getHotRecommendListParam(page, size);
            }

            @Override
            public List getList(String json) {
                // One empty bean per record: only the row count matters to these asserts.
                List<TuiJianBean> rows = new ArrayList<>();
                for (HotRecommendResBean.DataBean.RecordsBean r : GsonUtil.fromJson(json, HotRecommendResBean.class).getData().getRecords()) {
                    rows.add(new TuiJianBean());
                }
                return rows;
            }

            @Override
            public void refreshData(List list) {
            }

            @Override
            public void loadMoreData(List list) {
            }

            @Override
            public void processEmpty() {
            }
        });
        util.prepareLinear(activity, list, adapter, true);
        util.startRequest(false);
        // The first request fills one page of 4.
        TestServer.waitUntil(() -> adapter.getItemCount() == 4);
        // the first load-more fails (no connection): the list asks again, for the same page
        offline[0] = true;
        layout(list);
        // Scrolling far past the end brings the list to its bottom, which triggers load-more.
        list.scrollBy(0, 100000);
        TestServer.waitUntil(() -> "连接不到远程服务器".equals(ShadowToast.getTextOfLatestToast()));
        offline[0] = false;
        // Page 2 adds 4 (8), page 3 adds the last 2 (10), page 4 is empty (still 10); pages then
        // reads 1, the failed 2, 2 again, 3, 4.
        for (int expected : new int[]{8, 10, 10}) {
            int asked = pages.size();
            layout(list);
            // A small scroll up before the jump back down gives a fresh scroll that reaches the
            // bottom again.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            // Waiting for one new request as well as the count makes the empty page 4, which
            // leaves the count at 10, still count.
            TestServer.waitUntil(() -> adapter.getItemCount() == expected && pages.size() == asked + 1);
        }
        assertEquals("[1, 2, 2, 3, 4]", pages.toString());
    }

    private static void layout(View list) {
        // An exact 1080×600 size so RecyclerView lays out its rows and findViewByPosition can
        // return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }

    private static String text(View parent, int id) {
        // Casts to TextView; a missing id makes findViewById return null and this line throw.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
