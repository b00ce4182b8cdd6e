/*
 * Exercises the sale-order screens: SaleOrderActivity's five-tab pager of deal lists,
 * HasSaleOrderDetailActivity while the server moves a deal through identify and settle, and
 * entering a tracking number by typing or by scanning. detail and firstRow open a screen and wait
 * for its data. numberDialog and submitNumber open and submit the tracking-number dialog, and
 * frame builds the camera image fed to BarScanActivity. server, text and settle come from
 * SellTestBase.
 */
package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jiuapp.activity.BarScanActivity;
import com.example.jiuapp.activity.HasSaleOrderDetailActivity;
import com.example.jiuapp.activity.LogisticsStateActivity;
import com.example.jiuapp.activity.SaleOrderActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.uc56.scancore.ScanView2;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deal orders: the five stages, a deal's detail through the back office's steps, the tracking number. */
public class DealOrdersTest extends SellTestBase {
    /**
     * Waits until orderNumber shows the bid, which marks the load as done; each call builds a new
     * screen, so a call after a server change reads the new stage.
     */
    private HasSaleOrderDetailActivity detail(String bid) throws Exception {
        HasSaleOrderDetailActivity a = Robolectric.buildActivity(HasSaleOrderDetailActivity.class,
                new Intent().putExtra("KEY_ORDER_ID", bid)).setup().get();
        TestServer.waitUntil(() -> text(a, R.id.orderNumber).equals(bid));
        return a;
    }

