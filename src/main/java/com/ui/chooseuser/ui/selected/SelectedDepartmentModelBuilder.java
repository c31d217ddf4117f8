/*
 * Chainable builder calls for a selected department row: set the DepartmentNode, the
 * checked-change listener, and the row id through query.
 */
package com.ui.chooseuser.ui.selected;

import com.privovio.data.models.user.DepartmentNode;

public interface SelectedDepartmentModelBuilder {
    SelectedDepartmentModelBuilder checkedChangeListener(DepartmentItemModel.DepartmentCheckListener departmentCheckListener);

    SelectedDepartmentModelBuilder department(DepartmentNode departmentNode);

    SelectedDepartmentModelBuilder query(CharSequence charSequence);
}
