package com.ui.location.ui.placepicker;

import n.a.a;

/**
 * Provides the activity as the PlacePickerView.
 */
public final class PlacePickerViewFactory implements j.b.c<PlacePickerView> {
   private final PlacePickerModule module;
   private final a<PlacePickerActivity> activityProvider;

   public PlacePickerViewFactory(PlacePickerModule module, a<PlacePickerActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static PlacePickerViewFactory create(PlacePickerModule module, a<PlacePickerActivity> activityProvider) {
      return new PlacePickerViewFactory(module, activityProvider);
   }

   /**
    * The module's result is ignored, and the activity itself is null-checked and returned.
    */
   public static PlacePickerView provideView(PlacePickerModule instance, PlacePickerActivity activity) {
      instance.provideView(activity);
      j.b.f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }

   /**
    * The activity is fetched from its provider on every call.
    */
   public PlacePickerView get() {
      return provideView(this.module, this.activityProvider.get());
   }
}
