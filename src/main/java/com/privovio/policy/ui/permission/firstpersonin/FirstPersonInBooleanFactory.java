/*
 * Supplies a Boolean for injection by asking FirstPersonInIntentReader to read an enabled flag
 * from the activity. Each get call takes the activity from its provider and hands it to the static
 * provideBoolean, which does the actual read, so other code can reuse it without a Factory
 * instance.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirstPersonInBooleanFactory implements Factory<Boolean> {
  private final FirstPersonInIntentReader component;

  private final Provider<FirstPersonInActivity> activityProvider;

  public FirstPersonInBooleanFactory(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The activity is fetched from the provider on every get, so each call reads the flag again;
    // the primitive result is boxed on return.
    Boolean returnValue = provideBoolean(component, activityProvider.get());
    return returnValue;
  }

  public static FirstPersonInBooleanFactory create(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    return new FirstPersonInBooleanFactory(component, activityProvider);
  }

  /**
   * Proxies {@link FirstPersonInIntentReader#readFirstPersonInEnabled(FirstPersonInActivity)}.
   */
  public static boolean provideBoolean(FirstPersonInIntentReader instance,
      FirstPersonInActivity activity) {
    // There is no null check here because a primitive boolean cannot be null.
    boolean returnValue = instance.readFirstPersonInEnabled(activity);
    return returnValue;
  }
}
