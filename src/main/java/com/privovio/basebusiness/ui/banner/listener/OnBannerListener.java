package com.privovio.basebusiness.ui.banner.listener;

/**
 * Page events of a Banner: a tap on a page (with its item) and a change of the shown page.
 */
public interface OnBannerListener<T> {

    void onBannerClick(T data, int position);

    void onBannerChanged(int position);

}
