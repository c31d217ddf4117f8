package com.privovio.basebusiness.ui.wheelview.gesture;

/**
 * Told the new position each time the wheel settles on another item.
 */
public interface OnValueChangedListener {
    void onItemSelected(int index);
}
