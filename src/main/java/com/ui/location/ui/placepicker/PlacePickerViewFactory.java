/*
 * Dagger factory for PlacePickerView. get takes the activity from its provider and calls the
 * module's provideView, then null-checks the activity and returns it as the view, which is the
 * same object the module returns.
 */
package com.ui.location.ui.placepicker;

import javax.inject.Provider;

public final class PlacePickerViewFactory implements dagger.internal.Factory<PlacePickerView> {
   private final PlacePickerModule module;
   private final Provider<PlacePickerActivity> activityProvider;

   public PlacePickerViewFactory(PlacePickerModule module, Provider<PlacePickerActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static PlacePickerViewFactory create(PlacePickerModule module, Provider<PlacePickerActivity> activityProvider) {
      return new PlacePickerViewFactory(module, activityProvider);
   }

   public static PlacePickerView provideView(PlacePickerModule instance, PlacePickerActivity activity) {
      instance.provideView(activity);
      dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from Provider non-@Nullable @Provides method");
      return activity;
   }

   public PlacePickerView get() {
      return provideView(this.module, this.activityProvider.get());
   }
}
