/*
 * Static setters that copy an error toaster, a permission checker and a detail view-model factory
 * into fields of a HostDeviceVersionFragment, one field per call, with no state of their own.
 */
package com.ui.android.ui.dashboard.device.detail;

import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewModel;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class HostDeviceInfoInjector {
    public static void injectEventBus(HostDeviceVersionFragment _fragment, ErrorToaster _eventBus) {
        _fragment.appToast = _eventBus;
    }

    public static void injectRepository(HostDeviceVersionFragment _fragment, PermissionChecker _repository) {

        _fragment.privilegeValidator = _repository;
    }

    public static void injectFactory(HostDeviceVersionFragment _fragment, HostDeviceDetailViewModel.ViewModelFactory _factory) {
        // The factory is stored as deviceHelper; a second call replaces the earlier factory.
        _fragment.deviceHelper = _factory;
    }
}
