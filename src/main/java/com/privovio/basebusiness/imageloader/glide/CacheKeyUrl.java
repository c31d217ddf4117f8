package com.privovio.basebusiness.imageloader.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/**
 * GlideUrl whose cache identity can differ from the request URL.
 */
public class CacheKeyUrl extends GlideUrl {

	private String cacheKey;

	public CacheKeyUrl(String url, String cacheKey) {
		super(url);
		this.cacheKey = cacheKey;
	}

	public CacheKeyUrl(String url, String cacheKey, Headers headers) {
		// A null headers argument falls back to Headers.DEFAULT so the super constructor never receives
		// null.
		super(url, headers == null ? Headers.DEFAULT : headers);
		this.cacheKey = cacheKey;
	}

	@Override
	public String getCacheKey() {
		// A non-empty cacheKey replaces the URL-derived key, so the same image at changing URLs
		// hits one cache entry.
		if (!TextUtils.isEmpty(cacheKey)) {
			return cacheKey;
		}
		return super.getCacheKey();
	}
}
