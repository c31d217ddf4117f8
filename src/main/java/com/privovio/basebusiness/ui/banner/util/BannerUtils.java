/*
 * Static helpers for banner code: dp-to-pixel conversion, reading a color from a drawable, and
 * mapping a looped pager position back to a real page index.
 */
package com.privovio.basebusiness.ui.banner.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import com.privovio.basebusiness.StringResources;

public class BannerUtils {

    public static float dpToPx(float dpValue) {
        // Uses the system display metrics, so it needs no Context and can run in static
        // initializers such as IndicatorDimens.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public static int getDrawableColor(Context context, Drawable drawable) {
        if (null == drawable) {
            // Returns -1 for null and for any drawable that is not a ColorDrawable; the second
            // case also logs an error.
            return -1;
        } else {
            if (drawable instanceof ColorDrawable) {
                return ((ColorDrawable) drawable).getColor();
            } else {
                Log.e("banner_log", context.getString(StringResources.indicator_color_error));
                return -1;
            }
        }
    }

    /**
     * 将当前下标换算为真实下标（首尾各有一页额外的图片，需要单独处理）
     *
     * @param position  当前下标
     * @param pageCount 总数
     * @return 真实下标
     */
    public static int getPreviousIndex(int position, int pageCount) {
        // Positions run from 0 to pageCount + 1 with one extra page at each end; for pageCount 3,
        // position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4 maps to 0.
        if (position == 0) {
            return pageCount - 1;
        } else if (position == pageCount + 1) {
            return 0;
        }
        return position - 1;
    }

}
