/*
 * Supplies the FirstPersonInView by returning the activity itself, cast to that interface, after
 * passing it to the reader's toView. Each get call takes a fresh activity from its provider and
 * delegates to the static provideModel.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirstPersonInModelFactory implements Factory<FirstPersonInView> {
  private final FirstPersonInIntentReader component;

  private final Provider<FirstPersonInActivity> activityProvider;

  public FirstPersonInModelFactory(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstPersonInView get() {
    FirstPersonInView returnValue = provideModel(component, activityProvider.get());
     
    return returnValue;
  }

  public static FirstPersonInModelFactory create(FirstPersonInIntentReader component,
      Provider<FirstPersonInActivity> activityProvider) {
    return new FirstPersonInModelFactory(component, activityProvider);
  }

  /**
   * Proxies {@link FirstPersonInIntentReader#toView(FirstPersonInActivity)}.
   */
  public static FirstPersonInView provideModel(FirstPersonInIntentReader instance,
      FirstPersonInActivity activity) {
    instance.toView(activity);
    // The activity itself is handed out as the view.
    Preconditions.checkNotNull(activity,
         "Cannot return null from a non-@Nullable @Provides method");
    // The cast throws ClassCastException if the activity does not implement FirstPersonInView.
    return (FirstPersonInView) activity;
  }
}
