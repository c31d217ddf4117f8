/*
 * Builds SearchPresenter instances for injection: get takes a view from its provider, constructs
 * the presenter with it, then fills the package-visible repository field through the members
 * injector. Because the repository is set after construction, the constructor must not use it;
 * search reads it on each call.
 */
package com.privovio.user.ui.search;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class StaffSearchPresenter_Factory implements dagger.internal.Factory<SearchPresenter> {
  private final Provider<StaffSearchView> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public StaffSearchPresenter_Factory(
      Provider<StaffSearchView> viewProvider, Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static StaffSearchPresenter_Factory create(
      Provider<StaffSearchView> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new StaffSearchPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static SearchPresenter newInstance(StaffSearchView view) {
    return new SearchPresenter(view);
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newInstance(viewProvider.get());
    StaffSearchPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
