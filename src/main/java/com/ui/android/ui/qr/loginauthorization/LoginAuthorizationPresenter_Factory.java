/*
 * A Dagger Factory that builds LoginAuthorizationPresenter from four providers. The view provider
 * feeds the constructor. The other three are then written into the presenter's fields through
 * LoginAuthorizationPresenter_MembersInjector. Each get call creates a new presenter.
 */
package com.ui.android.ui.qr.loginauthorization;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginAuthorizationPresenter_Factory implements Factory<LoginAuthorizationPresenter> {
  private final Provider<LoginAuthorizationView> viewProvider;

  private final Provider<AccountRemoteSource> userApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoginAuthorizationActivity> activityProvider;

  public LoginAuthorizationPresenter_Factory(Provider<LoginAuthorizationView> viewProvider,
      Provider<AccountRemoteSource> userApiProvider, Provider<Context> contextProvider,
      Provider<LoginAuthorizationActivity> activityProvider) {
    this.viewProvider = viewProvider;
    this.userApiProvider = userApiProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginAuthorizationPresenter get() {
    // Only the view reaches the constructor; the other dependencies are set on the instance
    // afterwards.
    LoginAuthorizationPresenter instance = newInstance(viewProvider.get());
    LoginAuthorizationPresenter_MembersInjector.injectUserApi(instance, userApiProvider.get());
    LoginAuthorizationPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The activity comes from its own provider and goes into the presenter's activity field,
    // separately from the view passed to the constructor.
    LoginAuthorizationPresenter_MembersInjector.injectView(instance, activityProvider.get());
    return instance;
  }

  public static LoginAuthorizationPresenter_Factory create(
      Provider<LoginAuthorizationView> viewProvider, Provider<AccountRemoteSource> userApiProvider,
      Provider<Context> contextProvider, Provider<LoginAuthorizationActivity> activityProvider) {
    return new LoginAuthorizationPresenter_Factory(viewProvider, userApiProvider, contextProvider, activityProvider);
  }

  /**
   * Runs only the constructor, so userApi, context and activity are left unset.
   */
  public static LoginAuthorizationPresenter newInstance(LoginAuthorizationView view) {
    return new LoginAuthorizationPresenter(view);
  }
}
