/*
 * Produces a new DevicePresenter on every get call. It builds the presenter around the DeviceView
 * from its provider, then writes ten more dependencies into the presenter's fields through
 * DeviceControllerInjector. Every provider is queried again on each call, so whether presenters
 * share a dependency depends on how that provider is scoped. The static create and
 * provideController methods let callers build the factory, or a bare presenter, without calling
 * the constructor.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;
import app.access.service.AccessApi;
import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.identification.data.IdentificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link DevicePresenter} used for dependency injection.
 * This factory inject view, repository and other
 * dependencies.
 */
public final class DeviceControllerFactory implements Factory<DevicePresenter> {
  /**
   * Provider names do not match their types: this one supplies the view, presenterProvider the
   * fragment, localeProvider the ConfigStore, preferenceProvider the ErrorToaster and dataProvider
   * the LocationPreferences.
   */
  private final Provider<DeviceView> controllerProvider;

  private final Provider<IdentificationRepository> repositoryProvider;

  private final Provider<UrpcClient> urpcProvider;

  private final Provider<SelectDevicesFragment> presenterProvider;

  private final Provider<ConfigStore> localeProvider;

  /**
   * Both String providers have the same type, so only their constructor position tells them apart.
   * stringProvider ends up in nfcSessionId and nameProvider in fromSource; swapping the arguments
   * still compiles but exchanges the two values.
   */
  private final Provider<String> stringProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> preferenceProvider;

  private final Provider<LocationPreferences> dataProvider;

  private final Provider<AccessApi> sdkProvider;

  private final Provider<String> nameProvider;

  public DeviceControllerFactory(Provider<DeviceView> controllerProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<UrpcClient> urpcProvider,
      Provider<SelectDevicesFragment> presenterProvider, Provider<ConfigStore> localeProvider,
      Provider<String> stringProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> preferenceProvider, Provider<LocationPreferences> dataProvider,
      Provider<AccessApi> sdkProvider, Provider<String> nameProvider) {
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.urpcProvider = urpcProvider;
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.dataProvider = dataProvider;
    this.sdkProvider = sdkProvider;
    this.nameProvider = nameProvider;
  }

  public static DeviceControllerFactory create(Provider<DeviceView> controllerProvider,
      Provider<IdentificationRepository> repositoryProvider, Provider<UrpcClient> urpcProvider,
      Provider<SelectDevicesFragment> presenterProvider, Provider<ConfigStore> localeProvider,
      Provider<String> stringProvider, Provider<Context> contextProvider,
      Provider<ErrorToaster> preferenceProvider, Provider<LocationPreferences> dataProvider,
      Provider<AccessApi> sdkProvider, Provider<String> nameProvider) {
    return new DeviceControllerFactory(controllerProvider, repositoryProvider, urpcProvider, presenterProvider, localeProvider, stringProvider, contextProvider, preferenceProvider, dataProvider, sdkProvider, nameProvider);
  }

  public static DevicePresenter provideController(DeviceView controller) {
    // Only the view goes to the constructor; every other dependency is assigned afterwards, so the
    // presenter's constructor cannot use any of them.
    return new DevicePresenter(controller);
  }

  @Override
  public DevicePresenter get() {
    DevicePresenter instance = provideController(controllerProvider.get());
    // Injection runs after construction in this fixed order, and each call pulls a fresh value
    // from its provider.
    DeviceControllerInjector.injectRepository(instance, repositoryProvider.get());
    DeviceControllerInjector.injectUrpc(instance, urpcProvider.get());
    DeviceControllerInjector.injectPresenter(instance, presenterProvider.get());
    DeviceControllerInjector.injectHelper(instance, localeProvider.get());
    DeviceControllerInjector.injectStringI(instance, stringProvider.get());
    DeviceControllerInjector.injectContext(instance, contextProvider.get());
    DeviceControllerInjector.injectPreference(instance, preferenceProvider.get());
    DeviceControllerInjector.injectLocation(instance, dataProvider.get());
    DeviceControllerInjector.injectSdk(instance, sdkProvider.get());
    DeviceControllerInjector.injectName(instance, nameProvider.get());
    return instance;
  }
}
