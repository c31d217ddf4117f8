/*
 * Callbacks the setup presenter uses to render the state, the options, progress and the outcome of
 * a submit. Its parent interfaces add lifecycle binding and registration of setup callbacks.
 */
package com.ui.access.ui.device.uah.setup;

import com.ui.access.ui.device.setup.DASetupCallbackRegistrar;
import com.privovio.data.models.da.DASetupOptions;

import app.resources.LifecycleMarker;

public interface UahSetupView extends LifecycleMarker, DASetupCallbackRegistrar {
    void showSetupState(UahSetupData setupData);

    void showSetupOptions(DASetupOptions options);

    void showNotReady();

    void showLoading();

    void hideLoading();

    void showSetupFinished();

    void showSetupError();
}
