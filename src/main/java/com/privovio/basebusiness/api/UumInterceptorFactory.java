/*
 * Dagger Factory building a UumInterceptor per get call. It fills six fields through
 * UumInterceptorMembersInjector: session, Gson, ApiEndpoints, Context, AppPreferences and
 * LocationPreferences. The interceptor caches its user agent per instance, so each instance from
 * get starts with an empty cache. That cache is filled on the instance's first non-media request.
 * Every provider is asked again on each call.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UumInterceptorFactory implements Factory<UumInterceptor> {
    private final Provider<SessionManager> sessionProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * The ApiEndpoints decides which requests count as media and go out without added headers.
     */
    private final Provider<ApiEndpoints> endpointsProvider;

    private final Provider<Context> contextProvider;

    /**
     * AppPreferences supplies the fingerprint and device ids that become request headers.
     */
    private final Provider<AppPreferences> settingsProvider;

    /**
     * LocationPreferences supplies the checked building id sent as site_id.
     */
    private final Provider<LocationPreferences> siteInfoProvider;

    public UumInterceptorFactory(Provider<SessionManager> sessionProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<ApiEndpoints> endpointsProvider,
                                 Provider<Context> contextProvider,
                                 Provider<AppPreferences> settingsProvider,
                                 Provider<LocationPreferences> siteInfoProvider) {
        this.sessionProvider = sessionProvider;
        this.gsonProvider = gsonProvider;
        this.endpointsProvider = endpointsProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.siteInfoProvider = siteInfoProvider;
    }

    public static UumInterceptorFactory create(Provider<SessionManager> sessionProvider,
                                               Provider<Gson> gsonProvider,
                                               Provider<ApiEndpoints> endpointsProvider,
                                               Provider<Context> contextProvider,
                                               Provider<AppPreferences> settingsProvider,
                                               Provider<LocationPreferences> siteInfoProvider) {
        return new UumInterceptorFactory(sessionProvider, gsonProvider, endpointsProvider, contextProvider, settingsProvider, siteInfoProvider);
    }

    /**
     * Bare interceptor whose fields are null. intercept reads endpoints first, so the interceptor
     * needs injection before it is used.
     */
    public static UumInterceptor newInstance() {
        return new UumInterceptor();
    }

    @Override // javax.inject.Provider
    public UumInterceptor get() {
        // All six fields are set before return. The order does not matter, since each setter
        // touches only its own field.
        UumInterceptor instance = newInstance();
        UumInterceptorMembersInjector.setSession(instance, this.sessionProvider.get());
        UumInterceptorMembersInjector.setGson(instance, this.gsonProvider.get());
        UumInterceptorMembersInjector.setEndpoints(instance, this.endpointsProvider.get());
        UumInterceptorMembersInjector.setContext(instance, this.contextProvider.get());
        UumInterceptorMembersInjector.setSettings(instance, this.settingsProvider.get());
        UumInterceptorMembersInjector.setSiteInfo(instance, this.siteInfoProvider.get());
        return instance;
    }
}
