/*
 * A Glide RequestBuilder whose option methods return AppRequestBuilder, so call chains keep this
 * type and its extra helpers. Each override calls the Glide method and casts the result. The casts
 * rely on Glide returning this builder or a clone of it, and a clone keeps the runtime class.
 * AppRequestManager.as creates these builders. crossFade, retainLayout, fadeIn and cacheable
 * bundle common Glide settings under shorter names.
 */
package com.privovio.basebusiness.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * Package-private, so only code in this package, such as AppRequestManager.as, can create one.
	 */
	AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
		return (AppRequestBuilder) super.placeholder(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable) {
		return (AppRequestBuilder) super.placeholder(placeholderDrawable);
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
	public AppRequestBuilder<TranscodeType> signature(Key key) {
		return (AppRequestBuilder) super.signature(key);
	}

	@Override
	public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		// Scales the target size, e.g. 0.5 loads half the width and height. Glide accepts only
		// values from 0 to 1.
		return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (AppRequestBuilder) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
		return (AppRequestBuilder) super.transform(transformation);
	}

	@Override
	public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
		return (AppRequestBuilder) super.useAnimationPool(isTransformationRequired);
	}

	/**
	 * Adds to any listeners already set, and returns this directly instead of casting the super
	 * result.
	 */
	@Override
	public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> targetListener) {
		super.addListener(targetListener);
		return this;
	}

	@Override
	public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
		return (AppRequestBuilder) super.apply(requestOptions);
	}

	/**
	 * Readable aliases: centerCrop, centerInside, circleCrop and fitCenter forward to Glide's
	 * options of the same names.
	 */
	public AppRequestBuilder<TranscodeType> centerCrop() {
		return (AppRequestBuilder) super.centerCrop();
	}

	public AppRequestBuilder<TranscodeType> centerInside() {
		return (AppRequestBuilder) super.centerInside();
	}

	public AppRequestBuilder<TranscodeType> circleCrop() {
		return (AppRequestBuilder) super.circleCrop();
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
	public AppRequestBuilder<TranscodeType> dontAnimate() {
		return (AppRequestBuilder) super.dontAnimate();
	}

	@Override
	public AppRequestBuilder<TranscodeType> dontTransform() {
		return (AppRequestBuilder) super.dontTransform();
	}

	@Override
	public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (AppRequestBuilder) super.downsample(strategy);
	}

	@Override
	public AppRequestBuilder<TranscodeType> error(int resourceId) {
		return (AppRequestBuilder) super.error(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
		return (AppRequestBuilder) super.error(drawable);
	}

	public AppRequestBuilder<TranscodeType> fitCenter() {
		return (AppRequestBuilder) super.fitCenter();
	}

	/**
	 * Unlike addListener, this replaces any listeners set earlier with the single one given.
	 */
	public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
		// listener forwards to RequestBuilder.listener.
		return (AppRequestBuilder) super.listener(requestListener);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Uri uri) {
		// load(Uri), load(File) and load(Object) call super and return its result, cast to this type.
		return (AppRequestBuilder) super.load(uri);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(File file) {
		return (AppRequestBuilder) super.load(file);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
		return (AppRequestBuilder) super.load(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Object model) {
		return (AppRequestBuilder) super.load(model);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(byte[] bytes) {
		return (AppRequestBuilder) super.load(bytes);
	}

	/**
	 * The optional variants skip the transformation when the decoded type has none registered,
	 * instead of failing.
	 */
	@Override
	public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
		return (AppRequestBuilder) super.optionalCenterCrop();
	}

	@Override
	public AppRequestBuilder<TranscodeType> optionalCenterInside() {
		return (AppRequestBuilder) super.optionalCenterInside();
	}

	@Override
	public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
		return (AppRequestBuilder) super.optionalCircleCrop();
	}

	/**
	 * Fixes the decode size in pixels instead of using the target view's size.
	 */
	@Override
	public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
		return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
	}

	/**
	 * Cross-fades from the placeholder to the loaded image (drawable requests).
	 */
	@SuppressWarnings("unchecked")
	public AppRequestBuilder<TranscodeType> crossFade() {
		// DrawableTransitionOptions is cast to the raw TransitionOptions to pass generic checking,
		// because its type argument is Drawable and not TranscodeType.
		return (AppRequestBuilder) super.transition((TransitionOptions) DrawableTransitionOptions.withCrossFade());
	}

	/**
	 * Keeps the view's own layout: the image is shown as loaded, without a transformation.
	 */
	public AppRequestBuilder<TranscodeType> retainLayout() {
		return (AppRequestBuilder) super.dontTransform();
	}

	/**
	 * Fades the view in when the image is set.
	 */
	public AppRequestBuilder<TranscodeType> fadeIn() {
		// Uses the platform fade_in animation resource as the transition.
		return (AppRequestBuilder) super.transition(GenericTransitionOptions.<TranscodeType>with(android.R.anim.fade_in));
	}

	/**
	 * Keeps both the source data and the decoded image in the disk cache.
	 */
	public AppRequestBuilder<TranscodeType> cacheable() {
		// DiskCacheStrategy.ALL stores both the fetched data and the transformed result.
		return (AppRequestBuilder) super.diskCacheStrategy(DiskCacheStrategy.ALL);
	}
}
