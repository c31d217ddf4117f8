/*
 * Static setters that store the floors screen's injected view-model factory, controller and error
 * toaster in the activity's fields. injectPresenterFactory fills viewModelFactory and
 * injectFloorHelper fills baseHelper.
 */
package com.ui.location.ui.site.floor;

import com.privovio.basebusiness.helpers.ErrorToaster;

/**
 * Sets the fields of the floors screen that the location component fills.
 */
public final class EditFloorActivity_MembersInjector {

    public static void injectPresenterFactory(EditFloorActivity instance, EditFloorViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectController(EditFloorActivity instance, EditFloorController controller) {
        instance.controller = controller;
    }

    public static void injectFloorHelper(EditFloorActivity instance, ErrorToaster baseHelper) {
        instance.baseHelper = baseHelper;
    }

    private EditFloorActivity_MembersInjector() {
    }
}
