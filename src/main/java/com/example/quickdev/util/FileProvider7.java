package com.example.quickdev.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Gives a Uri another app may write to: from Android 7 a content Uri of the FileProvider with the
 * authority "<package>.android7.fileprovider" (paths in res/xml/file_paths.xml), before it a file
 * Uri.
 */
public class FileProvider7 {
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared in the manifest. The file must lie
            // under a path listed in file_paths.xml, or this throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        // From Android 7, handing a file Uri to another app throws FileUriExposedException, hence
        // the split.
        return Uri.fromFile(file);
    }
}
