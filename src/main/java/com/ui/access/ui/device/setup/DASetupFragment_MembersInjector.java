/*
 * Static setters that write a DASetupFragment's featureChecker, baseHelper and options fields
 * directly, one method per dependency. They do no checks, so each call simply overwrites whatever
 * the field held before.
 */
package com.ui.access.ui.device.setup;

import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.da.DASetupOptions;

public final class DASetupFragment_MembersInjector {
    public static void injectFeatureChecker(DASetupFragment instance,
            PrivilegeChecker privilegeChecker) {
        instance.featureChecker = privilegeChecker;
    }

    public static void injectBaseHelper(DASetupFragment instance, AppPreferences appPreferences) {
        instance.baseHelper = appPreferences;
    }

    public static void injectOptions(DASetupFragment instance, DASetupOptions options) {
        instance.options = options;
    }
}
