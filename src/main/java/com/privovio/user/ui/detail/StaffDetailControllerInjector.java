/*
 * Assigns dependencies into the matching fields of a StaffDetailController, with one static setter
 * per field, as called by StaffDetailControllerFactory.get() after construction. Each setter
 * writes its argument unchanged and has no null check, so the field holds whatever the provider
 * returned. The fields must stay visible to this package for these assignments to compile.
 */
package com.privovio.user.ui.detail;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class StaffDetailControllerInjector {
    public static void setAccountManager(StaffDetailController instance, SessionManager mAccountManager) {
        instance.mAccountManager = mAccountManager;
    }

    public static void setAppPreference(StaffDetailController instance, AppPreferences mAppPreference) {
        instance.mAppPreference = mAppPreference;
    }

    public static void setLocationPreference(StaffDetailController instance, LocationPreferences mLocationPreference) {
        instance.mLocationPreference = mLocationPreference;
    }

    public static void setPrivilegeValidator(StaffDetailController instance, PrivilegeValidator mPrivilegeValidator) {
        instance.mPrivilegeValidator = mPrivilegeValidator;
    }

    public static void setValidator(StaffDetailController instance, PermissionChecker mValidator) {
        instance.mValidator = mValidator;
    }
}
