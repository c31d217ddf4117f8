/*
 * Draws a column of index labels spread evenly over the padded height and turns a touch into a
 * label position. setData replaces the labels and requests a new layout, since the wanted height
 * depends on how many labels there are. Each touch event maps its y to a slot, clamps that slot
 * into range, passes it with the raw y to the listener, and on down or move makes it the
 * highlighted slot. Drawing and touch both use itemHeight, so the slot a finger lands on is the
 * slot drawn there.
 */
package com.privovio.basebusiness.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index bar (A, B, C, ...) beside a list: setData fills the index values, touching the
 * bar reports the touched index (and the finger's y) to the listener, setSelectPosition marks the
 * index of the section the list shows.
 */
public class SideBar extends View {

    public interface OnSideBarTouchListener {
        void onSideBarTouch(View v, MotionEvent event, int position, float touchY);
    }

    private final List<String> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted; any value outside 0..size-1 highlights nothing, because
     * onDraw only compares it with real indexes.
     */
    private int selectPosition = -1;
    private OnSideBarTouchListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> data) {
        values.clear();
        if (data != null) {
            values.addAll(data);
        }
        // A selection past the end of the new list is dropped, e.g. selection 5 with 3 new labels
        // becomes -1; a selection inside the range is kept even if its label changed.
        if (selectPosition >= values.size()) {
            selectPosition = -1;
        }
        requestLayout();
        invalidate();
    }

    public String getIndexValue(int position) {
        // Throws for a position outside the list; positions reported by onTouchEvent are clamped
        // into range.
        return values.get(position);
    }

    /** The index of the value, or -1 when the bar does not hold it. */
    public int getPositionForValue(String value) {
        return values.indexOf(value);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        if (selectPosition != position) {
            selectPosition = position;
            invalidate();
        }
    }

    public void setOnSideBarTouchListener(OnSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Splits the padded height evenly, e.g. height 300, padding 10 and 10, 14 labels gives 20
        // per slot; an empty list gives 0 and avoids dividing by zero.
        return values.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / values.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Each label gets 1.4 times the font's line height, e.g. a 15 px line and 26 labels
            // gives (int)(21 * 26) = 546 plus padding.
            int wanted = (int) ((fm.descent - fm.ascent) * 1.4f * values.size()) + getPaddingTop() + getPaddingBottom();
            // Under AT_MOST the parent's limit caps the wanted height; under UNSPECIFIED it is
            // used as is; an EXACTLY height keeps what super measured.
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec)) : wanted;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // Labels are centered one text size in from the right padding, so they stay at the right
        // edge whatever the width.
        float x = getWidth() - getPaddingRight() - paint.getTextSize();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < values.size(); i++) {
            paint.setColor(i == selectPosition ? Color.parseColor("#006FFF") : Color.parseColor("#99000000"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(values.get(i), x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        // Slot = (y - top padding) / slot height, truncated, e.g. y 75, padding 10, slot 20 gives
        // 3; a y above the padding gives 0 or less and is clamped next.
        int position = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        position = Math.max(0, Math.min(values.size() - 1, position));
        if (listener != null) {
            // The listener gets every action, up and cancel included, with the raw y rather than
            // the slot's center.
            listener.onSideBarTouch(this, event, position, event.getY());
        }
        // Only down and move change the highlight, so after up the last slot stays highlighted.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setSelectPosition(position);
        }
        // Consuming each event keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
