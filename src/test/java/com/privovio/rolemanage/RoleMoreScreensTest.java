package com.privovio.rolemanage;

import static com.privovio.rolemanage.RoleTestSupport.EMAIL;
import static com.privovio.rolemanage.RoleTestSupport.PASSWORD;
import static com.privovio.rolemanage.RoleTestSupport.WORKSPACE;
import static com.privovio.rolemanage.RoleTestSupport.open;
import static com.privovio.rolemanage.RoleTestSupport.put;
import static com.privovio.rolemanage.RoleTestSupport.signIn;
import static com.privovio.rolemanage.RoleTestSupport.texts;
import static com.privovio.rolemanage.RoleTestSupport.waitFor;
import static com.privovio.rolemanage.RoleTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.gson.Gson;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Department;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/** The role screens not covered by RoleScreensTest, each opened from the start through its route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoleMoreScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    @Before
    public void aSiteAndASiteRole() {
        put(backend.server(), "locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put(backend.server(), "roles", RoleScreensTest.SITE_ROLE);
        signIn();
    }

    @Test
    public void multipleRoleManageShowsTheMemberAndItsSites() {
        RoleMember member = new Gson().fromJson("{\"worker_id\":\"w9\",\"display_name\":\"Bo Chen\",\"role_id\":\"role-site\","
                + "\"locations\":[{\"location_id\":\"site1\",\"name\":\"HQ\",\"role_worker_id\":\"rw9\",\"country_code\":\"US\"}]}", RoleMember.class);
        Bundle extras = new Bundle();
        extras.putParcelable("DATA", member);
        extras.putParcelable("ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        MultipleRolemanageActivity activity = open("/role_manage/role_multiple_role_manage", extras,
                MultipleRolemanageActivity.class).get();
        waitFor(activity, "HQ");
        assertEquals("Bo Chen", String.valueOf(activity.getTitle()));
    }

    @Test
    public void chooseTeamLeaderListsTheTeamsMembers() {
        put(backend.server(), "departments", "{\"id\":\"team-1\",\"name\":\"Sales\",\"type\":\"TEAM\",\"up_id\":\"\"}");
        backend.server().store().put("workers",
                UserEndpoints.worker("w-2", "u-2", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
        put(backend.server(), "department_members", "{\"department_id\":\"team-1\",\"worker_id\":\"w-2\"}");
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DEPARTMENT", new Gson().fromJson("{\"id\":\"team-1\",\"name\":\"Sales\"}", Department.class));
        extras.putParcelable("EXTRA_CHOOSE_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        ChooseTeamLeaderActivity activity = open("/role_manage/choose/team_leader", extras, ChooseTeamLeaderActivity.class).get();
        waitUntil("Bob shown", () -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Bob")));
    }
}
