/*
 * Writes the given context and role straight into ChooseAreaController's fields, one static setter
 * per field, with no checks.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.content.Context;

import com.privovio.data.models.user.Role;

public final class ChooseAreaControllerInjector {
    public static void setContext(ChooseAreaController instance, Context context) {
        instance.mContext = context;
    }

    public static void setRole(ChooseAreaController instance, Role role) {
        instance.mRole = role;
    }
}
