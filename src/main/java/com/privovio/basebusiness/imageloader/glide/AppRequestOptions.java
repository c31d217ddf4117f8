package com.privovio.basebusiness.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Narrows every chained option method's return type to AppRequestOptions so call chains keep this
 * type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
	@Override
	public AppRequestOptions apply(BaseRequestOptions<?> other) {
		// Each cast holds because the superclass methods return this or a clone of this.
		return (AppRequestOptions) super.apply(other);
	}

	@Override
	public AppRequestOptions b() {
		return (AppRequestOptions) super.b();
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
	public AppRequestOptions m() {
		return (AppRequestOptions) super.m();
	}

	@Override
	public AppRequestOptions n() {
		return (AppRequestOptions) super.n();
	}

	@Override
	public AppRequestOptions downsample(DownsampleStrategy strategy) {
		return (AppRequestOptions) super.downsample(strategy);
	}

	@Override
	public AppRequestOptions p(int resourceId) {
		return (AppRequestOptions) super.p(resourceId);
	}

	@Override
	public AppRequestOptions r(Drawable drawable) {
		return (AppRequestOptions) super.r(drawable);
	}

	@Override
	public AppRequestOptions e0() {
		// Calls super without using its result and returns this, so the chain stays on this
		// instance.
		super.e0();
		return this;
	}

	@Override
	public AppRequestOptions f0() {
		return (AppRequestOptions) super.f0();
	}

	@Override
	public AppRequestOptions g0() {
		return (AppRequestOptions) super.g0();
	}

	@Override
	public AppRequestOptions h0() {
		return (AppRequestOptions) super.h0();
	}

	@Override
	public AppRequestOptions override(int overrideWidth, int overrideHeight) {
		return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	public AppRequestOptions m0(int placeholderResId) {
		return (AppRequestOptions) super.m0(placeholderResId);
	}

	@Override
	public AppRequestOptions OnModelClickListener(Drawable placeholderDrawable) {
		return (AppRequestOptions) super.n0(placeholderDrawable);
	}

	@Override
	public AppRequestOptions priority(Priority priority) {
		return (AppRequestOptions) super.priority(priority);
	}

	@Override
	public <Y> AppRequestOptions set(Option<Y> option, Y value) {
		return (AppRequestOptions) super.set(option, value);
	}

	@Override
	public AppRequestOptions v0(f_2 key) {
		return (AppRequestOptions) super.v0(key);
	}

	@Override
	public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestOptions x0(boolean skipMemoryCache) {
		return (AppRequestOptions) super.x0(skipMemoryCache);
	}

	@Override
	public AppRequestOptions y0(Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.y0(transformation);
	}

	@Override
	public AppRequestOptions D0(boolean isTransformationRequired) {
		return (AppRequestOptions) super.D0(isTransformationRequired);
	}
}
