/*
 * Turns the team chooser's starting intent into injectable values: the activity as its view, an
 * optional team list, the unable-leader ids, the worker's id and name, the role and the
 * multi-manage flag. Each method re-reads activity.getIntent(). With no intent, the objects come
 * back null, the id list empty and the flag false.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import android.content.Intent;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import java.util.ArrayList;

/**
 * Reads the team chooser's inputs from its starting intent.
 */
public class ChooseDepartmentModule {
    /**
     * Senders must use these key strings, and each carries the EXTRA_CHOOSE_TEAM_ prefix, so even
     * the role key differs from the choose-area screen's EXTRA_ROLE.
     */
    static final String EXTRA_DEPARTMENTS = "EXTRA_CHOOSE_TEAM_DEPARTMENTS";
    static final String EXTRA_UNABLE_LEADER_IDS = "EXTRA_CHOOSE_TEAM_UNABLE_LEADER_IDS";
    static final String EXTRA_WORKER_ID = "EXTRA_CHOOSE_TEAM_WORKER_ID";
    static final String EXTRA_WORKER_NAME = "EXTRA_CHOOSE_TEAM_WORKER_NAME";
    static final String EXTRA_ROLE = "EXTRA_CHOOSE_TEAM_ROLE";
    static final String EXTRA_MULTIPLE_MANAGE = "EXTRA_CHOOSE_TEAM_MULTIPLE_MANAGE";

    ChooseDepartmentView provideView(ChooseDepartmentActivity activity) {
        return activity;
    }

    /** The teams to choose from when the caller gives them; null to page them from the server. */
    ArrayList<Department> provideSelectedDepartments(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_DEPARTMENTS);
    }

    ArrayList<String> provideUnableLeaderIds(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra(EXTRA_UNABLE_LEADER_IDS);
        // Unlike the team list, an absent value becomes a new empty list, so consumers can iterate
        // without a null check.
        return ids == null ? new ArrayList<>() : ids;
    }

    String provideWorkerId(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra(EXTRA_WORKER_ID);
    }

    String provideWorkerName(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra(EXTRA_WORKER_NAME);
    }

    Role provideRole(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getParcelableExtra(EXTRA_ROLE);
    }

    Boolean provideMultipleManage(ChooseDepartmentActivity activity) {
        Intent intent = activity.getIntent();
        // The result is a boxed primitive that is never null, which keeps MultipleManageFactory's
        // null check from firing.
        return intent != null && intent.getBooleanExtra(EXTRA_MULTIPLE_MANAGE, false);
    }
}
