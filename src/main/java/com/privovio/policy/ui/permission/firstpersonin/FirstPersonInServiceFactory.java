/*
 * Supplies a UserChooserDialogProvider by taking the instance that
 * FirstPersonInIntentReader.getSingletonService() returns. The factory holds the reader directly,
 * with no provider in between, so every get() asks the same reader.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import app.user.chooser.UserChooserDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstPersonInServiceFactory implements Factory<UserChooserDialogProvider> {
  private final FirstPersonInIntentReader intentReader;

  public FirstPersonInServiceFactory(FirstPersonInIntentReader intentReader) {
    this.intentReader = intentReader;
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideService(intentReader);
  }

  public static FirstPersonInServiceFactory create(FirstPersonInIntentReader intentReader) {
    return new FirstPersonInServiceFactory(intentReader);
  }

  public static UserChooserDialogProvider provideService(FirstPersonInIntentReader intentReader) {
    // A null from getSingletonService fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(intentReader.getSingletonService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
