/*
 * Builds a UserListPresenter on each get call. It takes the view from its provider, constructs the
 * presenter around that view, then sets the presenter's repository, name, index and context
 * through StaffSelectionInjector. The five providers are fixed at construction and each is asked
 * once per get, so every call returns a new presenter holding the values current at that moment.
 */
package com.privovio.user.ui.list;

import android.content.Context;

import com.privovio.user.api.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
  private final Provider<UserListView> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<String> nameProvider;

  private final Provider<Integer> indexProvider;

  private final Provider<Context> contextProvider;

  public UserListPresenterFactory(Provider<UserListView> viewProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<String> nameProvider,
      Provider<Integer> indexProvider, Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.nameProvider = nameProvider;
    this.indexProvider = indexProvider;
    this.contextProvider = contextProvider;
  }

  public static UserListPresenterFactory create(Provider<UserListView> viewProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<String> nameProvider,
      Provider<Integer> indexProvider, Provider<Context> contextProvider) {
    return new UserListPresenterFactory(
        viewProvider, userRepositoryProvider, nameProvider, indexProvider, contextProvider);
  }

  /**
   * Only runs the constructor, so a presenter made here has none of the four injected fields until
   * the injector calls are applied.
   */
  public static UserListPresenter newUserListPresenter(UserListView view) {
    return new UserListPresenter(view);
  }

  @Override
  public UserListPresenter get() {
    UserListPresenter instance = newUserListPresenter(viewProvider.get());
    StaffSelectionInjector.injectApi(instance, userRepositoryProvider.get());
    StaffSelectionInjector.injectName(instance, nameProvider.get());
    // The index provider's Integer is unboxed here, so a null value throws NullPointerException
    // before the context is set.
    StaffSelectionInjector.injectIndex(instance, indexProvider.get().intValue());
    StaffSelectionInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
