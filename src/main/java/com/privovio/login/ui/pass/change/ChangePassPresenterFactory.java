/*
 * Builds ChangePassPresenter objects for Dagger's Factory interface: get() constructs one around
 * the ChangePassView, then assigns its repository, SessionManager and Context through
 * ChangePassPresenterMembers. Providers are held unresolved and each is asked once per get() call,
 * so every call returns a new presenter.
 */
package com.privovio.login.ui.pass.change;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.login.api.LoginRepository;

public final class ChangePassPresenterFactory implements dagger.internal.Factory<ChangePassPresenter> {
  private final javax.inject.Provider<ChangePassView> viewProvider;

  private final javax.inject.Provider<LoginRepository> repositoryProvider;

  private final javax.inject.Provider<SessionManager> networkProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public ChangePassPresenterFactory(javax.inject.Provider<ChangePassView> viewProvider,
      javax.inject.Provider<LoginRepository> repositoryProvider, javax.inject.Provider<SessionManager> networkProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
  }

  public static ChangePassPresenterFactory create(javax.inject.Provider<ChangePassView> viewProvider,
      javax.inject.Provider<LoginRepository> repositoryProvider, javax.inject.Provider<SessionManager> networkProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ChangePassPresenterFactory(viewProvider, repositoryProvider, networkProvider, contextProvider);
  }

  /**
   * Yields a presenter with only its view; the other three fields stay unset until the member
   * setters run.
   */
  public static ChangePassPresenter newInstance(ChangePassView view) {
    return new ChangePassPresenter(view);
  }

  @Override
  public ChangePassPresenter get() {
    // The view comes first because it is the constructor argument; the fields set afterwards are
    // not available inside the constructor.
    ChangePassPresenter instance = newInstance(viewProvider.get());
    ChangePassPresenterMembers.setRepository(instance, repositoryProvider.get());
    ChangePassPresenterMembers.setNetworkService(instance, networkProvider.get());
    ChangePassPresenterMembers.setContext(instance, contextProvider.get());
    return instance;
  }
}
