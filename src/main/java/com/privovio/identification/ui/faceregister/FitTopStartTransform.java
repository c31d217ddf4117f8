/*
 * A Glide transformation that scales the source picture by outWidth divided by the source width
 * and draws it from the origin into a pooled bitmap of the requested size. The top-left corner
 * stays fixed, and anything below outHeight after scaling is cut off. equals, hashCode and
 * updateDiskCacheKey all rest on the one fixed ID, so Glide treats every instance as the same
 * transformation when it caches.
 */
package com.privovio.identification.ui.faceregister;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Scales the picture to fill the view's width and keeps its top-start corner in place, cutting off
 * what falls below the view.
 */
public class FitTopStartTransform extends BitmapTransformation {

  private static final String ID = "com.privovio.identification.ui.faceregister.FitTopStartTransform";

  @Override
  protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // Only the width sets the scale. A 500 px wide source drawn into a 1000 px target gives 2.0,
    // and the height grows by the same factor.
    float scale = outWidth / (float) toTransform.getWidth();
    // getConfig can return null, and the pool needs a config to hand out a bitmap, so ARGB_8888 is
    // used in that case.
    Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap result = pool.get(outWidth, outHeight, config);
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    return result;
  }

  /**
   * All instances compare equal because the transformation has no parameters, which matches the
   * constant hashCode.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof FitTopStartTransform;
  }

  @Override
  public int hashCode() {
    return ID.hashCode();
  }

  /**
   * The cache key is just the ID bytes, so changing ID invalidates earlier disk-cached results of
   * this transformation.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID.getBytes(CHARSET));
  }
}
