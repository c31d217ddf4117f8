/*
 * Drives role-management screens under Robolectric against the server the backend rule runs,
 * seeding its store before each screen opens. Setup signs in for every test. Each test opens a
 * screen through its route with extras and waits for text to appear. Where one screen starts
 * another, the test builds the next activity from the started intent and feeds results back with
 * receiveResult, innermost screen first. Waiting and view lookups come from RoleTestSupport and
 * Screens. bob seeds the worker that most tests pick.
 */
package com.privovio.rolemanage;

import static com.privovio.rolemanage.RoleTestSupport.EMAIL;
import static com.privovio.rolemanage.RoleTestSupport.checkRow;
import static com.privovio.rolemanage.RoleTestSupport.PASSWORD;
import static com.privovio.rolemanage.RoleTestSupport.WORKSPACE;
import static com.privovio.rolemanage.RoleTestSupport.open;
import static com.privovio.rolemanage.RoleTestSupport.put;
import static com.privovio.rolemanage.RoleTestSupport.signIn;
import static com.privovio.rolemanage.RoleTestSupport.texts;
import static com.privovio.rolemanage.RoleTestSupport.waitFor;
import static com.privovio.rolemanage.RoleTestSupport.waitUntil;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.mvrx.MvRx;
import com.google.gson.Gson;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Department;
import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity;
import com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity;
import com.privovio.rolemanage.ui.role.RoleActivity;
import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageActivity;
import com.privovio.rolemanage.ui.role.searchrole.SearchRoleActivity;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListActivity;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserActivity;
import com.privovio.rolemanage.ui.searchrolemember.SearchUserArgs;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/** The role screens not covered by RoleScreensTest, each opened from the start through its route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoleMoreScreensTest {

    /**
     * The credentials are joined as email:password and passed with the workspace, and the tests
     * reach the rule's server through server().
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    /**
     * Before each test, seeds a building-level site HQ and the site role, then signs in, so every
     * test starts signed in with both in the store.
     */
    @Before
    public void aSiteAndASiteRole() {
        put(backend.server(), "locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put(backend.server(), "roles", RoleScreensTest.SITE_ROLE);
        signIn();
    }

    @Test
    public void multipleRoleManageShowsTheMemberAndItsSites() {
        // Gson maps the snake_case keys onto RoleMember; the member has one location, linked to
        // site1.
        RoleMember member = new Gson().fromJson("{\"worker_id\":\"w9\",\"display_name\":\"Bo Chen\",\"role_id\":\"role-site\","
                + "\"locations\":[{\"location_id\":\"site1\",\"name\":\"HQ\",\"role_worker_id\":\"rw9\",\"country_code\":\"US\"}]}", RoleMember.class);
        Bundle extras = new Bundle();
        extras.putParcelable("DATA", member);
        extras.putParcelable("ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        // The screen reads the member from DATA and the role from ROLE. Its title must be the
        // member's display name, and HQ shows once its sites load.
        MultipleRolemanageActivity activity = open("/role_manage/role_multiple_role_manage", extras,
                MultipleRolemanageActivity.class).get();
        waitFor(activity, "HQ");
        assertEquals("Bo Chen", String.valueOf(activity.getTitle()));
    }

    /**
     * The member's mark is checked for drawn pixels, which needs native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the member's mark read as drawn
    public void aPersonChosenOnASiteRoleGetsTheSiteAndOpensTheMultipleRoleScreen() {
        bob(backend);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        RoleActivity role = open("/role_manage/role", extras, RoleActivity.class).get();
        ((Toolbar) role.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.menu_add, 0);
        ShadowActivity.IntentForResult toChooser = shadowOf(role).getNextStartedActivityForResult();
        ChooseRoleMemberActivity chooser = Robolectric.buildActivity(ChooseRoleMemberActivity.class, toChooser.intent).setup().get();
        waitFor(chooser, "Bob Stone");
        checkRow(chooser, "Bob Stone");
        // For a site role the check action does not finish with a result; it starts the site
        // chooser, whose intent is taken next.
        shadowOf((Activity) chooser).clickMenuItem(ViewIds.menu_check);
        ShadowActivity.IntentForResult toSites = shadowOf((Activity) chooser).getNextStartedActivityForResult();
        ChooseSiteActivity sites = Robolectric.buildActivity(ChooseSiteActivity.class, toSites.intent).setup().get();
        waitFor(sites, "HQ");
        checkRow(sites, "HQ");
        shadowOf((Activity) sites).clickMenuItem(ViewIds.menu_check);
        // Saving the site is asynchronous. The test waits until the site chooser is finishing so
        // that its result intent is set before it is read.
        waitUntil("the site saved", sites::isFinishing);
        // Results go innermost first: the chooser takes the site result before its own result
        // intent is read for the role screen on the next line.
        shadowOf((Activity) chooser).receiveResult(toSites.intent, Activity.RESULT_OK, shadowOf((Activity) sites).getResultIntent());
        shadowOf(role).receiveResult(toChooser.intent, Activity.RESULT_OK, shadowOf((Activity) chooser).getResultIntent());
        waitFor(role, "bob@example.com");
        waitFor(role, "HQ");
        // Layout gives the views a size before the drawn check looks at the mark.
        layOut(role.getWindow().getDecorView());
        assertTrue("the member's mark shows", RoleScreensTest.drawn(role.findViewById(ViewIds.ivRole)));
        // Tapping the member row starts the multiple-role screen for a result, which is built from
        // that intent.
        role.findViewById(ViewIds.contentView).performClick();
        MultipleRolemanageActivity multiple = Robolectric.buildActivity(MultipleRolemanageActivity.class,
                shadowOf(role).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Bob Stone", String.valueOf(multiple.getTitle()));
        waitFor(multiple, "HQ");
    }

    @Test
    public void theDoorChoosersSiteRowShowsItsNameBesideItsCheckedCount() {
        // These add a floor under site1 and a door under that floor, so the tree runs site, floor,
        // door.
        put(backend.server(), "locations", "{\"id\":\"f1\",\"name\":\"1F\",\"level\":\"floor\",\"up_id\":\"site1\"}");
        put(backend.server(), "locations", "{\"id\":\"d1\",\"name\":\"Gate\",\"level\":\"door\",\"up_id\":\"f1\"}");
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        extras.putBoolean("EXTRA_CHOOSE_DOOR", true);
        // a door the role holds already: the site's row counts it
        extras.putStringArrayList("EXTRA_CHOOSE_AREA_UNABLE_IDS", new java.util.ArrayList<>(java.util.List.of("d1")));
        Activity activity = open("/role_manage/choose/area", extras, com.privovio.rolemanage.ui.choosearea.ChooseAreaActivity.class).get();
        waitFor(activity, "HQ");
        layOut(activity.getWindow().getDecorView());
        // shown gives null when no view has the text. The count 1 must be present and, after
        // layout, the HQ label must have a nonzero width.
        assertTrue(shown(activity.getWindow().getDecorView(), "1") != null && shown(activity.getWindow().getDecorView(), "HQ").getWidth() > 0);
    }

    @Test
    public void chooseTeamLeaderListsTheTeamsMembers() {
        // An empty up_id puts the team at the top level.
        put(backend.server(), "departments", "{\"id\":\"team-1\",\"name\":\"Sales\",\"type\":\"TEAM\",\"up_id\":\"\"}");
        backend.server().store().put("workers",
                UserEndpoints.worker("w-2", "u-2", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
        // This links Bob's worker to the team, and only linked workers are expected in the leader
        // list.
        put(backend.server(), "department_members", "{\"department_id\":\"team-1\",\"worker_id\":\"w-2\"}");
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DEPARTMENT", new Gson().fromJson("{\"id\":\"team-1\",\"name\":\"Sales\"}", Department.class));
        extras.putParcelable("EXTRA_CHOOSE_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        ChooseTeamLeaderActivity activity = open("/role_manage/choose/team_leader", extras, ChooseTeamLeaderActivity.class).get();
        // Any text containing Bob passes, so a row that joins first and last name also matches.
        waitUntil("Bob shown", () -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Bob")));
    }

    @Test
    public void chooseTeamLeaderShowsTheErrorStateWhenTheServerFailsOnline() {
        // the stand-in is down while the phone is online
        backend.server().stop();
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DEPARTMENT", new Gson().fromJson("{\"id\":\"team-1\",\"name\":\"Sales\"}", Department.class));
        extras.putParcelable("EXTRA_CHOOSE_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        ChooseTeamLeaderActivity activity = open("/role_manage/choose/team_leader", extras, ChooseTeamLeaderActivity.class).get();
        waitFor(activity, "Error");
    }

    @Test
    public void theSiteAdminMemberDialogShowsItsEmptyStateWithNoMembers() {
        // The role group list only hosts the dialog; no members are seeded, so the dialog's list
        // is empty.
        RoleGroupListActivity host = open("/role_manage/role_group/list", null, RoleGroupListActivity.class).get();
        // The navigator is fetched from the router as the RoleApi service at /singleton, and the
        // add-site-admin fragment is taken from it.
        androidx.fragment.app.DialogFragment dialog = ((com.privovio.rolemanage.navigation.RoleManageNavigator) app.core.router.Router
                .getService(app.role.RoleApi.class, "/singleton", host)).getAddSiteAdminFragment("SITE_EDTI", false, null);
        dialog.show(host.getSupportFragmentManager(), "members");
        // The dialog's view exists only after the fragment transaction runs, so the wait checks
        // for null before reading its texts.
        waitUntil("the dialog's empty state", () -> dialog.getView() != null && texts(dialog.getView()).contains("No data"));
    }

    /**
     * Stores worker w-2 for user u-2, ACTIVE, with the email the tests wait for; the record is
     * built by UserEndpoints.worker and put straight into the store.
     */
    static void bob(StandInRule backend) {
        backend.server().store().put("workers",
                UserEndpoints.worker("w-2", "u-2", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
    }

    @Test
    public void searchRoleFindsTheRolesMemberAfterTheEnterFade() {
        // Windows count as shown, so transitions get frames; the 300 ms debounce waits for the fade.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // The test scheduler replaces every computation scheduler, so the search debounce fires
        // only when this clock is advanced.
        TestScheduler debounceClock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> debounceClock);
        try {
            bob(backend);
            // This link makes Bob a member of the site role, the only member the search can find.
            put(backend.server(), "role_workers", "{\"role_id\":\"role-site\",\"worker_id\":\"w-2\"}");
            Bundle extras = new Bundle();
            extras.putParcelable("EXTRA_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
            RoleActivity role = open("/role_manage/role", extras, RoleActivity.class).get();
            role.findViewById(ViewIds.llSearch).performClick();
            ShadowActivity.IntentForResult started = shadowOf(role).getNextStartedActivityForResult();
            // The scene transition of the launch options, handed over as the platform does.
            ActivityController<SearchRoleActivity> controller =
                    Robolectric.buildActivity(SearchRoleActivity.class, started.intent, started.options).create();
            SearchRoleActivity search = controller.get();
            // The transition info is copied into the activity between create and start, so the
            // later lifecycle steps see it.
            ReflectionHelpers.setField(search, "mSceneTransitionInfo", ReflectionHelpers.callInstanceMethod(
                    ActivityOptions.fromBundle(started.options), "getSceneTransitionInfo"));
            controller.start().postCreate(null).resume().visible();
            // Idling the main looper for a second lets the enter transition run, after which
            // exactly one fragment must be attached.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(1, search.getSupportFragmentManager().getFragments().size());
            search.getBinding().searchLayout.searchEdit.setText("Bob");
            // One second passes the 300 ms debounce, so the typed query is sent.
            debounceClock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitFor(search, "bob@example.com");
        } finally {
            // Both the scheduler handler and the system property are global, so they are reset in
            // finally even when an assertion fails; otherwise they would leak into later tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    @Test
    public void searchUserFindsWorkersAndHandsBackTheChecked() {
        bob(backend);
        Bundle extras = new Bundle();
        // Empty lists are passed, so nothing starts out checked and all of Bob's matches are
        // shown.
        extras.putParcelable(MvRx.KEY_ARG, new SearchUserArgs(Collections.emptyList(), Collections.emptyList(),
                false, 0, false, "DEPROVISIONED", false));
        SearchUserActivity activity = open("/role_manage/user_search", extras, SearchUserActivity.class).get();
        ((EditText) activity.findViewById(ViewIds.etSearch)).setText("Bob");
        waitFor(activity, "bob@example.com");
        layOut(activity.getWindow().getDecorView());
        for (String text : new String[] {"Bob Stone", "bob@example.com"}) {
            assertTrue(text, shown(activity.getWindow().getDecorView(), text).getWidth() > 0);
        }
        ((CheckBox) activity.findViewById(ViewIds.rvList).findViewById(ViewIds.cbCheck)).setChecked(true);
        // The cancel control still hands back the checked ids; the wait polls until the result
        // intent holds exactly w-2.
        activity.findViewById(ViewIds.tvSearchCancel).performClick();
        waitUntil("w-2 handed back", () -> shadowOf(activity).getResultIntent() != null && Collections.singletonList("w-2")
                .equals(shadowOf(activity).getResultIntent().getStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS")));
    }

    @Test
    public void workersChosenOnARoleShowOnIt() {
        bob(backend);
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Park", "ACTIVE", false));
        Bundle extras = new Bundle();
        // This role has no site range, so the chooser's check returns its result straight away,
        // with no site chooser in between.
        extras.putParcelable("EXTRA_ROLE", RoleScreensTest.role("{\"id\":\"role-sub-admin\",\"name\":\"Administrator\","
                + "\"system_key\":\"sub_administrator\",\"permission_range\":\"COMPANY\"}"));
        RoleActivity role = open("/role_manage/role", extras, RoleActivity.class).get();
        ((Toolbar) role.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.menu_add, 0);
        ShadowActivity.IntentForResult started = shadowOf(role).getNextStartedActivityForResult();
        ChooseRoleMemberActivity chooser = Robolectric.buildActivity(ChooseRoleMemberActivity.class, started.intent).setup().get();
        waitFor(chooser, "Cy Park");
        checkRow(chooser, "Bob Stone");
        checkRow(chooser, "Cy Park");
        shadowOf((Activity) chooser).clickMenuItem(ViewIds.menu_check);
        // Both checked workers go back to the role screen in one result, and both emails must show
        // on it.
        shadowOf(role).receiveResult(started.intent, Activity.RESULT_OK, shadowOf((Activity) chooser).getResultIntent());
        waitFor(role, "bob@example.com");
        waitFor(role, "cy@example.com");
        // The role list counts the role's members: the two added.
        RoleGroupListActivity list = open("/role_manage/role_group/list", null, RoleGroupListActivity.class).get();
        waitFor(list, "Administrator");
        // Only the rows laid out are scanned; a row matches when its texts hold both the role name
        // and the count 2.
        RecyclerView rows = list.findViewById(ViewIds.rvList);
        waitUntil("Administrator counts 2", () -> IntStream.range(0, rows.getChildCount()).mapToObj(i -> texts(rows.getChildAt(i)))
                .anyMatch(row -> row.contains("Administrator") && row.contains("2")));
    }

    @Test
    public void aSiteRolesPickerTakesBackAPersonTappedAgainAfterAnother() {
        bob(backend);
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Park", "ACTIVE", false));
        Bundle extras = new Bundle();
        // Type 5 with a site role makes the picker take one person, as the loop below shows.
        extras.putInt("EXTRA_CHOOSE_MEMBER_TYPE", 5);
        extras.putParcelable("EXTRA_CHOOSE_ROLE", RoleScreensTest.role(RoleScreensTest.SITE_ROLE));
        ChooseRoleMemberActivity chooser = open("/role_manage/choose/role_member", extras, ChooseRoleMemberActivity.class).get();
        waitFor(chooser, "Cy Park");
        // a site role takes one person: Bob, then Cy, then Bob again leaves Bob chosen
        for (String name : new String[] {"Bob Stone", "Cy Park", "Bob Stone"}) {
            // Each tap may redraw the list, so the window is laid out again before the next row is
            // found and touched.
            layOut(chooser.getWindow().getDecorView());
            touch(shown(chooser.getWindow().getDecorView(), name));
        }
        shadowOf((Activity) chooser).clickMenuItem(ViewIds.menu_check);
        // With a site role the check starts the site chooser, passing the one chosen worker under
        // EXTRA_CHOOSE_SITE_USER_ID.
        assertEquals("w-2", shadowOf((Activity) chooser).getNextStartedActivityForResult().intent
                .getStringExtra("EXTRA_CHOOSE_SITE_USER_ID"));
    }

    @Test
    public void chooseRoleMemberListsWorkersAndHandsBackTheChecked() {
        bob(backend);
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_CHOOSE_MEMBER_TYPE", 5);
        // This role carries only an id and a name, so the check finishes the chooser at once
        // instead of starting a site step.
        extras.putParcelable("EXTRA_CHOOSE_ROLE", RoleScreensTest.role("{\"id\":\"role-sub-admin\",\"name\":\"Administrator\"}"));
        ChooseRoleMemberActivity activity = open("/role_manage/choose/role_member", extras, ChooseRoleMemberActivity.class).get();
        waitFor(activity, "Bob Stone");
        checkRow(activity, "Bob Stone");
        shadowOf((Activity) activity).clickMenuItem(ViewIds.menu_check);
        assertTrue(activity.isFinishing());
        // This screen returns the chosen ids under CHOOSE_MEMBER, a different key from the
        // EXTRA_CHOOSE_MEMBER_IDS the user search uses.
        assertEquals(Collections.singletonList("w-2"),
                shadowOf((Activity) activity).getResultIntent().getStringArrayListExtra("CHOOSE_MEMBER"));
    }
}
