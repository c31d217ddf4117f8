/*
 * Builds a UserListController for injection. It constructs the controller from the Context
 * provider, then sets its accountManager field to the SessionManager from the second provider.
 * Each get call reads both providers and returns a new controller.
 */
package com.privovio.user.ui.list;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListController_Factory implements Factory<UserListController> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserListController_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override public UserListController get() {
    // The session manager is assigned only after the constructor returns, so it is unset while the
    // constructor runs.
    UserListController instance = newInstance(contextProvider.get());
    UserListController_MembersInjector.injectAccountManager(instance, sessionManagerProvider.get());
    return instance;
  }

  public static UserListController_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserListController_Factory(contextProvider, sessionManagerProvider);
  }

  /**
   * Creates a controller without its session manager; the caller must inject it separately.
   */
  public static UserListController newInstance(Context context) {
    return new UserListController(context);
  }
}
