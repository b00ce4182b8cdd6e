package com.example.quickdev.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.quickdev.myinterface.CommonInterface;

import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap helpers: download and decode an image on a background thread (the callback runs on that
 * thread), and scale a bitmap to a width keeping its proportions.
 */
public class BitmapUtil {
    public static void getBitmapFromNet(final String url, final CommonInterface<Object> callback) {
        // Each call starts a new thread. The callback runs on it, so UI work must be posted to the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Used when decodeStream returns null without throwing, such as for data that is
                // not an image.
                String error = "图片解码失败";
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // The exception message may be null.
                    error = e.getMessage();
                }
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailed("-1", error);
                }
            }
        }).start();
    }

    public static Bitmap setImgSize(Bitmap bitmap, int newWidth) {
        // Float math avoids integer truncation. For example, 400x300 scaled to width 200 gives
        // 300*200/400 = 150. Math.max keeps very wide images at least 1 pixel high: 1000x1 to
        // width 100 rounds 0.1 down to 0, then becomes 1.
        int newHeight = Math.round((float) bitmap.getHeight() * newWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, newWidth, Math.max(newHeight, 1), true);
    }
}
