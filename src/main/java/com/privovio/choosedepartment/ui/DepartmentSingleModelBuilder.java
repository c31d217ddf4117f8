/*
 * Declares one setter per row property, each returning the builder so a department row can be set
 * up in one chain of calls, the way the controllers do.
 */
package com.privovio.choosedepartment.ui;

import android.view.View;

import com.privovio.data.models.user.DepartmentNode;

/**
 * Chained setters for a department row (DepartmentSingleModelImpl).
 */
public interface DepartmentSingleModelBuilder {
    DepartmentSingleModelBuilder setGroup(boolean checkAble);

    DepartmentSingleModelBuilder setId(CharSequence id);

    DepartmentSingleModelBuilder setEnabled(boolean enabled);

    DepartmentSingleModelBuilder setCheckedChangeListener(DepartmentSingleCheckListener checkedChangeListener);

    DepartmentSingleModelBuilder setClickListener(View.OnClickListener clickListener);

    DepartmentSingleModelBuilder setShowArrow(boolean showArrow);

    DepartmentSingleModelBuilder setDepartment(DepartmentNode department);
}
