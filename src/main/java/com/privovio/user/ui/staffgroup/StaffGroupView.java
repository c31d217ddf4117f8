/*
 * Callbacks the presenter uses to drive the staff group screen: loading, empty, error and tree
 * states for the department list, plus results of single department changes.
 */
package com.privovio.user.ui.staffgroup;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;

import app.resources.LifecycleMarker;

import java.util.ArrayList;

public interface StaffGroupView extends LifecycleMarker {

    void showLoadingView();

    void showEmpty();

    void showLoadError();

    void showDepartments(ArrayList<DepartmentNode> data);

    void onDepartmentDismissed(String departmentId);

    void onDepartmentUpdated(String departmentId, String name);

    void onDepartmentLoaded(Department department);

    void showSaveSuccess();

    void hideSaveProgress();
}
