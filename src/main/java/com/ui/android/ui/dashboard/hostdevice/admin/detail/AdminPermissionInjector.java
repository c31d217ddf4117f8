/*
 * Static setters that fill the injected fields of HostDeviceAdminDetailFragment, one per
 * dependency: the permission checker, the error toaster, the view-model factory and the Epoxy
 * controller. Each one writes the value directly and does no checks.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class AdminPermissionInjector {

    /**
     * The checker is stored in the field named privilegeValidator.
     */
    public static void injectPrivilegeValidator(HostDeviceAdminDetailFragment hostDeviceAdminDetailFragment, PermissionChecker permissionChecker) {
        hostDeviceAdminDetailFragment.privilegeValidator = permissionChecker;
    }

    /**
     * The ErrorToaster is stored in the field named appToast.
     */
    public static void injectAppToast(HostDeviceAdminDetailFragment hostDeviceAdminDetailFragment, ErrorToaster errorToaster) {
        hostDeviceAdminDetailFragment.appToast = errorToaster;
    }

    /**
     * The fragment keeps the assisted factory rather than a view model, so it builds its
     * HostDeviceAdminDetailViewModel itself from an initial AdminDetailViewState.
     */
    public static void injectViewModelFactory(HostDeviceAdminDetailFragment hostDeviceAdminDetailFragment, HostDeviceAdminDetailViewModel.HostDeviceAdminDetailViewModelAssistedFactory hostDeviceAdminDetailViewModelAssistedFactory) {
        hostDeviceAdminDetailFragment.viewModelFactory = hostDeviceAdminDetailViewModelAssistedFactory;
    }

    public static void injectController(HostDeviceAdminDetailFragment hostDeviceAdminDetailFragment, AdminPermissionController adminPermissionController) {
        hostDeviceAdminDetailFragment.controller = adminPermissionController;
    }
}
