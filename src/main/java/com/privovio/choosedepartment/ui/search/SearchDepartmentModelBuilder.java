/*
 * Each method returns the builder itself so calls can be strung together.
 * SearchDepartmentModelImpl implements them by delegating to its own setters.
 */
package com.privovio.choosedepartment.ui.search;

import com.privovio.data.models.user.Department;

/**
 * Chained setters for a search result row.
 */
public interface SearchDepartmentModelBuilder {
    SearchDepartmentModelBuilder checkedChangeListener(DepartmentCheckModel.CheckChangeListener checkedChangeListener);

    SearchDepartmentModelBuilder setId(CharSequence id);

    SearchDepartmentModelBuilder checked(boolean checked);

    SearchDepartmentModelBuilder department(Department department);

    SearchDepartmentModelBuilder enable(boolean enable);
}
