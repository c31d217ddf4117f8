/*
 * Builds a UserListSearchPresenter on each get. The view from its provider goes into the
 * constructor, then SearchPresenterFieldSetter sets the user repository and the context. Each
 * provider is asked once per call, so every call returns a new presenter.
 */
package com.privovio.user.ui.list.search;

import android.content.Context;

import com.privovio.user.api.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<UserListSearchPresenter> {
  private final Provider<UserListSearchView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SearchPresenterFactory(Provider<UserListSearchView> viewProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static SearchPresenterFactory create(Provider<UserListSearchView> viewProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new SearchPresenterFactory(viewProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Runs the constructor alone, so a presenter made here has no repository or context until the
   * field setters are applied.
   */
  public static UserListSearchPresenter newPresenter(UserListSearchView view) {
    return new UserListSearchPresenter(view);
  }

  @Override
  public UserListSearchPresenter get() {
    // The view must come first because it is the constructor argument, and the two fields can only
    // be set once the instance exists.
    UserListSearchPresenter instance = newPresenter(viewProvider.get());
    SearchPresenterFieldSetter.injectUserRepository(instance, userRepositoryProvider.get());
    SearchPresenterFieldSetter.injectContext(instance, contextProvider.get());
    return instance;
  }
}
