package com.privovio.basebusiness.imageloader.glide;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.n.h_2;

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
		// A null headers argument falls back to h_2.a so the super constructor never receives
		// null.
		super(url, headers == null ? h_2.a : headers);
		this.cacheKey = cacheKey;
	}

	@Override
	public String c() {
		// A non-empty cacheKey replaces the URL-derived key, so the same image at changing URLs
		// hits one cache entry.
		if (!TextUtils.isEmpty(cacheKey)) {
			return cacheKey;
		}
		return super.c();
	}
}
