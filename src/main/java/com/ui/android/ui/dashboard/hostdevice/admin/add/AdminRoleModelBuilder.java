/*
 * Chaining interface for an admin-role row: it sets the id, the super-admin flag and the selection
 * listener, and each call returns the builder.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

public interface AdminRoleModelBuilder {
    AdminRoleModelBuilder withId(CharSequence charSequence);

    AdminRoleModelBuilder isSuperAdmin(boolean superAdmin);

    AdminRoleModelBuilder onAdminSelected(SuperAdminOptionModel.SelectionListener selectionListener);
}
