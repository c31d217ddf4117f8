/*
 * Builds AccessRepository objects for Dagger: get() creates a bare instance, then ServiceInjector
 * writes the device repository, preferences and session manager into its fields. Each get() call
 * returns a new instance and pulls one value from each of the three providers, in that fixed
 * order.
 */
package com.ui.access.api;

import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.permission3.SessionManager;

public final class ServiceFactory implements dagger.internal.Factory<AccessRepository> {
  private final javax.inject.Provider<DeviceRepository> controllerProvider;

  private final javax.inject.Provider<AppPreferences> dataProvider;

  private final javax.inject.Provider<SessionManager> configProvider;

  public ServiceFactory(javax.inject.Provider<DeviceRepository> controllerProvider,
      javax.inject.Provider<AppPreferences> dataProvider, javax.inject.Provider<SessionManager> configProvider) {
    this.controllerProvider = controllerProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccessRepository get() {
    // Built with the no-arg constructor, so the three fields stay unset until the setter calls
    // below; callers of newInstance() alone get an uninjected object.
    AccessRepository instance = newInstance();
    ServiceInjector.setController(instance, controllerProvider.get());
    ServiceInjector.setDataSource(instance, dataProvider.get());
    ServiceInjector.setConfig(instance, configProvider.get());
    return instance;
  }

  public static ServiceFactory create(javax.inject.Provider<DeviceRepository> controllerProvider,
      javax.inject.Provider<AppPreferences> dataProvider, javax.inject.Provider<SessionManager> configProvider) {
    return new ServiceFactory(controllerProvider, dataProvider, configProvider);
  }

  public static AccessRepository newInstance() {
    return new AccessRepository();
  }
}
