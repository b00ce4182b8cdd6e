/*
 * Drives the sale form under Robolectric against the stub server: it opens the form for a brand or
 * for described goods, picks series and attributes until a suggested price and fee appear,
 * submits, and follows the result to the order detail. The helpers share the form and price fields
 * that open fills, so open must run before waitForHint or commit. commit turns the main looper
 * once so the debounced commit button accepts its tap. Most steps wait on the looper because
 * answers arrive on other threads and spinners only report a selection when laid out.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuapp.activity.SaleBaseInfoActivity;
import com.example.jiuapp.activity.SaleOrderStateDetailActivity;
import com.example.jiuapp.activity.SaleResultActivity;
import com.example.jiuapp.activity.SelectBrandActivity;
import com.example.jiuapp.uiutil.AttrUtilView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Selling: the Sale tab, the series and the quote, submitting a listing, and the checks before it. */
public class SellTest extends SellTestBase {
    /**
     * Set by each open call and read by commit, so a test that opens a second form drives only the
     * newer one from then on.
     */
    SaleBaseInfoActivity form;
    /**
     * The price input of the current form; its hint carries the suggested range and its text feeds
     * the fee and to-account lines.
     */
    EditText price;

    /** the form for a brand (as the brand list opens it), or for goods (attrs, as goods detail does) */
    private AttrUtilView open(String brandId, String attrs) throws Exception {
        // The extras copy what the brand list sends (brand id and name, no attrs) or what goods
        // detail sends (attrs filled in), so one helper covers both entries.
        form = Robolectric.buildActivity(SaleBaseInfoActivity.class, new Intent().putExtra("KEY_BRAND_ID", brandId)
                .putExtra("KEY_BRAND_NAME", "青峰").putExtra("KEY_ATTRS", attrs)).setup().get();
        price = form.findViewById(R.id.inputPrice);
        AttrUtilView rows = form.findViewById(R.id.optionSelect);
        // The form ends up either with attribute rows or with a toast (a brand with no series), so
        // the wait accepts either; settle then lets any later answers land.
        TestServer.waitUntil(() -> rows.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        settle();
        return rows;
    }

    /**
     * String.valueOf turns a null hint into "null", so waiting for "" only passes once the form
     * has set an empty hint, not while it has none.
     */
    private void waitForHint(String hint) throws Exception {
        TestServer.waitUntil(() -> String.valueOf(price.getHint()).equals(hint));
    }

    /**
     * Row is the attribute row inside AttrUtilView (row 0 is the series) and option is the spinner
     * position; with real spinner selection the change is only reported once the looper lays the
     * spinner out.
     */
    private void select(AttrUtilView rows, int row, int option) {
        ((Spinner) rows.getChildAt(row).findViewById(R.id.spanner)).setSelection(option);
    }

    /** the commit button takes one tap per looper turn */
    private void commit(String count, String yuan, boolean agree) throws Exception {
        // A wait whose condition is already true idles the main looper exactly once, which lets
        // the debounced click listener accept the commit tap after an earlier click.
        TestServer.waitUntil(() -> true);
        ((EditText) form.findViewById(R.id.inputNumber)).setText(count);
        price.setText(yuan);
        ((CheckBox) form.findViewById(R.id.checkAgree)).setChecked(agree);
        form.findViewById(R.id.commit).performClick();
    }

    @Test
    public void seriesAndAttributesGiveTheQuote() throws Exception {
        // Opened from the brand list, so no attrs and nothing preselected; the brand has four
        // rows: series and three attributes.
        AttrUtilView rows = open("1", null);
        assertEquals(4, rows.getChildCount());
        select(rows, 1, 1);
        // Lets the answer to the year choice arrive before the next row is chosen, so the second
        // selection is not lost to a rebuild of the rows.
        settle();
        select(rows, 2, 1);
        waitForHint("建议价格 1400-1680");
        price.setText("1500");
        // The quote is worked out as the price is typed: 5.0% of 1500 is 75, leaving 1425.00 to
        // the seller.
        assertEquals("出售手续费5.0%,", text(form, R.id.fee));
        assertEquals("到账价格1425.00", text(form, R.id.toAccountPrice));

        // Switching the series clears the suggested range (empty hint) and changes the fee:
        // 1410.00 from 1500 means 90 kept, which is 6% of the same price.
        select(rows, 0, 1);
        waitForHint("");
        assertEquals("到账价格1410.00", text(form, R.id.toAccountPrice));
    }

    /** goods whose year their series no longer offers: the first series is shown, in its spinner as in its rows */
    @Test
    public void goodsNoLongerMatchingTheirSeriesShowTheFirstSeries() throws Exception {
        // The attrs name a series and year the brand no longer pairs, so the form falls back to
        // the first series in the spinner while the other rows keep the goods' own values such as
        // 53度.
        AttrUtilView rows = open("1", "青峰陈酿 2018年 53度 500ml ");
        assertEquals("青峰原浆", ((Spinner) rows.getChildAt(0).findViewById(R.id.spanner)).getSelectedItem());
        assertEquals("53度", ((Spinner) rows.getChildAt(2).findViewById(R.id.spanner)).getSelectedItem());
        price.setText("1500");
        assertEquals("出售手续费5.0%,", text(form, R.id.fee));
    }

    @Test
    public void submitsAListingAndShowsIt() throws Exception {
        // Goods described in full fill every row, so the quote comes without any spinner being
        // touched.
        open("1", "青峰原浆 2019年 53度 500ml ");
        waitForHint("建议价格 1400-1680");
        // Each add tap raises the count by one from its start, so two taps show 2.
        form.findViewById(R.id.add).performClick();
        form.findViewById(R.id.add).performClick();
        assertEquals("2", text(form, R.id.buyCount));
        form.findViewById(R.id.agreeUrl).performClick();
        // The agreement link opens its page through the application rather than the form, so it is
        // read from the application shadow.
        assertEquals("WebViewHtmlActivity", screen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        commit("2", "1500", true);
        // The form finishes once the listing is accepted; only then is the result screen intent
        // queued on the form.
        TestServer.waitUntil(form::isFinishing);
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals("青峰原浆 2019年 53度 500ml ", result.getStringExtra("KEY_GOODS_DESC"));
        SaleResultActivity done = Robolectric.buildActivity(SaleResultActivity.class, result).setup().get();
        assertEquals("x2", text(done, R.id.selectCount));
        done.findViewById(R.id.orderDetail).performClick();
        SaleOrderStateDetailActivity detail = Robolectric.buildActivity(SaleOrderStateDetailActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> text(detail, R.id.orderNumber).equals(result.getStringExtra("KEY_ORDER_ID")));
        assertEquals("待售中", text(detail, R.id.orderType));
        // The detail repeats the quote: unit price 1500, credited 1425 after the 5% fee, and a
        // total of 3000 for two bottles.
        assertEquals("单价: 1500(入账单价1425)", text(detail, R.id.goodsPrice));
        assertEquals("商品总价:3000", text(detail, R.id.goodsTotalCount));
    }

    @Test
    public void checksBeforeSubmitting() throws Exception {
        // The checks run in order on each commit: agreement first, then count, then price, then
        // the floor, then the suggested range.
        open("1", "青峰原浆 2019年 53度 500ml ");
        waitForHint("建议价格 1400-1680");
        commit("1", "1500", false);
        // Without the agreement ticked the form shows a dialog, not a toast, with the reading
        // notice in its toastInfo view.
        assertEquals("请阅读鉴别须知，并勾选我已阅读并同意后再进行商品提交", text(ShadowDialog.getLatestDialog(), R.id.toastInfo));
        commit("", "1500", true);
        assertEquals("请添加售卖数量", ShadowToast.getTextOfLatestToast());
        commit("1", "", true);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        commit("1", "1100", true);
        // 1100 lies under the floor of 1200, which is refused outright with a toast.
        assertEquals("最低价格是1200，请不要低于此价格", ShadowToast.getTextOfLatestToast());

        commit("1", "2000", true);
        // 2000 is above the suggested 1400-1680, which is not refused but asks for confirmation in
        // a dialog quoting both numbers.
        assertEquals("您当前单价为:2000,由于超出建议零售价(1400-1680),那么会影响售出时间，确定提交吗？", text(ShadowDialog.getLatestDialog(), R.id.content));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        settle();
        // Cancelling the dialog submits nothing, so after settling no screen has been started.
        assertNull(shadowOf(form).getNextStartedActivity());
        commit("1", "2000", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.waitUntil(form::isFinishing);
        assertEquals("SaleResultActivity", screen(shadowOf(form).getNextStartedActivity()));
    }

    @Test
    public void aBrandWithNoSeriesAndASellerWithNoRealName() throws Exception {
        // the back office has taken brand 7's only series off sale
        ((List<?>) field(((List<?>) field(field(server, "shop"), "brands")).get(6), "series")).clear();
        AttrUtilView rows = open("7", null);
        assertEquals("该品牌暂无可出售的系列", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getChildCount());
        // With no series row at all the commit stops at the series check before count or price are
        // looked at.
        commit("1", "900", true);
        assertEquals("请选择系列", ShadowToast.getTextOfLatestToast());

        // This seller has no real name on record, so an otherwise valid listing sends them to
        // real-name authentication instead of the result screen.
        TestServer.signIn("13900000004");
        open("1", "青峰原浆 2019年 53度 500ml ");
        commit("1", "1500", true);
        TestServer.waitUntil(form::isFinishing);
        assertEquals("RealNameAuthActivity", screen(shadowOf(form).getNextStartedActivity()));
    }

    /**
     * getDeclaredField only looks at the object's own runtime class, not its superclasses, and
     * throws NoSuchFieldException when the name is absent; setAccessible lets private fields be
     * read.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void saleTabStartsASaleFromABrand() throws Exception {
        // Child 1 of the bottom tab bar is the Sale tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomTab)).getChildAt(1).performClick();
        main.findViewById(R.id.iv_keFu).performClick();
        // The service icon opens a dialog holding the QR code image.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.erWeiMa));
        // One looper turn so the debounced listener accepts the next click after the service icon
        // tap.
        TestServer.waitUntil(() -> true);
        main.findViewById(R.id.commitGoods).performClick();
        Intent brands = shadowOf(main).getNextStartedActivity();
        // whereFrom 2 tells the brand list it was opened to start a sale, so picking a brand opens
        // the sale form.
        assertEquals(2, brands.getIntExtra("whereFrom", 0));
        SelectBrandActivity select = Robolectric.buildActivity(SelectBrandActivity.class, brands).setup().get();
        RecyclerView list = select.findViewById(R.id.brandList);
        TestServer.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.rootView).performClick();
        Intent sale = shadowOf(select).getNextStartedActivity();
        assertEquals("SaleBaseInfoActivity", screen(sale));
        assertEquals("青峰", sale.getStringExtra("KEY_BRAND_NAME"));
        form = Robolectric.buildActivity(SaleBaseInfoActivity.class, sale).setup().get();
        AttrUtilView rows = form.findViewById(R.id.optionSelect);
        // The form built from the brand list's own intent reaches the same four rows as one opened
        // by hand.
        TestServer.waitUntil(() -> rows.getChildCount() == 4);
    }
}
