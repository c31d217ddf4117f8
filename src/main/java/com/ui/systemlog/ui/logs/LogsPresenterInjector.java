/*
 * Static setters that write the presenter's package-private dependency fields, called by
 * LogsPresenterFactory right after it constructs the presenter. Each setter assigns one field with
 * no checks, so a null is stored as given and fails only when the presenter later uses it.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.ui.filter.FilterManager;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

import app.core.common.config.ConfigStore;
import app.data.dao.StaffInfoDao;

public final class LogsPresenterInjector {
    /**
     * Read by buildFilterQuery to decide whether a checked building id is added as a site clause.
     */
    public static void setSiteFilterEnabled(LogsPresenter instance, boolean siteFilterEnabled) {
        instance.siteFilterEnabled = siteFilterEnabled;
    }

    public static void setUserSession(LogsPresenter instance, SessionManager userSession) {
        instance.userSession = userSession;
    }

    public static void setErrorHandler(LogsPresenter instance, ErrorToaster errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setContext(LogsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setBaseFilter(LogsPresenter instance, String baseFilter) {
        instance.baseFilter = baseFilter;
    }

    public static void setLogFilter(LogsPresenter instance, SystemLogFilterManager logFilter) {
        instance.logFilter = logFilter;
    }

    public static void setSiteFilter(LogsPresenter instance, FilterManager siteFilter) {
        instance.siteFilter = siteFilter;
    }

    public static void setSiteInfo(LogsPresenter instance, LocationPreferences siteInfo) {
        instance.siteInfo = siteInfo;
    }

    /**
     * Chooses the presenter's mode: 1 filter, 2 site, 3 user detail. Any other value takes the
     * fallback branches in sinceValue and untilValue.
     */
    public static void setSourceType(LogsPresenter instance, int sourceType) {
        instance.sourceType = sourceType;
    }

    public static void setNetworkMonitor(LogsPresenter instance, ConfigStore networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void setPermissionChecker(LogsPresenter instance, PermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void setStaffService(LogsPresenter instance, StaffInfoDao staffService) {
        instance.staffService = staffService;
    }

    public static void setLogService(LogsPresenter instance, SystemLogRepository logService) {
        instance.logService = logService;
    }

    /**
     * In user detail mode, this value is also sent as the time zone of the search condition.
     */
    public static void setUserKey(LogsPresenter instance, String userKey) {
        instance.userKey = userKey;
    }

    public static void setSearchText(LogsPresenter instance, String searchText) {
        instance.searchText = searchText;
    }
}
