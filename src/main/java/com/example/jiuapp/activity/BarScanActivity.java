/*
 * Camera scanner that returns the first decoded text to the calling activity as the "scanStr"
 * extra with RESULT_OK, then finishes. initData finds the ScanView2, and test() installs a
 * QR-style scan box and two frame listeners: a ZXing decoder and an IDCardScan subclass. initData
 * then adds a bar-style box and its tip text. On every onStart, camera and storage permissions are
 * requested, and only when both are granted do spotting and the camera start, 300 ms later. Both
 * listeners funnel into onScanQRCodeSuccess, which does its work on the UI thread.
 */
package com.example.jiuapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Vibrator;
import android.view.View;

import com.example.jiuapp.R;
import com.example.jiuapp.scanbar.IDCardScan;
import com.example.jiuapp.util.ToastUtils;
import com.example.quickdev.BaseActivity;
import com.example.quickdev.util.RunTimePermissionUtil;
import com.google.zxing.BarcodeFormat;
import com.uc56.scancore.ScanView;
import com.uc56.scancore.ScanView2;
import com.uc56.scancore.zxing.ZXingScan;

import java.io.ByteArrayOutputStream;

public class BarScanActivity extends BaseActivity {
   /**
    * Assigned in initData; onStop, onDestroy and onActivityResult all dereference it directly.
    */
   ScanView2 scanView2 ;

    @Override
    public int getLayoutId() {
        return R.layout.bar_scan_view;
    }

    @Override
    protected void initData() {
        scanView2 = findViewById(R.id.zxingview);
        // Runs before the bar box is added, so the QR box, its tip and both listeners are
        // installed first, and the bar box and its tip text follow.
        test();
        scanView2.addScanBoxView(View.inflate(this, R.layout.layout_scanbox_bar, null));
        scanView2.getScanBoxView().setTipText("将条形码放入框中");


    }

    /**
     * Created on the first onStart and reused on later ones, then handed to the base activity
     * through setPermissionUtil.
     */
    RunTimePermissionUtil permissionUtil ;
    @Override
    protected void onStart() {
        super.onStart();
        String[] permissionStr = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (permissionUtil == null)
            permissionUtil = new RunTimePermissionUtil();

        permissionUtil.requestRuntimePermissions(activity, permissionStr, new RunTimePermissionUtil.PermissionListener() {
            @Override
            public void denied(String deniedPermission) {
                // Only camera and storage denials show a toast; any other denied permission string
                // is ignored.
                if (deniedPermission.equals(Manifest.permission.CAMERA))
                    ToastUtils.show("请开启应用的相机权限");
                else if (deniedPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    ToastUtils.show("请开启应用的sdcard权限");
            }

            @Override
            public void allGranted() {
                // Start is posted on the view's queue with a 300 ms delay rather than run at once.
                scanView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanView2.startSpotAndShowRect();
                        try {
                            // A camera failure is only printed, so the screen stays open with no
                            // preview.
                            scanView2.startCamera();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
        setPermissionUtil(permissionUtil);
    }

    @Override
    protected void onStop() {
        // The camera is stopped on every onStop; the permission request in onStart is what
        // restarts it after the user returns.
        scanView2.stopCamera();
        super.onStop();
    }
    @Override
    public void onDestroy() {
        scanView2.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Shows the scan rectangle again whenever another activity returns a result here.
        scanView2.showScanRect();

    }

    private void test(){
        try{
            scanView2.addScanBoxView(View.inflate(this, R.layout.layout_scanbox_qrcode, null));
            scanView2.getScanBoxView().setTipText("将条形码至于框中");
            scanView2.getScanBoxView().setOnlyDecodeScanBoxArea(true);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Clears earlier listeners first, so a repeated call does not stack extra decoders.
        scanView2.removeHandleScanDataListenerAll();
        scanView2.addHandleScanDataListener(new ZXingScan(new ZXingScan.IZXingResultListener() {
            @Override
            public boolean onScanResult(BarcodeFormat barcodeFormat, String result) {
                onScanQRCodeSuccess(result);
                return false;//不继续
            }
        }));

        // ID results may be delivered off the main thread, so they are posted to the UI thread
        // before being handed on.
        scanView2.addHandleScanDataListener(new IDCardScan(new IDCardScan.IIDCardResultListener(){
            @Override
            public void onScanResult(final String idCard) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onScanQRCodeSuccess(idCard);
                    }
                });
            }
        }){
            @Override
            public Boolean onHandleScanData(byte[] data, byte[] resizeData, int format, int width, int height, Rect scanBoxViewRect) {
                super.onHandleScanData(data, resizeData, format,width,height,scanBoxViewRect);
                if(format== ImageFormat.JPEG){
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(resizeData, 0, resizeData.length, options);
                        // The crop uses the scan box's left, top, width and height; a box reaching
                        // past the bitmap makes createBitmap throw, which the catch below absorbs.
                        Bitmap dscBitmap = Bitmap.createBitmap(decodeByteArray,scanBoxViewRect.left,scanBoxViewRect.top,scanBoxViewRect.width(),scanBoxViewRect.height());//裁切
                        decodeByteArray.recycle();
                    }catch (Exception e){e.printStackTrace();}
                }else{
                    byte[] dst = new byte[data.length];
                    // Writes the rotated frame into a buffer the same length as data; height and
                    // width are passed in swapped order.
                    ScanView.rotateYUV240SP(data, dst, height, width);
                    try {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inJustDecodeBounds = true;
                        YuvImage yuvimage = new YuvImage(dst, ImageFormat.NV21, width, height, null);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // If the scan box rectangle does not fit the frame, compressToJpeg throws,
                        // and the fallback encodes the full frame from (0,0) to width by height.
                        try {
                            yuvimage.compressToJpeg(scanBoxViewRect, 100, baos);
                        }catch (Exception e){
                            int h = yuvimage.getHeight();
                            int w = yuvimage.getWidth();
                            yuvimage.compressToJpeg(new Rect(0, 0, w, h), 100, baos);
                        }
                        byte[] rawImage = baos.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
                    }catch (Exception e){e.printStackTrace();}
                }
                return false;//不继续
            }
        });
    }

    /*扫码成功后执行回调*/
    public void onScanQRCodeSuccess(final String resultStr) {
        // Posted to the UI thread, because the ID-card path reaches this method from its own
        // Runnable and the ZXing path reaches it from the scan callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vibrate();
                scanView2.startSpot();

                Intent intent = new Intent();
                intent.putExtra("scanStr",resultStr);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /*条码扫描成功，进行震动*/
    private void vibrate() {
        // Vibrates for 200 ms through the system vibrator service.
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

}
