package com.ui.location.ui.placepicker;

import n.a.a;

/**
 * Provides the activity's "VALUE" string, never null.
 */
public final class PlacePickerValueFactory implements j.b.c<String> {
   private final PlacePickerModule module;
   private final a<PlacePickerActivity> activityProvider;

   public PlacePickerValueFactory(PlacePickerModule module, a<PlacePickerActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static PlacePickerValueFactory create(PlacePickerModule module, a<PlacePickerActivity> activityProvider) {
      return new PlacePickerValueFactory(module, activityProvider);
   }

   /**
    * c rejects a null value with the given message. The module already maps a missing extra to an
    * empty string.
    */
   public static String provideValue(PlacePickerModule instance, PlacePickerActivity activity) {
      String value = instance.provideValue(activity);
      j.b.f_2.c(value, "Cannot return null from a non-@Nullable @Provides method");
      return value;
   }

   /**
    * The activity is fetched from its provider on every call.
    */
   public String get() {
      return provideValue(this.module, this.activityProvider.get());
   }
}
