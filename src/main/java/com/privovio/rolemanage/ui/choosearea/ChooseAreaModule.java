/*
 * Turns the choose-area activity's starting intent into injectable values: the activity itself as
 * the view, the role, the door flag, the preset and unable area id lists, and the role-add and
 * member-manage flags. Each method re-reads activity.getIntent(), so a missing intent gives false,
 * null or an empty list instead of an exception.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.content.Intent;

import com.privovio.data.models.user.Role;

import java.util.ArrayList;

/**
 * Reads the choose-area screen's inputs from its starting intent.
 */
public class ChooseAreaModule {
    /**
     * Senders must use these exact key strings, and several differ from the constant names; for
     * example, EXTRA_SELECTED_IDS holds EXTRA_CHOOSE_AREA_IDS.
     */
    static final String EXTRA_ROLE = "EXTRA_ROLE";
    static final String EXTRA_CHOOSE_DOOR = "EXTRA_CHOOSE_DOOR";
    static final String EXTRA_SELECTED_IDS = "EXTRA_CHOOSE_AREA_IDS";
    static final String EXTRA_UNABLE_IDS = "EXTRA_CHOOSE_AREA_UNABLE_IDS";
    static final String EXTRA_ROLE_ADD = "EXTRA_CHOOSE_AREA_ROLE_ADD";
    static final String EXTRA_MULTIPLE_MANAGE = "EXTRA_CHOOSE_AREA_MULTIPLE_MANAGE";

    ChooseAreaView provideView(ChooseAreaActivity activity) {
        return activity;
    }

    Boolean provideChooseDoor(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        // The intent check short-circuits, so a missing intent gives false and getBooleanExtra is
        // never called on null.
        return intent != null && intent.getBooleanExtra(EXTRA_CHOOSE_DOOR, false);
    }

    /** The areas already chosen; an empty list when none were passed. */
    ArrayList<String> provideSelectedIds(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_IDS);
        return ids == null ? new ArrayList<>() : ids;
    }

    /** The areas that can't be chosen; an empty list when none were passed. */
    ArrayList<String> provideUnableIds(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra(EXTRA_UNABLE_IDS);
        return ids == null ? new ArrayList<>() : ids;
    }

    Role provideRole(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        // Unlike the other providers, this one may return null, both for a missing intent and for
        // an absent role extra.
        return intent == null ? null : intent.getParcelableExtra(EXTRA_ROLE);
    }

    Boolean provideRoleAdd(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_ROLE_ADD, false);
    }

    Boolean provideMultipleManage(ChooseAreaActivity activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_MULTIPLE_MANAGE, false);
    }
}
