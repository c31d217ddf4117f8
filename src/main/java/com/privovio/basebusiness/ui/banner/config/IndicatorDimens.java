/*
 * Default indicator sizes in pixels, converted from dp once, when the class is initialized, using
 * the system display metrics.
 */
package com.privovio.basebusiness.ui.banner.config;

import com.privovio.basebusiness.ui.banner.util.BannerUtils;

public class IndicatorDimens {

    public static final float smallRadius = BannerUtils.dpToPx(6);
    public static final float largeRadius = BannerUtils.dpToPx(8);
    public static final float sideLength = BannerUtils.dpToPx(6);

    public static final int defaultMargin = (int) BannerUtils.dpToPx(5);

}
