/*
 * Static setters that fill CredentialsActivity's fields; injectPresenter stores a
 * CredentialsViewModel.Factory in viewModelFactory, not a presenter.
 */
package com.privovio.identification.ui.credentials;

public final class CredentialsActivityInjector {
    public static void injectController(final CredentialsActivity instance,
            CredentialsController controller) {
        instance.controller = controller;
    }

    public static void injectPresenter(final CredentialsActivity instance,
            CredentialsViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
