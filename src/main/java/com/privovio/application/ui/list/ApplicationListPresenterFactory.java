/*
 * Builds an ApplicationListPresenter in two stages: the view goes into the constructor, then the
 * repository, the ErrorToaster and the ConfigStore are written into its fields through
 * ApplicationListPresenterInjector. Each get() calls all four providers once and returns a new
 * presenter. create() is the static counterpart of the constructor, and newInstance() performs
 * only the constructor stage.
 */
package com.privovio.application.ui.list;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationListPresenterFactory implements Factory<ApplicationListPresenter> {
  private final Provider<ApplicationListView> viewProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ErrorToaster> appToastProvider;

  private final Provider<ConfigStore> networkManagerProvider;

  public ApplicationListPresenterFactory(Provider<ApplicationListView> viewProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ErrorToaster> appToastProvider, Provider<ConfigStore> networkManagerProvider) {
    this.viewProvider = viewProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.appToastProvider = appToastProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ApplicationListPresenter get() {
    // Field injection follows construction, so the presenter's constructor sees the repository,
    // toaster and ConfigStore still unset; they are filled only once these three calls finish.
    ApplicationListPresenter instance = newInstance(viewProvider.get());
    ApplicationListPresenterInjector.injectDataManager(instance, applicationRepositoryProvider.get());
    // injectRepository is the helper that sets appToast from the ErrorToaster provider, and
    // injectTracker sets networkManager from the ConfigStore provider.
    ApplicationListPresenterInjector.injectRepository(instance, appToastProvider.get());
    ApplicationListPresenterInjector.injectTracker(instance, networkManagerProvider.get());
    return instance;
  }

  public static ApplicationListPresenterFactory create(Provider<ApplicationListView> viewProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ErrorToaster> appToastProvider, Provider<ConfigStore> networkManagerProvider) {
    return new ApplicationListPresenterFactory(viewProvider, applicationRepositoryProvider, appToastProvider, networkManagerProvider);
  }

  public static ApplicationListPresenter newInstance(ApplicationListView view) {
    return new ApplicationListPresenter(view);
  }
}
