/*
 * Callback reporting setup result: onSuccess or onFailure, without data.
 */
package com.ui.access.ui.device.setup;

public interface DASetupCallback {

    void onSuccess();

    void onFailure();
}
