/*
 * Sets the controller's context and permission checker after construction. buildModels and canEdit
 * both read them, so both must be set before the first build.
 */
package com.privovio.garmebex.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class GarmeBexDetailControllerInjector {
    public static void injectContext(GarmeBexDetailController instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectValidator(GarmeBexDetailController instance,
                                       PermissionChecker mValidator) {
        instance.mValidator = mValidator;
    }
}
