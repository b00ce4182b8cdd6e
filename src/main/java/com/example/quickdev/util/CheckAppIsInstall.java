package com.example.quickdev.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat app (package com.tencent.mm) is installed.
 */
public class CheckAppIsInstall {
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
