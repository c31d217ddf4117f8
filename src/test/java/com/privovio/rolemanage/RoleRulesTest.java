/*
 * Robolectric tests of the member chooser, opened through the router at
 * "/role_manage/choose/role_member" for team "team-1" and run against a test backend. Before each
 * test the backend gets a person and the team, and then the app signs in, so every test starts
 * signed in with its data in place. One test ends the account's sessions after sign-in so the list
 * call fails. The other presses the check menu item first with nothing checked, then with Bob's
 * row checked, and reads the saved membership from the backend's store.
 */
package com.privovio.rolemanage;

import static com.privovio.rolemanage.RoleTestSupport.EMAIL;
import static com.privovio.rolemanage.RoleTestSupport.checkRow;
import static com.privovio.rolemanage.RoleTestSupport.PASSWORD;
import static com.privovio.rolemanage.RoleTestSupport.WORKSPACE;
import static com.privovio.rolemanage.RoleTestSupport.open;
import static com.privovio.rolemanage.RoleTestSupport.put;
import static com.privovio.rolemanage.RoleTestSupport.signIn;
import static com.privovio.rolemanage.RoleTestSupport.waitFor;
import static com.privovio.rolemanage.RoleTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.data.models.user.Department;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StandInRule;

/** The member chooser's rules: a failed list call; adding to a team wants a checked person. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoleRulesTest {

    /**
     * A fresh backend server per test, holding the "email:password" account and the workspace that
     * signIn uses.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    @Before
    public void aPersonAndATeam() {
        RoleMoreScreensTest.bob(backend);
        put(backend.server(), "departments", "{\"id\":\"team-1\",\"name\":\"Sales\"}");
        signIn();
    }

    private static Bundle teamChooser() {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_CHOOSE_MEMBER_TYPE", 6);
        // The team extra matches the department put in setup, so a save lands under "team-1".
        extras.putParcelable("EXTRA_DEPARTMENT", new Gson().fromJson("{\"id\":\"team-1\",\"name\":\"Sales\"}", Department.class));
        return extras;
    }

    @Test
    public void aFailedListCallShowsTheErrorState() {
        // Sessions are closed after sign-in, so the app still holds a session that the backend now
        // refuses.
        backend.server().closeSessions(backend.server().accounts().find(EMAIL));
        ChooseRoleMemberActivity activity = open("/role_manage/choose/role_member", teamChooser(), ChooseRoleMemberActivity.class).get();
        waitFor(activity, "Error");
    }

    @Test
    public void addingToATeamWantsAPersonThenAddsTheChecked() {
        ChooseRoleMemberActivity activity = open("/role_manage/choose/role_member", teamChooser(), ChooseRoleMemberActivity.class).get();
        waitFor(activity, "Bob Stone");
        shadowOf((Activity) activity).clickMenuItem(ViewIds.menu_check);
        // With nothing checked, the press only shows a hint toast and leaves the screen open.
        waitUntil("the hint", () -> "Choose at least one new member".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        checkRow(activity, "Bob Stone");
        shadowOf((Activity) activity).clickMenuItem(ViewIds.menu_check);
        // The save runs asynchronously, so the store is polled until a record appears.
        waitUntil("the team saved", () -> !backend.server().store().all("department_members").isEmpty());
        JsonObject member = backend.server().store().all("department_members").get(0);
        // Both ids go into one string, for example "team-1/w-2", so one assertion checks the team
        // and the worker together.
        assertEquals("team-1/w-2", member.get("department_id").getAsString() + "/" + member.get("worker_id").getAsString());
    }
}
