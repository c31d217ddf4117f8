/*
 * Declares the callbacks the presenter drives: showLoading before each fetch, then showEmpty,
 * showDepartments or an error state. showProgress and hideProgress bracket submits, and
 * returnResult, close or onDepartmentUpdated end them.
 */
package com.privovio.user.ui.department.list;

import app.resources.LifecycleMarker;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;

import java.util.ArrayList;

public interface DepartmentListView extends LifecycleMarker {
        void showProgress();
        void showLoading();
        void showEmpty();
        void showLoadError();
        void showNetworkError();
        void showDepartments(ArrayList<DepartmentNode> rootNodes);
        void returnResult(ArrayList<Department> selectedDepartments, int listType);
        void hideProgress();
        void close();

        void onDepartmentUpdated(Department department, String departmentId);
}
