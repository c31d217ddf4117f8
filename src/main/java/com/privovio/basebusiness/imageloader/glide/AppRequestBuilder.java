package com.privovio.basebusiness.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose overrides only narrow return types to AppRequestBuilder for fluent
 * chaining.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * Package-private: instances come from AppRequestManager.as.
	 */
	AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public AppRequestBuilder<TranscodeType> m0(int resourceId) {
		return (AppRequestBuilder) super.m0(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> n0(Drawable placeholderDrawable) {
		return (AppRequestBuilder) super.n0(placeholderDrawable);
	}

	@Override
	public AppRequestBuilder<TranscodeType> priority(Priority priority) {
		return (AppRequestBuilder) super.priority(priority);
	}

	@Override
	public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> key, Y value) {
		return (AppRequestBuilder) super.set(key, value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> v0(f_2 key) {
		return (AppRequestBuilder) super.v0(key);
	}

	@Override
	public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestBuilder<TranscodeType> x0(boolean skipMemoryCache) {
		return (AppRequestBuilder) super.x0(skipMemoryCache);
	}

	@Override
	public AppRequestBuilder<TranscodeType> y0(Transformation<Bitmap> transformation) {
		return (AppRequestBuilder) super.y0(transformation);
	}

	@Override
	public AppRequestBuilder<TranscodeType> D0(boolean isTransformationRequired) {
		return (AppRequestBuilder) super.D0(isTransformationRequired);
	}

	@Override
	public AppRequestBuilder<TranscodeType> E0(RequestListener<TranscodeType> targetListener) {
		// Super's result is ignored and this is returned, keeping the same builder in the chain.
		super.E0(targetListener);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
		return (AppRequestBuilder) super.apply(requestOptions);
	}

	/**
	 * Readable aliases: centerCrop, centerInside, circleCrop and fitCenter forward to d, e, g and
	 * s.
	 */
	public AppRequestBuilder<TranscodeType> centerCrop() {
		return (AppRequestBuilder) super.d();
	}

	public AppRequestBuilder<TranscodeType> centerInside() {
		return (AppRequestBuilder) super.e();
	}

	public AppRequestBuilder<TranscodeType> circleCrop() {
		return (AppRequestBuilder) super.g();
	}

	@Override
	public AppRequestBuilder<TranscodeType> clone() {
		return (AppRequestBuilder) super.clone();
	}

	@Override
	public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
		return (AppRequestBuilder) super.decode(resourceClass);
	}

	@Override
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return (AppRequestBuilder) super.diskCacheStrategy(strategy);
	}

	@Override
	public AppRequestBuilder<TranscodeType> m() {
		return (AppRequestBuilder) super.m();
	}

	@Override
	public AppRequestBuilder<TranscodeType> n() {
		return (AppRequestBuilder) super.n();
	}

	@Override
	public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (AppRequestBuilder) super.downsample(strategy);
	}

	@Override
	public AppRequestBuilder<TranscodeType> p(int resourceId) {
		return (AppRequestBuilder) super.p(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> r(Drawable drawable) {
		return (AppRequestBuilder) super.r(drawable);
	}

	public AppRequestBuilder<TranscodeType> fitCenter() {
		return (AppRequestBuilder) super.s();
	}

	public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
		// listener forwards to U0.
		return (AppRequestBuilder) super.U0(requestListener);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Uri uri) {
		// load(Uri), load(File) and Y0 call super and return this rather than casting its result.
		super.load(uri);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(File file) {
		super.load(file);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
		return (AppRequestBuilder) super.load(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> Y0(Object model) {
		super.Y0(model);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(byte[] bytes) {
		return (AppRequestBuilder) super.load(bytes);
	}

	@Override
	public AppRequestBuilder<TranscodeType> f0() {
		return (AppRequestBuilder) super.f0();
	}

	@Override
	public AppRequestBuilder<TranscodeType> g0() {
		return (AppRequestBuilder) super.g0();
	}

	@Override
	public AppRequestBuilder<TranscodeType> h0() {
		return (AppRequestBuilder) super.h0();
	}

	@Override
	public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
		return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
	}
}
