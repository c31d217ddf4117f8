/*
 * Robolectric tests that open each role-management screen through its router path, with the extras
 * it reads, and check what it shows against a test backend. Setup puts one site "HQ" and one
 * site-scoped role, then signs in. The tests wait for texts to appear, press the check menu item,
 * or read the result intent that a chooser hands back. Two helpers serve them: drawn samples a
 * view's centre pixel, and hasTitle finds a toolbar title and then closes the screen so that its
 * loading cannot outlive the test.
 */
package com.privovio.rolemanage;

import static com.privovio.rolemanage.RoleTestSupport.EMAIL;
import static com.privovio.rolemanage.RoleTestSupport.PASSWORD;
import static com.privovio.rolemanage.RoleTestSupport.WORKSPACE;
import static com.privovio.rolemanage.RoleTestSupport.open;
import static com.privovio.rolemanage.RoleTestSupport.put;
import static com.privovio.rolemanage.RoleTestSupport.signIn;
import static com.privovio.rolemanage.RoleTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.args.ParcelableTriple;

import com.google.gson.Gson;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.Department;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaActivity;
import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentActivity;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity;
import com.privovio.rolemanage.ui.role.RoleActivity;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddActivity;

import java.util.ArrayList;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.StandInRule;

/** Each role screen opens from the start through its route and shows what the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoleScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    /**
     * Stored in the backend by setup and also parsed into the Role extra, so the screens get the
     * same id "role-site" that the backend knows.
     */
    static final String SITE_ROLE = "{\"id\":\"role-site\",\"name\":\"Site admin\",\"system_key\":\"site_admin\","
            + "\"permission_range\":\"SITE\",\"attribute_type\":\"location\",\"member_num\":0}";

    @Before
    public void aSiteAndASiteRole() {
        // The site id "site1" and name "HQ" are what the site chooser's result is checked against.
        put(backend.server(), "locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put(backend.server(), "roles", SITE_ROLE);
        signIn();
    }

    /**
     * Parses role JSON straight into the Role model, so the extras carry what the backend holds.
     */
    static Role role(String json) {
        return new Gson().fromJson(json, Role.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the arrow read as drawn
    public void roleGroupListShowsTheRoles() {
        RoleGroupListActivity activity = open("/role_manage/role_group/list", null, RoleGroupListActivity.class).get();
        waitFor(activity, "Administrator");
        waitFor(activity, "Site admin");
        // Laid out first, since drawn answers false for a view with no size.
        com.ui.uid.manager.Screens.layOut(activity.getWindow().getDecorView());
        // findViewById searches the list depth-first, so this reads the arrow of the first bound
        // row.
        assertTrue("a role row's arrow shows", drawn(activity.findViewById(ViewIds.rvList).findViewById(ViewIds.ivArrow)));
    }

    /** Whether view has a size and its middle is painted. */
    static boolean drawn(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured view is reported as
        // not drawn before any bitmap is made.
        if (view.getWidth() == 0 || view.getHeight() == 0) return false;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // Only the centre pixel counts: a 48 by 40 view is read at (24, 20), and a shape painted
        // only at its edges reads as not drawn.
        return android.graphics.Color.alpha(bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2)) != 0;
    }

    @Test
    public void chooseSiteListsTheSites() {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_CHOOSE_SITE_ROLE", role(SITE_ROLE));
        ChooseSiteActivity activity = open("/role_manage/choose/site", extras, ChooseSiteActivity.class).get();
        waitFor(activity, "HQ");
    }

    @Test
    public void chooseSiteAnswersAnEmptyChoiceAndHandsBackTheCheckedSite() {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_CHOOSE_SITE_ROLE", role(SITE_ROLE));
        ChooseSiteActivity activity = open("/role_manage/choose/site", extras, ChooseSiteActivity.class).get();
        waitFor(activity, "HQ");
        shadowOf((android.app.Activity) activity).clickMenuItem(ViewIds.menu_check);
        assertFalse("nothing checked: the screen stays", activity.isFinishing());

        // With one site stored, the first check box in the list belongs to the "HQ" row.
        CheckBox check = activity.findViewById(ViewIds.rvList).findViewById(ViewIds.cbCheck);
        check.setChecked(true);
        shadowOf((android.app.Activity) activity).clickMenuItem(ViewIds.menu_check);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf((android.app.Activity) activity).getResultIntent();
        // Each chosen site comes back as a triple whose first value is the id and whose second is
        // the name; the third is not checked.
        ArrayList<ParcelableTriple<String, String, String>> sites = result.getParcelableArrayListExtra("EXTRA_CHOOSE_SITE_RESULT");
        assertEquals(1, sites.size());
        assertEquals("site1", sites.get(0).getFirst());
        assertEquals("HQ", sites.get(0).getSecond());
    }

    @Test
    public void chooseAreaListsTheSites() {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ROLE", role(SITE_ROLE));
        ChooseAreaActivity activity = open("/role_manage/choose/area", extras, ChooseAreaActivity.class).get();
        waitFor(activity, "HQ");
    }

    @Test
    public void roleWithoutMembersShowsItsEmptyState() {
        // The title is taken from the role's name, and setup adds no members, so the list reaches
        // "No data".
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ROLE", role(SITE_ROLE));
        RoleActivity activity = open("/role_manage/role", extras, RoleActivity.class).get();
        assertEquals("Site admin", String.valueOf(activity.getTitle()));
        waitFor(activity, "No data");
    }

    @Test
    public void roleWhoseMembersFailToLoadOnlineShowsTheErrorState() {
        // Replaces the backend's answer for this role's member list with an API error, so the
        // online load fails and the screen shows "Error".
        backend.server().on("GET", "eot/api/user/role_worker/list/by_role/role-site", call -> {
            throw new stubs.backend.BackendServer.ApiError("E_U_SERVICE_UNAVAILABLE", "unavailable");
        });
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ROLE", role(SITE_ROLE));
        RoleActivity activity = open("/role_manage/role", extras, RoleActivity.class).get();
        waitFor(activity, "Error");
    }

    @Test
    public void roleEditListsTheRolesToAdd() {
        // An empty Bundle, not null, so open still calls withExtras.
        RoleAddActivity activity = open("/role_manage/role/edit", new Bundle(), RoleAddActivity.class).get();
        waitFor(activity, "Site admin");
    }

    @Test
    public void theListAddAndChooserScreensShowTheirOwnTitles() {
        // Each screen is opened in turn, and hasTitle closes it before the next one starts.
        hasTitle(open("/role_manage/role_group/list", null, RoleGroupListActivity.class), "Roles");
        hasTitle(open("/role_manage/role/edit", new Bundle(), RoleAddActivity.class), "Add role");
        hasTitle(open("/role_manage/choose/team", new Bundle(), ChooseDepartmentActivity.class), "Choose a team");
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DEPARTMENT", new Gson().fromJson("{\"id\":\"team-1\",\"name\":\"Sales\"}", Department.class));
        extras.putParcelable("EXTRA_CHOOSE_ROLE", role(SITE_ROLE));
        hasTitle(open("/role_manage/choose/team_leader", extras,
                com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity.class), "Team leader");
        // The same bundle is reused, so the member chooser receives the team and role extras as
        // well as type 5.
        extras.putInt("EXTRA_CHOOSE_MEMBER_TYPE", 5);
        hasTitle(open("/role_manage/choose/role_member", extras,
                com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity.class), "Choose users");
    }

    private static void hasTitle(org.robolectric.android.controller.ActivityController<? extends android.app.Activity> opened, String title) {
        // Laid out before the title is looked up in the toolbar; if Screens.shown answers null,
        // the assertion fails with the title and the screen named.
        android.app.Activity screen = opened.get();
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        org.junit.Assert.assertNotNull(title + " on " + screen,
                com.ui.uid.manager.Screens.shown(screen.findViewById(com.ui.uid.manager.R.id.toolbar), title));
        // Closed once read: its list is still loading, and an answer that comes after the test
        // would lay out its rows while the next test's Robolectric environment is being set up.
        opened.pause().stop().destroy();
    }

    @Test
    public void chooseTeamListsTheGivenTeams() {
        // Setup puts no departments in the backend, so the "Sales" row can come only from this
        // extra list.
        Department sales = new Gson().fromJson("{\"id\":\"d1\",\"name\":\"Sales\",\"full_name\":\"Sales\","
                + "\"leader_worker_id\":\"\",\"up_id\":\"\",\"up_ids\":\"\"}", Department.class);
        ArrayList<Department> teams = new ArrayList<>();
        teams.add(sales);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("EXTRA_CHOOSE_TEAM_DEPARTMENTS", teams);
        ChooseDepartmentActivity activity = open("/role_manage/choose/team", extras, ChooseDepartmentActivity.class).get();
        waitFor(activity, "Sales");
    }
}
