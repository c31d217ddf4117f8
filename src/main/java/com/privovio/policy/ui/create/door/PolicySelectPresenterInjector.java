/*
 * Static setter that writes a SetDoorViewModel factory into a SetDoorFragment's viewModelFactory
 * field.
 */
package com.privovio.policy.ui.create.door;

public final class PolicySelectPresenterInjector {

    public static void injectPresenter(final SetDoorFragment instance, SetDoorViewModel.ViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

}
