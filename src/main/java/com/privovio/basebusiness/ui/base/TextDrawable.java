/*
 * A ShapeDrawable that fills a rectangle or oval, can stroke a border, and draws centered text on
 * top. The static builder returns a ShapeBuilder that implements all three builder interfaces, so
 * options(), asBuilder(), circle() or rect(), and build() only change which methods are visible on
 * the same object. build copies the builder's state into a new drawable whose fields are final.
 * Width, height and font size left unset are worked out from the bounds at draw time.
 */
package com.privovio.basebusiness.ui.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class TextDrawable extends ShapeDrawable {

    /**
     * First step: go to the options, or pick a shape and move to the build step.
     */
    public interface IShapeBuilder {

        public IShapeOptions options();

        public IBuildStep circle();

        public IBuildStep rect();
    }

    /**
     * Option setters return the options view; asBuilder goes back to choosing a shape.
     */
    public interface IShapeOptions {

        public IShapeBuilder asBuilder();

        public IShapeOptions borderColor(int color);

        public IShapeOptions borderWidth(int width);

        public IShapeOptions textColor(int color);

        public IShapeOptions toUpperCase();

        public IShapeOptions bold();

        public IShapeOptions fontSize(int size);
    }

    public interface IBuildStep {

        public TextDrawable build(String text, int color);
    }

    /**
     * Each call returns a new builder, so options set through separate calls do not carry over.
     */
    public static IShapeBuilder builder() {
        return new ShapeBuilder();
    }

    /**
     * If one builder is reused for several build calls, every option set earlier carries over.
     */
    public static class ShapeBuilder implements IShapeOptions, IShapeBuilder, IBuildStep {

        private String text = "";
        /**
         * The default fill is opaque gray; build replaces it with the given color.
         */
        private int fillColor = 0xff888888;
        private int borderWidth = 0;
        private int borderColor = -1;
        /**
         * -1 for width and height means no fixed size: draw then uses the bounds, and the
         * intrinsic size getters report -1.
         */
        private int width = -1;
        private int height = -1;
        private RectShape shape = new RectShape();
        /**
         * -1 means a third of the smaller drawn side.
         */
        private int fontSize = -1;
        private boolean bold = false;
        private boolean upperCase = false;
        /**
         * Public and set through textColor; -1 is opaque white.
         */
        public int textColor = -1;
        private Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        /**
         * Public, with no setter among the options; it is used only for round-rect borders.
         */
        public float radius;

        private ShapeBuilder() {
        }

        @Override
        public IShapeBuilder asBuilder() {
            return this;
        }

        @Override
        public IShapeOptions options() {
            return this;
        }

        @Override
        public IBuildStep circle() {
            shape = new OvalShape();
            return this;
        }

        @Override
        public IBuildStep rect() {
            shape = new RectShape();
            return this;
        }

        @Override
        public IShapeOptions borderColor(int color) {
            borderColor = color;
            return this;
        }

        @Override
        public IShapeOptions borderWidth(int width) {
            borderWidth = width;
            return this;
        }

        @Override
        public IShapeOptions textColor(int color) {
            textColor = color;
            return this;
        }

        @Override
        public IShapeOptions toUpperCase() {
            upperCase = true;
            return this;
        }

        @Override
        public IShapeOptions bold() {
            bold = true;
            return this;
        }

        @Override
        public IShapeOptions fontSize(int size) {
            fontSize = size;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            fillColor = color;
            this.text = text;
            return new TextDrawable(this);
        }
    }

    private final Paint textPaint;
    private final Paint borderPaint;
    private final RectShape shape;
    private final String text;
    private final int borderWidth;
    private final int height;
    private final int width;
    private final int fontSize;
    private final int textColor;
    private final float radius;

    private TextDrawable(ShapeBuilder builder) {
        // ShapeDrawable fills this shape with its own paint, whose color is set at the end of this
        // constructor.
        super(builder.shape);

        // shape properties
        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        radius = builder.radius;

        // text and color
        if (builder.upperCase) {
            // The no-argument toUpperCase uses the default locale.
            text = builder.text.toUpperCase();
        } else {
            text = builder.text;
        }
        // Holds the fill color given to build, which becomes the shape paint's color below.
        textColor = builder.fillColor;
        fontSize = builder.fontSize;

        // text paint settings
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.typeface);
        // Center alignment makes the x passed to drawText the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.borderWidth);

        // border paint settings
        borderWidth = builder.borderWidth;
        int borderColor = builder.borderColor;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // drawable paint color
        Paint paint = getPaint();
        paint.setColor(textColor);
    }

    private void drawBorder(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // inset the rect to compensate for the border width
        rect.inset(borderWidth / 2, borderWidth / 2);
        // 画边框
        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // 画底色形状
        super.draw(canvas);
        // draw border if set
        Rect r = getBounds();
        // The border is drawn after the fill and before the text.
        if (borderWidth > 0) {
            drawBorder(canvas);
        }

        int count = canvas.save();
        // The translation makes text coordinates relative to the bounds' top-left corner;
        // restoreToCount undoes it.
        canvas.translate(r.left, r.top);

        // draw text
        int width = this.width < 0 ? r.width() : this.width;
        int height = this.height < 0 ? r.height() : this.height;
        // Bounds of 90 by 60 with no font size set give 60 / 3 = 20px text.
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 3) : this.fontSize;
        textPaint.setTextSize(fontSize);
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down until the glyphs are vertically centered.
        canvas.drawText(text, width / 2,
                height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2),
                textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter apply to the text paint only; the shape fill and the border are
        // not changed.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the colors are.
        return PixelFormat.TRANSLUCENT;
    }

}
