/*
 * Supplies the activity as the view and the intent's VALUE extra, turning a missing extra into an
 * empty string.
 */
package com.ui.location.ui.placepicker;

public class PlacePickerModule {
   PlacePickerView provideView(PlacePickerActivity activity) {
      return activity;
   }

   String provideValue(PlacePickerActivity activity) {
      return activity.getIntent().getStringExtra("VALUE") == null ? "" : activity.getIntent().getStringExtra("VALUE");
   }
}
