/*
 * Builds a SearchUserPresenter in two stages: the view goes into the constructor, then the
 * repository, the app id string and the activity are written into its fields through
 * SearchUserPresenterInjector. Each get() calls all four providers once and returns a new
 * presenter. create() is the static counterpart of the constructor.
 */
package com.privovio.application.ui.search.user;

import com.privovio.application.api.ApplicationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchUserPresenterFactory implements Factory<SearchUserPresenter> {
  private final Provider<SearchUserView> viewProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<String> appIdProvider;

  private final Provider<SearchUserActivity> activityProvider;

  public SearchUserPresenterFactory(Provider<SearchUserView> viewProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider, Provider<String> appIdProvider,
      Provider<SearchUserActivity> activityProvider) {
    this.viewProvider = viewProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.appIdProvider = appIdProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // The fields are set only after the constructor returns, so the constructor sees
    // applicationRepository, appId and searchUserActivity still unset.
    SearchUserPresenter instance = newInstance(viewProvider.get());
    SearchUserPresenterInjector.injectDataManager(instance, applicationRepositoryProvider.get());
    SearchUserPresenterInjector.injectName(instance, appIdProvider.get());
    // The presenter receives a direct reference to the activity and keeps it in its
    // searchUserActivity field.
    SearchUserPresenterInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static SearchUserPresenterFactory create(Provider<SearchUserView> viewProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider, Provider<String> appIdProvider,
      Provider<SearchUserActivity> activityProvider) {
    return new SearchUserPresenterFactory(viewProvider, applicationRepositoryProvider, appIdProvider, activityProvider);
  }

  public static SearchUserPresenter newInstance(SearchUserView view) {
    return new SearchUserPresenter(view);
  }
}
