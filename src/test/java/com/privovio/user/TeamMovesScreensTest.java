/*
 * Robolectric tests of two user screens, run against a test backend that holds the team "Sales"
 * with one member. On the unapproved-members screen, the tests tick rows or select all, open the
 * team picker, tick Sales and pass the picker's result back by hand, then check the backend's
 * membership records. On the team screen, they answer the name input and the leader picker with
 * made-up results and wait for the rows to change. The helpers lay the window out at 1080 by 1920
 * before reading texts, since the lists bind their rows only once laid out.
 */
package com.privovio.user;

import static com.privovio.user.UserTestSupport.ACCOUNTS;
import static com.privovio.user.UserTestSupport.WORKSPACE;
import static com.privovio.user.UserTestSupport.open;
import static com.privovio.user.UserTestSupport.putTeamWithMember;
import static com.privovio.user.UserTestSupport.signIn;
import static com.privovio.user.UserTestSupport.texts;
import static com.privovio.user.UserTestSupport.waitShows;
import static com.privovio.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.ui.department.info.DepartmentInfoActivity;
import com.privovio.user.ui.department.list.DepartmentListActivity;
import com.privovio.user.ui.list.StaffListActivity;
import com.privovio.user.ui.unconfig.UnConfigStaffActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/**
 * Members without a team move into a team ("/user/un_approve"), and the team screen
 * ("/department/info") shows a new name and leader at once; against the stand-in's team "Sales".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TeamMovesScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    @Before
    public void aTeamWithAMember() {
        putTeamWithMember(backend.server());
        signIn();
    }

    @Test
    public void tickedAndThenAllUnapprovedWorkersMoveIntoATeam() {
        // Two extra workers, Carol as w-3 and Dan as w-4, which the unapproved list is expected to
        // show.
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "carol@example.com", "Carol", "King", "ACTIVE", false));
        backend.server().store().put("workers", UserEndpoints.worker("w-4", "u-4", "dan@example.com", "Dan", "Wood", "ACTIVE", false));
        UnConfigStaffActivity screen = open("/user/un_approve", null, UnConfigStaffActivity.class);
        layOut(screen);
        waitShows(screen, "Dan Wood");

        // Clicking Carol's name ticks her row, while Dan stays unticked for the select-all step.
        rowWithText(screen, "Carol King").performClick();
        moveToSales(screen);
        // layOut runs on each poll, so the list rebinds after the move and the old row can
        // disappear.
        waitUntil("Carol gone", () -> !layOut(screen).contains("Carol King"));
        // Exactly one membership record for Carol, so the move saved her once.
        assertEquals(1, backend.server().store().where("department_members", "worker_id", "w-3").size());
        waitShows(screen, "Dan Wood");

        screen.findViewById(ViewIds.tvSelectAll).performClick();
        moveToSales(screen);
        // Select all covered Dan, the only one left, so the list ends empty.
        waitShows(screen, "No members");
        assertEquals(1, backend.server().store().where("department_members", "worker_id", "w-4").size());
    }

    @Test
    public void teamScreenShowsItsNewNameAndLeaderAtOnce() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_DEPARTMENT_ID", "team-1");
        DepartmentInfoActivity screen = open("/department/info", extras, DepartmentInfoActivity.class);
        layOut(screen);
        // The seeded team starts without a leader.
        waitShows(screen, "Team leader: No leader");

        rowWithText(screen, "Team name: Sales").performClick();
        // The name row starts an input screen, and its answer is delivered by hand with "Field
        // Sales" under EXTRA_CONTENT.
        Intent input = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("EXTRA_CONTENT", "Field Sales"));
        waitUntil("new name in the row", () -> layOut(screen).contains("Team name: Field Sales"));

        rowWithText(screen, "Team leader: No leader").performClick();
        Intent staff = shadowOf(screen).getNextStartedActivity();
        // The leader picker's intent carries the staff list under StaffListActivity.dataKey, and
        // its first entry is handed back as the chosen leader.
        StaffInfo bob = staff.<StaffInfo>getParcelableArrayListExtra(StaffListActivity.dataKey).get(0);
        shadowOf(screen).receiveResult(staff, Activity.RESULT_OK, new Intent().putExtra("selected_staff", bob));
        waitUntil("new leader in the row", () -> layOut(screen).contains("Team leader: Bob Stone"));
    }

    @Test
    public void aMoveThatFailsTakesItsProgressAway() {
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "carol@example.com", "Carol", "King", "ACTIVE", false));
        UnConfigStaffActivity screen = open("/user/un_approve", null, UnConfigStaffActivity.class);
        layOut(screen);
        waitShows(screen, "Carol King");
        com.ui.uid.manager.Screens.touch(rowWithText(screen, "Carol King"));
        DepartmentListActivity teams = pickerWithSalesTicked(screen);
        // Carol is removed meanwhile (by another admin), so the move fails
        backend.server().store().delete("workers", "w-3");
        com.ui.uid.manager.Screens.touch(teams.findViewById(ViewIds.btSave));
        // The failure is told with a toast, so the check needs only one to have been shown.
        waitUntil("the failure told", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        // The latest dialog is the move's progress dialog, which has to be dismissed once the move
        // fails.
        org.junit.Assert.assertFalse("the progress left", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Move → the team picker ("/department/list") → tick Sales → Move; its result goes back. */
    private static void moveToSales(UnConfigStaffActivity screen) {
        // The picker is built apart from the screen, so its result code and intent are passed back
        // by hand through receiveResult.
        DepartmentListActivity teams = pickerWithSalesTicked(screen);
        teams.findViewById(ViewIds.btSave).performClick();
        // Save finishes the picker; waiting for isFinishing makes sure its result is set before it
        // is read.
        waitUntil("team picker closed", teams::isFinishing);
        shadowOf(screen).receiveResult(teams.getIntent(), shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
    }

    /** Move → the team picker ("/department/list") with Sales ticked. */
    private static DepartmentListActivity pickerWithSalesTicked(UnConfigStaffActivity screen) {
        screen.findViewById(ViewIds.tvMoveTo).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertNotNull("Move opened the team picker", picker);
        // Built from the intent the Move button started, so the picker gets that intent's extras.
        DepartmentListActivity teams = Robolectric.buildActivity(DepartmentListActivity.class, picker).setup().get();
        layOut(teams);
        waitShows(teams, "Sales");
        // each row shows one mark, the row's own (the box draws none beside it), and it follows a touch; the
        // picker shows its stored teams first and again when the stand-in answers, which clears a tick made between
        waitUntil("Sales ticked and its mark drawn", () -> {
            // The row is looked up afresh each round, since a rebind can swap the views behind it.
            android.widget.CompoundButton box = ((View) rowWithText(teams, "Sales").getParent()).findViewById(ViewIds.cbCheck);
            assertEquals(null, box.getButtonDrawable());
            if (!box.isChecked()) com.ui.uid.manager.Screens.touch(box);
            layOut(teams);
            box = ((View) rowWithText(teams, "Sales").getParent()).findViewById(ViewIds.cbCheck);
            // A row counts as ticked only when the box is checked and its left compound drawable
            // comes from uum_all_checked.
            return box.isChecked() && shadowOf(box.getCompoundDrawables()[0]).getCreatedFromResId() == Drawables.uum_all_checked;
        });
        return teams;
    }

    private static View rowWithText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any view that contains the text, ignoring case, so the loop
        // keeps only an exact match.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            if (text.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
    }

    /** Lays the window out at a phone's size so the lists bind their rows; answers the texts shown. */
    private static List<String> layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact measure specs force a 1080 by 1920 size, whatever the views ask for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Idling runs the work the layout posts, such as binding rows, before the texts are read.
        ShadowLooper.idleMainLooper();
        return texts(decor);
    }
}
