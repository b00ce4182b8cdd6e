/*
 * Robolectric tests of the after-sale screen against the test server, with native graphics so
 * bitmaps are real and compressed sizes can be compared. A test either applies from the finished
 * order B0004 or opens a filed request read-only through showFiled. Photos enter through pick(),
 * which plays the chooser dialog and answers the activity result with a generated PNG. The
 * PhotoImg child count is the number of photos plus the add slot: 1 means no photo, 2 means one.
 */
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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuapp.activity.BuyDetailHasFinishActivity;
import com.example.jiuapp.activity.ShouHouOrderDetailActivity;
import com.example.jiuapp.util.UrlParamUtil;
import com.example.jiuapp.view.PhotoImg;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
import org.robolectric.util.ReflectionHelpers;

/** After-sale: applying from a finished order with a photo from the gallery or the camera, a filed one shown as it stands, and refusals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleTest {
    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.signIn(TestServer.DEMO_PHONE);
        // ButterKnife's debouncing listener ignores clicks while this static flag is false, and it
        // only turns true again when the main looper runs the reset posted after a click. Setting
        // it here lets the first click of each test count.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Granting camera and storage permissions up front lets both the camera and the gallery
        // choice go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void finishedOrderAppliesWithACompressedUploadedPhoto() throws Exception {
        ShouHouOrderDetailActivity shouHou = applyFromFinishedOrder();
        assertEquals("商品总价：¥388", text(shouHou, R.id.allPay));
        // A 200x200 picture of random pixels is taken from the gallery; noise keeps the PNG large,
        // so a recompressed upload is measurably smaller.
        File picked = pick(shouHou, false, 200);
        PhotoImg photos = shouHou.findViewById(R.id.iv_selectPhoto);
        // The upload runs off the main thread, and imgId is set only once the server has answered
        // with an id.
        TestServer.waitUntil(() -> photos.imgId != null);
        assertEquals(2, photos.getChildCount());
        try (InputStream in = new URL(UrlParamUtil.baseImgUrl + photos.imgId).openStream()) {
            byte[] stored = in.readAllBytes();
            // 0xFF is the first byte of a JPEG file, and the stored bytes are fewer than the
            // picked PNG's, so the app converted and compressed the photo instead of sending the
            // file as it was.
            assertEquals((byte) 0xFF, stored[0]);
            assertTrue(stored.length < picked.length());
        }
        // a photo smaller than the thumbnail is shown whole
        pick(shouHou, false, 20);
        // Three children means two photos plus the add slot.
        TestServer.waitUntil(() -> photos.getChildCount() == 3);

        ((EditText) shouHou.findViewById(R.id.edit_content)).setText("瓶盖有划痕");
        ((EditText) shouHou.findViewById(R.id.editPhone)).setText("13800138000");
        shouHou.findViewById(R.id.toCommit).performClick();
        TestServer.waitUntil(shouHou::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reopening B0004 as a filed request shows the text that was sent and the same child count
        // the form had.
        ShouHouOrderDetailActivity filed = showFiled("B0004");
        assertEquals("瓶盖有划痕", text(filed, R.id.edit_content));
        assertEquals(3, ((PhotoImg) filed.findViewById(R.id.iv_selectPhoto)).getChildCount());
    }

    @Test
    public void filedAfterSaleIsShownAsItStands() throws Exception {
        ShouHouOrderDetailActivity filed = showFiled("B0005");
        assertEquals("收到的酒瓶外包装有破损，申请售后。", text(filed, R.id.edit_content));
        assertFalse(filed.findViewById(R.id.edit_content).isEnabled());
        assertEquals(View.GONE, filed.findViewById(R.id.toCommitParent).getVisibility());
        assertEquals("单价: ¥199", text(filed, R.id.price));
        // The total of 398 is twice the 199 unit price.
        assertEquals("商品总价：¥398", text(filed, R.id.allPay));
        assertEquals(3, ((PhotoImg) filed.findViewById(R.id.iv_selectPhoto)).getChildCount());
    }

    @Test
    public void emptyTextIsRefusedAndAFailedUploadAddsNoPhoto() throws Exception {
        ShouHouOrderDetailActivity shouHou = applyFromFinishedOrder();
        ((EditText) shouHou.findViewById(R.id.editPhone)).setText("13800138000");
        shouHou.findViewById(R.id.toCommit).performClick();
        // Committing with a phone but no text is refused with this toast, and the screen stays
        // open.
        assertEquals("请输入申诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(shouHou.isFinishing());

        String server = UrlParamUtil.baseUrl;
        // Nothing is expected to answer on port 9 of the loopback address, so the upload fails;
        // the finally block restores the base URL so later calls reach the test server again.
        UrlParamUtil.baseUrl = "http://127.0.0.1:9/";
        try {
            pick(shouHou, true, 200);
            TestServer.waitUntil(() -> ShadowToast.showedToast("上传失败,请稍后再重新试"));
        } finally {
            UrlParamUtil.baseUrl = server;
        }
        PhotoImg photos = shouHou.findViewById(R.id.iv_selectPhoto);
        // an upload that ends with no answer body (Qiniu refuses an empty file before sending)
        File empty = new File(shouHou.getCacheDir(), "empty.jpg");
        empty.createNewFile();
        // The count is taken first because the earlier failure left a toast with the same text;
        // waiting for a higher count proves a new toast appeared.
        int toasts = ShadowToast.shownToastCount();
        // toUpload is called directly, without the dialog, with a callback that adds any returned
        // id the same way a successful pick does.
        photos.toUpload(empty.getPath(), imgId -> photos.addImgId(imgId));
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("上传失败,请稍后再重新试", ShadowToast.getTextOfLatestToast());
        assertNull(photos.imgId);
        // Neither failed upload set imgId or added a photo, so only the add slot remains.
        assertEquals(1, photos.getChildCount());
    }

    private static ShouHouOrderDetailActivity applyFromFinishedOrder() throws Exception {
        BuyDetailHasFinishActivity finished = Robolectric.buildActivity(BuyDetailHasFinishActivity.class,
                new Intent().putExtra("orderId", "B0004")).setup().get();
        // The override view is hidden once the order has loaded; only then does the after-sale
        // button carry its label and start the form.
        TestServer.waitUntil(() -> finished.findViewById(R.id.override).getVisibility() == View.GONE);
        assertEquals("申请售后", text(finished, R.id.toSaleAfter));
        finished.findViewById(R.id.toSaleAfter).performClick();
        return Robolectric.buildActivity(ShouHouOrderDetailActivity.class, shadowOf(finished).getNextStartedActivity()).setup().get();
    }

    private static ShouHouOrderDetailActivity showFiled(String orderId) throws Exception {
        // The orderState extra of "1" opens the screen as a request already filed, which the
        // read-only checks in the second test rely on.
        ShouHouOrderDetailActivity filed = Robolectric.buildActivity(ShouHouOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("orderState", "1")).setup().get();
        TestServer.waitUntil(() -> filed.findViewById(R.id.override).getVisibility() == View.GONE);
        return filed;
    }

    /** Taps the add slot, picks the camera or "从相册选择" and answers with a real noisy size x size PNG through the activity result. */
    private static File pick(Activity activity, boolean camera, int size) throws Exception {
        // Running the looper first lets the debounce reset from any earlier click happen, so the
        // tap on the add slot is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoImg photos = activity.findViewById(R.id.iv_selectPhoto);
        // The add slot is always the last child, after any photos.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.camera : R.id.selectPhoto).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, request.getAction());
        int[] pixels = new int[size * size];
        // A fixed seed of 7 gives the same picture on every run; each pixel is fully opaque with
        // random RGB, so 200x200 yields 40,000 hard-to-compress pixels.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        File file = new File(activity.getCacheDir(), "gallery.png");
        // A camera writes to the EXTRA_OUTPUT URI the app supplied and returns no data intent; a
        // gallery returns the picked file's URI as data, so both paths are mimicked here.
        Uri uri = camera ? (Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.fromFile(file);
        try (OutputStream out = camera ? activity.getContentResolver().openOutputStream(uri) : new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, camera ? null : new Intent().setData(uri));
        // The returned file is the gallery file, which is written only when camera is false; the
        // first test uses it only in that case.
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
