/*
 * Assembles a DaUnconfiguredPresenter. The view from viewProvider goes to the constructor, then
 * the context, ConfigStore, ErrorToaster and UnconfiguredDeviceManager are pulled from their
 * providers and written into the presenter's fields through PresenterInjector. Every get builds a
 * new presenter and hands it out only after all four fields are set, so its onCreate can use
 * deviceManager.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.helpers.ErrorToaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<DaUnconfiguredPresenter> {
  private final Provider<DaUnconfiguredView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigStore> networkProvider;

  private final Provider<ErrorToaster> sessionProvider;

  private final Provider<UnconfiguredDeviceManager> deviceManagerProvider;

  public PresenterFactory(Provider<DaUnconfiguredView> viewProvider,
      Provider<Context> contextProvider, Provider<ConfigStore> networkProvider,
      Provider<ErrorToaster> sessionProvider,
      Provider<UnconfiguredDeviceManager> deviceManagerProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public DaUnconfiguredPresenter get() {
    // The view comes first because it is a constructor argument; the other four dependencies can
    // only be written into an existing instance.
    DaUnconfiguredPresenter instance = newInstance(viewProvider.get());
    PresenterInjector.injectContext(instance, contextProvider.get());
    PresenterInjector.injectNetworkChecker(instance, networkProvider.get());
    PresenterInjector.injectSession(instance, sessionProvider.get());
    PresenterInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    return instance;
  }

  public static PresenterFactory create(Provider<DaUnconfiguredView> viewProvider,
      Provider<Context> contextProvider, Provider<ConfigStore> networkProvider,
      Provider<ErrorToaster> sessionProvider,
      Provider<UnconfiguredDeviceManager> deviceManagerProvider) {
    return new PresenterFactory(viewProvider, contextProvider, networkProvider, sessionProvider, deviceManagerProvider);
  }

  /**
   * Returns a presenter with only its view; a direct caller must set the four fields before
   * onCreate runs.
   */
  public static DaUnconfiguredPresenter newInstance(DaUnconfiguredView view) {
    return new DaUnconfiguredPresenter(view);
  }
}
