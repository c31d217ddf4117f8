/*
 * A View-based Indicator that owns an IndicatorConfig and an anti-aliased Paint for subclasses to
 * draw with, and updates the config from pager callbacks. Selecting a page only triggers a redraw,
 * while setPageInfo also requests a new layout because the page count changes the measured size.
 * getIndicatorView copies the config's gravity and margins into FrameLayout parameters at call
 * time and returns the view itself, so the configuration has to be finished before it is called.
 */
package com.privovio.basebusiness.ui.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privovio.basebusiness.ui.banner.config.IndicatorConfig;

public class BaseIndicator extends View implements Indicator {

    // 画笔
    protected Paint paint;
    // 指示器配置
    protected IndicatorConfig indicatorConfig;

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The config is created before the paint so the paint's first color can come from the
        // config's unselected color.
        indicatorConfig = new IndicatorConfig();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(indicatorConfig.getNormalColor());
    }

    @Override
    public void onPageSelected(int position) {
        indicatorConfig.setCurrentIndex(position);
        // invalidate is enough here because the selected index changes only colors and radii, not
        // the measured size.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setPageInfo(int totalPage, int position) {
        indicatorConfig.setPageCount(totalPage);
        indicatorConfig.setCurrentIndex(position);
        requestLayout(); // 页数变化，需要重新测量
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return indicatorConfig;
    }

    @Override
    public View getIndicatorView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int gravity = indicatorConfig.getGravity();
        // Any gravity other than 0, 1 or 2 leaves params.gravity at its constructor default.
        switch (gravity) {
            case 0:
                // BannerIndicator位于左下角
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case 1:
                // BannerIndicator位于底部中间
                params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                break;
            case 2:
                // BannerIndicator位于右下角
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
        }

        // BannerIndicator的外边距
        params.leftMargin = indicatorConfig.getMargins().left;
        params.rightMargin = indicatorConfig.getMargins().right;
        params.topMargin = indicatorConfig.getMargins().top;
        params.bottomMargin = indicatorConfig.getMargins().bottom;
        // The view applies its own layout params and returns itself, so the caller can add it to a
        // FrameLayout directly.
        setLayoutParams(params);
        return this;
    }
}
