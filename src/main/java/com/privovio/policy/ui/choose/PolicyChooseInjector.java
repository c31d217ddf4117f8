/*
 * Static setters that write a controller and a view-model factory straight into a
 * PolicyChooseFragment's fields; each field stays unset until its setter runs.
 */
package com.privovio.policy.ui.choose;

public final class PolicyChooseInjector {

    public static void injectController(final PolicyChooseFragment instance, PolicyChooseController controller) {
        instance.controller = controller;
    }

    public static void injectPresenter(final PolicyChooseFragment instance, PolicyChooseViewModel.Factory presenter) {
        instance.viewModelFactory = presenter;
    }

}
