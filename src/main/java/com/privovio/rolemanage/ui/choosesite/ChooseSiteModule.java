package com.privovio.rolemanage.ui.choosesite;

import android.content.Intent;

import com.privovio.data.models.user.Role;

import java.util.ArrayList;

/**
 * Reads the site chooser's inputs from its starting intent (the keys its callers put).
 */
public class ChooseSiteModule {
    ChooseSiteView provideView(ChooseSiteActivity activity) {
        return activity;
    }

    /** Sites the role already has; an empty list when none were passed. */
    ArrayList<String> provideUnableIds(ChooseSiteActivity activity) {
        Intent intent = activity.getIntent();
        ArrayList<String> ids = intent == null ? null : intent.getStringArrayListExtra("EXTRA_CHOOSE_SITE_UNABLE_ID");
        return ids == null ? new ArrayList<>() : ids;
    }

    Role provideRole(ChooseSiteActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getParcelableExtra("EXTRA_CHOOSE_SITE_ROLE");
    }

    String provideUserId(ChooseSiteActivity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra("EXTRA_CHOOSE_SITE_USER_ID");
    }

    Boolean provideAddImmediately(ChooseSiteActivity activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra("EXTRA_CHOOSE_SITE_ADD_IMMEDIATELY", false);
    }
}
