/*
 * View contract for DA device setup: shows a device, its options, errors and loading, signals
 * completion, and accepts a setup callback.
 */
package com.ui.access.ui.device.setup;

import app.resources.LifecycleMarker;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;

public interface DASetupView extends LifecycleMarker, DASetupCallbackRegistrar {

    void showDevice(DA device);

    void showSetupOptions(DASetupOptions options);

    void showErrorMessage(String msg);

    void onSetupFinished();

    void showLoading();

    void hideLoading();

}
