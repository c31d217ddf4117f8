package com.privovio.user;

import static com.privovio.user.UserTestSupport.ACCOUNTS;
import static com.privovio.user.UserTestSupport.WORKSPACE;
import static com.privovio.user.UserTestSupport.open;
import static com.privovio.user.UserTestSupport.putSiteSettings;
import static com.privovio.user.UserTestSupport.putTeamWithMember;
import static com.privovio.user.UserTestSupport.signIn;
import static com.privovio.user.UserTestSupport.waitShows;

import android.os.Bundle;

import com.privovio.user.ui.chooselocation.ChooseLocationActivity;
import com.privovio.user.ui.department.info.DepartmentInfoActivity;
import com.privovio.user.ui.department.list.DepartmentListActivity;
import com.privovio.user.ui.detail.StaffDetailActivity;
import com.privovio.user.ui.invite.InviteUserActivity;
import com.privovio.user.ui.jobtitle.WhatIDoActivity;
import com.privovio.user.ui.list.StaffListActivity;
import com.privovio.user.ui.list.UserListActivity;
import com.privovio.user.ui.list.search.UserListSearchActivity;
import com.privovio.user.ui.profile.profileedit.ProfileEditActivity;
import com.privovio.user.ui.search.SearchActivity;
import com.privovio.user.ui.staffgroup.StaffGroupActivity;
import com.privovio.user.ui.tagedit.TagEditActivity;
import com.privovio.user.ui.unconfig.UnConfigStaffActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;

/**
 * Part user's screens, each opened by its path through the router from the program's start,
 * against the backend stand-in (a team "Sales" with member Bob Stone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    @Before
    public void aTeamWithAMember() {
        putTeamWithMember(backend.server());
        putSiteSettings(backend.server());
        signIn();
    }

    private static Bundle extras(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void userListShowsTheWorkersOfTheStatus() {
        // The list reads the workers the team tree cached (the user main screen loads it first).
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
        Bundle b = extras("EXTRA_USER_STATUS", "ACTIVE");
        b.putInt("EXTRA_USER_COUNT", 2);
        waitShows(open("/user/list", b, UserListActivity.class), "Bob Stone");
    }

    @Test
    public void departmentInfoShowsTheTeamsMembers() {
        waitShows(open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class), "Bob Stone");
    }

    @Test
    public void departmentListShowsTheTeams() {
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
    }

    @Test
    public void aTeamMoveWithNoNewTeamPickedSaysSoAndTheListStaysShown() {
        com.google.gson.JsonObject ops = new com.google.gson.JsonObject();
        ops.addProperty("id", "team-2");
        ops.addProperty("name", "Ops");
        ops.addProperty("type", "TEAM");
        ops.addProperty("up_id", "");
        backend.server().store().put("departments", ops);
        // As the team screen's Move opens it for Sales: its current parent (the top) checked, Sales left out.
        Bundle move = extras("EXTRA_DEPARTMENT_ID", "team-1");
        move.putInt("EXTRA_DATA_TYPE", 3);
        move.putParcelableArrayList("EXTRA_SELECTED_DEPARTMENTS",
                new java.util.ArrayList<>(java.util.List.of(new com.privovio.data.models.user.Department())));
        DepartmentListActivity screen = open("/department/list", move, DepartmentListActivity.class);
        waitShows(screen, "Ops");

        screen.findViewById(R.id.btSave).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals("Choose the new team", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The move's progress is the loading dialog, gone again; the list's own status stays on its content.
        java.util.ArrayList<android.view.View> loading = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(loading, "Loading", android.view.View.FIND_VIEWS_WITH_TEXT);
        org.junit.Assert.assertTrue("the list shows Loading", loading.stream().noneMatch(android.view.View::isShown));
    }

    @Test
    public void staffJoinOpensTheTeamList() {
        waitShows(open("/staff/join", null, DepartmentListActivity.class), "Sales");
    }

    @Test
    public void staffDetailShowsTheWorker() {
        waitShows(open("/user/detail", extras("EXTRA_STAFF_ID", "w-2"), StaffDetailActivity.class), "Bob");
    }

    @Test
    public void staffGroupShowsTheTeamTree() {
        waitShows(open("/user/group", null, StaffGroupActivity.class), "Sales");
    }

    @Test
    public void otherScreensOpenFromTheirPaths() {
        open("/user/list/search", null, UserListSearchActivity.class);
        open("/user/tag", null, TagEditActivity.class);
        open("/user/search", null, SearchActivity.class);
        open("/user/profile/edit", null, ProfileEditActivity.class);
        open("/user/invite", null, InviteUserActivity.class);
        open("/staff/list", null, StaffListActivity.class);
        open("/user/choose_location", extras("EXTRA_WORKER_ID", "w-2"), ChooseLocationActivity.class);
        open("/user/what_I_do", extras("STAFF_ID", "w-2"), WhatIDoActivity.class);
        open("/user/un_approve", null, UnConfigStaffActivity.class);
    }
}
