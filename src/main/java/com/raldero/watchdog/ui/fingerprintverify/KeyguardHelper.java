/*
 * Starts the system's device-credential confirmation for a result under the caller's request code.
 * When that cannot start, it shows a toast through the injected error toaster instead.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;

import com.raldero.watchdog.WatchdogStrings;
import com.raldero.watchdog.di.WatchDogComponentProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public class KeyguardHelper {

	public static void verifyDeviceCredential(Activity context, int code) {

		KeyguardManager km = (KeyguardManager) context.getSystemService(Activity.KEYGUARD_SERVICE);
		ErrorToaster helper = WatchDogComponentProvider.INSTANCE.getComponent(context).getNavigator();
		boolean result = false;
		// Check to see if we can illicit a passcode.
		if (km.isKeyguardSecure() &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Intent i = km.createConfirmDeviceCredentialIntent(null, null);
			if (i != null) {
				// Ask the user for pass code.
				context.startActivityForResult(i, code);
				result = true;
			}
		}
		// When the prompt never starts, the caller gets no activity result for the code, only this
		// toast.
		if (!result) {
			helper.showResToast(WatchdogStrings.key_gurad_not_support);
		}
	}
}
