package com.privovio.user;

import static com.privovio.user.UserTestSupport.ACCOUNTS;
import static com.privovio.user.UserTestSupport.WORKSPACE;
import static com.privovio.user.UserTestSupport.app;
import static com.privovio.user.UserTestSupport.layOut;
import static com.privovio.user.UserTestSupport.open;
import static com.privovio.user.UserTestSupport.putSiteSettings;
import static com.privovio.user.UserTestSupport.putTeamWithMember;
import static com.privovio.user.UserTestSupport.shown;
import static com.privovio.user.UserTestSupport.signIn;
import static com.privovio.user.UserTestSupport.tap;
import static com.privovio.user.UserTestSupport.waitUntil;
import static com.privovio.user.UserTestSupport.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.ui.tag.EditTag;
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

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.args.UserTagArgs;
import stubs.backend.StandInRule;
import stubs.backend.Store;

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
    public void staffJoinOpensTheTeamList() {
        waitShows(open("/staff/join", null, DepartmentListActivity.class), "Sales");
    }

    @Test
    public void staffDetailShowsTheWorker() {
        waitShows(open("/user/detail", extras("EXTRA_STAFF_ID", "w-2"), StaffDetailActivity.class), "Bob");
    }

    @Test
    public void staffGroupShowsTheTeamTreeAndItsRowMenuAddsASubTeam() {
        StaffGroupActivity screen = open("/user/group", null, StaffGroupActivity.class);
        View window = screen.getWindow().getDecorView();
        waitUntil("the team's row", () -> {
            layOut(window);
            return shown(window, "Sales") != null;
        });
        ((View) shown(window, "Sales").getParent()).findViewById(R.id.flInfo).performClick();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        layOut(menu);
        // a top team can only get sub-teams
        assertNull(shown(menu, "Delete"));
        assertNull(shown(menu, "Move"));
        tap(menu, "Add team");
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GroupEditFragment")).getView();
        ((EditText) form.findViewById(R.id.etContent)).setText("East");
        tap(form, "OK");
        waitUntil("the stand-in's sub-team", () -> backend.server().store().all("departments").stream()
                .anyMatch(d -> "East".equals(Store.text(d, "name")) && "team-1".equals(Store.text(d, "up_id"))));
    }

    @Test
    public void tagEditorSuggestsTheCompanysTagsAndSavesThePickedOne() {
        JsonObject tag = new JsonObject();
        tag.addProperty("unique_id", "t-1");
        tag.addProperty("name", "Contractor");
        backend.server().store().put("tags", tag);
        Bundle args = new Bundle();
        args.putParcelable("mvrx:arg", new UserTagArgs("w-2", Collections.emptyList()));
        TagEditActivity screen = open("/user/tag", args, TagEditActivity.class);
        View window = screen.getWindow().getDecorView();
        EditTag tags = screen.findViewById(R.id.etTag);

        tags.getEditText().setText("Con");
        waitUntil("the suggestions", () -> {
            layOut(window);
            return shown(window, "Contractor") != null && shown(window, "Con(New Tag)") != null;
        });
        tap(window, "Contractor");
        assertEquals(Collections.singletonList("Contractor"), tags.getTagList());
        tap(window, "Done");
        waitUntil("the saved tags", () -> backend.server().store().find("user_tags", "w-2") != null);
        assertEquals("Contractor", backend.server().store().get("user_tags", "w-2").getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void otherScreensOpenFromTheirPaths() {
        open("/user/list/search", null, UserListSearchActivity.class);
        open("/user/search", null, SearchActivity.class);
        open("/user/profile/edit", null, ProfileEditActivity.class);
        open("/user/invite", null, InviteUserActivity.class);
        open("/staff/list", null, StaffListActivity.class);
        open("/user/choose_location", extras("EXTRA_WORKER_ID", "w-2"), ChooseLocationActivity.class);
        open("/user/what_I_do", extras("STAFF_ID", "w-2"), WhatIDoActivity.class);
        open("/user/un_approve", null, UnConfigStaffActivity.class);
    }

    @Test
    public void departmentInfoMembersOpenTheirSelectionWithItsActions() {
        DepartmentInfoActivity screen = open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class);
        View window = screen.getWindow().getDecorView();
        waitUntil("the members' title", () -> {
            layOut(window);
            return shown(window, "Members (1)") != null;
        });
        tap(window, "Members (1)");
        View selection = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectUserFragment"))
                .getDialog().getWindow().getDecorView();
        waitUntil("the member's row", () -> {
            layOut(selection);
            return shown(selection, "Bob Stone") != null;
        });
        for (String action : new String[] {"Reset password", "Move", "Reset MFA", "More"}) {
            assertNotNull(action, shown(selection, action));
        }
    }
}
