/*
 * getSdCacheDir always gives a folder path, falling back from external to internal cache. saveImg
 * writes through MediaStore on Android 10 and later and straight into the public Pictures folder
 * before that. The path it returns is relative in the first case and absolute in the second.
 */
package com.example.quickdev.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File places of the app: the cache folder for camera shots (shared through FileProvider7) and
 * saving a picture to the public Pictures folder, where the gallery shows it.
 */
public class FileUtil {
    public static String getSdCacheDir(Context context) {
        // getExternalCacheDir gives null when shared storage is unavailable; the internal cache
        // dir is used then.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG in Pictures and returns where it went, or null when it failed.
     */
    public static String saveImg(Context context, Bitmap bitmap) {
        // The name comes from the current millisecond, so two saves in the same millisecond get
        // the same name.
        String name = "img" + System.currentTimeMillis() + ".jpg";
        try {
            // From Android 10 the image is inserted as a MediaStore row under RELATIVE_PATH
            // "Pictures", with no file path needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // A null stream or a failed JPEG encode at quality 100 both return null.
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return null;
                    }
                }
                // This path is relative ("Pictures/img….jpg"), so it cannot be opened as a File.
                return Environment.DIRECTORY_PICTURES + "/" + name;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is ignored; if the folder cannot be made, FileOutputStream
            // throws and the catch below returns null.
            dir.mkdirs();
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null;
                }
            }
            // Asks the media scanner to index the new file so the gallery lists it; this call does
            // not wait for the scan.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
