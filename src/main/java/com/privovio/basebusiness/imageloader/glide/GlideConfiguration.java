/*
 * App-wide Glide setup. It routes GlideUrl loads through an OkHttp loader that uses the app
 * component's retrofitClient(). It also enlarges the memory cache and bitmap pool beyond Glide's
 * computed defaults and sets Glide's log level.
 */
package com.privovio.basebusiness.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.privovio.basebusiness.App;

import java.io.InputStream;

public class GlideConfiguration extends AppGlideModule {

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// Replaces Glide's default network loader for GlideUrl, including CacheKeyUrl models, with
		// the OkHttp one.
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(App.getComponent(context).retrofitClient()));
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
				.build();
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

		// Both sizes are 1.2 times the device default and truncated to int, e.g. a 20,000,000-byte
		// default becomes 24,000,000.
		int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
		int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);

		builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));

		builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

		builder.setLogLevel(6);
	}

	@Override
	public boolean isManifestParsingEnabled() {
		// Glide does not look for modules declared in the manifest.
		return false;
	}
}
