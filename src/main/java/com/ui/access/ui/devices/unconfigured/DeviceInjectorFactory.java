/*
 * Builds a fresh UnconfiguredDeviceManager on every get call. It creates the manager with its
 * no-argument constructor, then fills its repository, toast helper and URPC client from the three
 * providers through DeviceInjector. create wraps the providers in a factory, and newInstance gives
 * a bare manager with nothing injected.
 */
package com.ui.access.ui.devices.unconfigured;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.urpc.UrpcClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInjectorFactory implements Factory<UnconfiguredDeviceManager> {
  private final Provider<AccessRepository> appConfigProvider;

  private final Provider<ErrorToaster> sessionProvider;

  private final Provider<UrpcClient> urpcProvider;

  public DeviceInjectorFactory(Provider<AccessRepository> appConfigProvider,
      Provider<ErrorToaster> sessionProvider, Provider<UrpcClient> urpcProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.urpcProvider = urpcProvider;
  }

  @Override
  public UnconfiguredDeviceManager get() {
    // Each provider's get is called once per build, so whether two managers share a repository,
    // toast helper or client depends on how those providers are scoped.
    UnconfiguredDeviceManager instance = newInstance();
    DeviceInjector.injectListener(instance, appConfigProvider.get());
    DeviceInjector.injectSession(instance, sessionProvider.get());
    DeviceInjector.injectUrpcClient(instance, urpcProvider.get());
    return instance;
  }

  public static DeviceInjectorFactory create(Provider<AccessRepository> appConfigProvider,
      Provider<ErrorToaster> sessionProvider, Provider<UrpcClient> urpcProvider) {
    return new DeviceInjectorFactory(appConfigProvider, sessionProvider, urpcProvider);
  }

  /**
   * The returned manager has no fields set; a caller using it directly must inject all three
   * itself.
   */
  public static UnconfiguredDeviceManager newInstance() {
    return new UnconfiguredDeviceManager();
  }
}
