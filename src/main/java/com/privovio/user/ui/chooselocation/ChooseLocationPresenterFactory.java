/*
 * Builds a ChooseLocationPresenter on each get(). The view goes to the constructor, and the
 * repository, message helper, connectivity store, context, selected location id and worker id are
 * then pulled from their providers and written into fields by ChooseLocationPresenterInjector.
 * Each provider is asked once per presenter, and all fields are set before the instance is
 * returned, which loadBuildings depends on.
 */
package com.privovio.user.ui.chooselocation;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.common.config.ConfigStore;

public final class ChooseLocationPresenterFactory implements Factory<ChooseLocationPresenter> {
  private final Provider<ChooseLocationView> viewProvider;

  private final Provider<AppRepository> accountRepositoryProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<ConfigStore> networkCheckerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The selected location id and the worker id share the type Provider<String>, so the constructor
   * tells them apart only by position; swapping the two arguments would still compile and mix up
   * the ids.
   */
  private final Provider<String> selectedLocationIdProvider;

  private final Provider<String> workerIdProvider;

  public ChooseLocationPresenterFactory(Provider<ChooseLocationView> viewProvider,
      Provider<AppRepository> accountRepositoryProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<ConfigStore> networkCheckerProvider, Provider<Context> contextProvider,
      Provider<String> selectedLocationIdProvider, Provider<String> workerIdProvider) {
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.contextProvider = contextProvider;
    this.selectedLocationIdProvider = selectedLocationIdProvider;
    this.workerIdProvider = workerIdProvider;
  }

  @Override
  public ChooseLocationPresenter get() {
    // newInstance sets only the view; every other dependency arrives through the injector calls
    // that follow.
    ChooseLocationPresenter instance = newInstance(viewProvider.get());
    ChooseLocationPresenterInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    ChooseLocationPresenterInjector.injectMessageHelper(instance, messageHelperProvider.get());
    ChooseLocationPresenterInjector.injectNetworkChecker(instance, networkCheckerProvider.get());
    ChooseLocationPresenterInjector.injectContext(instance, contextProvider.get());
    ChooseLocationPresenterInjector.injectSelectedLocationId(instance, selectedLocationIdProvider.get());
    ChooseLocationPresenterInjector.injectWorkerId(instance, workerIdProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order.
   */
  public static ChooseLocationPresenterFactory create(Provider<ChooseLocationView> viewProvider,
      Provider<AppRepository> accountRepositoryProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<ConfigStore> networkCheckerProvider, Provider<Context> contextProvider,
      Provider<String> selectedLocationIdProvider, Provider<String> workerIdProvider) {
    return new ChooseLocationPresenterFactory(viewProvider, accountRepositoryProvider, messageHelperProvider, networkCheckerProvider, contextProvider, selectedLocationIdProvider, workerIdProvider);
  }

  /**
   * Creates the presenter with just its view, leaving the other fields for the caller to inject.
   */
  public static ChooseLocationPresenter newInstance(ChooseLocationView view) {
    return new ChooseLocationPresenter(view);
  }
}
