/*
 * Opens each policy screen by its router path after the same setup, then asserts on what it shows
 * and, for edits, on what reaches the store. Before each test, @Before seeds a door-access group
 * on door1 with schedule sch1 and a holiday group hg1 with one custom holiday, then signs in.
 * Shared helpers wait for text, find rows and find switches, so assertions wait for replies that
 * arrive on I/O threads. Touch-level tests lay out the window before measuring, so views report
 * real sizes and positions. One test changes the default time zone, and an @After method restores
 * it.
 */
package com.privovio.policy.ui;

import static com.privovio.policy.PolicyTestSupport.EMAIL;
import static com.privovio.policy.PolicyTestSupport.PASSWORD;
import static com.privovio.policy.PolicyTestSupport.WORKSPACE;
import static com.privovio.policy.PolicyTestSupport.open;
import static com.privovio.policy.PolicyTestSupport.put;
import static com.privovio.policy.PolicyTestSupport.putGroupOnDoor;
import static com.privovio.policy.PolicyTestSupport.rowShowing;
import static com.privovio.policy.PolicyTestSupport.signIn;
import static com.privovio.policy.PolicyTestSupport.texts;
import static com.privovio.policy.PolicyTestSupport.waitFor;
import static com.privovio.policy.PolicyTestSupport.waitUntil;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.drag;
import static com.ui.uid.manager.Screens.touch;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.privovio.data.models.permission.Holiday;
import com.privovio.policy.R;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyActivity;
import com.privovio.policy.ui.choosepolicy.groups.GroupPolicyFragment;
import com.privovio.policy.ui.create.AccessGroupCreateActivity;
import com.privovio.policy.ui.holiday.add.AddHolidayActivity;

import java.util.Collections;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.privovio.policy.ui.create.schedule.select.SelectScheduleActivity;
import com.privovio.policy.ui.detail.DetailActivity;
import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailActivity;
import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectActivity;
import com.privovio.policy.ui.main.PolicyMainActivity;
import com.privovio.policy.ui.schedule.detail.ScheduleDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.args.IdArgs;
import app.args.NullableIdArgs;
import app.args.UserPolicyChooseArgs;
import stubs.backend.StandInRule;

