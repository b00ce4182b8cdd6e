/*
 * requestRuntimePermissions stores the listener and either calls allGranted at once or asks the
 * system. The host activity passes the answer to onRequestPermissionsResult, which reports each
 * refusal. Only one request is tracked, because a new call replaces the stored listener.
 */
package com.example.quickdev.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: grants everything at once when all are held (or below API 23),
 * otherwise asks the system and reports each refused permission. The activity hands the result in
 * through onRequestPermissionsResult.
 */
public class RunTimePermissionUtil {
    /**
     * A fixed code that fits in the lower 16 bits, as FragmentActivity requires of request codes.
     */
    private static final int REQUEST_CODE = 0x5201;
    private PermissionListener listener;

    public void requestRuntimePermissions(Activity activity, String[] permissions, PermissionListener listener) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        // Below API 23 nothing is checked, so missing stays empty and allGranted fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // An empty permissions array also ends here with allGranted.
        if (missing.isEmpty()) {
            listener.allGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            // A short or empty grantResults (an interrupted request) counts as a refusal. For
            // permissions [CAMERA, STORAGE] with results [0, -1], only denied(STORAGE) is called
            // and allGranted is not.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                all = false;
                listener.denied(permissions[i]);
            }
        }
        if (all) {
            listener.allGranted();
        }
    }

    public interface PermissionListener {
        void allGranted();

        void denied(String permission);
    }
}
