/*
 * Supplies the dependencies of the choose-role-member screen. The activity itself serves as the
 * view. Two services are looked up through Router, and the remaining values are read from the
 * activity's launch Intent extras. When the Intent or an extra is absent, the methods fall back to
 * 0, null or an empty list, depending on the type. The Intent-reading methods use whatever Intent
 * the activity holds at the moment the graph asks for them.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.content.Context;
import android.content.Intent;

import app.user.UserApi;
import app.user.chooser.UserChooserDialogProvider;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;

import app.core.router.Router;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ChooseRoleMemberModule {
    @Provides
    ChooseRoleMemberView provideView(ChooseRoleMemberActivity activity) {
        return activity;
    }

    /**
     * Looks up UserApi under "/singleton" using a Context. The matching factory throws if this
     * returns null.
     */
    @Provides
    UserApi provideRouteService(Context context) {
        return Router.getService(UserApi.class, "/singleton", context);
    }

    @Provides
    UserChooserDialogProvider provideSingletonService() {
        return Router.getService(UserChooserDialogProvider.class, "/singleton");
    }

    /**
     * A null Intent and a missing extra both give 0, so a caller cannot tell an explicit type 0
     * from no value passed.
     */
    @Provides
    int provideSelectedMemberType(ChooseRoleMemberActivity activity) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            return intent.getIntExtra("EXTRA_CHOOSE_MEMBER_TYPE", 0);
        }

        return 0;
    }

    /**
     * Returns null when the Intent or the role extra is absent, and its factory passes that null
     * on unchecked.
     */
    @Provides
    Role provideRole(ChooseRoleMemberActivity activity) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            return intent.getParcelableExtra("EXTRA_CHOOSE_ROLE");
        }

        return null;

    }

    @Provides
    Department provideDepartment(ChooseRoleMemberActivity activity) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            return intent.getParcelableExtra("EXTRA_DEPARTMENT");
        }

        return null;
    }

    /**
     * Never returns null, because a missing extra or null Intent yields a new empty list; this is
     * what lets the factory's non-null check pass.
     */
    @Provides
    ArrayList<String> provideSelectedAttrs(ChooseRoleMemberActivity activity) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            ArrayList<String> selectedAttrs = intent.getStringArrayListExtra("EXTRA_WORKER_SELECT_ATTRS");
            if (selectedAttrs != null) {
                return selectedAttrs;
            }
        }

        return new ArrayList<>();
    }

    /**
     * Can return null, both for a null Intent and when the list extra was never put.
     */
    @Provides
    ArrayList<WorkerAttrs> provideWorkerAttrs(ChooseRoleMemberActivity activity) {
        Intent intent = activity.getIntent();

        if (intent != null) {
            return intent.getParcelableArrayListExtra("EXTRA_WORKER_ATTRS");
        }

        return null;

    }
}
