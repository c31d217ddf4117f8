package com.privovio.user.ui.add;

import app.resources.LifecycleMarker;

/**
 * The interface User view.
 */
public interface AddUserView extends LifecycleMarker {

    /**
     * Render state.
     *
     * @param form the form data
     */
    void renderState(final UserAddParams form);

    /**
     * Render state delayed.
     *
     * @param form  the form data
     * @param delay the delay in milliseconds
     */
    void renderStateDelayed(final UserAddParams form, int delay);

    /**
     * Show loading.
     */
    void showLoading();

    /**
     * Hide loading.
     */
    void hideLoading();

    /**
     * Show invalid Email error.
     */
    void showInvalidEmailError();

    /**
     * Show first name error.
     */
    void showFirstNameError();


    /**
     * Show last name error.
     */
    void showLastNameError();

}
