// A replacement for the jaaksi pickerview library, which is not served, written from the app's calls (the sex and year pickers).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.dataset.PickerDataSet;

/**
 * A small replacement for jaaksi pickerview, which is not served, written from the app's calls:
 * a View (usable in XML) showing the selected item between two lines with its neighbours above
 * and below in grey; a tap above the middle selects the previous item, below it the next.
 */
public class PickerView<T> extends View {
    private ArrayWheelAdapter<? extends T> adapter;
    private DefaultCenterDecoration decoration;
    private int selectedPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setStrokeWidth(2);
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        this.decoration = decoration;
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<? extends T> adapter) {
        this.adapter = adapter;
        selectedPosition = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(paint.getTextSize() * 7.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap steps one item here; the library's PickerView scrolls its wheel by dragging and
        // flinging.
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getItemSize() > 0) {
            int step = event.getY() < getHeight() / 2f ? -1 : 1;
            selectedPosition = Math.max(0, Math.min(adapter.getItemSize() - 1, selectedPosition + step));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / 3f;
        float center = getHeight() / 2f;
        paint.setColor(decoration == null ? Color.LTGRAY : decoration.getLineColor());
        canvas.drawLine(0, center - rowHeight / 2, getWidth(), center - rowHeight / 2, paint);
        canvas.drawLine(0, center + rowHeight / 2, getWidth(), center + rowHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        float baseline = center - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int index = selectedPosition + offset;
            if (index < 0 || index >= adapter.getItemSize()) {
                continue;
            }
            Object item = adapter.getItem(index);
            CharSequence text = item instanceof PickerDataSet ? ((PickerDataSet) item).getCharSequence() : String.valueOf(item);
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(text), getWidth() / 2f, baseline + offset * rowHeight, paint);
        }
    }
}
