// A replacement for the uc56 scancore barcode scanner, which is not served, written from the app's calls (BarScanActivity).
package com.uc56.scancore;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small replacement for the uc56 scancore ScanView2 (not served): the scan view of the layouts,
 * see ScanView.
 */
public class ScanView2 extends ScanView {
    public ScanView2(Context context) {
        super(context);
    }

    public ScanView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
