/*
 * Tests three visitor screens, the list, a visitor's detail and the time zone chooser, by opening
 * each through the router and driving it against a test backend served by the JUnit rule. Each
 * test puts its records into that backend's store, sets the chosen building in the app's location
 * preferences where the screen reads it, opens the activity, and then polls the window's visible
 * texts until the expected rows appear. Dialogs and sheets are found by their fragment tags, laid
 * out explicitly and touched through the shared screen helpers.
 */
package com.privovio.visitor;

import static com.privovio.visitor.VisitorTestSupport.ACCOUNTS;
import static com.privovio.visitor.VisitorTestSupport.WORKSPACE;
import static com.ui.uid.manager.Screens.layOut;
import static com.privovio.visitor.VisitorTestSupport.now;
import static com.privovio.visitor.VisitorTestSupport.open;
import static com.privovio.visitor.VisitorTestSupport.putVisitor;
import static com.ui.uid.manager.Screens.shown;
import static com.privovio.visitor.VisitorTestSupport.shows;
import static com.privovio.visitor.VisitorTestSupport.signIn;
import static com.ui.uid.manager.Screens.tap;
import static com.privovio.visitor.VisitorTestSupport.texts;
import static com.privovio.visitor.VisitorTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.visitor.ui.detail.VisitorDetailActivity;
import com.privovio.visitor.ui.list.VisitorListActivity;
import com.privovio.visitor.ui.select.SelectTimeZoneActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;
import stubs.backend.Store;

