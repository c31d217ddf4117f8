/*
 * Supplies a String that FirstPersonInIntentReader.readDoorId reads from the FirstPersonInActivity
 * the provider returns, fetching that activity again on each get().
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPersonInTitleFactory implements Factory<String> {
  private final FirstPersonInIntentReader intentReader;

  private final Provider<FirstPersonInActivity> activityProvider;

  public FirstPersonInTitleFactory(FirstPersonInIntentReader intentReader,
      Provider<FirstPersonInActivity> activityProvider) {
    this.intentReader = intentReader;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideDoorId(intentReader, activityProvider.get());
  }

  public static FirstPersonInTitleFactory create(FirstPersonInIntentReader intentReader,
      Provider<FirstPersonInActivity> activityProvider) {
    return new FirstPersonInTitleFactory(intentReader, activityProvider);
  }

  public static String provideDoorId(FirstPersonInIntentReader intentReader,
      FirstPersonInActivity activity) {
    // A null from readDoorId fails with NullPointerException and Dagger's non-@Nullable message,
    // so injection sites never receive null from this factory.
    return Preconditions.checkNotNull(intentReader.readDoorId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
