/*
 * Custom view that draws five small dots in a row and cycles their opacities to show a loading
 * state. Sizes are fixed in dp by init, onMeasure forces them, and each onDraw queues a redraw 300
 * ms later with the pattern shifted by one.
 */
package com.privovio.identification.ui.register.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.privovio.basebusiness.helpers.AppUtils;

public class NfcLoadingView extends View {
    Paint paint;
    int dotRadius;
    int dotSpacing;
    int totalWidth;
    int totalHeight;
    float[] dotAlphas = {0.4f, 0.7f, 1.0f, 0.4f, 0.4f}; // base alpha pattern
    int frameIndex = 0;

    public NfcLoadingView(Context context) {
        super(context);
        init();
    }

    public NfcLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NfcLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#d6d9e2"));
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);

        dotRadius = AppUtils.dpToPixels(getContext(), 3f);
        dotSpacing = AppUtils.dpToPixels(getContext(), 10f);

        // Five diameters plus four gaps: with a 3 dp radius and 10 dp spacing that is 30 + 40 = 70
        // dp.
        totalWidth = 5 * (dotRadius * 2) + 4 * dotSpacing;
        totalHeight = AppUtils.dpToPixels(getContext(), 6f);
    }

    private void scheduleAnimation() {
        // Each frame posts the next one, so the loop keeps running as long as the view keeps being
        // drawn.
        new Handler().postDelayed(() -> {
            frameIndex++;
            if (frameIndex >= 5) {
                frameIndex = 0;
            }
            invalidate();
        }, 300L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dotAlphas.length;
        for (int i = size - 1; i >= 0; i--) {
            // Rotates the pattern: at frameIndex 1, dot 0 takes 0.7 and dot 1 the peak 1.0, so the
            // bright dot moves one slot left per frame and wraps.
            int index = (i + frameIndex) % size;
            float alpha = dotAlphas[index];
            paint.setAlpha((int) (alpha * 255));
            canvas.drawCircle(i * (dotRadius * 2 + dotSpacing) + dotRadius, totalHeight / 2, dotRadius, paint);
        }

        scheduleAnimation();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always takes the computed size.
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
        );
    }
}
