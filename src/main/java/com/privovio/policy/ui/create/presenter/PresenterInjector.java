/*
 * Assigns the given factory to a SetNameFragment's viewModelFactory field by direct field write.
 */
package com.privovio.policy.ui.create.presenter;

public final class PresenterInjector {
    public static void injectListener(SetNameFragment instance, SetNameViewModel.SetNameViewModelFactory listener) {
        instance.viewModelFactory = listener;
    }
}