    private View firstRow(ViewPager pager, int tab) throws Exception {
        pager.setCurrentItem(tab);
        settle();
        // instantiateItem returns the page's fragment so its list can be read.
        RecyclerView rows = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.hasSaleList);
        TestServer.waitUntil(() -> rows.getChildCount() > 0);
        // Each stage tab in these tests holds exactly one deal.
        assertEquals(1, rows.getAdapter().getItemCount());
        return rows.getChildAt(0);
    }

    @Test
    public void dealOrdersByStage() throws Exception {
        // recreated as on a rotation: each rebuilt page keeps its stage
        SaleOrderActivity a = Robolectric.buildActivity(SaleOrderActivity.class).setup().recreate().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Index 4 is the fifth and last tab.
        assertEquals("已关闭", pager.getAdapter().getPageTitle(4));
        View row = firstRow(pager, 0);
        assertEquals("待邮寄: 1瓶", text(row, R.id.count));
        assertEquals("合计: ¥ 1260", text(row, R.id.waitSale));
        assertEquals("22", text(row, R.id.hour));
        String second = text(row, R.id.second);
        // Two seconds of looper time must change the seconds field, so the countdown ticks on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(second, text(row, R.id.second));
        row.findViewById(R.id.toDetail).performClick();
        assertEquals("D0101", shadowOf(a).getNextStartedActivity().getStringExtra("KEY_ORDER_ID"));

        assertEquals("提交总数: 1瓶", text(firstRow(pager, 1), R.id.count));
        row = firstRow(pager, 4);
        assertEquals("提交总数: 1瓶", text(row, R.id.count));
        // The closed tab hides the countdown block.
        assertEquals(View.GONE, row.findViewById(R.id.timeParent).getVisibility());
    }

    @Test
    public void dealDetailThroughIdentifyingAndSettling() throws Exception {
        HasSaleOrderDetailActivity a = detail("D0102");
        assertEquals("待鉴定", text(a, R.id.orderType));
        assertEquals("单价: ¥1260(入账单价¥1197)", text(a, R.id.goodsPrice));
        assertEquals("运输中  顺丰速运 SF1400000000456", text(a, R.id.logisticsInfo));
        a.findViewById(R.id.logisticsParent).performClick();
        LogisticsStateActivity track = Robolectric.buildActivity(LogisticsStateActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("SF1400000000456", text(track, R.id.logisticsNumber));

        server.identify("D0102", true);
        // A fresh detail screen is built after identify so it reads the new stage.
        assertEquals("已售出", text(detail("D0102"), R.id.orderType));
        // The balance rises by 119700, which is 100 times the 1197 entry price shown above.
        assertEquals(500000 + 119700, server.settle("D0102").getAsJsonObject().get("balance").getAsInt());
        assertEquals("已完成", text(detail("D0102"), R.id.orderType));
        assertEquals("关闭原因: 鉴定未通过，商品将退回卖家", text(detail("D0105"), R.id.closeReason));
    }

    /** D0101: the notice, then the number dialog */
    private EditText numberDialog(HasSaleOrderDetailActivity a) {
        assertEquals("待邮寄", text(a, R.id.orderType));
        assertEquals("收件人: 平台鉴定中心  02885550000", text(a, R.id.contact));
        // editSendNumber first shows a notice; its ok button opens the dialog whose input field is
        // returned.
        a.findViewById(R.id.editSendNumber).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.inputOrderNumber);
    }

    private void submitNumber(HasSaleOrderDetailActivity a) throws Exception {
        // ok on the number dialog submits; success turns the stage into 待鉴定 and hides
        // editSendNumber.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.waitUntil(() -> text(a, R.id.orderType).equals("待鉴定"));
        assertEquals(View.GONE, a.findViewById(R.id.editSendNumber).getVisibility());
    }

    @Test
    public void trackingNumberTyped() throws Exception {
        HasSaleOrderDetailActivity a = detail("D0101");
        EditText number = numberDialog(a);
        // Submitting the empty field gives the format toast and keeps the dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.waitUntil(() -> "快递单号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("sf1234567890");
        submitNumber(a);
        // The typed lower-case number is shown upper-cased.
        assertEquals("已揽件  顺丰速运 SF1234567890", text(a, R.id.logisticsInfo));
    }

    @Test
    public void trackingNumberScannedFromTheCouriersBarcode() throws Exception {
        HasSaleOrderDetailActivity a = detail("D0101");
        EditText number = numberDialog(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.toScan).performClick();
        Intent scanIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        // Camera and storage are granted before the scan screen is built, so it asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BarScanActivity scan = Robolectric.buildActivity(BarScanActivity.class, scanIntent).setup().get();
        // 300 ms of looper time let the scan view start before a frame is fed to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ScanView2 camera = scan.findViewById(R.id.zxingview);
        // A frame fed straight to onPreviewFrame must be decoded and must finish the scan screen
        // with its result.
        assertTrue(camera.onPreviewFrame(frame("YT2024000001", 480, 320), ImageFormat.NV21, 480, 320));
        assertTrue(scan.isFinishing());
        shadowOf(a).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("YT2024000001", number.getText().toString());
        submitNumber(a);
        // The carrier shown follows the number: this one differs from the one shown for the SF
        // number.
        assertEquals("已揽件  圆通速递 YT2024000001", text(a, R.id.logisticsInfo));
    }

    /** an NV21 camera frame: a white page with the CODE_128 barcode of the text in its middle */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // For 480×320 the code is asked for at 360×106, and ZXing makes a 1D code at least as wide
        // as asked.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, width * 3 / 4, height / 3);
        // NV21 is a full-size luma plane then interleaved chroma at quarter size: 480×320×3/2 =
        // 230400 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        // Chroma 128 is neutral, so the page has no colour and only luma carries the barcode.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        // Centres the code: (480−360)/2 = 60 and (320−106)/2 = 107 when the code is 360×106.
        int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
        // Walks the matrix row by row; i % width is the column, i / width the row, and each set
        // cell writes black luma.
        for (int i = 0; i < code.getWidth() * code.getHeight(); i++) {
            if (code.get(i % code.getWidth(), i / code.getWidth())) {
                nv21[(top + i / code.getWidth()) * width + left + i % code.getWidth()] = 0;
            }
        }
        return nv21;
    }
}
