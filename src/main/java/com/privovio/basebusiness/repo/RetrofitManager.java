/*
 * Creates and caches Retrofit service proxies by interface, so each interface is built once per
 * manager instance. The Retrofit instance arrives as a Lazy set by RetrofitManagerInjector and is
 * resolved on the first cache miss.
 */
package com.privovio.basebusiness.repo;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class RetrofitManager {

    Lazy<Retrofit> retrofitProvider;

    @Inject
    public RetrofitManager() {
        super();
        app.core.log.AnalyticsTracker.getInstance().getLogger("http", "RetrofitManager");
    }

    /**
     * Synchronized so that concurrent first calls cannot create two proxies. The cache map is
     * created on the first call, and the key is the constant prefix followed by the interface's
     * canonical name.
     */
    public synchronized <T> T getService(Class<T> service) {
        if (serviceCache == null) {
            serviceCache = new HashMap<>();
        }
        T mService = (T) serviceCache.get(suffix + service.getCanonicalName());
        if (mService == null) {
            mService = retrofitProvider.get().create(service);
            serviceCache.put(suffix + service.getCanonicalName(), mService);
        }
        return mService;
    }

    private Map<String, Object> serviceCache;

    /**
     * Prepended to every cache key, despite its name.
     */
    private static final String suffix = "cell_based";
}
