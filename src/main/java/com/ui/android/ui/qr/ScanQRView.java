/*
 * Callbacks the scan presenter uses to drive the screen: loading state, restarting after an error,
 * and the two navigation targets.
 */
package com.ui.android.ui.qr;

import app.resources.LifecycleMarker;

public interface ScanQRView extends LifecycleMarker {
    void showError();

    void navigateToAuthorization(String name, String deviceId, String agentId);

    void navigateToLoginConfirm(String code, String platform);

    void showProgress();

    void hideLoading();
}
