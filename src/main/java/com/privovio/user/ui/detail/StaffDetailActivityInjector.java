/*
 * Writes injected dependencies and the staff id into fields of a StaffDetailActivity, with one
 * static setter per field. Each setter assigns its argument as is and has no null check, so a
 * later call replaces an earlier value. The field written is the one named in the body, which can
 * differ from the parameter name.
 */
package com.privovio.user.ui.detail;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class StaffDetailActivityInjector {
    public static void setAccountManager(StaffDetailActivity instance, SessionManager accountManager) {
        instance.userRepository = accountManager;
    }

    public static void setAppSettings(StaffDetailActivity instance, ErrorToaster appSettings) {
        instance.settingsRepository = appSettings;
    }

    public static void setLocationPreference(StaffDetailActivity instance, LocationPreferences locationPreference) {
        instance.userController = locationPreference;
    }

    public static void setPrivilegeValidator(StaffDetailActivity instance, PrivilegeValidator privilegeValidator) {
        instance.permissionChecker = privilegeValidator;
    }

    public static void setStaffId(StaffDetailActivity instance, String staffId) {
        instance.staffId = staffId;
    }
}