/**
 * The visitor list, a visitor's detail and the time zone chooser, each opened by its path through
 * the router from the program's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VisitorOtherScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * The store holds a single building, whose zone is Berlin, so the chooser is expected to offer
     * that zone's entry and not an unrelated one such as Kabul.
     */
    @Test
    public void chooseTimezoneOffersOnlyTheZonesOfTheCompanysBuildings() {
        JsonObject site = new JsonObject();
        site.addProperty("id", "site-1");
        site.addProperty("unique_id", "site-1");
        site.addProperty("level", "building");
        site.addProperty("name", "HQ");
        site.addProperty("time_zone", "Europe/Berlin");
        // The record is a location at level "building", the only kind these tests give a
        // time_zone.
        backend.server().store().put("locations", site);

        SelectTimeZoneActivity activity = open("/visitor/choose_timezone", null, SelectTimeZoneActivity.class);

        waitUntil("the building's zone", () -> showsEnding(activity, ",Berlin"));
        assertFalse(showsEnding(activity, ",Kabul"));
    }

    @Test
    public void listShowsTheUpcomingVisitors() {
        // a visitor of the chosen site and one of another site
        for (String[] v : new String[][] {{"v-1", "Hopper", "site-1"}, {"v-2", "Lovelace", "site-2"}}) {
            // Visit times are epoch seconds: now() + 3600 to now() + 7200 starts one hour ahead
            // and lasts an hour, so the visit counts as upcoming.
            JsonObject visitor = putVisitor(backend.server(), v[0], "Grace", v[1], now() + 3600, now() + 7200, "w-0");
            visitor.addProperty("site_id", v[2]);
            // The record is put again after site_id is set, so the store holds the visitor
            // together with its site.
            backend.server().store().put("visitors", visitor);
        }
        // The list's logs page reads the site chosen at the start.
        App.getComponent(VisitorTestSupport.app()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);

        VisitorListActivity activity = open("/visitor/list", null, VisitorListActivity.class);

        // both lists (Upcoming, All) show the site's visitor, neither the other site's
        waitUntil("the visitor in both lists", () -> texts(activity.getWindow().getDecorView()).stream()
                .filter(t -> t.endsWith("Hopper")).count() == 2);
        // showsEnding matches any visible text ending in the name, so this checks that no row
        // shows the other site's visitor.
        assertFalse(showsEnding(activity, "Lovelace"));
        // with all sites chosen the list shows both
        App.getComponent(VisitorTestSupport.app()).locationPreferences().clear();
        // A second list activity is opened after the preferences are cleared, so it starts with no
        // building chosen.
        VisitorListActivity all = open("/visitor/list", null, VisitorListActivity.class);
        waitUntil("every site's visitors", () -> showsEnding(all, "Hopper") && showsEnding(all, "Lovelace"));
    }

    @Test
    public void aVisitFromOneMonthsFirstToTheNextsShowsItsDatesInTheUpcomingList() {
        App.getComponent(VisitorTestSupport.app()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        // The calendar and the formatter below both use Berlin, the chosen building's zone, so the
        // expected text is the same whatever the device's zone is.
        java.util.TimeZone berlin = java.util.TimeZone.getTimeZone("Europe/Berlin");
        java.util.Calendar day = java.util.Calendar.getInstance(berlin);
        // This sets the first of the current month at 10:00:00 Berlin time; the milliseconds left
        // over are dropped by the division by 1000.
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), 1, 10, 0, 0);
        day.add(java.util.Calendar.MONTH, 1);
        // Worked example: if the test runs in May, start is Jun 01, 10:00 and end, one more month
        // plus 3600 seconds, is Jul 01, 11:00, so the row must read "Jun 01, 10:00 - Jul 01,
        // 11:00".
        long start = day.getTimeInMillis() / 1000;
        day.add(java.util.Calendar.MONTH, 1);
        long end = day.getTimeInMillis() / 1000 + 3600;
        JsonObject visitor = putVisitor(backend.server(), "v-1", "Grace", "Hopper", start, end, "w-0");
        visitor.addProperty("site_id", "site-1");
        backend.server().store().put("visitors", visitor);

        VisitorListActivity activity = open("/visitor/list", null, VisitorListActivity.class);

        // the same day of two months is not one day: the row gives both dates, not just 10:00 - 11:00
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("MMM dd, HH:mm", java.util.Locale.ENGLISH);
        at.setTimeZone(berlin);
        String period = at.format(new java.util.Date(start * 1000)) + " - " + at.format(new java.util.Date(end * 1000));
        waitUntil("the visitor listed", () -> showsEnding(activity, "Hopper"));
        waitUntil(period, () -> shows(activity, period));
        // A same-day row would show only the two times; the day of the month is equal here, so
        // this catches rows that compare only that day.
        assertFalse(shows(activity, "10:00 - 11:00"));
    }

    @Test
    public void listsAddDialogAddsAVisitorOnTheScheduleAndTheListShowsHer() {
        // stored as the schedule form sends it: its week without the ids its detail gives it
        JsonObject schedule = new com.google.gson.Gson().fromJson("{unique_id:'sch-1', name:'Office hours', user_timezone:{week_schedule:{}}}", JsonObject.class);
        backend.server().store().put("schedules", schedule);
        App.getComponent(VisitorTestSupport.app()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        VisitorListActivity activity = open("/visitor/list", null, VisitorListActivity.class);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The add item is waited for because the menu may be filled or shown only after the screen
        // has loaded.
        waitUntil("the add action", () -> menu.findItem(R.id.action_add) != null && menu.findItem(R.id.action_add).isVisible());

        menu.performIdentifierAction(R.id.action_add, 0);
        // The add form is a dialog fragment tagged "add"; its views are reached through the
        // dialog's window, not the activity's.
        waitUntil("the add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("add") != null);
        View form = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add"))
                .getDialog().getWindow().getDecorView();
        // The form's fields sit in rows of rvList, so findViewById for etLastName returns null
        // until the list has been laid out and its rows bound.
        waitUntil("the form's rows", () -> {
            layOut(form);
            return shown(form.findViewById(R.id.rvList), "Add Visitor") != null && form.findViewById(R.id.etLastName) != null;
        });
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Grace");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Hopper");
        // the workspace's schedule, once it has loaded, is the visitor's
        waitUntil("the schedule", () -> {
            layOut(form);
            return shown(form, "Office hours") != null;
        });
        // Save is tapped only after "Office hours" shows, since otherwise the visitor could be
        // sent without a schedule.
        tap(form, "Save");

        // The stored visitor must carry both the typed last name and schedule_id sch-1.
        waitUntil("the stand-in's visitor", () -> backend.server().store().all("visitors").stream()
                .anyMatch(v -> "Hopper".equals(Store.text(v, "last_name")) && "sch-1".equals(Store.text(v, "schedule_id"))));
        waitUntil("the visitor listed", () -> showsEnding(activity, "Hopper"));
    }

    @Test
    public void aVisitsTimePeriodIsPickedAndConfirmedWithOk() {
        // the site in the device's time zone: the day picked is the day shown whatever the time of day
        App.getComponent(VisitorTestSupport.app()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", java.util.TimeZone.getDefault().getID(), 0);
        VisitorListActivity activity = open("/visitor/list", null, VisitorListActivity.class);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        waitUntil("the add action", () -> menu.findItem(R.id.action_add) != null && menu.findItem(R.id.action_add).isVisible());
        menu.performIdentifierAction(R.id.action_add, 0);
        DialogFragment[] add = new DialogFragment[1];
        waitUntil("the add dialog", () -> (add[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add")) != null);
        View form = add[0].getDialog().getWindow().getDecorView();
        waitUntil("the time types", () -> {
            layOut(form);
            return shown(form, "Time Period") != null;
        });
        // Choosing "Time Period" reveals the start row llStart, which is touched below.
        tap(form, "Time Period");
        // the sheet shows its top half: it is pulled up to the period's start
        ((com.google.android.material.bottomsheet.BottomSheetDialog) add[0].getDialog()).getBehavior().setState(
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        // The main looper runs for one second so that the sheet's expansion settles before the
        // form is laid out and touched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        layOut(form);
        com.ui.uid.manager.Screens.touch(form.findViewById(R.id.llStart));
        // The date picker opens as a child fragment of the add dialog, tagged
        // SUBLIME_PICKER_START.
        waitUntil("the picker", () -> add[0].getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER_START") != null);
        View picker = ((DialogFragment) add[0].getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER_START")).getDialog().getWindow().getDecorView();
        layOut(picker);
        ((android.widget.DatePicker) found(picker, android.widget.DatePicker.class)).updateDate(2031, 2, 5);
        ((android.widget.TimePicker) found(picker, android.widget.TimePicker.class)).setHour(9);
        ((android.widget.TimePicker) found(picker, android.widget.TimePicker.class)).setMinute(30);
        com.ui.uid.manager.Screens.touch(shown(picker, "OK"));
        layOut(form);
        // The expected text joins the start time and start date with a space: 09:30 from
        // setHour(9) and setMinute(30), then "Mar 05, 2031".
        assertEquals("09:30 Mar 05, 2031", ((android.widget.TextView) form.findViewById(R.id.tvStartTime)).getText() + " "
                + ((android.widget.TextView) form.findViewById(R.id.tvStartDate)).getText());
    }

    /**
     * Depth-first search for the first view that is an instance of type; the loop descends only
     * while v itself does not match, and null is returned when no view in the tree matches.
     */
    private static View found(View v, Class<?> type) {
        for (int i = 0; !type.isInstance(v) && v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View inner = found(((android.view.ViewGroup) v).getChildAt(i), type);
            if (inner != null) return inner;
        }
        return type.isInstance(v) ? v : null;
    }

    @Test
    public void detailShowsTheVisitorFromTheStore() {
        // The visitor spans now() to one hour later; the detail reads it by the id passed in
        // EXTRA_VISITOR_ID.
        putVisitor(backend.server(), "v-1", "Grace", "Hopper", now(), now() + 3600, "w-0");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_VISITOR_ID", "v-1");
        extras.putString("EXTRA_VISITOR_NAME", "Grace Hopper");

        VisitorDetailActivity activity = open("/visitor/detail", extras, VisitorDetailActivity.class);

        // "Globex" is the visitor's company text; its appearance marks that the detail has loaded.
        waitUntil("the visitor's company", () -> shows(activity, "Globex"));
        // its records open the visitor's full-screen log sheet
        layOut(activity.getWindow().getDecorView());
        com.ui.uid.manager.Screens.touch(activity.findViewById(R.id.tvRecord));
        DialogFragment[] sheet = new DialogFragment[1];
        // The records sheet is a dialog fragment tagged "user bottom"; its view exists only after
        // creation, so both are checked before reading its texts.
        waitUntil("the log sheet", () -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("user bottom")) != null
                && sheet[0].getView() != null && shows(sheet[0].getView(), "Grace Hopper's Activities"));
        // in the full-screen sheet theme that the app defines
        assertEquals("BottomSheetDialogFullScreenTheme", activity.getResources().getResourceEntryName(sheet[0].getTheme()));
    }

    @Test
    public void editFormFromTheDetailLaysOneRowALine() {
        putVisitor(backend.server(), "v-1", "Grace", "Hopper", now(), now() + 3600, "w-0");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_VISITOR_ID", "v-1");
        VisitorDetailActivity activity = open("/visitor/detail", extras, VisitorDetailActivity.class);
        waitUntil("the visitor's company", () -> shows(activity, "Globex"));
        layOut(activity.getWindow().getDecorView());
        // The edit button opens a dialog that also uses the tag "add", so the lookup below is the
        // same as the add form's.
        com.ui.uid.manager.Screens.touch(activity.findViewById(R.id.btEdit));
        View[] form = new View[1];
        waitUntil("the edit form's rows", () -> {
            DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add");
            // The dialog and its window may not exist on early polls; form[0] stays null until
            // they do, and the form is laid out before each check.
            form[0] = edit == null || edit.getDialog() == null ? null : edit.getDialog().getWindow().getDecorView();
            if (form[0] != null) layOut(form[0]);
            return form[0] != null && form[0].findViewById(R.id.etLastName) != null;
        });
        android.view.ViewGroup rows = form[0].findViewById(R.id.rvList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each bound row must be as wide as the list, meaning one row per line rather than
            // several side by side.
            assertEquals("row " + i, rows.getWidth(), rows.getChildAt(i).getWidth());
        }
        // The last-name field is filled from the stored visitor, so the form edits the existing
        // record.
        assertEquals("Hopper", ((EditText) form[0].findViewById(R.id.etLastName)).getText().toString());
    }

    /**
     * Matches on the end of each visible text, so "Hopper" also matches a row that shows the full
     * name.
     */
    private static boolean showsEnding(Activity activity, String end) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(end));
    }
}
