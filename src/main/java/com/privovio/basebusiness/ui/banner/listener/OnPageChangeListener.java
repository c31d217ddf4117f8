/*
 * Page scroll, selection and scroll-state callbacks, matching the ViewPager listener parameters.
 */
package com.privovio.basebusiness.ui.banner.listener;

/**
 * ViewPager及指示器相关状态监听器
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

}
