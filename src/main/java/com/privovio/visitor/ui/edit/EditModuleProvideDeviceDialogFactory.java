/*
 * Supplies a DeviceDialogProvider by passing a Context to the VisitorEditProvider module's
 * deviceDialog method. get asks the Context provider on each call, and the result is checked so it
 * is never null.
 */
package com.privovio.visitor.ui.edit;

import android.content.Context;

import app.device.dialog.DeviceDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditModuleProvideDeviceDialogFactory implements Factory<DeviceDialogProvider> {
  private final VisitorEditProvider module;

  private final Provider<Context> contextProvider;

  public EditModuleProvideDeviceDialogFactory(VisitorEditProvider module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static EditModuleProvideDeviceDialogFactory create(VisitorEditProvider module,
      Provider<Context> contextProvider) {
    return new EditModuleProvideDeviceDialogFactory(module, contextProvider);
  }

  public static DeviceDialogProvider provideDeviceDialogProvider(VisitorEditProvider instance, Context context) {
    // A null from deviceDialog becomes a NullPointerException with this message, not a null
    // dependency.
    return Preconditions.checkNotNull(instance.deviceDialog(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceDialogProvider get() {
    // The Context is fetched per call, so each get may build its dialog provider around a
    // different Context if the provider returns different ones.
    return provideDeviceDialogProvider(module, contextProvider.get());
  }
}
