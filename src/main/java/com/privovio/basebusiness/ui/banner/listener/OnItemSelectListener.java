/*
 * Callbacks for a banner's selected position and for binding each item.
 */
package com.privovio.basebusiness.ui.banner.listener;

public interface OnItemSelectListener<T> {

    void onItemSelected(int position);

    void onItemBound(T item, int position);

}
