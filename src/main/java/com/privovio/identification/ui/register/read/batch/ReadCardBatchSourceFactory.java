/*
 * Dagger factory for the UserChooserDialogProvider used by the batch screen, taken from the module
 * without any fragment input.
 */
package com.privovio.identification.ui.register.read.batch;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadCardBatchSourceFactory implements Factory<UserChooserDialogProvider> {
  private final ReadCardBatchProvider module;

  public ReadCardBatchSourceFactory(ReadCardBatchProvider module) {
    this.module = module;
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideRepository(module);
  }

  public static ReadCardBatchSourceFactory create(ReadCardBatchProvider module) {
    return new ReadCardBatchSourceFactory(module);
  }

  public static UserChooserDialogProvider provideRepository(ReadCardBatchProvider instance) {
    // checkNotNull passes a non-null service through and throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(instance.provideChooseUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
