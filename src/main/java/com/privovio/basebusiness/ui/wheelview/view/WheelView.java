package com.privovio.basebusiness.ui.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.privovio.basebusiness.ui.wheelview.adapter.WheelAdapter;
import com.privovio.basebusiness.ui.wheelview.gesture.OnValueChangedListener;

/**
 * Vertical picker wheel: shows the adapter's items around the current one; dragging moves the
 * current item, and the listener hears the position it settles on.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnValueChangedListener onItemSelectedListener;
    private int currentItem;
    private int gravity = Gravity.CENTER;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        itemHeight = textSize * 2;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setOnItemSelectedListener(OnValueChangedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f + dragOffset;
        for (int i = -VISIBLE_ITEMS; i <= VISIBLE_ITEMS; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            Paint paint = i == 0 ? centerPaint : outerPaint;
            float textWidth = paint.measureText(text);
            float x;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight);
                dragOffset = 0;
                if (count > 0 && steps != 0) {
                    int target = Math.max(0, Math.min(count - 1, currentItem + steps));
                    if (target != currentItem) {
                        currentItem = target;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(currentItem);
                        }
                    }
                }
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
