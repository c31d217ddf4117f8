/*
 * A Dagger factory that builds LoginSsoPresenter in two steps. The constructor gets only the view,
 * and every other dependency is then written into its fields through
 * LoginSsoPresenter_MembersInjector. Each get() makes a new presenter and pulls a value from every
 * provider, so whether presenters share a repository or context depends on how those providers are
 * scoped. The static create and newInstance build the factory or a bare presenter without going
 * through get().
 */
package com.privovio.login.ui.sso;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.ui.LoginResultHandler;

public final class LoginSsoPresenter_Factory implements dagger.internal.Factory<LoginSsoPresenter> {
    /**
     * One provider per dependency. loginRepository fills the presenter's loginManager field and
     * sessionManager fills userSession; the others match their field names.
     */
    private final javax.inject.Provider<LoginSsoView> view;
    private final javax.inject.Provider<LoginSsoFragment> fragment;
    private final javax.inject.Provider<LoginRepository> loginRepository;
    private final javax.inject.Provider<SessionManager> sessionManager;
    private final javax.inject.Provider<ErrorToaster> messageHandler;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<com.google.gson.Gson> gson;
    private final javax.inject.Provider<AppPreferences> dataCache;
    private final javax.inject.Provider<LoginResultHandler> router;

    public LoginSsoPresenter_Factory(javax.inject.Provider<LoginSsoView> view, javax.inject.Provider<LoginSsoFragment> fragment, javax.inject.Provider<LoginRepository> loginRepository, javax.inject.Provider<SessionManager> sessionManager, javax.inject.Provider<ErrorToaster> messageHandler, javax.inject.Provider<Context> context, javax.inject.Provider<com.google.gson.Gson> gson, javax.inject.Provider<AppPreferences> dataCache, javax.inject.Provider<LoginResultHandler> router) {
        this.view = view;
        this.fragment = fragment;
        this.loginRepository = loginRepository;
        this.sessionManager = sessionManager;
        this.messageHandler = messageHandler;
        this.context = context;
        this.gson = gson;
        this.dataCache = dataCache;
        this.router = router;
    }

    @Override
    public LoginSsoPresenter get() {
        // Construction comes first because the injector methods write into an existing instance.
        // Until all eight calls below have run, the remaining fields are null, so nothing may use
        // the presenter in between.
        LoginSsoPresenter instance = newInstance(this.view.get());
        LoginSsoPresenter_MembersInjector.injectFragment(instance, this.fragment.get());
        LoginSsoPresenter_MembersInjector.injectLoginManager(instance, this.loginRepository.get());
        LoginSsoPresenter_MembersInjector.injectUserSession(instance, this.sessionManager.get());
        LoginSsoPresenter_MembersInjector.injectMessageHandler(instance, this.messageHandler.get());
        LoginSsoPresenter_MembersInjector.injectContext(instance, this.context.get());
        LoginSsoPresenter_MembersInjector.injectGson(instance, this.gson.get());
        LoginSsoPresenter_MembersInjector.injectDataCache(instance, this.dataCache.get());
        LoginSsoPresenter_MembersInjector.injectRouter(instance, this.router.get());
        return instance;
    }

    public static LoginSsoPresenter_Factory create(javax.inject.Provider<LoginSsoView> view, javax.inject.Provider<LoginSsoFragment> fragment, javax.inject.Provider<LoginRepository> loginRepository, javax.inject.Provider<SessionManager> sessionManager, javax.inject.Provider<ErrorToaster> messageHandler, javax.inject.Provider<Context> context, javax.inject.Provider<com.google.gson.Gson> gson, javax.inject.Provider<AppPreferences> dataCache, javax.inject.Provider<LoginResultHandler> router) {
        return new LoginSsoPresenter_Factory(view, fragment, loginRepository, sessionManager, messageHandler, context, gson, dataCache, router);
    }

    /**
     * Returns a presenter with only the view set. Its other fields stay null until injected.
     */
    public static LoginSsoPresenter newInstance(LoginSsoView view) {
        return new LoginSsoPresenter(view);
    }
}
