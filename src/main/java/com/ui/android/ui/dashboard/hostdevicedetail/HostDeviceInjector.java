/*
 * Static setters that put an error toaster, a permission checker and a detail view-model factory
 * into HostDeviceDetailFragment fields. Each writes one field, and a repeat call overwrites it.
 */
package com.ui.android.ui.dashboard.hostdevicedetail;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class HostDeviceInjector {
    public static void injectEventBus(HostDeviceDetailFragment _fragment, ErrorToaster _eventBus) {
        _fragment.appToast = _eventBus;
    }

    public static void injectRepository(HostDeviceDetailFragment _fragment, PermissionChecker _repository) {

        _fragment.privilegeValidator = _repository;
    }

    public static void injectFactory(HostDeviceDetailFragment _fragment, HostDeviceDetailViewModel.ViewModelFactory _factory) {
        _fragment.viewModelFactory = _factory;
    }
}
