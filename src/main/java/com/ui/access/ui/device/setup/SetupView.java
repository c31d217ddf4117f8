/*
 * Custom View that draws a row of step icons, one per SetupEntity, with lines between neighbours
 * and a label under each icon. setEntities replaces the list and updateEntityStatus changes one
 * entry's status; both call invalidate, and onDraw repaints from the list. Lines and text share
 * one Paint, so onDraw sets its colour before each use.
 */
package com.ui.access.ui.device.setup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ui.access.AccessDrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * N-Step Device Setup Progress
 */
public class SetupView extends View {

    /**
     * Decoded once in the constructor; each entity's status picks which bitmap is drawn.
     */
    private Bitmap doneBitmap, ongoingBitmap, undoBitmap;
    private Context appContext;

    private Paint paint;

    private List<SetupEntity> entities = new ArrayList<>();

    public SetupView(Context context) {
        this(context, null);
    }

    public SetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        doneBitmap = BitmapFactory.decodeResource(context.getResources(), AccessDrawableIds.access_setup_done);
        ongoingBitmap = BitmapFactory.decodeResource(context.getResources(), AccessDrawableIds.access_setup_ongoing);
        undoBitmap = BitmapFactory.decodeResource(context.getResources(), AccessDrawableIds.access_setup_un_do);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#006fff"));
        paint.setStyle(Paint.Style.FILL);
        int p = dpToPx(context, 2);
        paint.setStrokeWidth(p);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 12dp at density 2.625 gives
     * 31.5 + 0.5 = 32px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Any other status, null included, is drawn with the done bitmap.
     */
    private Bitmap getStatusBitmap(DASetupStatus status) {
        if (status == DASetupStatus.DONE) {
            return doneBitmap;
        } else if (status == DASetupStatus.ONGOING) {
            return ongoingBitmap;
        } else if (status == DASetupStatus.UNDO) {
            return undoBitmap;
        }
        return doneBitmap;
    }

    /**
     * Only the first entity with a matching id changes. With no match nothing changes, but the
     * view still redraws.
     */
    public void updateEntityStatus(String nextId, DASetupStatus statusDone) {
        for (SetupEntity e : entities) {
            if (e.getId().equals(nextId)) {
                e.setStatus(statusDone);
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int icSize = 12;
        int size = entities.size();
        int steps = Math.max(size - 1, 1);

        int paddingStart = getPaddingStart(), paddingEnd = getPaddingEnd();
        for (int i = 0; i < entities.size(); i++) {
            SetupEntity entity = entities.get(i);
            Bitmap statusBitmap = getStatusBitmap(entity.getStatus());

            // x offset of icon i divides a product by (size - 1), at least 1, so a single entity
            // sits at paddingStart; with 3 entities and 212px of track, icon 1 sits at 106px past paddingStart.
            int perWidth = (getWidth() - dpToPx(appContext, icSize) - paddingStart - paddingEnd) * i;
            canvas.drawBitmap(statusBitmap, perWidth / steps + paddingStart, 0, paint);

            // Lines are drawn only between neighbours, so (size - 1) is at least 1 inside this
            // branch. The line uses #006fff when the left-hand step is DONE and #d8dbe3 otherwise.
            if (i < (size - 1)) {
                if (entity.getStatus() != DASetupStatus.DONE)
                    paint.setColor(Color.parseColor("#d8dbe3"));
                else paint.setColor(Color.parseColor("#006fff"));

                // The line runs from the right edge of icon i to the left edge of icon i + 1, at
                // half the icon size down. Example: width 300px, no padding, 36px icons, 3
                // entities: the icons sit at 0, 132 and 264, and the first line runs from x = 36
                // to x = 132.
                canvas.drawLine(((dpToPx(appContext, icSize) + paddingStart) * (size - (i + 1)) + (getWidth() - paddingEnd) * i) / (size - 1),
                        dpToPx(appContext, icSize) / 2, ((getWidth() - paddingEnd - dpToPx(appContext, icSize)) * (i + 1) + (size - i - 2) * paddingStart) / (size - 1),
                        dpToPx(appContext, icSize) / 2, paint);
            }
            // The colour is reset for the label on every step, so the next iteration's line sets
            // its own colour again.
            paint.setColor(Color.parseColor("#525461"));
            // The text is centred at the icon's x plus half the icon size (6dp, from integer
            // division of 12), with its baseline 23dp from the top.
            canvas.drawText(entity.getLabel(), (getWidth() - dpToPx(appContext, icSize) - paddingStart - paddingEnd) * i / steps + paddingStart + dpToPx(appContext, icSize / 2), dpToPx(appContext, 23), paint);
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear on the next
     * redraw.
     */
    public void setEntities(List<SetupEntity> entities) {
        this.entities = entities;
        invalidate();
    }
}
