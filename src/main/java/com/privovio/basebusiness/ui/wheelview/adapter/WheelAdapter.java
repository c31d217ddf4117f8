package com.privovio.basebusiness.ui.wheelview.adapter;

/**
 * Items shown by a WheelView, by position.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
