/*
 * Supplies an ArrayList of strings that FirstPersonInIntentReader.readWorkerIds reads from the
 * activity, and rejects null. Each get call takes the activity from its provider and delegates to
 * the static provideStringList.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;

public final class FirstPersonInStringListFactory implements Factory<ArrayList<String>> {
  private final FirstPersonInIntentReader component;

  private final Provider<FirstPersonInActivity> activityProvider;

  public FirstPersonInStringListFactory(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    ArrayList<String> returnValue = provideStringList(component, activityProvider.get());
     
    return returnValue;
  }

  public static FirstPersonInStringListFactory create(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    return new FirstPersonInStringListFactory(component, activityProvider);
  }

  /**
   * Proxies {@link FirstPersonInIntentReader#readWorkerIds(FirstPersonInActivity)}.
   */
  public static ArrayList<String> provideStringList(FirstPersonInIntentReader instance,
      FirstPersonInActivity activity) {
    // A null list fails here with a NullPointerException carrying this message; an empty list
    // passes through unchanged.
    return Preconditions.checkNotNull(instance.readWorkerIds(activity), 
         "Cannot return null from a non-@Nullable @Provides method");
  }
}
