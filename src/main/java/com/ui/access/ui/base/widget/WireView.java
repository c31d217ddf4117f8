/*
 * Draws a wiring diagram: a background bitmap plus small overlay bitmaps (stitches, blue lights
 * and a power icon) placed at fixed design coordinates wherever a matching config has the value
 * "on". setWiringData stores the filtered configs and the flags, and onDraw always paints the
 * background but paints overlays only when active is true and configs is set. Every position
 * passes through toScaledDp or toScaledDpOffset and buildMatrix with the shared scale, which
 * onMeasure derives from an exact width, so artwork and coordinates scale together.
 */
package com.ui.access.ui.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ui.access.AccessDrawableIds;
import com.ui.access.AccessStyleable;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.device.DeviceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WireView extends View {
    /**
     * Diagram size in design dp: 425 is the 385 body plus a 20 dp band at top and bottom (385 + 2
     * × 20).
     */
    float designWidth = 308;
    float designHeightWithMargin = 425;
    float designHeight = 385;

    /**
     * marginOffset is the top band removed from y positions when hasVerticalMargin is false; scale
     * stays 1 until a width or scale is set.
     */
    float leftMargin = 14;
    float marginOffset = 20;
    float scale = 1;
    boolean hasVerticalMargin = true;

    boolean darkPower;//power icon color
    boolean active;//wiring states are drawn only when set

    /**
     * Decoded once in the constructor and reused by every draw; only the matrix scale changes
     * their on-screen size.
     */
    Bitmap background, stitchLeft, stitchRight, lightBlue, powerBitmap, powerBitmapWhite;
    /**
     * Pixel values that updateDimensions recomputes each time scale goes through
     * setScaleWithoutInvalidate.
     */
    float scaledWidth;
    float leftX;

    float verticalMargin;

    /**
     * Filtered copy built by filterConfigs; while it is still null, onDraw skips every overlay.
     */
    List<DeviceConfig> configs;

    public WireView(Context context) {
        this(context, null);
    }

    public WireView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
                attrs, AccessStyleable.WireView);

        // Defaults to true, so a layout without this attribute keeps the 20 dp band.
        hasVerticalMargin = a.getBoolean(AccessStyleable.WireView_has_margin_vertical, true);
        Log.d("wys", "hasVeriticalMargin:" + hasVerticalMargin);
        a.recycle();

        initialize();
        loadBitmaps();
    }

    private void initialize() {

        updateDimensions();
    }

    /**
     * Multiplies design dp in pixels by scale; e.g. if dpToPixels(308) is 616 px and scale is 0.5,
     * scaledWidth becomes 308 px.
     */
    private void updateDimensions() {
        scaledWidth = toScaledDp(designWidth);
        float wiringHeight = getWiringViewHeight();

        leftX = toScaledDp(leftMargin);
        verticalMargin = toScaledDp(marginOffset);
    }

    /**
     * this.configs holds a new filtered list, not the caller's, so the check passes and triggers a
     * refilter and redraw unless null is passed before any list was set. active and darkPower are
     * stored regardless.
     */
    public void setWiringData(List<DeviceConfig> configs, boolean active, boolean darkPower) {
        this.active = active;
        this.darkPower = darkPower;
        if (this.configs != configs) {
            filterConfigs(configs);
            invalidate();
        }
    }

    /**
     * Keeps only non-null entries tagged input_state or wiring_state. A null argument gives an
     * empty list, which turns every state off, though the power icon still draws when active.
     */
    private void filterConfigs(List<DeviceConfig> c) {
        this.configs = new ArrayList<>();
        if (c != null) {
            for (DeviceConfig config : c) {
                if (config != null && ("input_state".equals(config.getTag()) || "wiring_state".equals(config.getTag()))) {
                    this.configs.add(config);
                }
            }
        }
    }


    /**
     * Returns "on" or "off" at random, in the same form as the config values compared against
     * "on".
     */
    public String getRandomState() {
        Random random = new Random();
        boolean s = random.nextBoolean();
        return s ? "on" : "off";
    }

    /**
     * Background first so every overlay lands on top; the port lights and power icon come before
     * the stitch layers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        if (configs == null || !active) {
            return;
        }
        drawPoe(canvas);
        drawWiringStates(canvas);
        drawWiring(canvas);

    }


    private void drawBackground(Canvas canvas) {
        canvas.drawColor(Color.WHITE);

        // With the margin on, the background is drawn verticalMargin down; without it, it starts
        // at y 0 and toScaledDpOffset shifts the other items up by the same 20 dp.
        canvas.drawBitmap(background, buildMatrix(leftX, getMarginVeritcal()), null);
    }

    private void drawWiringStates(Canvas canvas) {
        drawPlaceholder(canvas);
        drawPower12v(canvas);
        drawRen(canvas);
        drawRex(canvas);
        drawDps(canvas);
        drawRel(canvas);
    }

    private void drawPlaceholder(Canvas canvas) {
    }

    /**
     * Each pos/neg pair puts a left stitch at its row, another 20 dp lower, and a light node 2 dp
     * above the first only when both are on; here they sit at 120, 140 and 118 dp.
     */
    private void drawPower12v(Canvas canvas) {
        boolean pos = isStateOn("wiring_state_12v-pos");
        boolean neg = isStateOn("wiring_state_12v-neg");
        if (pos) {
            float stitchY = toScaledDpOffset(120);
            drawStitchLeft(canvas, stitchY);
        }

        if (neg) {
            float stitchY = toScaledDpOffset(140);
            drawStitchLeft(canvas, stitchY);
        }
        if (pos && neg) {
            float lightY = toScaledDpOffset(118);
            drawLightNode(canvas, lightY);
        }
    }

    /**
     * Same pattern as drawPower12v, with rows at 267 and 287 dp and the light at 265 dp.
     */
    private void drawDps(Canvas canvas) {
        boolean pos = isStateOn("wiring_state_dps-pos");
        boolean neg = isStateOn("wiring_state_dps-neg");
        if (pos) {
            float stitchY = toScaledDpOffset(267);
            drawStitchLeft(canvas, stitchY);
        }

        if (neg) {
            float stitchY = toScaledDpOffset(287);
            drawStitchLeft(canvas, stitchY);
        }
        if (pos && neg) {
            float lightY = toScaledDpOffset(265);
            drawLightNode(canvas, lightY);
        }
    }

    private void drawRen(Canvas canvas) {
        boolean pos = isStateOn("wiring_state_ren-pos");
        boolean neg = isStateOn("wiring_state_ren-neg");
        if (pos) {
            float stitchY = toScaledDpOffset(169);
            drawStitchLeft(canvas, stitchY);
        }

        if (neg) {
            float stitchY = toScaledDpOffset(189);
            drawStitchLeft(canvas, stitchY);
        }
        if (pos && neg) {
            float lightY = toScaledDpOffset(167);
            drawLightNode(canvas, lightY);
        }
    }

    private void drawRex(Canvas canvas) {
        boolean pos = isStateOn("wiring_state_rex-pos");
        boolean neg = isStateOn("wiring_state_rex-neg");
        if (pos) {
            float stitchY = toScaledDpOffset(218);
            drawStitchLeft(canvas, stitchY);
        }

        if (neg) {
            float stitchY = toScaledDpOffset(238);
            drawStitchLeft(canvas, stitchY);
        }
        if (pos && neg) {
            float lightY = toScaledDpOffset(216);
            drawLightNode(canvas, lightY);
        }
    }

    private void drawRel(Canvas canvas) {
        boolean pos = isStateOn("wiring_state_rel-pos");
        boolean neg = isStateOn("wiring_state_rel-neg");
        if (pos) {
            float stitchY = toScaledDpOffset(316);
            drawStitchLeft(canvas, stitchY);
        }

        if (neg) {
            float stitchY = toScaledDpOffset(336);
            drawStitchLeft(canvas, stitchY);
        }
        if (pos && neg) {
            float lightY = toScaledDpOffset(314);
            drawLightNode(canvas, lightY);
        }
    }



    /**
     * The three port lights share y 21 dp and sit 30 dp apart on x (141, 171, 201); the power icon
     * is drawn whether or not any port is on.
     */
    private void drawPoe(Canvas canvas) {
        boolean exit = isStateOn("wiring_state_poe-p1-exit");
        boolean enter = isStateOn("wiring_state_poe-p2-enter");
        boolean camera = isStateOn("wiring_state_poe-p3-camera");

        if (exit) {
            float lightX = toScaledDp(141);
            float lightY = toScaledDpOffset(21);
            canvas.drawBitmap(lightBlue, buildMatrix(lightX, lightY), null);
        }

        if (enter) {
            float lightX = toScaledDp(171);
            float lightY = toScaledDpOffset(21);
            canvas.drawBitmap(lightBlue, buildMatrix(lightX, lightY), null);
        }
        if (camera) {
            float lightX = toScaledDp(201);
            float lightY = toScaledDpOffset(21);
            canvas.drawBitmap(lightBlue, buildMatrix(lightX, lightY), null);
        }
        drawPowerIcon(canvas);
    }

    /**
     * x goes through toScaledDp and y through toScaledDpOffset, so only the vertical position
     * follows the margin setting.
     */
    private void drawPowerIcon(Canvas canvas) {
        float iconX = toScaledDp(64);
        float iconY = toScaledDpOffset(9);
        Bitmap bitmap = darkPower?powerBitmap:powerBitmapWhite;
        canvas.drawBitmap(bitmap, buildMatrix(iconX, iconY), null);
    }

    private void drawWiring(Canvas canvas) {
        drawLock(canvas);
        drawAux(canvas);
    }

    /**
     * Six right-side stitches at 92, 111, 130, 159, 179 and 199 dp. A group counts as joined when
     * its com is on together with no or nc; e.g. dry-com and dry-nc on gives dry true and one
     * light at (158, 133) dp.
     */
    private void drawLock(Canvas canvas) {
        boolean dryNo = isStateOn("wiring_state_lock-dry-no");
        boolean dryCom = isStateOn("wiring_state_lock-dry-com");
        boolean dryNc = isStateOn("wiring_state_lock-dry-nc");
        boolean wetNo = isStateOn("wiring_state_lock-wet-no");
        boolean wetCom = isStateOn("wiring_state_lock-wet-com");
        boolean wetNc = isStateOn("wiring_state_lock-wet-nc");

        if (dryNo) {
            float stitchY = toScaledDpOffset(92);
            drawStitchRight(canvas, stitchY);
        }
        if (dryCom) {
            float stitchY = toScaledDpOffset(111);
            drawStitchRight(canvas, stitchY);

        }
        if (dryNc) {
            float stitchY = toScaledDpOffset(130);
            drawStitchRight(canvas, stitchY);

        }
        if (wetNo) {
            float stitchY = toScaledDpOffset(159);
            drawStitchRight(canvas, stitchY);

        }
        if (wetCom) {
            float stitchY = toScaledDpOffset(179);
            drawStitchRight(canvas, stitchY);

        }
        if (wetNc) {
            float stitchY = toScaledDpOffset(199);
            drawStitchRight(canvas, stitchY);

        }

        boolean dry = dryCom && (dryNc || dryNo);
        boolean wet = wetCom && (wetNc || wetNo);

        // Both groups map to the same light at 133 dp, so dry, wet or both give the same picture.
        if (dry || wet) {
            float jointY = toScaledDpOffset(133);
            drawJoint(canvas, jointY, dry, wet);
        }
    }

    /**
     * Same layout as drawLock, shifted to rows 228 to 268 and 297 to 337 dp with its joint at 270
     * dp. The third dry key is looked up as aux-dry-cn, so only a config with that exact key shows
     * that stitch.
     */
    private void drawAux(Canvas canvas) {
        boolean dryNo = isStateOn("wiring_state_aux-dry-no");
        boolean dryCom = isStateOn("wiring_state_aux-dry-com");
        boolean dryNc = isStateOn("wiring_state_aux-dry-cn");
        boolean wetNo = isStateOn("wiring_state_aux-wet-no");
        boolean wetCom = isStateOn("wiring_state_aux-wet-com");
        boolean wetNc = isStateOn("wiring_state_aux-wet-nc");


        if (dryNo) {
            float stitchY = toScaledDpOffset(228);
            drawStitchRight(canvas, stitchY);
        }
        if (dryCom) {
            float stitchY = toScaledDpOffset(248);
            drawStitchRight(canvas, stitchY);

        }
        if (dryNc) {
            float stitchY = toScaledDpOffset(268);
            drawStitchRight(canvas, stitchY);

        }
        if (wetNo) {
            float stitchY = toScaledDpOffset(297);
            drawStitchRight(canvas, stitchY);

        }
        if (wetCom) {
            float stitchY = toScaledDpOffset(317);
            drawStitchRight(canvas, stitchY);

        }
        if (wetNc) {
            float stitchY = toScaledDpOffset(337);
            drawStitchRight(canvas, stitchY);

        }

        boolean dry = dryCom && (dryNc || dryNo);
        boolean wet = wetCom && (wetNc || wetNo);

        if (dry || wet) {
            float jointY = toScaledDpOffset(270);
            drawJoint(canvas, jointY, dry, wet);
        }
    }

    private void drawJoint(Canvas canvas, float y, boolean dry, boolean wet) {
        float jointX = toScaledDp(158);
        Bitmap bitmap = lightBlue;
        canvas.drawBitmap(bitmap, buildMatrix(jointX, y), null);
    }

    private void drawLightNode(Canvas canvas, float jointY) {
        float x = toScaledDp(118);
        Bitmap bitmap = lightBlue;
        canvas.drawBitmap(bitmap, buildMatrix(x, jointY), null);
    }

    /**
     * Right stitches are pinned at x 276 dp; left stitches use pixel x 0, which moves with neither
     * scale nor leftX.
     */
    private void drawStitchRight(Canvas canvas, float stitchY) {
        float stitchX = toScaledDp(276);
        Bitmap bitmap = stitchRight;
        canvas.drawBitmap(bitmap, buildMatrix(stitchX, stitchY), null);
    }

    private void drawStitchLeft(Canvas canvas, float stitchY) {
        float stitchX = 0;
        Bitmap bitmap = stitchLeft;
        canvas.drawBitmap(bitmap, buildMatrix(stitchX, stitchY), null);
    }

    /**
     * setScale then postTranslate scales each bitmap about its top-left corner and then moves it,
     * so translate values stay in screen pixels; the other order would scale the offsets too.
     */
    private Matrix buildMatrix(float translateX, float translateY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        return matrix;
    }

    /**
     * Must run before the first draw, since drawBackground draws background unconditionally.
     */
    private void loadBitmaps() {
        Resources resources = getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        background = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_wire_bg, options);
        stitchLeft = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_stitch_left, options);
        stitchRight = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_stitch_right, options);
        lightBlue = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_light_blue, options);
        powerBitmap = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_wiring_power, options);
        powerBitmapWhite = BitmapFactory.decodeResource(resources, AccessDrawableIds.ic_wiring_power_white, options);

    }

    /**
     * An exact width sets scale so the diagram fills it; e.g. if dpToPixels(308) is 616 px and the
     * width is 924 px, scale becomes 1.5 and the measured width is 924 px. Other spec modes keep
     * the current scale and report the scaled design size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setWidth(width);
        }

        setMeasuredDimension((int) toScaledDp(designWidth), (int) getWiringViewHeight());
    }

    private float getWiringViewHeight() {

        return toScaledDp(hasVerticalMargin ? designHeightWithMargin : designHeight);
    }

    private float getMarginVeritcal() {
        return hasVerticalMargin ? verticalMargin : 0;
    }

    float toScaledDp(float dp) {
        return AppUtils.dpToPixels(getContext(), dp) * scale;
    }

    /**
     * Used for y positions: with the margin off, 20 dp is subtracted first, so row 120 becomes 100
     * dp and items keep their place relative to the background.
     */
    float toScaledDpOffset(float dp) {
        float offsetDp = !hasVerticalMargin ? dp - marginOffset : dp;
        return AppUtils.dpToPixels(getContext(), offsetDp) * scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("wys", "onSizeChanged");
    }


    /**
     * Only redraws; the measured height changes at the next measure pass, which invalidate does
     * not request.
     */
    public void setHasVeriticalMargin(boolean txt) {
        hasVerticalMargin = txt;
        invalidate();
    }

    /**
     * setScaleWithoutInvalidate skips the redraw for callers such as onMeasure that are already
     * inside a layout pass.
     */
    public void setScale(float s) {
        setScaleWithoutInvalidate(s);
        invalidate();
    }

    public void setScaleWithoutInvalidate(float s) {
        scale = s;
        updateDimensions();
        Log.d("wys", "scale:" + s);
    }

    public void setWidth(float width) {
        // scale relative to the unscaled design width so repeated calls give the same result
        float s = width / AppUtils.dpToPixels(getContext(), designWidth);
        setScaleWithoutInvalidate(s);
    }

    public boolean isStateOn(String key) {
        return isTaggedStateOn(key, "");
    }

    /**
     * Answers from the first config whose key matches and, when tag is non-empty, whose tag
     * matches too; later duplicates are ignored. Only the exact value "on" gives true, and no
     * match gives false. configs must be non-null, and isStateOn passes an empty tag so only keys
     * are compared.
     */
    public boolean isTaggedStateOn(String key, String tag) {
        if (key != null && tag != null) {
            boolean hasTag = !TextUtils.isEmpty(tag);
            for (DeviceConfig config : configs) {
                if (config == null) {
                    continue;
                }
                boolean sameKey = key.equals(config.getKey());
                if (!sameKey) {
                    continue;
                }
                if (hasTag) {
                    boolean sameTag = tag.equals(config.getTag());
                    if (sameTag) {
                        return config.getValue().equals("on");
                    }
                } else {
                    return config.getValue().equals("on");
                }


            }
        }
        return false;
    }
}
