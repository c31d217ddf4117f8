/*
 * Builds MfaPresenter objects for Dagger's Factory interface: get() constructs a presenter around
 * the MfaView, then assigns nine further dependencies through MfaPresenterMembers. Providers are
 * kept rather than resolved values, so nothing is looked up until get() runs. Each call asks every
 * provider once and returns a new presenter. The static create and newInstance methods build the
 * factory, or a presenter without any field assignment.
 */
package com.privovio.login.ui.mfa;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;

public final class MfaPresenterFactory implements dagger.internal.Factory<MfaPresenter> {
  private final javax.inject.Provider<MfaView> viewProvider;

  private final javax.inject.Provider<ErrorToaster> serviceProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SessionManager> networkProvider;

  private final javax.inject.Provider<LoginRepository> repositoryProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<AppPreferences> analyticsProvider;

  private final javax.inject.Provider<AccountHelper> authenticationProvider;

  /**
   * Supplies the PrivilegeChecker that setPermissionManager stores in categoryValidator; the
   * PermissionChecker from sessionProvider goes to privilegeValidator instead.
   */
  private final javax.inject.Provider<PrivilegeChecker> permissionProvider;

  private final javax.inject.Provider<PermissionChecker> sessionProvider;

  /**
   * Arguments are stored in the order given, without null checks, so a null provider surfaces only
   * as an exception when get() calls it.
   */
  public MfaPresenterFactory(javax.inject.Provider<MfaView> viewProvider,
      javax.inject.Provider<ErrorToaster> serviceProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionManager> networkProvider, javax.inject.Provider<LoginRepository> repositoryProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<AppPreferences> analyticsProvider,
      javax.inject.Provider<AccountHelper> authenticationProvider,
      javax.inject.Provider<PrivilegeChecker> permissionProvider, javax.inject.Provider<PermissionChecker> sessionProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationProvider = authenticationProvider;
    this.permissionProvider = permissionProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MfaPresenterFactory create(javax.inject.Provider<MfaView> viewProvider,
      javax.inject.Provider<ErrorToaster> serviceProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SessionManager> networkProvider, javax.inject.Provider<LoginRepository> repositoryProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<AppPreferences> analyticsProvider,
      javax.inject.Provider<AccountHelper> authenticationProvider,
      javax.inject.Provider<PrivilegeChecker> permissionProvider, javax.inject.Provider<PermissionChecker> sessionProvider) {
    return new MfaPresenterFactory(viewProvider, serviceProvider, contextProvider, networkProvider, repositoryProvider, gsonProvider, analyticsProvider, authenticationProvider, permissionProvider, sessionProvider);
  }

  /**
   * The returned presenter has only its view; every other dependency stays unset until
   * MfaPresenterMembers assigns it.
   */
  public static MfaPresenter newInstance(MfaView view) {
    return new MfaPresenter(view);
  }

  @Override
  public MfaPresenter get() {
    // The view is obtained first because the constructor needs it; the nine fields set below are
    // still unset while the constructor runs.
    MfaPresenter instance = newInstance(viewProvider.get());
    MfaPresenterMembers.setBaseService(instance, serviceProvider.get());
    MfaPresenterMembers.setContext(instance, contextProvider.get());
    MfaPresenterMembers.setNetworkService(instance, networkProvider.get());
    MfaPresenterMembers.setRepository(instance, repositoryProvider.get());
    MfaPresenterMembers.setGson(instance, gsonProvider.get());
    MfaPresenterMembers.setAnalytics(instance, analyticsProvider.get());
    // AccountHelper goes to authenticationHelper, and the two checkers below go to
    // categoryValidator and privilegeValidator respectively.
    MfaPresenterMembers.setAuthentication(instance, authenticationProvider.get());
    MfaPresenterMembers.setPermissionManager(instance, permissionProvider.get());
    MfaPresenterMembers.setSessionManager(instance, sessionProvider.get());
    return instance;
  }
}
