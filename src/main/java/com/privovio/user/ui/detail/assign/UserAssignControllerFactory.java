/*
 * Builds UserAssignController objects for Dagger from a Context and a SessionManager, each taken
 * from its own Provider. The constructor and create only store the two providers, get() reads both
 * at call time, and newInstance is the single place the controller's constructor runs.
 */
package com.privovio.user.ui.detail.assign;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

public final class UserAssignControllerFactory implements Factory<UserAssignController> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SessionManager> sessionProvider;

  public UserAssignControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserAssignController get() {
    // Both providers are asked again on every get(), so whether two controllers share a Context or
    // SessionManager depends on how those providers are bound.
    return newInstance(contextProvider.get(), sessionProvider.get());
  }

  public static UserAssignControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SessionManager> sessionProvider) {
    return new UserAssignControllerFactory(contextProvider, sessionProvider);
  }

  public static UserAssignController newInstance(Context context, SessionManager validator) {
    return new UserAssignController(context, validator);
  }
}
