/*
 * Implements FingerprintPinApi by reading and writing the PIN code, the fingerprint flag and the
 * guard interval in the WatchDogPreference. That preference is looked up from the component on
 * every call, so the class keeps no state of its own. The navigation methods build router requests
 * to the PIN setting, PIN verify and fingerprint verify screens. Each request carries a mode or
 * verify-type extra and, in most cases, a request code that a calling activity can match in its
 * results. Lock checks and interval changes are passed to WatchDogManager, and the tip dialog to
 * PinTipDialog.
 */
package com.raldero.watchdog.service;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.fingerprint.FingerprintPinApi;
import app.core.router.RouteRequest;
import app.core.router.Router;
import com.raldero.watchdog.di.WatchDogComponentProvider;
import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.guard.dialog.PinTipDialog;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

public class PinRouter implements FingerprintPinApi {

    public PinRouter() {
    }

    @Override
    public boolean isPinEnable(Context context) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        // TextUtils.isEmpty treats null and "" alike, so a PIN that was never set or was saved as
        // empty both report as disabled.
        return !TextUtils.isEmpty(pinSettings.getPinCode());
    }

    @Override
    public boolean getFingerPrint(Context context) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        // Reports the stored user choice only; whether the device can actually read fingerprints
        // is answered by isFingerprintEnable below.
        return pinSettings.isFingerprintEnabled();
    }

    @Override
    public Long getInterval(Context context) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        return pinSettings.getInterval();
    }

    public void setPinEnable(Context context, String pinCode) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        pinSettings.setPinCode(pinCode);
    }

    @Override
    public boolean isFingerprintEnable(Context context) {
        // Asks the device rather than the preference: a new FingerprintIdentify is created,
        // initialised and configured on each call before it is queried.
        FingerprintIdentify helper = new FingerprintIdentify(context);
        helper.init();
        helper.setSupportAndroidL(true);
        return helper.isFingerprintEnable();
    }

    public void setFingerPrint(Context context, boolean isEnable) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        pinSettings.setFingerprintEnabled(isEnable);
    }

    @Override
    public void togglePinVerify(Context context) {
        WatchDogPreference pinSettings = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogPreference();
        String pin = pinSettings.getPinCode();
        // The branch depends only on the stored PIN. With no PIN, the PIN setting screen opens in
        // mode 0 with request code 998. With any PIN, the verify screen opens with type 0,
        // back-forward set, and request code 997.
        if (TextUtils.isEmpty(pin)) {
            // launch set pin
            RouteRequest request = Router.build("/pin_setting");
            request.withInt("EXTRA_MODE", 0);
            request.withRequestCode(998);
            request.navigate(context);
        } else {
            // lauch verify pin
            RouteRequest request = Router.build("/pin_verify");
            request.withBoolean("EXTRA_BACK_FORWARD", true);
            request.withInt("EXTRA_VERIFY_TYPE", 0);
            request.withRequestCode(997);
            request.navigate(context);
        }
    }

    @Override
    public void startFingerprintVerify(Context context, boolean isBackForward) {
        // With isBackForward true and the stored fingerprint flag on, the fingerprint screen opens
        // in mode 4 (request 996). With the flag off, PIN verify opens with type 3 (request 995).
        // With isBackForward false, PIN verify opens with only the back-forward flag and no
        // request code.
        if (isBackForward) {
            if (getFingerPrint(context)) {
                RouteRequest request = Router.build("/fingerpring_verify");
                request.withInt("EXTRA_MODE", 4);
                request.withRequestCode(996);
                request.navigate(context);
            } else {
                RouteRequest request = Router.build("/pin_verify");
                request.withInt("EXTRA_VERIFY_TYPE", 3);
                request.withRequestCode(995);
                request.withBoolean("EXTRA_BACK_FORWARD", true);
                request.navigate(context);
            }
        } else {
            RouteRequest request = Router.build("/pin_verify");
            request.withBoolean("EXTRA_BACK_FORWARD", false);
            request.navigate(context);
        }
    }

    public boolean lockOnLaunch(Activity activity) {
        WatchDogManager pm = WatchDogComponentProvider.INSTANCE.getComponent(activity).getWatchDogManager();
        // Returns whatever checkAndLaunchVerify decides for this activity; this class adds no
        // logic of its own.
        return pm.checkAndLaunchVerify(activity);
    }

    public boolean isLocking(Activity activity) {
        WatchDogManager pm = WatchDogComponentProvider.INSTANCE.getComponent(activity).getWatchDogManager();
        return pm.isVerifying();
    }

    @Override
    public void settingGuardInterval(Context context, Long interval) {
        WatchDogManager pm = WatchDogComponentProvider.INSTANCE.getComponent(context).getWatchDogManager();
        // The interval is not written to the preference here; it is handed to launchVerifyIfNeeded
        // along with the context.
        pm.launchVerifyIfNeeded(context, interval);
    }

    @Override
    public void modifyPinCode(Context context) {
        // Opens the PIN setting screen in mode 2 with request code 999, whether or not a PIN
        // currently exists.
        RouteRequest request = Router.build("/pin_setting");
        request.withInt("EXTRA_MODE", 2);
        request.withRequestCode(999);
        request.navigate(context);
    }

    @Override
    public boolean checkAndShowSetPinTipDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        // Returns the dialog helper's result, which tells the caller whether the tip was shown;
        // the listener is forwarded unchanged.
        return PinTipDialog.Companion.showIfNeeded(activity, listener);
    }
}
