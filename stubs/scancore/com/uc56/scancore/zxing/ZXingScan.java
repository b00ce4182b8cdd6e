// A replacement for the uc56 scancore barcode scanner, which is not served, written from the app's calls (BarScanActivity).
package com.uc56.scancore.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uc56.scancore.ScanView;

import java.util.EnumMap;
import java.util.Map;

/**
 * A small replacement for the uc56 scancore ZXingScan (not served): decodes the scan-box part of a
 * frame (NV21, or JPEG bytes) with zxing's MultiFormatReader and reports the text; the frame is
 * taken (the chain ends) when the result listener does not ask to go on.
 */
public class ZXingScan implements ScanView.IHandleScanDataListener {
    private final IZXingResultListener listener;
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingScan(IZXingResultListener listener) {
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    @Override
    public Boolean onHandleScanData(byte[] data, byte[] resizeData, int format, int width, int height, Rect rect) {
        LuminanceSource source;
        if (format == ImageFormat.JPEG) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(resizeData, 0, resizeData.length);
            if (bitmap == null) {
                return false;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            source = new RGBLuminanceSource(w, h, pixels);
            if (rect != null && rect.right <= w && rect.bottom <= h && !rect.isEmpty()) {
                source = source.crop(rect.left, rect.top, rect.width(), rect.height());
            }
        } else {
            Rect r = rect == null || rect.isEmpty() ? new Rect(0, 0, width, height) : rect;
            source = new PlanarYUVLuminanceSource(data, width, height, r.left, r.top, r.width(), r.height(), false);
        }
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return false;
        } finally {
            reader.reset();
        }
        return !listener.onScanResult(result.getBarcodeFormat(), result.getText());
    }

    /** true asks for more results, false ends the scan with this one */
    public interface IZXingResultListener {
        boolean onScanResult(BarcodeFormat format, String text);
    }
}
