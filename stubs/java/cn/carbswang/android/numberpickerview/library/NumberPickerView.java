/* Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView, not served by Maven Central): the members access's hold-time picker calls, on a plain view that keeps the displayed values and the selected index. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {

    private String[] displayedValues = new String[0];
    private int minValue;
    private int maxValue;
    private int value;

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
}
