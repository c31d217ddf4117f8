package com.privovio.choosedepartment.ui.dialog.select;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

/**
 * Builds a new controller on each call from the given session manager and context. privilegeUtils
 * is injected separately.
 */
public final class SelectDepartmentControllerFactory implements Factory<SelectDepartmentController> {
    public static SelectDepartmentController newController(SessionManager sessionManager, Context context) {
        return new SelectDepartmentController(sessionManager, context);
    }
}
