package com.privovio.basebusiness.ui.wheelview.adapter;

/**
 * Shows the whole numbers from minValue to maxValue, both included; position 0 is minValue.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Integer o) {
        return o - minValue;
    }
}
