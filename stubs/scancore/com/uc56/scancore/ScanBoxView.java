// A replacement for the uc56 scancore barcode scanner, which is not served, written from the app's calls (BarScanActivity).
package com.uc56.scancore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small replacement for the uc56 scancore scan box (not served): a dimmed view with a clear box
 * (the view's area inside its padding), a red frame round it and a tip below it.
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean getIsOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    private Rect box() {
        return new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /** The box in the coordinates of a frame of this size; the whole frame before layout. */
    public Rect getScanBoxAreaRect(int frameWidth, int frameHeight) {
        Rect box = box();
        if (getWidth() == 0 || getHeight() == 0 || box.isEmpty()) {
            return new Rect(0, 0, frameWidth, frameHeight);
        }
        return new Rect(box.left * frameWidth / getWidth(), box.top * frameHeight / getHeight(),
                box.right * frameWidth / getWidth(), box.bottom * frameHeight / getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect box = box();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), box.top, paint);
        canvas.drawRect(0, box.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, getWidth(), box.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#DF141F"));
        canvas.drawRect(box, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float textWidth = paint.measureText(tipText);
        canvas.drawText(tipText, (getWidth() - textWidth) / 2, box.bottom + paint.getTextSize() * 2, paint);
    }
}
