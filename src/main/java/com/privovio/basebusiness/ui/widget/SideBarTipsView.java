/*
 * Draws one filled circle with a single text string centered in it, placed a fixed distance from
 * the right edge at the y handed in through setTipText. setTipText stores the text and y and
 * redraws, and null text becomes empty, so only the circle is drawn.
 */
package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The bubble beside a {@link SideBar} that shows the index value under the finger, drawn level
 * with the finger's y (setTipText).
 */
public class SideBarTipsView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private float touchY;

    public SideBarTipsView(Context context) {
        this(context, null);
    }

    public SideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(Color.parseColor("#006FFF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setTipText(String text, float touchY) {
        this.tipText = text == null ? "" : text;
        this.touchY = touchY;
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is tied to the 24sp text size, so the circle scales with the user's font
        // setting.
        float radius = textPaint.getTextSize();
        // The center sits 2.5 radii in from the right padding, leaving 1.5 radii between the
        // circle's edge and the padding.
        float cx = getWidth() - getPaddingRight() - radius * 2.5f;
        // The clamp keeps the whole circle inside the view, e.g. radius 60 and height 800 hold cy
        // between 60 and 740, so a touch y of 10 draws at 60.
        float cy = Math.max(radius, Math.min(getHeight() - radius, touchY));
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(tipText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
