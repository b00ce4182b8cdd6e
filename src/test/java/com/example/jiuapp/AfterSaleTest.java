package com.example.jiuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuapp.activity.BuyDetailHasFinishActivity;
import com.example.jiuapp.activity.ShouHouOrderDetailActivity;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.view.PhotoImg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-sale: applying from a finished order with a photo from the gallery, a filed one shown as it stands, and refusals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleTest {
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void finishedOrderAppliesWithACompressedUploadedPhoto() throws Exception {
        BuyDetailHasFinishActivity finished = Robolectric.buildActivity(BuyDetailHasFinishActivity.class,
                new Intent().putExtra("orderId", "B0004")).setup().get();
        TestServer.waitUntil(() -> finished.findViewById(R.id.override).getVisibility() == View.GONE);
        assertEquals("买家已签收", text(finished, R.id.logisticsDesc));
        assertEquals("申请售后", text(finished, R.id.toSaleAfter));
        finished.findViewById(R.id.toSaleAfter).performClick();

        ShouHouOrderDetailActivity shouHou = Robolectric.buildActivity(ShouHouOrderDetailActivity.class,
                shadowOf(finished).getNextStartedActivity()).setup().get();
        assertEquals("商品总价：¥388", text(shouHou, R.id.allPay));
        File picked = pickFromGallery(shouHou);
        PhotoImg photos = shouHou.findViewById(R.id.iv_selectPhoto);
        TestServer.waitUntil(() -> photos.imgId != null);
        assertEquals(2, photos.getChildCount());

        byte[] stored;
        try (InputStream in = new URL(UrlParamUtil.baseImgUrl + photos.imgId).openStream()) {
            stored = in.readAllBytes();
        }
        assertEquals((byte) 0xFF, stored[0]);
        assertTrue(stored.length < picked.length());

        ((EditText) shouHou.findViewById(R.id.edit_content)).setText("瓶盖有划痕");
        ((EditText) shouHou.findViewById(R.id.editPhone)).setText("13800138000");
        shouHou.findViewById(R.id.toCommit).performClick();
        TestServer.waitUntil(shouHou::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        ShouHouOrderDetailActivity filed = showFiled("B0004");
        assertEquals("瓶盖有划痕", text(filed, R.id.edit_content));
        assertEquals(2, ((PhotoImg) filed.findViewById(R.id.iv_selectPhoto)).getChildCount());
    }

    @Test
    public void filedAfterSaleIsShownAsItStands() throws Exception {
        ShouHouOrderDetailActivity filed = showFiled("B0005");
        assertEquals("收到的酒瓶外包装有破损，申请售后。", text(filed, R.id.edit_content));
        assertEquals("13800138000", text(filed, R.id.editPhone));
        assertFalse(filed.findViewById(R.id.edit_content).isEnabled());
        assertEquals(View.GONE, filed.findViewById(R.id.toCommitParent).getVisibility());
        assertEquals("单价: ¥199", text(filed, R.id.price));
        assertEquals("商品总价：¥398", text(filed, R.id.allPay));
        PhotoImg photos = filed.findViewById(R.id.iv_selectPhoto);
        assertEquals(3, photos.getChildCount());
        assertEquals(View.GONE, photos.getChildAt(0).getVisibility());
    }

    @Test
    public void emptyTextIsRefusedAndAFailedUploadAddsNoPhoto() throws Exception {
        BuyDetailHasFinishActivity finished = Robolectric.buildActivity(BuyDetailHasFinishActivity.class,
                new Intent().putExtra("orderId", "B0004")).setup().get();
        TestServer.waitUntil(() -> finished.findViewById(R.id.override).getVisibility() == View.GONE);
        finished.findViewById(R.id.toSaleAfter).performClick();
        ShouHouOrderDetailActivity shouHou = Robolectric.buildActivity(ShouHouOrderDetailActivity.class,
                shadowOf(finished).getNextStartedActivity()).setup().get();

        ((EditText) shouHou.findViewById(R.id.editPhone)).setText("13800138000");
        shouHou.findViewById(R.id.toCommit).performClick();
        assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(shouHou.isFinishing());

        String server = UrlParamUtil.baseUrl;
        UrlParamUtil.baseUrl = "http://127.0.0.1:9/";
        try {
            pickFromGallery(shouHou);
            TestServer.waitUntil(() -> ShadowToast.showedToast("上传失败,请稍后再重新试"));
        } finally {
            UrlParamUtil.baseUrl = server;
        }
        PhotoImg photos = shouHou.findViewById(R.id.iv_selectPhoto);
        assertNull(photos.imgId);
        assertEquals(1, photos.getChildCount());
    }

    private ShouHouOrderDetailActivity showFiled(String orderId) throws Exception {
        ShouHouOrderDetailActivity filed = Robolectric.buildActivity(ShouHouOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("orderState", "1")).setup().get();
        TestServer.waitUntil(() -> filed.findViewById(R.id.override).getVisibility() == View.GONE);
        return filed;
    }

    /** Taps the add slot, picks "从相册选择" and hands back a real noisy 200 x 200 PNG as the gallery's answer. */
    private static File pickFromGallery(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PhotoImg photos = activity.findViewById(R.id.iv_selectPhoto);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectPhoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
