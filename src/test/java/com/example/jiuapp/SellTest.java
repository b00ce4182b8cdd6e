package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jiuapp.activity.RealNameAuthActivity;
import com.example.jiuapp.activity.SaleBaseInfoActivity;
import com.example.jiuapp.activity.SaleOrderStateDetailActivity;
import com.example.jiuapp.activity.SaleResultActivity;
import com.example.jiuapp.uiutil.AttrUtilView;
import com.example.quickdev.WebViewHtmlActivity;
import com.example.jiuapp.util.UrlParamUtil;

import java.lang.reflect.Field;
import java.util.List;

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

/** Selling: the sale form's series and quote, submitting a listing, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
public class SellTest {
    StubServer server;
    SaleBaseInfoActivity form;

    @Before
    public void setUp() throws Exception {
        // spinners report a selection when they lay out, as on a device (not at once on setSelection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        settle();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** lets the answers still on their way arrive */
    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            TestServer.waitUntil(() -> true);
        }
    }

    /** The form for a brand (as the brand list opens it), or for goods (attrs, as goods detail does). */
    private AttrUtilView open(String brandId, String attrs) throws Exception {
        Intent intent = new Intent().putExtra("KEY_BRAND_ID", brandId).putExtra("KEY_BRAND_NAME", "青峰")
                .putExtra("KEY_BRAND_LOGO", UrlParamUtil.baseImgUrl + "goods_1.png").putExtra("KEY_ATTRS", attrs);
        form = Robolectric.buildActivity(SaleBaseInfoActivity.class, intent).setup().get();
        AttrUtilView rows = form.findViewById(R.id.optionSelect);
        TestServer.waitUntil(() -> rows.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        settle();
        return rows;
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** the commit button takes one tap per looper turn */
    private void fill(String count, String price, boolean agree) throws Exception {
        TestServer.waitUntil(() -> true);
        ((EditText) form.findViewById(R.id.inputNumber)).setText(count);
        ((EditText) form.findViewById(R.id.inputPrice)).setText(price);
        ((android.widget.CheckBox) form.findViewById(R.id.checkAgree)).setChecked(agree);
        form.findViewById(R.id.commit).performClick();
    }

    @Test
    public void seriesAndAttributesGiveTheQuote() throws Exception {
        AttrUtilView rows = open("1", null);
        assertEquals(4, rows.getChildCount());
        EditText price = form.findViewById(R.id.inputPrice);
        assertEquals("", String.valueOf(price.getHint()));
        ((Spinner) rows.getChildAt(1).findViewById(R.id.spanner)).setSelection(1);
        settle();
        ((Spinner) rows.getChildAt(2).findViewById(R.id.spanner)).setSelection(1);
        TestServer.waitUntil(() -> String.valueOf(price.getHint()).equals("建议价格 1400-1680"));

        price.setText("1500");
        assertEquals("出售手续费5.0%,", text(R.id.fee));
        assertEquals("到账价格1425.00", text(R.id.toAccountPrice));

        ((Spinner) rows.getChildAt(0).findViewById(R.id.spanner)).setSelection(1);
        TestServer.waitUntil(() -> String.valueOf(price.getHint()).equals(""));
        assertEquals("出售手续费6.0%,", text(R.id.fee));
        assertEquals("到账价格1410.00", text(R.id.toAccountPrice));
    }

    @Test
    public void submitsAListingAndShowsIt() throws Exception {
        open("1", "2019年 53度 500ml");
        EditText price = form.findViewById(R.id.inputPrice);
        TestServer.waitUntil(() -> String.valueOf(price.getHint()).equals("建议价格 1400-1680"));
        form.findViewById(R.id.add).performClick();
        form.findViewById(R.id.add).performClick();
        assertEquals("2", text(R.id.buyCount));
        form.findViewById(R.id.agreeUrl).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(WebViewHtmlActivity.KEY_URL).endsWith("page/identify"));

        fill("2", "1500", true);
        TestServer.waitUntil(() -> form.isFinishing());
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(2, result.getIntExtra("KEY_COUNT", 0));
        assertEquals("青峰原浆 2019年 53度 500ml ", result.getStringExtra("KEY_GOODS_DESC"));
        SaleResultActivity done = Robolectric.buildActivity(SaleResultActivity.class, result).setup().get();
        done.findViewById(R.id.orderDetail).performClick();

        SaleOrderStateDetailActivity detail = Robolectric.buildActivity(SaleOrderStateDetailActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        TextView total = detail.findViewById(R.id.goodsTotalCount);
        TestServer.waitUntil(() -> total.getText().length() > 0);
        assertEquals("待售中", ((TextView) detail.findViewById(R.id.orderType)).getText().toString());
        assertEquals("单价: 1500(入账单价1425)", ((TextView) detail.findViewById(R.id.goodsPrice)).getText().toString());
        assertEquals("商品总价:3000", total.getText().toString());
        assertEquals(result.getStringExtra("KEY_ORDER_ID"), ((TextView) detail.findViewById(R.id.orderNumber)).getText().toString());
    }

    @Test
    public void checksBeforeSubmitting() throws Exception {
        open("1", "2019年 53度 500ml");
        EditText price = form.findViewById(R.id.inputPrice);
        TestServer.waitUntil(() -> String.valueOf(price.getHint()).equals("建议价格 1400-1680"));
        fill("1", "1500", false);
        assertEquals("请阅读鉴别须知，并勾选我已阅读并同意后再进行商品提交",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toastInfo)).getText().toString());
        fill("", "1500", true);
        assertEquals("请添加售卖数量", ShadowToast.getTextOfLatestToast());
        fill("1", "", true);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        fill("1", "1100", true);
        assertEquals("最低价格是1200，请不要低于此价格", ShadowToast.getTextOfLatestToast());

        fill("1", "2000", true);
        Dialog suggest = ShadowDialog.getLatestDialog();
        assertEquals("您当前单价为:2000,由于超出建议零售价(1400-1680),那么会影响售出时间，确定提交吗？",
                ((TextView) suggest.findViewById(R.id.content)).getText().toString());
        suggest.findViewById(R.id.cancel).performClick();
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
        fill("1", "2000", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.waitUntil(() -> form.isFinishing());
        assertEquals(SaleResultActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBrandWithNoSeriesAndASellerWithNoRealName() throws Exception {
        // the back office has taken brand 7's only series off sale
        Object shop = field(server, "shop");
        ((List<?>) field(((List<?>) field(shop, "brands")).get(6), "series")).clear();
        AttrUtilView rows = open("7", null);
        assertEquals("该品牌暂无可出售的系列", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getChildCount());
        fill("1", "900", true);
        assertEquals("请选择系列", ShadowToast.getTextOfLatestToast());

        TestServer.signIn("13900000004");
        open("1", "2019年 53度 500ml");
        fill("1", "1500", true);
        TestServer.waitUntil(() -> form.isFinishing());
        assertEquals(RealNameAuthActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
