/*
 * Builds ZalbeNexChooseController objects for Dagger from a Context and a SessionManager, each
 * taken from its own Provider. The constructor and create only keep the providers, get() reads
 * both at call time, and newInstance is the single place the controller's constructor runs.
 */
package com.privovio.user.ui.detail.dialog;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

public final class ZalbeNexChooseControllerFactory implements Factory<ZalbeNexChooseController> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SessionManager> sessionProvider;

  public ZalbeNexChooseControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ZalbeNexChooseController get() {
    // Both providers are read anew on each call, so sharing between controllers follows the
    // providers' bindings.
    return newInstance(contextProvider.get(), sessionProvider.get());
  }

  public static ZalbeNexChooseControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SessionManager> sessionProvider) {
    return new ZalbeNexChooseControllerFactory(contextProvider, sessionProvider);
  }

  public static ZalbeNexChooseController newInstance(Context context, SessionManager privilegeValidator) {
    return new ZalbeNexChooseController(context, privilegeValidator);
  }
}
