package com.wei.android.lib.fingerprintidentify.base;

/**
 * Stand-in for FingerprintIdentify's BaseFingerprint (com.wei.android.lib:fingerprintidentify, not
 * served by any registry here): only the listener the watchdog part implements.
 */
public abstract class BaseFingerprint {

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
