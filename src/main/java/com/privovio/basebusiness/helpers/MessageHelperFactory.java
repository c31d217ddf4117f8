/*
 * Dagger factory for BaseContext. Each get call constructs a new BaseContext from the
 * SessionManager provider, then sets its Gson, LocationPreferences and AppPreferences fields
 * through ErrorMessageInjector, calling each provider once per call. create only stores the four
 * providers.
 */
package com.privovio.basebusiness.helpers;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHelperFactory implements Factory<BaseContext> {
    private final Provider<SessionManager> configProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<LocationPreferences> loggerProvider;

    private final Provider<AppPreferences> cacheProvider;

    public MessageHelperFactory(Provider<SessionManager> configProvider, Provider<Gson> gsonProvider, Provider<LocationPreferences> loggerProvider, Provider<AppPreferences> cacheProvider) {
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
    }

    public static MessageHelperFactory create(Provider<SessionManager> configProvider, Provider<Gson> gsonProvider, Provider<LocationPreferences> loggerProvider, Provider<AppPreferences> cacheProvider) {
        return new MessageHelperFactory(configProvider, gsonProvider, loggerProvider, cacheProvider);
    }

    /**
     * Supplies only the SessionManager; the gson, mLocationPreference and siteSettings fields stay
     * unset until the injector methods run.
     */
    public static BaseContext newInstance(SessionManager config) {
        return new BaseContext(config);
    }

    @Override
    public BaseContext get() {
        // Injection runs before the return, so the caller receives a BaseContext with every field
        // this factory handles already set.
        BaseContext instance = newInstance(this.configProvider.get());
        ErrorMessageInjector.injectGson(instance, this.gsonProvider.get());
        ErrorMessageInjector.injectLogger(instance, this.loggerProvider.get());
        ErrorMessageInjector.injectCache(instance, this.cacheProvider.get());
        return instance;
    }
}
