// A replacement for the jaaksi pickerview library, which is not served, written from the app's calls (the sex and year pickers).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Color;

/**
 * A small replacement for jaaksi pickerview, which is not served, written from the app's calls:
 * the colour of the two lines around a PickerView's selected row.
 */
public class DefaultCenterDecoration {
    private int lineColor = Color.LTGRAY;

    public DefaultCenterDecoration(Context context) {
    }

    public DefaultCenterDecoration setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }
}
