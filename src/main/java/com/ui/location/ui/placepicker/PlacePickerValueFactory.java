/*
 * Dagger factory for the String value. get takes the activity from its provider and calls the
 * module's provideValue. That method already turns a missing VALUE extra into an empty string, so
 * the not-null check passes for any intent.
 */
package com.ui.location.ui.placepicker;

import javax.inject.Provider;

public final class PlacePickerValueFactory implements dagger.internal.Factory<String> {
   private final PlacePickerModule module;
   private final Provider<PlacePickerActivity> activityProvider;

   public PlacePickerValueFactory(PlacePickerModule module, Provider<PlacePickerActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static PlacePickerValueFactory create(PlacePickerModule module, Provider<PlacePickerActivity> activityProvider) {
      return new PlacePickerValueFactory(module, activityProvider);
   }

   public static String provideValue(PlacePickerModule instance, PlacePickerActivity activity) {
      String value = instance.provideValue(activity);
      dagger.internal.Preconditions.checkNotNull(value, "Cannot return null from Provider non-@Nullable @Provides method");
      return value;
   }

   public String get() {
      return provideValue(this.module, this.activityProvider.get());
   }
}
