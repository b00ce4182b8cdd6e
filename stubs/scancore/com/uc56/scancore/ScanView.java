// A replacement for the uc56 scancore barcode scanner, which is not served, written from the app's calls (BarScanActivity).
package com.uc56.scancore;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A small replacement for the uc56 scancore scan view, which is not served, written from the app's
 * calls (BarScanActivity). The camera is a device: its frames come from the host through
 * onPreviewFrame, which hands each frame, while spotting, to the scan-data listeners in the order
 * they were added until one returns true. The scan box view shows where to hold the code.
 */
public class ScanView extends RelativeLayout {
    private final List<IHandleScanDataListener> listeners = new ArrayList<>();
    private ScanBoxView scanBoxView;
    private boolean cameraOpen;
    private boolean spotting;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only a ScanBoxView is taken; it becomes the current box and the one before is hidden. */
    public void addScanBoxView(View view) {
        if (view instanceof ScanBoxView) {
            if (scanBoxView != null) {
                scanBoxView.setVisibility(View.GONE);
            }
            scanBoxView = (ScanBoxView) view;
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void addHandleScanDataListener(IHandleScanDataListener listener) {
        listeners.add(listener);
    }

    public void removeHandleScanDataListenerAll() {
        listeners.clear();
    }

    /**
     * This stub only sets a flag; the library's startCamera opens the device camera, whereas
     * frames reach this stub through onPreviewFrame.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void showScanRect() {
        if (scanBoxView != null) {
            scanBoxView.setVisibility(View.VISIBLE);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        listeners.clear();
    }

    /**
     * A camera frame (format ImageFormat.NV21, or ImageFormat.JPEG with the JPEG bytes): ignored
     * unless the camera is open and spotting. Returns whether a listener took it.
     */
    public boolean onPreviewFrame(byte[] data, int format, int width, int height) {
        if (!cameraOpen || !spotting) {
            return false;
        }
        Rect rect = scanBoxView != null && scanBoxView.getIsOnlyDecodeScanBoxArea()
                ? scanBoxView.getScanBoxAreaRect(width, height) : new Rect(0, 0, width, height);
        for (IHandleScanDataListener listener : new ArrayList<>(listeners)) {
            if (Boolean.TRUE.equals(listener.onHandleScanData(data, data, format, width, height, rect))) {
                spotting = false;
                return true;
            }
        }
        return false;
    }

    /** Turns an NV21 frame by 90 degrees clockwise; dst is width x height turned to height x width. */
    public static void rotateYUV240SP(byte[] src, byte[] dst, int width, int height) {
        int size = width * height;
        int k = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                dst[k++] = src[y * width + x];
            }
        }
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                dst[k++] = src[size + y * width + x];
                dst[k++] = src[size + y * width + x + 1];
            }
        }
    }

    /** Receives each frame; true ends the chain for that frame and stops spotting. */
    public interface IHandleScanDataListener {
        Boolean onHandleScanData(byte[] data, byte[] resizeData, int format, int width, int height, Rect scanBoxRect);
    }
}
