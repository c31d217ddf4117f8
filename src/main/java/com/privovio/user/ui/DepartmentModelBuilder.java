/*
 * Chained setters for a department row, implemented by DepartmentModel. Each setter forwards to
 * the matching fluent method and returns the same model, so calls can be chained in any order
 * before the model is added.
 */
package com.privovio.user.ui;

import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;

public interface DepartmentModelBuilder {
    DepartmentModelBuilder setExpand(boolean expand);

    DepartmentModelBuilder setClickListener(ModelClickListener<DepartmentNodeModel> clickListener);

    DepartmentModelBuilder setShowDivider(boolean showDivider);

    DepartmentModelBuilder setDepartListener(ModelClickListener<DepartmentNodeModel> departListener);

    DepartmentModelBuilder setKey(CharSequence key);

    DepartmentModelBuilder setIconRes(int iconRes);

    DepartmentModelBuilder setHasEditPrivilege(boolean hasEditPrivilege);

    DepartmentModelBuilder setNode(DepartmentNode node);
}
