/*
 * Reads the department list screen's launch arguments from the activity's Intent, with one getter
 * per extra key, and hands out the activity itself as its DepartmentListView. Each factory in this
 * package calls one of these methods with the activity it obtains.
 */
package com.privovio.user.ui.department.list;

import android.content.Intent;

import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import java.util.ArrayList;

public class DepartmentListModule {

    int getDataType(DepartmentListActivity departmentListActivity) {
        // When EXTRA_DATA_TYPE is absent, the result is 2 rather than 0.
        return departmentListActivity.getIntent().getIntExtra("EXTRA_DATA_TYPE", 2);
    }

    String getDepartmentId(DepartmentListActivity departmentListActivity) {
        // Returns null when EXTRA_DEPARTMENT_ID is absent; the other string and parcelable getters
        // behave the same way for their own keys.
        return departmentListActivity.getIntent()
                .getStringExtra("EXTRA_DEPARTMENT_ID");
    }

    ArrayList<Department> getSelectedDepartments(DepartmentListActivity departmentListActivity) {
        return departmentListActivity.getIntent()
                .getParcelableArrayListExtra("EXTRA_SELECTED_DEPARTMENTS");
    }

    StaffJoinPayload getPayload(DepartmentListActivity departmentListActivity) {
        return departmentListActivity.getIntent().getParcelableExtra("payload");
    }

    String getNotificationId(DepartmentListActivity departmentListActivity) {
        return departmentListActivity.getIntent().getStringExtra("notificationId");
    }

    Role getChooseRole(DepartmentListActivity departmentListActivity) {
        // Only this getter tests the intent for null before reading it, and it returns null in
        // that case.
        Intent intent = departmentListActivity.getIntent();
        if (intent != null) {
            return intent.getParcelableExtra("EXTRA_CHOOSE_ROLE");
        }
        return null;
    }

    String getWorkerId(DepartmentListActivity departmentListActivity) {
        return departmentListActivity.getIntent().getStringExtra("EXTRA_WORKER_ID");
    }

    DepartmentListView provideActivity(DepartmentListActivity departmentListActivity) {
        // The activity is a DepartmentListView, so it is returned unchanged.
        return departmentListActivity;
    }
}
