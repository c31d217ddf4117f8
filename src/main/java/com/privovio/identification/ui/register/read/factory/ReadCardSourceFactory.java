/*
 * Dagger factory for the UserChooserDialogProvider of the single-read screen, read from the
 * ReadArguments module with no fragment input.
 */
package com.privovio.identification.ui.register.read.factory;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadCardSourceFactory implements Factory<UserChooserDialogProvider> {
  private final ReadArguments module;

  public ReadCardSourceFactory(ReadArguments module) {
    this.module = module;
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideSource(module);
  }

  public static ReadCardSourceFactory create(ReadArguments module) {
    return new ReadCardSourceFactory(module);
  }

  public static UserChooserDialogProvider provideSource(ReadArguments instance) {
    // A null from getSingletonService throws NullPointerException with this message; otherwise the
    // service is returned.
    return Preconditions.checkNotNull(instance.getSingletonService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
