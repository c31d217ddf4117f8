/*
 * Draws one circle per page in a single row, using the selected color and radius for the current
 * page, and sizes itself to fit that row. onMeasure recomputes both radii from the config and sets
 * maxRadius, which onDraw uses as the left and top offset, so drawing depends on a measure pass
 * having run first. With zero or one page it draws nothing and keeps the default measurement.
 */
package com.privovio.basebusiness.ui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CircleIndicator extends BaseIndicator {

    private float normalRadius;
    private float selectedRadius;
    private float maxRadius;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radii are derived again in onMeasure, so width changes made to the config later
        // still take effect.
        normalRadius = indicatorConfig.getNormalWidth() / 2;
        selectedRadius = indicatorConfig.getSelectedWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = indicatorConfig.getPageCount();
        if (count <= 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            // 画笔颜色
            paint.setColor(
                    indicatorConfig.getCurrentIndex() == i ?
                            indicatorConfig.getSelectedColor() : indicatorConfig.getNormalColor());

            // 当前选择的点的半径不一样
            float circleRadius =
                    indicatorConfig.getCurrentIndex() == i ? selectedRadius : normalRadius;

            // 计算当前圆心位置
            float circleCenterX = maxRadius + i * (2 * normalRadius + indicatorConfig.getSpacing());
            float circleCenterY = maxRadius;

            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = indicatorConfig.getPageCount();
        if (count <= 1) {
            return;
        }

        normalRadius = indicatorConfig.getNormalWidth() / 2;
        selectedRadius = indicatorConfig.getSelectedWidth() / 2;

        maxRadius = Math.max(selectedRadius, normalRadius);

        // Defaults with three pages give 2*4 + 2*(6+6) = 32dp wide and 8dp tall; the int cast
        // drops fractional pixels.
        int indicatorWidth = (int) (2 * maxRadius + (count - 1) * (2 * normalRadius + indicatorConfig.getSpacing()));
        int indicatorHeight = (int) (2 * maxRadius);
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }
}
