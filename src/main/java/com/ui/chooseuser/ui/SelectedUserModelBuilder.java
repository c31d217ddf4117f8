/*
 * Chainable setter contract for the selected-users row; each method returns the builder, and
 * SelectedUserModel implements each one by forwarding to its own setters.
 */
package com.ui.chooseuser.ui;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectedUserModelBuilder {

  SelectedUserModelBuilder setUsers(List<SimpleWorkerInfo> users);

  SelectedUserModelBuilder setId(CharSequence id);

  SelectedUserModelBuilder setOnClick(Function0<Unit> onClickListener);

  SelectedUserModelBuilder setDepartments(List<Department> departments);
}