/**
 * The policy screens, each opened by its path through the router from the program's start, against
 * the backend stand-in: what they show comes from the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyScreensTest {

    /**
     * The rule's account and workspace match what signIn sends.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    private String groupId;

    /**
     * Seeding happens before signIn, so each test begins signed in with a group, door1, sch1 and
     * hg1 present.
     */
    @Before
    public void anAccessGroupOnADoorWithASchedule() {
        groupId = putGroupOnDoor(backend.server());
        put(backend.server(), "holiday_groups", "{\"id\":\"hg1\",\"name\":\"Company holidays\",\"holidays\":[],"
                + "\"customized_holidays\":[{\"id\":\"h1\",\"name\":\"Party\",\"start_time\":\"2026-06-01T00:00:00.000Z\","
                + "\"end_time\":\"2026-06-01T23:59:59.999Z\",\"repeat\":false,\"system\":false}]}");
        signIn();
    }

    @Test
    public void mainListsTheAccessGroups() {
        // A null argument means open adds no "mvrx:arg" extra.
        PolicyMainActivity activity = open("/access_group/main", null, PolicyMainActivity.class).get();
        waitFor(activity, "Staff");
    }

    @Test
    public void theMainFirstPersonInAndAssignmentScreensShowTheirOwnTitles() {
        // The three screens open one after another; each open takes the next started intent, so
        // none is mistaken for another.
        hasTitle(open("/access_group/main", null, PolicyMainActivity.class).get(), "Access Policies");
        hasTitle(open("/access_group/permission/first_person_in", "EXTRA_DOOR_ID", "door1",
                com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivity.class).get(), "First Person In");
        hasTitle(open("/access_group/permission/assignment", "EXTRA_ID", groupId,
                com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivity.class).get(), "Assignments");
    }

    /**
     * Laying out first gives the toolbar's views real sizes; shown yields null when the title is
     * not among them, which fails the assertion.
     */
    private static void hasTitle(android.app.Activity screen, String title) {
        layOut(screen.getWindow().getDecorView());
        assertNotNull(title + " on " + screen, shown(screen.findViewById(R.id.toolbar), title));
    }

    @Test
    public void detailShowsTheGroupItsDoorAndSchedule() {
        // IdArgs travels as the "mvrx:arg" extra.
        DetailActivity activity = open("/access_group/detail", new IdArgs(groupId), DetailActivity.class).get();
        waitFor(activity, "Staff");
        // The door's name and its floor's name are shown joined, from the locations seeded by
        // putGroupOnDoor.
        waitFor(activity, "Lobby, 1F");
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Scrolling to the last position gets the schedule row built so its text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(activity, "Office hours");

        // The switch turns the group off at once, in the stand-in too.
        list.scrollToPosition(0);
        View active = rowShowing(activity, "Active");
        switchIn(active).performClick();
        // The switch counts only when the stored group's activated flag becomes false.
        waitUntil("the group switched off", () -> !backend.server().store().get("permission_groups", groupId)
                .get("activated").getAsBoolean());
    }

    @Test
    public void aSwitchOffTheStandInRefusesPutsTheSwitchBack() {
        DetailActivity activity = open("/access_group/detail", new IdArgs(groupId), DetailActivity.class).get();
        waitFor(activity, "Staff");
        // Gone from the stand-in meanwhile: the switch-off call fails.
        backend.server().store().delete("permission_groups", groupId);
        View active = rowShowing(activity, "Active");
        switchIn(active).performClick();
        // Right after the click the switch shows off; the failed call must later turn it back on.
        assertEquals(false, switchIn(active).isChecked());
        waitUntil("the switch back on", () -> switchIn(active).isChecked());
    }

    /**
     * Depth-first search for the first CompoundButton under v; it returns null when none exists.
     */
    private static CompoundButton switchIn(View v) {
        if (v instanceof CompoundButton) return (CompoundButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CompoundButton b = switchIn(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void scheduleDetailShowsTheScheduleAndSavesItsNewName() {
        // NullableIdArgs with an id edits the existing sch1, while null below opens a new
        // schedule.
        ScheduleDetailActivity activity = open("/access_group/schedule/detail", new NullableIdArgs("sch1"),
                ScheduleDetailActivity.class).get();
        waitFor(activity, "Office hours");
        saveName(activity, "Late shift");
        waitUntil("the schedule renamed", () -> "Late shift".equals(
                backend.server().store().get("schedules", "sch1").get("name").getAsString()));
    }

    @Test
    public void aNewScheduleIsSavedByItsNameAlone() {
        // Without an id the screen shows the new-schedule title from resources.
        ScheduleDetailActivity activity = open("/access_group/schedule/detail", new NullableIdArgs(null),
                ScheduleDetailActivity.class).get();
        waitFor(activity, activity.getString(R.string.policy_new_schedule));
        saveName(activity, "Night shift");
        // The screen closes after saving; then exactly one stored schedule has the name, so the
        // save did not run twice.
        waitUntil("the screen closed", activity::isFinishing);
        assertEquals(1, backend.server().store().all("schedules").stream()
                .filter(s -> "Night shift".equals(s.get("name").getAsString())).count());
    }

    /** Types the name, waits for the toolbar's Done item and taps it. */
    private static void saveName(ScheduleDetailActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        // Idling first lets the text change reach the screen before the menu is read.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Done is looked up on each poll, since the item may be added or shown only after a name
        // is typed.
        waitUntil("Done shown", () -> menu.findItem(R.id.action_save) != null && menu.findItem(R.id.action_save).isVisible());
        menu.performIdentifierAction(R.id.action_save, 0);
    }

    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @org.junit.After
    public void theDefaultTimeZoneBack() {
        java.util.TimeZone.setDefault(zone);
    }

    /**
     * The holiday starts at midnight UTC, which in New York is the evening before; the expected
     * text is the stored day, so the screen must not shift it into the phone's zone.
     */
    @Test
    public void holidayGroupDetailShowsItsHolidays() {
        // on a phone behind UTC, the holiday shows its own day
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        HolidayGroupDetailActivity activity = open("/access_group/holiday_group/detail", new NullableIdArgs("hg1"),
                HolidayGroupDetailActivity.class).get();
        waitFor(activity, "Company holidays");
        waitFor(activity, "Party");
        waitFor(activity, "Mon, Jun 01, 2026");
        // the toolbar's title is the group's name, with room to show
        layOut(activity.getWindow().getDecorView());
        // A positive width shows the title was given room, not just set.
        assertTrue(shown(activity.findViewById(R.id.toolbar), "Company holidays").getWidth() > 0);

        // the calendar templates the stand-in's system holidays come from, one under the other
        put(backend.server(), "system_holidays", "{\"id\":\"sh1\",\"calendar_id\":\"us\",\"name\":\"New Year\"}");
        put(backend.server(), "system_holidays", "{\"id\":\"sh2\",\"calendar_id\":\"de\",\"name\":\"Neujahr\"}");
        rowShowing(activity, activity.getString(R.string.policy_holiday_group_detail_template)).performClick();
        // Idling lets the fragment transaction run, so the sheet exists under its "template" tag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("template");
        org.junit.Assert.assertNotNull(sheet);
        waitUntil("the templates listed", () -> sheet.getView() != null
                && ((RecyclerView) sheet.getView().findViewById(R.id.rvList)).getChildCount() >= 2);
        RecyclerView templates = sheet.getView().findViewById(R.id.rvList);
        // The second row starts at or below the first one's bottom, so the rows stack rather than
        // overlap.
        org.junit.Assert.assertTrue(templates.getChildAt(1).getTop() >= templates.getChildAt(0).getBottom());
    }

    @Test
    public void aHolidayRowSlidesOpenByADragAndItsHiddenDeleteTakesNoTapWhileClosed() {
        HolidayGroupDetailActivity activity = open("/access_group/holiday_group/detail", new NullableIdArgs("hg1"),
                HolidayGroupDetailActivity.class).get();
        waitFor(activity, "Party");
        View window = activity.getWindow().getDecorView();
        layOut(window);
        View row = rowShowing(activity, "Party");
        // closed, the row shows its own texts only; a tap at its right end, over Delete, removes nothing
        assertNull(shown(row, "Delete"));
        // A drag of no distance that starts near the right edge, where Delete lies, must leave the
        // holiday in place.
        drag(row, row.getWidth() - 5, 0);
        layOut(window);
        assertNotNull(shown(window, "Party"));

        // Dragging left by half the row's width opens it, and only then is Delete found and
        // touched.
        drag(row, row.getWidth() - 5, -row.getWidth() / 2f);
        touch(shown(row, "Delete"));
        // Laying out on each poll drops the removed row from the measured tree.
        waitUntil("Party removed", () -> {
            layOut(window);
            return shown(window, "Party") == null;
        });
    }

    @Test
    public void selectScheduleListsTheSchedules() {
        SelectScheduleActivity activity = open("/access_group/create/select_schedule", null,
                SelectScheduleActivity.class).get();
        waitFor(activity, "Office hours");
    }

    @Test
    public void holidayGroupSelectListsTheGroups() {
        HolidayGroupSelectActivity activity = open("/access_group/holiday_group/select", null,
                HolidayGroupSelectActivity.class).get();
        waitFor(activity, "Company holidays");
    }

    @Test
    public void createStartsTheNewGroupFlow() {
        AccessGroupCreateActivity activity = open("/access_group/create", null, AccessGroupCreateActivity.class).get();
        // The first step picks the doors.
        waitFor(activity, "Select Door");
    }

    @Test
    public void choosePolicyListsTheGroupsToChooseFrom() {
        ChoosePolicyActivity activity = open("/policy/choose",
                new UserPolicyChooseArgs("w1", false, Collections.emptyList()), ChoosePolicyActivity.class).get();
        waitFor(activity, "Staff");
        // the search box brings its Done in from the edge, Done takes it back out; Add closes the screen
        View window = activity.getWindow().getDecorView();
        layOut(window);
        int width = window.getWidth();
        // The right edge past the window's width means Done sits off screen.
        assertTrue(right(shown(window, "Done")) > width);
        touch(activity.findViewById(R.id.etSearch)); // the first touch focuses the box, the second is its click
        touch(activity.findViewById(R.id.etSearch));
        // Done counts as in only when its right edge fits within the window.
        waitUntil("Done on screen", () -> { layOut(window); return right(shown(window, "Done")) <= width; });
        // a part of a name finds the group
        waitUntil("the search list shown", () -> searchList(activity) != null);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("sta");
        // Lower-case "sta" must find "Staff", so the search ignores case and matches part of a
        // name.
        waitUntil("Staff found", () -> { layOut(window);
            return texts(searchList(activity).requireView()).stream().anyMatch(t -> t.contains("Staff")); });
        touch(shown(window, "Done"));
        waitUntil("Done off screen", () -> { layOut(window); return right(shown(window, "Done")) > width; });
        touch(shown(window, "Add"));
        waitUntil("the screen closed", activity::isFinishing);
    }

    /**
     * Returns the first visible GroupPolicyFragment, or null until the search list appears.
     */
    private static androidx.fragment.app.Fragment searchList(ChoosePolicyActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GroupPolicyFragment && f.isVisible()).findFirst().orElse(null);
    }

    /**
     * x in window coordinates plus the width gives the view's right edge.
     */
    private static int right(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth();
    }

    @Test
    public void addHolidayRefusesAnEmptyNameAndGivesBackTheHoliday() {
        ActivityController<AddHolidayActivity> controller = open("/access_group/holiday/add", null, AddHolidayActivity.class);
        AddHolidayActivity activity = controller.get();
        // Saving with no name shows the empty-name toast, and the screen stays open.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(activity.getString(R.string.policy_holiday_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etName)).setText("Party");
        activity.findViewById(R.id.tvStartDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is the sixth month.
        picker.updateDate(2026, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the start day", () -> "Jun 01, 2026".contentEquals(
                ((TextView) activity.findViewById(R.id.tvStartDate)).getText()));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitUntil("the result", activity::isFinishing);
        Holiday holiday = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_HOLIDAY");
        assertEquals("Party", holiday.getName());
        // The chosen day returns as midnight UTC in the result's EXTRA_HOLIDAY.
        assertEquals("2026-06-01T00:00:00.000Z", holiday.getStartTime());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's window: the door screen lays itself out again at the window's size
    public void aDoorWhoseHubIsWiredToALockSwitchesItsUnlockScheduleOnAndChangesIt() {
        // The hub sits at door1 and reports both lock wiring keys on, the case the test name
        // describes.
        put(backend.server(), "devices", "{\"unique_id\":\"hub1\",\"name\":\"Hub\",\"device_type\":\"UAH\",\"location_id\":\"door1\","
                + "\"config\":[{\"key\":\"wiring_state_lock-dry-com\",\"value\":\"on\"},{\"key\":\"wiring_state_lock-dry-no\",\"value\":\"on\"}]}");
        // The door comes through the app's own location API, as the screen expects it: the first
        // building's first floor's first door, which is door1.
        com.privovio.data.models.da.Door door = com.privovio.basebusiness.App.getComponent(com.privovio.policy.PolicyTestSupport.app()).retrofitManager()
                .getService(com.ui.location.data.LocationApi.class).getBuildingFloorListBySite("site1")
                .blockingFirst().data.get(0).getFloors().get(0).getDoors().get(0);
        com.ui.location.ui.door.DoorActivity screen = open("/door", "EXTRA_DOOR", door, com.ui.location.ui.door.DoorActivity.class).get();
        View window = screen.getWindow().getDecorView();
        waitUntil("the Access tab", () -> { layOut(window); return shown(window, "Access") != null; });
        layOut(window);
        com.ui.uid.manager.Screens.touch(shown(window, "Access"));
        View[] tab = new View[1];
        // the pager slides to the tab on drawn frames
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        waitUntil("the unlock schedule on offer", () -> {
            layOut(window);
            window.draw(frame);
            screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.privovio.policy.ui.permission.DoorPermissionFragment).forEach(f -> tab[0] = f.getView());
            int[] at = new int[2];
            if (tab[0] != null) tab[0].getLocationInWindow(at);
            // The tab has arrived when its view starts at x 0 and holds an enabled switch.
            return tab[0] != null && at[0] == 0 && tab[0].findViewById(R.id.sw) != null && tab[0].findViewById(R.id.sw).isEnabled();
        });
        com.ui.uid.manager.Screens.touch(tab[0].findViewById(R.id.sw));
        // The policy's status turns true in the store.
        waitUntil("the door's policy on", () -> backend.server().store().get("door_policies", "door1").get("status").getAsBoolean());

        TextView[] edit = new TextView[1];
        waitUntil("Edit offered", () -> { layOut(window); edit[0] = shown(tab[0], "Edit"); return edit[0] != null && edit[0].isShown(); });
        com.ui.uid.manager.Screens.touch(edit[0]);
        // Edit starts the schedule picker; Robolectric does not launch it, so it is built from the
        // captured intent.
        android.content.Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectScheduleActivity schedules = org.robolectric.Robolectric.buildActivity(SelectScheduleActivity.class, pick).setup().get();
        View list = schedules.getWindow().getDecorView();
        waitUntil("the schedules", () -> { layOut(list); return shown(list, "Office hours") != null; });
        layOut(list);
        com.ui.uid.manager.Screens.touch(shown(list, "Office hours"));
        layOut(list);
        com.ui.uid.manager.Screens.touch(schedules.findViewById(R.id.btOk));
        // The picker's result is handed back by hand, as the system would do on return.
        shadowOf(screen).receiveResult(pick, shadowOf(schedules).getResultCode(), shadowOf(schedules).getResultIntent());
        // The door policy names its unlock group, and that group's schedule_id must become sch1.
        String unlockGroup = backend.server().store().get("door_policies", "door1").get("group_id").getAsString();
        waitUntil("the door unlocks on Office hours", () -> "sch1".equals(stubs.backend.Store.text(
                backend.server().store().get("permission_groups", unlockGroup), "schedule_id")));
        waitUntil("Office hours shown", () -> { layOut(window); return shown(tab[0], "Office hours") != null; });
    }
}
