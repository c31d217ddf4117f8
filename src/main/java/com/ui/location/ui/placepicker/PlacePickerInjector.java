/*
 * Field injection for the place picker screen: stores the controller and the ErrorToaster into the
 * activity's package-visible fields.
 */
package com.ui.location.ui.placepicker;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class PlacePickerInjector {
   public static void injectController(PlacePickerActivity activity, PlacePickerController controller) {
      activity.controller = controller;
   }

   public static void injectComponent(PlacePickerActivity activity, ErrorToaster appComponent) {
      activity.appComponent = appComponent;
   }
}
