/*
 * Supplies a String for injection by asking FirstPersonInIntentReader to read the permission id
 * from the activity, and rejects null. Each get call takes the activity from its provider and
 * delegates to the static provideString.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirstPersonInStringFactory implements Factory<String> {
  private final FirstPersonInIntentReader component;

  private final Provider<FirstPersonInActivity> activityProvider;

  public FirstPersonInStringFactory(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    String returnValue = provideString(component, activityProvider.get());
     
    return returnValue;
  }

  public static FirstPersonInStringFactory create(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    return new FirstPersonInStringFactory(component, activityProvider);
  }

  /**
   * Proxies {@link FirstPersonInIntentReader#readPermissionId(FirstPersonInActivity)}.
   */
  public static String provideString(FirstPersonInIntentReader instance,
      FirstPersonInActivity activity) {
    // If readPermissionId returns null, checkNotNull throws a NullPointerException with this
    // message, so a null id fails when it is injected rather than later when it is used.
    return Preconditions.checkNotNull(instance.readPermissionId(activity), 
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
