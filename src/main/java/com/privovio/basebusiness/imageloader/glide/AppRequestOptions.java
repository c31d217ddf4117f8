/*
 * RequestOptions subclass whose methods return AppRequestOptions, so options can be chained and
 * stored as this type. Each override delegates to Glide and casts the result. The casts rely on
 * the options or their clone keeping the runtime class. AppRequestManager.setRequestOptions wraps
 * any other RequestOptions into one of these. Once locked, these options cannot be changed in
 * place. With autoClone, a change goes to a copy instead.
 */
package com.privovio.basebusiness.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
	@Override
	public AppRequestOptions apply(BaseRequestOptions<?> other) {
		return (AppRequestOptions) super.apply(other);
	}

	@Override
	public AppRequestOptions autoClone() {
		return (AppRequestOptions) super.autoClone();
	}

	@Override
	public AppRequestOptions clone() {
		return (AppRequestOptions) super.clone();
	}

	@Override
	public AppRequestOptions decode(Class<?> resourceClass) {
		return (AppRequestOptions) super.decode(resourceClass);
	}

	@Override
	public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (AppRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public AppRequestOptions dontAnimate() {
		return (AppRequestOptions) super.dontAnimate();
	}

	@Override
	public AppRequestOptions dontTransform() {
		return (AppRequestOptions) super.dontTransform();
	}

	@Override
	public AppRequestOptions downsample(DownsampleStrategy strategy) {
		return (AppRequestOptions) super.downsample(strategy);
	}

	@Override
	public AppRequestOptions error(int resourceId) {
		return (AppRequestOptions) super.error(resourceId);
	}

	@Override
	public AppRequestOptions error(Drawable drawable) {
		return (AppRequestOptions) super.error(drawable);
	}

	/**
	 * After lock, changing these options throws unless autoClone was requested. The super result
	 * is not used, and this is returned instead.
	 */
	@Override
	public AppRequestOptions lock() {
		super.lock();
		return this;
	}

	/**
	 * Skips the transformation for a decoded type with none registered, instead of failing.
	 */
	@Override
	public AppRequestOptions optionalCenterCrop() {
		return (AppRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public AppRequestOptions optionalCenterInside() {
		return (AppRequestOptions) super.optionalCenterInside();
	}

	@Override
	public AppRequestOptions optionalCircleCrop() {
		return (AppRequestOptions) super.optionalCircleCrop();
	}

	@Override
	public AppRequestOptions override(int overrideWidth, int overrideHeight) {
		// Decode size in pixels, used instead of the target's measured size.
		return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	public AppRequestOptions placeholder(int placeholderResId) {
		return (AppRequestOptions) super.placeholder(placeholderResId);
	}

	@Override
	public AppRequestOptions placeholder(Drawable placeholderDrawable) {
		return (AppRequestOptions) super.placeholder(placeholderDrawable);
	}

	@Override
	public AppRequestOptions priority(Priority priority) {
		return (AppRequestOptions) super.priority(priority);
	}

	@Override
	public <Y> AppRequestOptions set(Option<Y> option, Y value) {
		return (AppRequestOptions) super.set(option, value);
	}

	/**
	 * The signature is part of the cache key, so changing it makes cached entries miss.
	 */
	@Override
	public AppRequestOptions signature(Key key) {
		return (AppRequestOptions) super.signature(key);
	}

	@Override
	public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
		// True skips the in-memory cache for this request only; the disk cache still applies.
		return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	public AppRequestOptions transform(Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.transform(transformation);
	}

	@Override
	public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
		return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
	}
}
