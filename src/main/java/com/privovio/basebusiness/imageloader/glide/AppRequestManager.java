/*
 * Glide RequestManager that hands out AppRequestBuilder and keeps its default options as
 * AppRequestOptions. Every request starts in as(), and asBitmap, asDrawable, asGif and the load
 * helpers call Glide methods that build through as(). Because of that, their casts to
 * AppRequestBuilder hold.
 */
package com.privovio.basebusiness.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {

	public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
		super(glide, lifecycle, requestManagerTreeNode, context);
	}

	@Override
	protected void setRequestOptions(RequestOptions options) {
		if (options instanceof AppRequestOptions) {
			super.setRequestOptions(options);
		} else {
			// Plain options are copied into a new AppRequestOptions, so the stored defaults always
			// have the app type.
			super.setRequestOptions(new AppRequestOptions().apply(options));
		}
	}

	@Override
	public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
		// Creates every builder this manager returns, including those made by the super calls
		// below.
		return new AppRequestBuilder<ResourceType>(glide, this, resourceClass, context);
	}

	@Override
	public AppRequestBuilder<Bitmap> asBitmap() {
		return (AppRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	public AppRequestBuilder<Drawable> asDrawable() {
		return (AppRequestBuilder<Drawable>) super.asDrawable();
	}

	public AppRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
		return (AppRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
	}

	/**
	 * Each load helper goes through super.load, which starts from asDrawable and so from as()
	 * above.
	 */
	public AppRequestBuilder<Drawable> loadUri(Uri uri) {
		return (AppRequestBuilder<Drawable>) super.load(uri);
	}

	@Override
	public AppRequestBuilder<Drawable> load(File file) {
		return (AppRequestBuilder<Drawable>) super.load(file);
	}

	public AppRequestBuilder<Drawable> loadResource(Integer resourceId) {
		return (AppRequestBuilder<Drawable>) super.load(resourceId);
	}

	public AppRequestBuilder<Drawable> loadModel(Object model) {
		return (AppRequestBuilder<Drawable>) super.load(model);
	}

	public AppRequestBuilder<Drawable> loadBytes(byte[] model) {
		return (AppRequestBuilder<Drawable>) super.load(model);
	}

}
