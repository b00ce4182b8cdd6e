package com.example.quickdev.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether another app is installed on the device.
 */
public class CheckAppIsInstall {
    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flags 0 only checks existence. From Android 11 the manifest also needs a matching
            // <queries> entry, or the package looks absent.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
