/*
 * Chaining interface for a permission row. It sets the id, a click callback, whether the row can
 * be edited, the controller name, the permission text and an icon resource, and each call returns
 * the builder.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdminPermissionModelBuilder {
    AdminPermissionModelBuilder withId(CharSequence charSequence);

    AdminPermissionModelBuilder withOnClickListener(Function0<Unit> function0);

    /**
     * In PermissionItemModel this value ends up in the showArrow field.
     */
    AdminPermissionModelBuilder withCanEdit(boolean canEdit);

    AdminPermissionModelBuilder withControllerName(String str);

    AdminPermissionModelBuilder withControllerPermission(String str);

    AdminPermissionModelBuilder withIconRes(int i);
}
