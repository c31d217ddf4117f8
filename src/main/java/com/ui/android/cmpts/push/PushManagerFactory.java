/*
 * Dagger factory whose get() builds a new PushManager and fills five fields through
 * PushManagerInjector, in the order repository, session, preferences, context and account remote
 * source. Each provider is asked again on every call, so whether instances are shared depends on
 * the providers' own scoping. create is only a static route to the constructor.
 */
package com.ui.android.cmpts.push;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.repo.AppRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushManagerFactory implements Factory<PushManager> {
    private final Provider<AppRepository> arg0Provider;

    private final Provider<SessionManager> arg1Provider;

    private final Provider<AppPreferences> arg2Provider;

    private final Provider<Context> arg3Provider;

    private final Provider<AccountRemoteSource> arg4Provider;

    public PushManagerFactory(Provider<AppRepository> arg0, Provider<SessionManager> arg1,
            Provider<AppPreferences> arg2, Provider<Context> arg3,
            Provider<AccountRemoteSource> arg4) {
        this.arg0Provider = arg0;
        this.arg1Provider = arg1;
        this.arg2Provider = arg2;
        this.arg3Provider = arg3;
        this.arg4Provider = arg4;
    }

    @Override
    public PushManager get() {
        // A PushManager from newInstance is not ready until all five setters below have run.
        PushManager instance = newInstance();
        PushManagerInjector.setDataLoader(instance, arg0Provider.get());
        PushManagerInjector.setSession(instance, arg1Provider.get());
        PushManagerInjector.setPreferences(instance, arg2Provider.get());
        PushManagerInjector.setContext(instance, arg3Provider.get());
        PushManagerInjector.setApi(instance, arg4Provider.get());
        return instance;
    }

    public static PushManagerFactory create(Provider<AppRepository> arg0,
            Provider<SessionManager> arg1, Provider<AppPreferences> arg2, Provider<Context> arg3,
            Provider<AccountRemoteSource> arg4) {
        return new PushManagerFactory(arg0, arg1, arg2, arg3, arg4);
    }

    public static PushManager newInstance() {
        return new PushManager();
    }
}
