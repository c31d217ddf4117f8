package com.ui.location.ui.door.add;

import com.privovio.basebusiness.helpers.ErrorToaster;

/**
 * Sets the fields of the add-door sheet that the location component fills.
 */
public final class PresenterInjector {

    public static void injectView(AddDoorFragment instance, ErrorToaster appToast) {
        instance.appToast = appToast;
    }

    public static void injectFactory(AddDoorFragment instance, AddDoorViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    private PresenterInjector() {
    }
}
