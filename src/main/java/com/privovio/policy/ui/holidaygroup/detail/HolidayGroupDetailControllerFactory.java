package com.privovio.policy.ui.holidaygroup.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

/**
 * newInstance passes its two arguments straight to the controller constructor.
 */
public final class HolidayGroupDetailControllerFactory implements dagger.internal.Factory<HolidayGroupDetailController> {
    public static HolidayGroupDetailController newInstance(Context context, PermissionChecker privilegeValidator) {
        return new HolidayGroupDetailController(context, privilegeValidator);
    }

    @Override
    public HolidayGroupDetailController get() {
        return newInstance((Context) null, (PermissionChecker) null);
    }
}
