/*
 * Static setters that fill a HolidayGroupListFragment's error toaster, list controller, permission
 * checker and view-model factory fields, one field per call.
 */
package com.privovio.policy.ui.holidaygroup.list;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class HolidayGroupListInjector {
    /**
     * Each call overwrites its field with the value as given, null included, so calling twice
     * keeps only the last value.
     */
    public static void injectAppToast(HolidayGroupListFragment fragment, ErrorToaster appToast) {
        fragment.appToast = appToast;
    }

    public static void injectController(HolidayGroupListFragment fragment, HolidayGroupListController controller) {
        fragment.controller = controller;
    }

    public static void injectPrivilegeValidator(HolidayGroupListFragment fragment, PermissionChecker privilegeValidator) {
        fragment.privilegeValidator = privilegeValidator;
    }

    public static void injectViewModelFactory(HolidayGroupListFragment fragment, HolidayGroupListViewModel.AssistedFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
