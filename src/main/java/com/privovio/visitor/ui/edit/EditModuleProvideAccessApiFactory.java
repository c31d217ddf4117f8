/*
 * Supplies an AccessApi from the VisitorEditProvider module's accessApi method, which takes no
 * inputs, and rejects a null result.
 */
package com.privovio.visitor.ui.edit;

import app.access.service.AccessApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditModuleProvideAccessApiFactory implements Factory<AccessApi> {
  private final VisitorEditProvider module;

  public EditModuleProvideAccessApiFactory(VisitorEditProvider module) {
    this.module = module;
  }

  public static EditModuleProvideAccessApiFactory create(VisitorEditProvider module) {
    return new EditModuleProvideAccessApiFactory(module);
  }

  public static AccessApi provideAccessApi(VisitorEditProvider instance) {
    // checkNotNull throws NullPointerException with this message when accessApi returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(instance.accessApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessApi get() {
    return provideAccessApi(module);
  }
}
