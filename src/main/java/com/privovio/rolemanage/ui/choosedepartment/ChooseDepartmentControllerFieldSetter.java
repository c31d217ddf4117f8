/*
 * Writes a context and a worker name straight into ChooseDepartmentController's package-visible
 * fields, with setName targeting the workerName field.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import android.content.Context;

public final class ChooseDepartmentControllerFieldSetter {
    public static void setContext(ChooseDepartmentController instance, Context context) {
        instance.context = context;
    }

    public static void setName(ChooseDepartmentController instance, String name) {
        instance.workerName = name;
    }
}
