/*
 * Builds LoginPresenter objects for Dagger's Factory interface in two stages: a constructor call
 * with the LoginView, then eight field assignments through LoginPresenterMembers. The factory
 * holds javax.inject providers rather than values, so no dependency is resolved until get() runs.
 * Each get() call asks every provider once and returns a new presenter. The static create and
 * newInstance methods let callers build the factory, or a bare presenter without the field
 * assignments.
 */
package com.privovio.login.ui.login;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.ui.LoginResultHandler;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final javax.inject.Provider<LoginView> viewProvider;

  private final javax.inject.Provider<ErrorToaster> serviceProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SessionManager> networkProvider;

  private final javax.inject.Provider<LoginRepository> repositoryProvider;

  private final javax.inject.Provider<LoginFragment> fragmentProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<AppPreferences> analyticsProvider;

  private final javax.inject.Provider<LoginResultHandler> navigatorProvider;

  /**
   * Providers are stored as passed and none is called or null-checked here, so a null provider
   * only fails later inside get().
   */
  public LoginPresenterFactory(javax.inject.Provider<LoginView> viewProvider,
      javax.inject.Provider<ErrorToaster> serviceProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionManager> networkProvider, javax.inject.Provider<LoginRepository> repositoryProvider,
      javax.inject.Provider<LoginFragment> fragmentProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<AppPreferences> analyticsProvider, javax.inject.Provider<LoginResultHandler> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.fragmentProvider = fragmentProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static LoginPresenterFactory create(javax.inject.Provider<LoginView> viewProvider,
      javax.inject.Provider<ErrorToaster> serviceProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionManager> networkProvider, javax.inject.Provider<LoginRepository> repositoryProvider,
      javax.inject.Provider<LoginFragment> fragmentProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<AppPreferences> analyticsProvider, javax.inject.Provider<LoginResultHandler> navigatorProvider) {
    return new LoginPresenterFactory(viewProvider, serviceProvider, contextProvider, networkProvider, repositoryProvider, fragmentProvider, gsonProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * Returns a presenter whose injected fields are still unset; a caller that skips get() must
   * assign them through LoginPresenterMembers itself.
   */
  public static LoginPresenter newInstance(LoginView view) {
    return new LoginPresenter(view);
  }

  @Override
  public LoginPresenter get() {
    // The view is resolved first because it is the only constructor argument; every field below is
    // set after the constructor returns, so the constructor cannot rely on any of them.
    LoginPresenter instance = newInstance(viewProvider.get());
    // Each setter writes a single field and none reads another, so the order of these eight calls
    // carries no dependency.
    LoginPresenterMembers.setBaseService(instance, serviceProvider.get());
    LoginPresenterMembers.setContext(instance, contextProvider.get());
    LoginPresenterMembers.setNetworkService(instance, networkProvider.get());
    LoginPresenterMembers.setRepository(instance, repositoryProvider.get());
    LoginPresenterMembers.setFragment(instance, fragmentProvider.get());
    LoginPresenterMembers.setGson(instance, gsonProvider.get());
    LoginPresenterMembers.setAnalytics(instance, analyticsProvider.get());
    LoginPresenterMembers.setNavigator(instance, navigatorProvider.get());
    return instance;
  }
}
