/*
 * Presenter that runs the fingerprint check. onCreate builds a FingerprintIdentify from the
 * injected context and then starts verification. If fingerprint use is unavailable, the view is
 * told to fall back. Otherwise the view hides the alternative option and a listener is attached.
 * On success the presenter acts on verifyMode, then reports to the view. onPause cancels both the
 * view and the identify session. Its fields are set by PresenterInjector after construction, so
 * they must all be in place before onCreate.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.mvp.BasePresenter;
import app.core.router.Router;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerPrintVerifyPresenter extends BasePresenter<FingerPrintVerifyView> {

    Context context;
    public int verifyMode;
    public Long guardInterval;
    FingerPrintVerifyActivity activity;
    WatchDogPreference pinSettings;
    private FingerprintIdentify fingerprintHelper;

    public FingerPrintVerifyPresenter(FingerPrintVerifyView view) {
        super(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view's cancel callback finishes the activity, so pausing ends the whole
        // verification, not just the sensor session.
        stopVerify();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void startVerify() {
        // without a usable fingerprint, fall back to the other verify routes
        if (!fingerprintHelper.isFingerprintEnable()
                || !fingerprintHelper.isHardwareEnable()
                || !fingerprintHelper.isRegisteredFingerprint()
        ) {
            view.onVerifyStart();
        } else {
            // hide use other method option
            view.hideOtherVerifyOption(true);
            // start verify
            startFingerprintListening();
        }
    }

    private void stopVerify() {
        // With no view attached, the identify session is left as it is, because the cancel call
        // sits inside this check too.
        if (view != null) {
            view.onCancelRequested();
            fingerprintHelper.cancelIdentify();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Needs the injected context, so PresenterInjector.setContext must have run before
        // onCreate.
        fingerprintHelper = new FingerprintIdentify(context);
        fingerprintHelper.init();
        fingerprintHelper.setSupportAndroidL(true);

        startVerify();
    }


    private void startFingerprintListening() {
        fingerprintHelper.startIdentify(3, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onFailed(boolean isDeviceLocked) {
                Log.d("fpv", "onFailed isDeviceLocked" + isDeviceLocked);
                // The isDeviceLocked flag is only logged; both locked and unlocked failures take
                // the mismatch route.
                if (view != null) {
                    view.onFingerprintMismatch();
                }
            }

            @Override
            public void onSucceed() {
                Log.d("fpv", "onSucceed");
                // Mode 1 and mode 4 both toggle the stored fingerprint flag, mode 2 stores
                // guardInterval as the new interval, and mode 3 opens the main screen and finishes
                // the activity.
                if (verifyMode == 1) {
                    pinSettings.toggleFingerprint();
                } else if (verifyMode == 2) {
                    pinSettings.setInterval(guardInterval);
                } else if (verifyMode == 3) {
                    Router.build("/main").navigate(activity);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (verifyMode == 4) {
                    pinSettings.toggleFingerprint();
                }

                // This runs for every mode, mode 3 included, so the activity's own success handler
                // runs after the mode-3 finish above.
                if (view != null) {
                    view.onVerifySucceeded();
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                Log.d("fpv", "onStartFailedByDeviceLocked");
                if (view != null) {
                    view.onDeviceLocked();
                }
            }

            @Override
            public void onNotMatch(int verifyError) {
                Log.d("fpv", "onNotMatch");
                if (view != null) {
                    // Unlike onFailed, this keeps the user on the screen with a retry hint;
                    // verifyError is not used.
                    view.onVerifyFailed();
                }
            }
        });
    }
}
