/*
 * Static helpers that give a PpskInfoFragment its collaborators by direct field assignment:
 * injectAdapter sets appToast to an ErrorToaster and injectNavigator sets locationPreference.
 */
package com.privovio.network.ui.wifi.iot.ppsk;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class IotWifiFlowInjector {

    public static void injectAdapter(PpskInfoFragment instance, ErrorToaster appToast) {
        instance.appToast = appToast;
    }

    public static void injectNavigator(PpskInfoFragment instance, LocationPreferences locationPreference) {
        instance.locationPreference = locationPreference;
    }

}
