package com.example.jiuapp.scanbar;

import android.graphics.Rect;

import com.uc56.scancore.ScanView;

/**
 * A plain stand-in for ID card recognition (no served package reads ID cards): it takes part in
 * the scan chain but recognises nothing, so it never reports and never ends the chain.
 */
public class IDCardScan implements ScanView.IHandleScanDataListener {
    private final IIDCardResultListener listener;

    public IDCardScan(IIDCardResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returning false hands the frame on to the next handler in the scan chain; returning true
     * here would stop every other handler from seeing frames.
     */
    @Override
    public Boolean onHandleScanData(byte[] data, byte[] resizeData, int format, int width, int height, Rect scanBoxRect) {
        return false;
    }

    public interface IIDCardResultListener {
        void onScanResult(String idCard);
    }
}
