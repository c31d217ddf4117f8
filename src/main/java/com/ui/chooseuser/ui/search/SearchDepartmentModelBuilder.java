/*
 * Chainable builder calls for a search department row: set the Department, its click callback, and
 * the row id through query.
 */
package com.ui.chooseuser.ui.search;

import com.privovio.data.models.user.Department;

import kotlin.Unit;

public interface SearchDepartmentModelBuilder {
    SearchDepartmentModelBuilder department(Department department);

    SearchDepartmentModelBuilder onClickListener(kotlin.jvm.functions.Function0<Unit> clickListener);

    SearchDepartmentModelBuilder query(CharSequence charSequence);
}
