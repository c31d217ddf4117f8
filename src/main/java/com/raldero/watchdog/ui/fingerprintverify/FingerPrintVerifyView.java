/*
 * Callbacks the presenter uses to drive the fingerprint screen; FingerPrintVerifyModule supplies
 * the activity itself as this view.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import app.resources.LifecycleMarker;

public interface FingerPrintVerifyView extends LifecycleMarker {
    void onVerifySucceeded();

    void onVerifyStart();

    void onFingerprintMismatch();

    void hideOtherVerifyOption(boolean hide);

    void onVerifyFailed();

    void onDeviceLocked();

    void onCancelRequested();
}
