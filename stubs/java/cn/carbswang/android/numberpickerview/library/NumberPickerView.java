/* Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView, not served by Maven Central): the members access's hold-time picker calls, on a plain view that keeps the displayed values and the selected index, draws the selected value in its middle (its neighbours faded above and below) and moves through the values as a finger drags it up or down. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    private String[] displayedValues = new String[0];
    private int minValue;
    private int maxValue;
    private int value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the finger went down and the value then. */
    private float downY;
    private int downValue;

    public NumberPickerView(Context context) { super(context); }

    public NumberPickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Shows these values; the range becomes 0 .. length - 1. */
    public void refreshByNewDisplayedValues(String[] values) {
        displayedValues = values == null ? new String[0] : values;
        minValue = 0;
        maxValue = Math.max(0, displayedValues.length - 1);
        value = Math.min(Math.max(value, minValue), maxValue);
    }

    public int getValue() { return value; }

    public void setValue(int value) {
        if (value < minValue || value > maxValue) {
            throw new IllegalArgumentException("value " + value + " is out of range [" + minValue + ", " + maxValue + "]");
        }
        this.value = value;
    }

    public int getMaxValue() { return maxValue; }

    public int getMinValue() { return minValue; }

    public String getContentByCurrValue() {
        return displayedValues.length == 0 ? null : displayedValues[value - minValue];
    }

    /** Three rows: the selected value in the middle, the one before above it and the one after below it. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = getHeight() / 3f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = -1; i <= 1 && displayedValues.length > 0; i++) {
            if (value + i < minValue || value + i > maxValue) continue;
            paint.setTextSize(row * (i == 0 ? 0.5f : 0.35f));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float baseline = getHeight() / 2f + i * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(displayedValues[value + i - minValue], getWidth() / 2f, baseline, paint);
        }
    }

    /** A finger moved up by a row's height brings the next value to the middle, moved down the one before. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayedValues.length == 0 || getHeight() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downValue = value;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) {
            int next = Math.min(Math.max(downValue + Math.round((downY - event.getY()) / (getHeight() / 3f)), minValue), maxValue);
            if (next != value) {
                value = next;
                invalidate();
            }
        }
        return true;
    }
}
