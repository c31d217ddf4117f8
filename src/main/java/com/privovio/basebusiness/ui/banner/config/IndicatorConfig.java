/*
 * Holds the mutable settings a banner page indicator reads while drawing and laying out: colors,
 * dot sizes, spacing, margins, gravity, page count and selected index. Each setter returns the
 * same instance, so calls can be chained. Every value starts from a fixed default, and the sizes
 * come from IndicatorDimens. Indicators read these values at measure, draw or layout time, so a
 * change shows only after the indicator redraws or is laid out again.
 */
package com.privovio.basebusiness.ui.banner.config;

/**
 * 指示器配置类
 */
public class IndicatorConfig {
    // 未选中颜色
    private int normalColor = 0x88ffffff;
    // 选中颜色
    private int selectedColor = 0x88000000;
    // 未选中的宽度
    private float normalWidth = IndicatorDimens.smallRadius;
    // 选中的宽度
    private float selectedWidth = IndicatorDimens.largeRadius;
    // 圆心或者方形间距
    private float spacing = IndicatorDimens.sideLength;
    // 外边距
    private Margins margins;
    // 当前下标
    private int currentIndex;
    // BannerIndicator位置，默认居底部中间（gravity = 1）
    private int gravity = 1;
    // 指示器的总数量
    private int pageCount;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getSpacing() {
        return spacing;
    }

    /**
     * Creates default margins on first read, so callers get a non-null object even after
     * setMargins(null); the default is IndicatorDimens.defaultMargin on every side.
     */
    public Margins getMargins() {
        if (margins == null) {
            setMargins(new Margins());
        }
        return margins;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public float getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float getSelectedWidth() {
        return selectedWidth;
    }

    public IndicatorConfig setCurrentIndex(int currentIndex) {
        if (this.currentIndex != currentIndex) {
            this.currentIndex = currentIndex;
        }
        return this;
    }

    public IndicatorConfig setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
        }
        return this;
    }

    public IndicatorConfig setPageCount(int pageCount) {
        if (this.pageCount != pageCount) {
            this.pageCount = pageCount;
        }
        return this;
    }

    public IndicatorConfig setSpacing(float spacing) {
        if (this.spacing != spacing) {
            this.spacing = spacing;
        }
        return this;
    }

    /**
     * Accepts null; the next getMargins call then replaces it with defaults.
     */
    public IndicatorConfig setMargins(Margins margins) {
        this.margins = margins;
        return this;
    }

    public IndicatorConfig setNormalColor(int normalColor) {
        if (this.normalColor != normalColor) {
            this.normalColor = normalColor;
        }
        return this;
    }

    public IndicatorConfig setNormalWidth(float normalWidth) {
        if (this.normalWidth != normalWidth) {
            this.normalWidth = normalWidth;
        }
        return this;
    }

    public IndicatorConfig setSelectedColor(int selectedColor) {
        if (this.selectedColor != selectedColor) {
            this.selectedColor = selectedColor;
        }
        return this;
    }

    public IndicatorConfig setSelectedWidth(float selectedWidth) {
        if (this.selectedWidth != selectedWidth) {
            this.selectedWidth = selectedWidth;
        }
        return this;
    }

    /**
     * BannerIndicator 左、上、右、下的外边距
     */
    public static class Margins {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Margins() {
            // The no-argument form delegates to the single-value form, which repeats one value on
            // all four sides.
            this(IndicatorDimens.defaultMargin);
        }

        public Margins(int margin) {
            this(margin, margin, margin, margin);
        }

        public Margins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
