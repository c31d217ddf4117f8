/*
 * Dagger Factory for UahWiringPresenter. get builds the presenter around the view from its
 * provider, then fills in the three strings, the agent, the repository, the config store and the
 * context through UahWiringPresenter_Injector. The three String providers are told apart only by
 * their position. Each get call asks every provider again and yields a new presenter.
 */
package com.ui.access.ui.device.uah.wiring;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.urpc.UrpcClient;
import app.core.common.config.ConfigStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UahWiringPresenter_Factory implements Factory<UahWiringPresenter> {
  private final Provider<UahWiringView> viewProvider;

  private final Provider<String> controllerIdProvider;

  private final Provider<String> deviceNameProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<UrpcClient> agentProvider;

  private final Provider<AccessRepository> deviceApiProvider;

  private final Provider<ConfigStore> userSessionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameter order is controller id, then device name, then device id. Swapping the String
   * providers would still compile but would put values into the wrong fields.
   */
  public UahWiringPresenter_Factory(Provider<UahWiringView> viewProvider,
      Provider<String> controllerIdProvider, Provider<String> deviceNameProvider,
      Provider<String> deviceIdProvider, Provider<UrpcClient> agentProvider,
      Provider<AccessRepository> deviceApiProvider, Provider<ConfigStore> userSessionProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.controllerIdProvider = controllerIdProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.agentProvider = agentProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UahWiringPresenter get() {
    // Fields are assigned after construction, so onCreate, which reads deviceName, controllerId
    // and deviceId, must run only after get returns.
    UahWiringPresenter instance = newInstance(viewProvider.get());
    UahWiringPresenter_Injector.injectControllerId(instance, controllerIdProvider.get());
    UahWiringPresenter_Injector.injectDeviceName(instance, deviceNameProvider.get());
    UahWiringPresenter_Injector.injectDeviceId(instance, deviceIdProvider.get());
    UahWiringPresenter_Injector.injectAgent(instance, agentProvider.get());
    UahWiringPresenter_Injector.injectDeviceApi(instance, deviceApiProvider.get());
    UahWiringPresenter_Injector.injectUserSession(instance, userSessionProvider.get());
    UahWiringPresenter_Injector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UahWiringPresenter_Factory create(Provider<UahWiringView> viewProvider,
      Provider<String> controllerIdProvider, Provider<String> deviceNameProvider,
      Provider<String> deviceIdProvider, Provider<UrpcClient> agentProvider,
      Provider<AccessRepository> deviceApiProvider, Provider<ConfigStore> userSessionProvider,
      Provider<Context> contextProvider) {
    return new UahWiringPresenter_Factory(viewProvider, controllerIdProvider, deviceNameProvider, deviceIdProvider, agentProvider, deviceApiProvider, userSessionProvider, contextProvider);
  }

  /**
   * Builds a presenter with only the view set; every other field stays null until it is injected.
   */
  public static UahWiringPresenter newInstance(UahWiringView view) {
    return new UahWiringPresenter(view);
  }
}
