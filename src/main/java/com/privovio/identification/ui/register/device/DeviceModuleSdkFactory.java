/*
 * Supplies the AccessApi by asking DeviceArgsReader for it with the Context from contextProvider,
 * on every get call. Whether the same service comes back each time rests on getAccessService.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;
import app.access.service.AccessApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceModuleSdkFactory implements Factory<AccessApi> {
  private final DeviceArgsReader module;

  private final Provider<Context> contextProvider;

  public DeviceModuleSdkFactory(DeviceArgsReader module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeviceModuleSdkFactory create(DeviceArgsReader module,
      Provider<Context> contextProvider) {
    return new DeviceModuleSdkFactory(module, contextProvider);
  }

  public static AccessApi provideSdk(DeviceArgsReader instance, Context appContext) {
    AccessApi accessService = instance.getAccessService(appContext);
    // A null service is rejected here with a NullPointerException carrying this message instead of
    // being passed on.
    Preconditions.checkNotNull(accessService, "Cannot return null from a non-@Nullable @Provides method");
    return accessService;
  }

  @Override
  public AccessApi get() {
    return provideSdk(module, contextProvider.get());
  }
}
