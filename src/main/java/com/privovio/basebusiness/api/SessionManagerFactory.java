/*
 * Dagger Factory that creates a CloudFrontCookieInterceptor per get call. It fills five fields
 * through SessionManagerMembersInjector: session, Gson, ApiEndpoints, Context and
 * LocationPreferences. Each get asks every provider again, so whether these objects are shared
 * between interceptors depends on how the providers are bound. The interceptor's field names
 * differ from the provider names here; the mapping lives in the injector.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<CloudFrontCookieInterceptor> {
    private final Provider<SessionManager> sessionProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ApiEndpoints> endpointsProvider;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the LocationPreferences that ends up in the interceptor's mLocationPreference
     * field.
     */
    private final Provider<LocationPreferences> siteInfoProvider;

    public SessionManagerFactory(Provider<SessionManager> sessionProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<ApiEndpoints> endpointsProvider,
                                 Provider<Context> contextProvider,
                                 Provider<LocationPreferences> siteInfoProvider) {
        this.sessionProvider = sessionProvider;
        this.gsonProvider = gsonProvider;
        this.endpointsProvider = endpointsProvider;
        this.contextProvider = contextProvider;
        this.siteInfoProvider = siteInfoProvider;
    }

    public static SessionManagerFactory create(Provider<SessionManager> sessionProvider,
                                               Provider<Gson> gsonProvider,
                                               Provider<ApiEndpoints> endpointsProvider,
                                               Provider<Context> contextProvider,
                                               Provider<LocationPreferences> siteInfoProvider) {
        return new SessionManagerFactory(sessionProvider, gsonProvider, endpointsProvider, contextProvider, siteInfoProvider);
    }

    /**
     * Instance with every field null. Call get, or inject all five fields yourself, before using
     * it.
     */
    public static CloudFrontCookieInterceptor newInstance() {
        return new CloudFrontCookieInterceptor();
    }

    @Override
    public CloudFrontCookieInterceptor get() {
        // The injection order is fixed, but each setter writes a separate field, so no step
        // depends on another.
        CloudFrontCookieInterceptor instance = newInstance();
        SessionManagerMembersInjector.setSession(instance, this.sessionProvider.get());
        SessionManagerMembersInjector.setGson(instance, this.gsonProvider.get());
        SessionManagerMembersInjector.setEndpoints(instance, this.endpointsProvider.get());
        SessionManagerMembersInjector.setContext(instance, this.contextProvider.get());
        SessionManagerMembersInjector.setSiteInfo(instance, this.siteInfoProvider.get());
        return instance;
    }
}
