package com.wei.android.lib.fingerprintidentify;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Stand-in for FingerprintIdentify (com.wei.android.lib:fingerprintidentify, not served by any
 * registry here): only the members the watchdog part calls, written from those callers over the
 * platform FingerprintManager (API 23+). Usable means the hardware is there, a fingerprint is
 * enrolled and the device has a secure lock screen.
 */
public class FingerprintIdentify {

    private static final int LOCKOUT = 7;
    private static final int LOCKOUT_PERMANENT = 9;

    private final Context context;
    private FingerprintManager manager;
    private boolean supportAndroidL;
    private CancellationSignal cancellation;
    private BaseFingerprint.IdentifyListener listener;
    private int maxAvailableTimes;

    public FingerprintIdentify(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setSupportAndroidL(boolean supportAndroidL) {
        this.supportAndroidL = supportAndroidL;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager = context.getSystemService(FingerprintManager.class);
        }
    }

    public boolean isHardwareEnable() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintEnable() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return isHardwareEnable() && isRegisteredFingerprint() && keyguard != null && keyguard.isKeyguardSecure();
    }

    /**
     * Listens for up to maxAvailableTimes fingerprints; each one that does not match is reported
     * with the tries left, the last one as a failure.
     */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        this.maxAvailableTimes = maxAvailableTimes;
        this.listener = listener;
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
            return;
        }
        authenticate(maxAvailableTimes);
    }

    /** Starts listening again with the listener and tries of the last startIdentify, if any. */
    public void resumeIdentify() {
        if (listener != null && isFingerprintEnable()) {
            authenticate(maxAvailableTimes);
        }
    }

    public void cancelIdentify() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }

    private void authenticate(int availableTimes) {
        cancelIdentify();
        final CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        final BaseFingerprint.IdentifyListener target = listener;
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            private int left = availableTimes;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellation = null;
                target.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                left--;
                if (left > 0) {
                    target.onNotMatch(left);
                } else {
                    signal.cancel();
                    cancellation = null;
                    target.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                cancellation = null;
                if (errorCode == LOCKOUT || errorCode == LOCKOUT_PERMANENT) {
                    if (left == availableTimes) {
                        target.onStartFailedByDeviceLocked();
                    } else {
                        target.onFailed(true);
                    }
                } else {
                    target.onFailed(false);
                }
            }
        }, null);
    }
}
