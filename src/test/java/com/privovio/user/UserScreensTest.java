/*
 * Drives the user-management screens under Robolectric against the backend held by a JUnit rule.
 * Each test seeds records into that backend's store, then opens a screen through a router path or
 * from the main screen's users page. It touches or types into views and checks either the text
 * shown or the records the app wrote back to the store. The rule and the before-method run ahead
 * of every test, so each test starts from one team with one member and a completed signIn. Private
 * helpers find dialogs by fragment tag through nested fragment managers, fill fields by hint, poll
 * until text shows, and read the centre pixel of a drawn view.
 */
package com.privovio.user;

import static com.privovio.user.UserTestSupport.ACCOUNTS;
import static com.privovio.user.UserTestSupport.WORKSPACE;
import static com.privovio.user.UserTestSupport.app;
import static com.ui.uid.manager.Screens.layOut;
import static com.privovio.user.UserTestSupport.open;
import static com.privovio.user.UserTestSupport.putTeamWithMember;
import static com.privovio.user.UserTestSupport.row;
import static com.privovio.user.UserTestSupport.signIn;
import static com.privovio.user.UserTestSupport.started;
import static com.ui.uid.manager.Screens.tap;
import static com.ui.uid.manager.Screens.touch;
import static com.privovio.user.UserTestSupport.texts;
import static com.privovio.user.UserTestSupport.waitShows;
import static com.privovio.user.UserTestSupport.waitShown;
import static com.privovio.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static com.ui.uid.manager.Screens.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.mvrx.StateContainerKt;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.model.Flag;
import com.privovio.choosedepartment.ui.ChooseDepartmentActivity;
import com.privovio.choosedepartment.ui.search.SearchDepartmentActivity;
import com.privovio.policy.ui.choose.PolicyChooseFragment;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyActivity;
import com.privovio.policy.ui.choosepolicy.ChoosePolicyViewModel;

import com.privovio.basebusiness.ui.tag.EditTag;
import com.privovio.basebusiness.ui.wheelview.view.WheelView;
import com.privovio.user.ui.chooselocation.ChooseLocationActivity;
import com.privovio.user.ui.department.info.DepartmentInfoActivity;
import com.privovio.user.ui.department.list.DepartmentListActivity;
import com.privovio.user.ui.detail.StaffDetailActivity;
import com.privovio.user.ui.detail.assign.AssignViewModel;
import com.privovio.user.ui.detail.assign.UserAssignFragment;
import com.privovio.user.ui.detail.assign.UserAssignViewState;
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
import com.ui.android.cmpts.push.MyFirebaseMessagingService;
import com.ui.android.service.RouteIntentService;
import com.ui.android.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.args.UserTagArgs;
import stubs.backend.StandInRule;
import stubs.backend.Store;
import stubs.backend.UserEndpoints;

/**
 * Part user's screens, each opened by its path through the router from the program's start,
 * against the backend stand-in (a team "Sales" with member Bob Stone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class UserScreensTest {

    /**
     * JUnit 4 makes a new test instance for each test, so each test gets a fresh rule built from
     * ACCOUNTS and WORKSPACE. Every store read and write below goes through
     * backend.server().store().
     */
    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * Runs after the rule is in place, so the team and member are put into that rule's server
     * before signIn is called.
     */
    @Before
    public void aTeamWithAMember() {
        // Seeds team-1 "Sales" with member Bob Stone (worker w-2), the records the tests below
        // look up by those ids and names.
        putTeamWithMember(backend.server());
        signIn();
    }

    /**
     * Wraps one string extra in a new Bundle; tests add further extras to the returned bundle
     * before passing it to open.
     */
    private static Bundle extras(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void userListShowsTheWorkersOfTheStatus() {
        // The list reads the workers the team tree cached (the user main screen loads it first).
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
        // ACTIVE selects which status the list is opened for, and a count of 2 is passed beside it
        // as EXTRA_USER_COUNT.
        Bundle b = extras("EXTRA_USER_STATUS", "ACTIVE");
        b.putInt("EXTRA_USER_COUNT", 2);
        // waitShown must find Bob's name among the rows once the cached workers are read.
        waitShown(open("/user/list", b, UserListActivity.class), "Bob Stone");
        // the rows took the place of the list's own loading state: no loading dialog is left over them
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void departmentInfoShowsTheTeamsMembers() {
        waitShows(open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class), "Bob Stone");
    }

    @Test
    public void aSiteTeamsInfoBarOffersTheMoveAndDeleteSheet() {
        // A site_id on team-1 makes Sales a team at a site, which is the case whose info bar
        // offers Move and Delete.
        JsonObject atSite = new JsonObject();
        atSite.addProperty("site_id", "site-hq");
        backend.server().store().update("departments", "team-1", atSite);
        // the team comes after the screen has made its bar's menu, as on a phone
        io.reactivex.schedulers.TestScheduler later = new io.reactivex.schedulers.TestScheduler();
        // Every io() scheduler becomes the TestScheduler, so IO work queued while the screen opens
        // waits until triggerActions runs. The handler is cleared in the finally block so later
        // code gets the default scheduler even if open throws.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> later);
        DepartmentInfoActivity screen;
        try {
            screen = open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Each poll first releases the queued IO work, then checks whether the member's name has
        // reached the window.
        waitUntil("the team's members", () -> {
            later.triggerActions();
            return texts(screen.getWindow().getDecorView()).contains("Bob Stone");
        });
        // Laying out the whole window lets the toolbar place its menu item, so findViewById can
        // return the check action to touch.
        layOut(screen.getWindow().getDecorView());
        View action = screen.findViewById(R.id.toolbar).findViewById(R.id.menu_check);
        assertNotNull("the bar's action item", action);
        touch(action);
        // The sheet is the latest dialog Robolectric recorded, the one the action item opened.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's rows may arrive after it shows, so each poll lays it out again before
        // looking for Move.
        waitUntil("the sheet's Move", () -> {
            layOut(sheet);
            return shown(sheet, "Move") != null;
        });
        assertNotNull(shown(sheet, "Delete"));
    }

    @Test
    public void departmentListShowsTheTeams() {
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
    }

    @Test
    public void aTeamMoveWithNoNewTeamPickedSaysSoAndTheListStaysShown() {
        // An empty up_id puts Ops at the top level beside the root team, giving the move list a
        // team other than Sales to show.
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
        // The move list is opened with Sales' id, type 3 and one blank Department as the current
        // selection.
        DepartmentListActivity screen = open("/department/list", move, DepartmentListActivity.class);
        // Waiting for Ops means the list has loaded before Save is pressed with nothing newly
        // ticked.
        waitShows(screen, "Ops");

        // Pressing Save with no new parent ticked should raise the toast. Idling the main looper
        // runs the work the click posted, so the toast exists when it is read.
        screen.findViewById(R.id.btSave).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals("Choose the new team", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The move's progress is the loading dialog, gone again; the list's own status stays on its content.
        java.util.ArrayList<android.view.View> loading = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT gathers every view whose text contains "Loading", ignoring case.
        // The assertion then requires that none of them is on screen.
        screen.getWindow().getDecorView().findViewsWithText(loading, "Loading", android.view.View.FIND_VIEWS_WITH_TEXT);
        org.junit.Assert.assertTrue("the list shows Loading", loading.stream().noneMatch(android.view.View::isShown));
    }

    @Test
    public void staffJoinOpensTheTeamList() {
        // The /staff/join path is routed to the team list, which must show Sales.
        waitShows(open("/staff/join", null, DepartmentListActivity.class), "Sales");
    }

    @Test
    public void staffDetailsInformationTabShowsTheWorkerAndOpensTheEditors() {
        // Adds Cy Young as worker w-3 with status ACTIVE, a second worker whose details this test
        // opens.
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Young", "ACTIVE", false));
        // A user_tags record for w-3 holding the single tag Contractor, which the Information tab
        // must list.
        JsonObject tags = new JsonObject();
        tags.addProperty("user_id", "w-3");
        tags.add("tags", new Gson().toJsonTree(new String[]{"Contractor"}));
        backend.server().store().put("user_tags", tags);
        StaffDetailActivity detail = open("/user/detail", extras("EXTRA_STAFF_ID", "w-3"), StaffDetailActivity.class);
        // Each label and value is waited for in turn, so a missing one fails with its own text.
        for (String text : new String[]{"Name", "Cy Young", "Contact", "Team", "Contractor"}) {
            waitShown(detail, text);
        }
        // Each editor is opened from the same detail screen, and started is handed the activity
        // class expected from that tap.
        tapShown(detail, "What I do");
        View whatIDo = waitShown(started(WhatIDoActivity.class), "What I do");
        // The editor's toolbar must carry the same title text as its body.
        assertNotNull("the bar's own title", shown(whatIDo.findViewById(R.id.toolbar), "What I do"));
        tapShown(detail, "Add team");
        started(DepartmentListActivity.class);
        // Edit is tapped without checking what it opens; Add tag then must start the tag editor.
        tapShown(detail, "Edit");
        tapShown(detail, "Add tag");
        started(TagEditActivity.class);
    }

    @Test
    public void staffDetailsAccessTabSetsAGeneratedPinCode() {
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Young", "ACTIVE", false));
        // Reads the workspace's access settings record and writes it back with a PIN length of 6,
        // so the sheet's generated PIN must be six characters.
        JsonObject settings = backend.server().store().get("access_settings", "settings");
        settings.addProperty("pin_code_length", 6);
        backend.server().store().put("access_settings", settings);
        StaffDetailActivity detail = open("/user/detail", extras("EXTRA_STAFF_ID", "w-3"), StaffDetailActivity.class);
        tapShown(detail, "Access");
        waitShown(detail, "Not set");
        // the PIN row takes the workspace's length once its settings have answered (8 until then)
        AssignViewModel access = accessTab(detail.getSupportFragmentManager());
        // withState reads the view model's current state. The poll ends once the limit taken from
        // the settings is 6 rather than the 8 used before they answer.
        waitUntil("the workspace's PIN length", () -> StateContainerKt.withState(access, UserAssignViewState::getAccessPinCodeLimit) == 6);
        tapShown(detail, "PIN code");
        // The PIN sheet is the dialog fragment tagged PinCodeSetting, searched for in the detail's
        // managers and their children.
        View pin = sheet(detail.getSupportFragmentManager(), "PinCodeSetting");
        // Laying out the sheet gives its views real positions, which top and bottom read from the
        // window.
        layOut(pin);
        // it reads top to bottom: its title, the PIN, then Save; no empty alert line
        assertTrue(bottom(shown(pin, "PIN code")) <= top(pin.findViewById(R.id.etPin))
                && bottom(pin.findViewById(R.id.etPin)) <= top(shown(pin, "Save")) && !pin.findViewById(R.id.tvAlert).isShown());
        // Generate draws at random and a weak draw can't be saved (the sheet asks for a stronger PIN): draw again then
        for (int draws = 0; draws == 0 || shown(pin, detail.getString(R.string.user_pin_code_must_stronger)) != null; draws++) {
            // Caps the redraws at fifty. The loop runs Generate at least once because draws starts
            // at 0, then repeats only while the stronger-PIN message shows. For example, a weak
            // first draw and an accepted second draw end the loop with draws at 2.
            assertTrue("only weak PIN codes drawn", draws < 50);
            touch(shown(pin, "Generate"));
            layOut(pin);
        }
        // The field holds the last accepted draw, which must be exactly six characters and later
        // match the stored pin_code.
        String generated = ((EditText) pin.findViewById(R.id.etPin)).getText().toString();
        assertEquals(6, generated.length());
        touch(shown(pin, "Save"));
        // Polls the store until a pin_codes record exists for w-3; the next line compares its
        // pin_code with the generated text.
        waitUntil("Cy's PIN code", () -> !backend.server().store().where("pin_codes", "user_id", "w-3").isEmpty());
        assertEquals(generated, Store.text(backend.server().store().where("pin_codes", "user_id", "w-3").get(0), "pin_code"));
        // Once saved, the detail shows the PIN as six dots, one per character.
        waitShown(detail, "●●●●●●");
    }

    @Test
    public void anAccessPolicyPickedOnASheetTheTurnedPhoneRemadeShowsOnTheUsersPage() {
        // An activated door_access permission group named Staff, the one policy the picker can
        // tick.
        backend.server().store().create("permission_groups", new Gson().fromJson(
                "{\"name\":\"Staff\",\"activated\":true,\"permission_type\":\"door_access\"}", JsonObject.class));
        // Navigates from the application context, which needs FLAG_ACTIVITY_NEW_TASK. The started
        // intent is then built into an ActivityController rather than opened through open, because
        // recreate needs the controller.
        app.core.router.Router.build("/user/detail").withExtras(extras("EXTRA_STAFF_ID", "w-2"))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        // setup runs the page through create, start and resume; page.get() is replaced by a new
        // instance after recreate.
        org.robolectric.android.controller.ActivityController<StaffDetailActivity> page =
                Robolectric.buildActivity(StaffDetailActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        tapShown(page.get(), "Access");
        waitShown(page.get(), "No access policy");
        tapShown(page.get(), "Access policies");
        // Waits for the policy sheet before recreating, so there is a shown sheet to be restored
        // with the page.
        sheet(page.get().getSupportFragmentManager(), PolicyChooseFragment.class.getName());
        page.recreate(); // the phone turned: the page and its sheet are made anew
        StaffDetailActivity detail = page.get();
        // After recreate both the page and its fragment manager are new, so the sheet is looked up
        // again in the new manager.
        View sheet = sheet(detail.getSupportFragmentManager(), PolicyChooseFragment.class.getName());
        layOut(sheet);
        tap(sheet, "Add Access Policy");
        // Add Access Policy started the picker for a result; its intent is kept to build the
        // picker and to route the result back.
        android.content.Intent choose = startedForResult(detail);
        // The picker is built from the same intent, so its result can be handed to the recreated
        // page by hand.
        ChoosePolicyActivity picker = Robolectric.buildActivity(ChoosePolicyActivity.class, choose).setup().get();
        tapShown(picker, "Staff");
        // the tick reaches the picker's state off the main thread, and Add sends what that state holds
        waitUntil("Staff ticked", () -> StateContainerKt.withState(picker(picker),
                s -> s.getPolicies().stream().anyMatch(p -> p.isChecked())));
        tapShown(picker, "Add");
        // Passes the picker's result code and intent to the recreated page, as the system would on
        // return. This is the path that must still reach the rebuilt sheet.
        shadowOf(detail).receiveResult(choose, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Polls, laying the sheet out each time, until its Done button becomes enabled with the
        // returned policy.
        waitUntil("Done enabled", () -> {
            layOut(sheet);
            return shown(sheet, "Done").isEnabled();
        });
        touchIn(sheet, "Done");
        // After Done, the users page counts the chosen policy: one policy shows as "1 policy".
        waitShown(detail, "1 policy");
    }

    /** The view model of the access-policy picker. */
    private static ChoosePolicyViewModel picker(ChoosePolicyActivity picker) {
        try {
            // getViewModel is looked up on ChoosePolicyActivity itself and made accessible before
            // invoking. Any lookup or call failure becomes an AssertionError, so the test fails at
            // that point.
            java.lang.reflect.Method model = ChoosePolicyActivity.class.getDeclaredMethod("getViewModel");
            model.setAccessible(true);
            return (ChoosePolicyViewModel) model.invoke(picker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    public void addUserFromTheUsersPageAddsThePersonToTheChosenSiteAndTeam() {
        // A SITE department HQ placed under the root team. The root is taken as the first
        // department whose up_id is empty.
        JsonObject site = new JsonObject();
        site.addProperty("id", "dep-hq");
        site.addProperty("name", "HQ");
        site.addProperty("type", "SITE");
        site.addProperty("site_id", "site-hq");
        site.addProperty("up_id", backend.server().store().where("departments", "up_id", "").get(0).get("id").getAsString());
        backend.server().store().put("departments", site);
        // The main screen's pager is moved straight to index 1, the users page, without animation.
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1, false);
        // "Sales (1)" shows that the users page has loaded its team rows, with Bob as the one
        // member.
        waitShown(main, "Sales (1)");
        // each status chip is as wide as its word
        RecyclerView chips = (RecyclerView) shown(waitShown(main, "All"), "All").getParent().getParent();
        // Each chip's text view must be at least as wide as measureText gives for its word. For
        // example, a word measuring 40.5 px fails in a 40 px view. Native graphics makes the
        // measurement match the drawing.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView word = chips.getChildAt(i).findViewById(R.id.tvType);
            assertTrue(word.getText() + " cut", word.getWidth() >= word.getPaint().measureText(word.getText().toString()));
        }
        // The add-user action is sent through the activity's menu click handler with the toolbar's
        // item, rather than by touching the bar.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        main.onMenuItemClick(menu.findItem(R.id.menu_add_user));
        // The add form is the dialog fragment tagged addUserFragment; it is laid out so typeInto
        // and tap can find its fields.
        View sheet = sheet(main.getSupportFragmentManager(), "addUserFragment");
        layOut(sheet);
        // typeInto matches fields by their exact hint text, so each line fills a different field
        // of the form.
        typeInto(sheet, "Enter the first name", "Cy");
        typeInto(sheet, "Enter the last name", "Young");
        typeInto(sheet, "E-mail", "cy@example.com");
        tap(sheet, "Location");
        // Touching Location opens a second sheet, tagged ChooseLocationDialogFragment, whose site
        // rows load later; the poll waits for HQ.
        View siteSheet = sheet(main.getSupportFragmentManager(), "ChooseLocationDialogFragment");
        waitUntil("the site HQ", () -> {
            layOut(siteSheet);
            return shown(siteSheet, "HQ") != null;
        });
        tap(siteSheet, "HQ");
        tap(siteSheet, "Done");
        // Idling after Done lets the form take the chosen site before it is scrolled.
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView form = sheet.findViewById(R.id.rvList);
        // the onboarding date: today, until one is picked on its date wheel
        String today = AppUtils.formatDate(System.currentTimeMillis());
        // The onboarding row sits below the first screenful, so the form is scrolled until today's
        // date, its initial value, shows.
        scrollTo(sheet, form, today);
        touch(shown(sheet, "Onboarding date"));
        // Touching the onboarding row opens the date wheels in a sheet tagged DateWheelView.
        View wheels = sheet(main.getSupportFragmentManager(), "DateWheelView");
        layOut(wheels);
        ((WheelView) wheels.findViewById(R.id.wheelYear)).setCurrentItem(2021 - 1970);
        ((WheelView) wheels.findViewById(R.id.wheelMouth)).setCurrentItem(2);
        ((WheelView) wheels.findViewById(R.id.wheelDay)).setCurrentItem(4);
        // The wheels were set to index 2021 − 1970 = 51 for the year, 2 for the month and 4 for
        // the day. The form reads them back as Mar 05,2021, so index 2 is March and index 4 is the
        // fifth day.
        tap(wheels, "OK");
        layOut(sheet);
        assertNotNull(shown(sheet, "Mar 05,2021"));
        typeInto(sheet, "Enter a job title", "Engineer");
        typeInto(sheet, "Enter an employee ID", "E-7");
        // Add team is further down the form, so it is scrolled again before the tap.
        scrollTo(sheet, form, "Add team");
        tap(sheet, "Add team");
        // Takes the team list the tap started for a result and builds it by hand, so its result
        // can be passed back to main.
        org.robolectric.shadows.ShadowActivity.IntentForResult teams = shadowOf(main).getNextStartedActivityForResult();
        DepartmentListActivity chooser = Robolectric.buildActivity(DepartmentListActivity.class, teams.intent).setup().get();
        // Ticks Sales' checkbox in its row; Save then finishes the chooser with the chosen teams
        // as its result.
        row(chooser, "Sales").findViewById(R.id.cbCheck).performClick();
        tapShown(chooser, "Save");
        waitUntil("the teams chosen", chooser::isFinishing);
        // Hands the chooser's result to main as the system would, which fills the form's team and
        // should enable Add.
        shadowOf(main).receiveResult(teams.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitUntil("Add enabled", () -> {
            layOut(sheet);
            return sheet.findViewById(R.id.tvAdd).isEnabled();
        });
        tap(sheet, "Add");
        // Polls the store until a worker with Cy's e-mail exists, the record created by the form's
        // Add.
        waitUntil("Cy added", () -> !backend.server().store().where("workers", "email", "cy@example.com").isEmpty());
        JsonObject cy = backend.server().store().where("workers", "email", "cy@example.com").get(0);
        // Joins last name and job title so one assertion checks both, e.g. "Young Engineer".
        assertEquals("Young Engineer", Store.text(cy, "last_name") + " " + Store.text(cy, "job_title"));
        // The new worker's membership must point at team-1, the Sales team ticked in the chooser.
        assertEquals("team-1", Store.text(backend.server().store().where("department_members", "worker_id",
                Store.text(cy, "worker_id")).get(0), "department_id"));
        // An activation record for Cy's worker must be sent to the e-mail typed into the form.
        waitUntil("Cy's activation e-mail sent", () -> backend.server().store().where("activations", "worker_id",
                Store.text(cy, "worker_id")).stream().anyMatch(a -> "cy@example.com".equals(Store.text(a, "sent_to"))));

        // Cy is found by name from the users list's search bar, pending, with what the form sent, joined today
        touchShown(main, "All");
        // The All chip opened the users list; Pending must show there for the new worker.
        UserListActivity all = started(UserListActivity.class);
        waitShown(all, "Pending");
        touch(all.findViewById(R.id.llSearch));
        UserListSearchActivity search = started(UserListSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("Cy");
        // Typing "Cy" into the search field lists Cy Young, whose row opens the staff detail.
        touchShown(search, "Cy Young");
        StaffDetailActivity detail = started(StaffDetailActivity.class);
        waitShown(detail, "E-7");
        // texts of the onboarding row must be exactly its label followed by the date picked on the
        // wheels.
        assertEquals(List.of("Onboarding date", "Mar 05,2021"), texts(row(detail, "Onboarding date")));
        // Joined on is today's date, formatted by the same AppUtils.formatDate used for the form's
        // initial onboarding value.
        assertEquals(List.of("Joined on", today), texts(row(detail, "Joined on")));
    }

    @Test
    public void theUsersPagesAllListShowsItsTitleWithTheCountAndItsWayBackClosesIt() {
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1, false);
        touchShown(main, "All");
        UserListActivity all = started(UserListActivity.class);
        View bar = all.findViewById(R.id.toolbar);
        // The list's title carries the count, "All users (2)" with the store as seeded, and must
        // appear in the toolbar itself.
        waitShown(all, "All users (2)");
        assertNotNull("the title in the bar", shown(bar, "All users (2)"));
        // touchBack touches the toolbar's way back, which must finish the list.
        com.ui.uid.manager.Screens.touchBack(bar);
        assertTrue(all.isFinishing());
    }

    @Test
    public void aUserDeactivatedByTouchShowsAndCountsAsDeactivatedAndIsActivatedAgain() {
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1, false);
        // Touching the Sales row shows its members, so Bob's row can be touched next.
        touch(row(main, "Sales (1)"));
        touch(row(main, "Bob Stone"));
        StaffDetailActivity detail = started(StaffDetailActivity.class);
        // act opens the detail's menu and touches Deactivate in both the action sheet and the
        // confirmation.
        act(detail, "Deactivate");
        // The chips' container is two parents above the All label, the same RecyclerView of status
        // tiles used by other tests.
        View chips = (View) shown(waitShown(main, "All"), "All").getParent().getParent();
        // The Deactivated tile can appear only after the change reaches the main screen, so each
        // poll lays the window out again.
        waitUntil("the Deactivated tile", () -> {
            layOut(main.getWindow().getDecorView());
            return shown(chips, "Deactivated") != null;
        });
        // The count view beside the Deactivated label must read 1, Bob alone.
        assertEquals("1", ((TextView) ((View) shown(chips, "Deactivated").getParent()).findViewById(R.id.tvCount)).getText().toString());
        touchShown(main, "All");
        // In the All list, Bob's row must carry the Deactivated status beside his name.
        assertNotNull(shown(row(started(UserListActivity.class), "Bob Stone"), "Deactivated"));
        // The same detail screen is used again; its menu now offers Activate, which must set w-2
        // back to ACTIVE in the store.
        act(detail, "Activate");
        waitUntil("Bob active", () -> "ACTIVE".equals(Store.text(backend.server().store().get("workers", "w-2"), "status")));
    }

    /** Touches the staff detail's menu, then action in the sheet it opens and in the confirmation. */
    private static void act(StaffDetailActivity detail, String action) {
        // The detail's toolbar menu item is reached through the view waitShown returns for Bob's
        // name.
        touch(waitShown(detail, "Bob Stone").findViewById(R.id.menu_more));
        // getLatestDialog is read again for each touch, so the second touch reaches the
        // confirmation opened by the first.
        touchIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        touchIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }

    /** Opens the active users' list from the main screen and touches Bob's info icon. */
    private static void touchBobsInfoInTheActiveList() {
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1, false);
        // The Active chip opens the user list for that status; the info icon in Bob's row opens
        // his actions.
        touchShown(main, "Active");
        touch(row(started(UserListActivity.class), "Bob Stone").findViewById(R.id.ivInfo));
    }

    @Test
    public void aFilteredListsInfoIconOpensTheUsersActions() {
        touchBobsInfoInTheActiveList();
        // The actions sheet is the latest dialog; laying it out lets shown find Deactivate.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(sheet);
        assertNotNull(shown(sheet, "Deactivate"));
    }

    @Test
    public void aPasswordResetThatFailsTellsOfNoResetEmailSent() {
        touchBobsInfoInTheActiveList();
        // The first touch picks Reset password in the actions sheet, which opens its confirmation
        // as the next latest dialog.
        touchIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reset password");
        // Bob is removed meanwhile (by another admin), so the reset fails
        backend.server().store().delete("workers", "w-2");
        // The second touch confirms. w-2 is already gone from the store, so the request fails.
        touchIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reset password");
        // Waits for any toast, then requires that the success text was never among the toasts
        // shown.
        waitUntil("the failure told", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("Password reset e-mail sent"));
        // The latest dialog, the loading dialog, must be closed after the failure.
        assertFalse("the loading left", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Scrolls the form down 300 px at a time, laying out sheet after each step, until text shows.
     * It stops after 20 steps (6000 px) without failing, so the caller's next lookup finds nothing
     * if the text never appeared.
     */
    private static void scrollTo(View sheet, RecyclerView form, String text) {
        for (int i = 0; i < 20 && shown(sheet, text) == null; i++) {
            form.scrollBy(0, 300);
            layOut(sheet);
        }
    }

    /**
     * Waits for text in the activity, then touches the view showing that text inside the view
     * waitShown returned.
     */
    private static void touchShown(Activity activity, String text) {
        touch(shown(waitShown(activity, text), text));
    }

    /**
     * Fills the first EditText under root whose hint equals hint exactly; contentEquals compares
     * with the hint's CharSequence. The main looper is idled so work posted in response runs
     * before the next step. With no matching field it throws an AssertionError naming the hint.
     */
    private static void typeInto(View root, String hint, String text) {
        List<EditText> fields = new ArrayList<>();
        collectFields(root, fields);
        for (EditText field : fields) {
            if (field.getHint() != null && hint.contentEquals(field.getHint())) {
                field.setText(text);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /**
     * Adds every EditText under v, depth first in child order, so typeInto takes the earliest
     * match in layout order. An EditText's own children are not searched because EditText is not a
     * ViewGroup.
     */
    private static void collectFields(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectFields(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void acceptingAStaffJoinPushPutsItsUserInTheTickedTeam() {
        // Puts Cy Young as worker w-3, the user named in the push's payload.
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Young", "ACTIVE", false));
        // The bundle RemoteMessage is built from: a message id, notification keys with a title and
        // a click action on the staff/join path, and a JSON payload carrying a ref_id and the user
        // id w-3.
        Bundle message = new Bundle();
        message.putString("google.message_id", "m-1");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Cy Young asks to join");
        message.putString("gcm.n.click_action", "uum://staff/join");
        message.putString("payload", "{\"ref_id\":\"r-1\",\"user_id\":\"w-3\"}");
        // The messaging service handles the message on a created service instance, which must post
        // the notification read next.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // Takes the first posted notification's content intent and hands its saved intent to
        // RouteIntentService, as a tap on the notification would.
        Robolectric.buildIntentService(RouteIntentService.class,
                shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent()).handleIntent();

        // Routing the tapped notification must start the team list for the join, where Sales is
        // ticked and saved.
        DepartmentListActivity join = started(DepartmentListActivity.class);
        row(join, "Sales").findViewById(R.id.cbCheck).performClick();
        tapShown(join, "Save");
        // Polls until w-3 has a department_members record, which must point at team-1.
        waitUntil("Cy Young in a team", () -> !backend.server().store().where("department_members", "worker_id", "w-3").isEmpty());
        assertEquals("team-1", Store.text(backend.server().store().where("department_members", "worker_id", "w-3").get(0), "department_id"));
    }

    @Test
    public void profileEditShowsTheAccountsProfile() {
        // The profile editor must show Ann, the signed-in account's name.
        waitShows(open("/user/profile/edit", null, ProfileEditActivity.class), "Ann");
    }

    @Test
    public void aPicturePickedFromTheGalleryIsSavedWithTheProfile() throws Exception {
        ProfileEditActivity screen = open("/user/profile/edit", null, ProfileEditActivity.class);
        // Touching the avatar opens a dialog of picture choices, read as the latest dialog.
        touch(waitShown(screen, "Ann").findViewById(R.id.ivAvatar));
        View choices = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(choices);
        touch(shown(choices, "Choose from the gallery"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a list row takes its tap once pressed
        // A short byte array is written as the picked file; the final assertion compares the saved
        // file's bytes with it.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        java.io.File picked = new java.io.File(app().getCacheDir(), "gallery.png");
        java.nio.file.Files.write(picked.toPath(), picture);
        // The gallery request is the next activity started for a result. Its answer is RESULT_OK
        // with the written file's URI.
        android.content.Intent gallery = startedForResult(screen);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        // the crop screen (uCrop's stand-in) hands back the picture it wrote
        android.content.Intent crop = startedForResult(screen);
        // The crop step is another result request. UCropActivity is built from its intent and its
        // result code and intent are passed back.
        Activity cropped = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        // The last name field is the first EditText found in the Last name row; it is changed to
        // Lee before saving.
        List<EditText> lastName = new ArrayList<>();
        collectFields(row(screen, "Last name"), lastName);
        lastName.get(0).setText("Lee");
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_check, 0);
        // Polls until some account profile has a non-empty avatar, written by the save the check
        // item triggered.
        waitUntil("the profile's picture", () -> backend.server().store().all("account_profiles").stream()
                .anyMatch(p -> !Store.text(p, "avatar").isEmpty()));
        // The avatar holds the key of a files record whose bytes field is Base64. Decoding it must
        // give back the bytes written.
        String key = Store.text(backend.server().store().all("account_profiles").get(0), "avatar");
        org.junit.Assert.assertArrayEquals(picture, java.util.Base64.getDecoder().decode(
                Store.text(backend.server().store().get("files", key), "bytes")));
    }

    /** The next activity the app started for a result (its own screens are started without one). */
    private static android.content.Intent startedForResult(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // Robolectric gives activities started without a result a negative requestCode, so those
        // entries are skipped. Each call takes the entry off the queue, so a later call returns
        // the next result request.
        do {
            next = shadowOf(from).getNextStartedActivityForResult();
        } while (next.requestCode < 0);
        return next.intent;
    }

    @Test
    public void anOwnerSeesApplicationsInAUsersAccessTab() {
        // Opens Bob's details directly by worker id; the Access tab must list Applications.
        StaffDetailActivity detail = open("/user/detail", extras("EXTRA_STAFF_ID", "w-2"), StaffDetailActivity.class);
        tapShown(detail, "Access");
        waitShown(detail, "Applications");
    }

    @Test
    public void invitedUsersArePending() {
        // Loading the team list first refreshes the stored workers, which the invite and user list
        // rely on below.
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
        InviteUserActivity invite = open("/user/invite", null, InviteUserActivity.class);
        // The invite screen shows the workspace name acme once loaded; its list starts with one
        // empty invitee row.
        waitShown(invite, "acme");
        ViewGroup invitees = invite.findViewById(R.id.llList);
        ((EditText) invitees.getChildAt(0).findViewById(R.id.etName)).setText("cy@example.com");
        ((EditText) invitees.getChildAt(0).findViewById(R.id.etFirstName)).setText("Cy");
        // Two touches add two rows, so the list holds three before one is removed.
        touchShown(invite, "Add invitee");
        touchShown(invite, "Add invitee");
        // a third invitee's row is removed again with its remove button
        touch(invitees.getChildAt(2).findViewById(R.id.ivRemove));
        // Two rows remain: one initial row plus two added minus one removed.
        assertEquals(2, invitees.getChildCount());
        ((EditText) invitees.getChildAt(1).findViewById(R.id.etName)).setText("di@example.com");
        ((EditText) invitees.getChildAt(1).findViewById(R.id.etFirstName)).setText("Di");
        // Confirm sends both invitees; the screen finishes once they are sent.
        touch(invite.findViewById(R.id.ivConfirm));
        waitUntil("the invites sent", invite::isFinishing);

        waitShows(open("/department/list", null, DepartmentListActivity.class), "Sales");
        // the list reads the workers that the team list's refresh stored
        waitUntil("the invitees stored", () -> App.getComponent(app()).authDao().queryAll().stream()
                .anyMatch(w -> "di@example.com".equals(w.getEmail())));
        // The list is opened for PROVISIONED workers, where both invitees' e-mails must show.
        Bundle b = extras("EXTRA_USER_STATUS", "PROVISIONED");
        b.putInt("EXTRA_USER_COUNT", 2);
        UserListActivity pending = open("/user/list", b, UserListActivity.class);
        waitShown(pending, "cy@example.com");
        waitShown(pending, "di@example.com");
    }

    @Test
    public void aTeamMemberIsSuspendedFromTheSelectionsStateSheet() {
        DepartmentInfoActivity screen = open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class);
        // "Members (1)" opens the member selection sheet, tagged SelectUserFragment.
        touchShown(screen, "Members (1)");
        View selection = sheet(screen.getSupportFragmentManager(), "SelectUserFragment");
        touchIn(selection, "Bob Stone");
        // More is polled until enabled, which follows Bob's row being picked.
        waitUntil("More enabled", () -> selection.findViewById(R.id.tvMore).isEnabled());
        touchIn(selection, "More");
        // More opens the state sheet; Suspend there opens the confirmation tagged
        // onSuspendClicked, whose Suspend sets Bob to SUSPENDED.
        touchIn(sheet(screen.getSupportFragmentManager(), "UserStateChooseDialogFragment"), "Suspend");
        touchIn(sheet(screen.getSupportFragmentManager(), "onSuspendClicked"), "Suspend");
        waitUntil("Bob suspended", () -> "SUSPENDED".equals(Store.text(backend.server().store().get("workers", "w-2"), "status")));
    }

    @Test
    public void searchPicksAndSelectAllAfterATickCountEachTeamMemberOnce() {
        // Adds Cy and Di Young as workers and members of team-1, so the team has three members
        // with Bob.
        for (String name : new String[] {"Cy", "Di"}) {
            backend.server().store().put("workers", UserEndpoints.worker("w-" + name, "u-" + name, name + "@example.com", name, "Young", "ACTIVE", false));
            JsonObject m = new JsonObject();
            m.addProperty("department_id", "team-1");
            m.addProperty("worker_id", "w-" + name);
            backend.server().store().create("department_members", m);
        }
        DepartmentInfoActivity screen = open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class);
        touchShown(screen, "Members (3)");
        View selection = sheet(screen.getSupportFragmentManager(), "SelectUserFragment");
        // Bob is picked first from the plain list, before the search.
        touchIn(selection, "Bob Stone");
        // Cy and Di picked from a search
        EditText search = selection.findViewById(R.id.etSearch);
        // The search field is touched and a second of the main looper is run before text goes in.
        touch(search);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // "Young" matches both new members, who are picked from the search results.
        search.setText("Young");
        touchIn(selection, "Cy Young");
        touchIn(selection, "Di Young");
        // Cancelling the search returns to the full list with the three picks kept.
        touch(selection.findViewById(R.id.tvSearchCancel));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Select all after the picks must still give one selection per member.
        touchIn(selection, "Select all");
        touchIn(selection, "More");
        touchIn(sheet(screen.getSupportFragmentManager(), "UserStateChooseDialogFragment"), "Suspend");
        View confirm = sheet(screen.getSupportFragmentManager(), "onSuspendClicked");
        layOut(confirm);
        // The confirmation must read 3. A member picked both from the search and by Select all,
        // counted twice, would raise the number above 3.
        assertTrue("each member counted once: " + texts(confirm), texts(confirm).contains("Suspend 3 selected users?"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // marks read as drawn
    public void addUserSheetShowsNoStrayBoxesAndItsPasswordChoicesSwitch() {
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1, false);
        waitShown(main, "Sales (1)");
        // Opens the add-user sheet through the toolbar menu's add item, as the other add-user test
        // does.
        main.onMenuItemClick(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_add_user));
        View sheet = sheet(main.getSupportFragmentManager(), "addUserFragment");
        // the picture's edit mark shows
        assertNotEquals(0, android.graphics.Color.alpha(middleColour(sheet.findViewById(R.id.icEditAvatar))));
        // Choosing how the password is set opens the SetPswDialogFragment sheet.
        touchIn(sheet, "Let the user set a password");
        // Add is the sheet's foot: nothing under it
        View add = shown(sheet, "Add");
        // Add's bottom edge equals its parent's height, so no view sits under it.
        assertEquals(((View) add.getParent()).getHeight(), add.getBottom());
        View choices = sheet(main.getSupportFragmentManager(), "SetPswDialogFragment");
        EditText password = choices.findViewById(R.id.etPsw);
        touchIn(choices, "Set a password for the user");
        // Choosing the admin-set way shows the password field.
        assertTrue(password.isShown());
        // the chosen way's mark differs from the other's, and the marks follow the choice
        int chosen = middleColour(choices.findViewById(R.id.ivByAdmin)), other = middleColour(choices.findViewById(R.id.ivByUser));
        // The two marks' centre colours must differ while one way is chosen.
        assertNotEquals(chosen, other);
        touchIn(choices, "Let the user set a password");
        assertFalse(password.isShown());
        // After switching, the by-user mark takes the colour the by-admin mark had while chosen,
        // and the reverse.
        assertEquals(chosen, middleColour(choices.findViewById(R.id.ivByUser)));
        assertEquals(other, middleColour(choices.findViewById(R.id.ivByAdmin)));
        touchIn(choices, "Set a password for the user");
        // spaces around a short password don't make it long enough
        password.setText("  Abc12  ");
        // "  Abc12  " is nine characters but five without the spaces, so Confirm stays disabled.
        // "Right-pass-2", twelve characters, is used next.
        assertFalse(choices.findViewById(R.id.tvAdd).isEnabled());
        password.setText("Right-pass-2");
        touchIn(choices, "Confirm");
        // After Confirm the form's password row shows the admin-set choice; the poll lays the
        // sheet out each round.
        waitUntil("the form's admin-set password", () -> {
            layOut(sheet);
            return shown(sheet, "Set a password for the user") != null;
        });
    }

    /** The colour at the middle of view, as drawn. */
    private static int middleColour(View view) {
        // Draws the view into an ARGB_8888 bitmap its own size and reads the centre pixel, e.g.
        // (50, 20) for a 100×40 view. A view not yet laid out has width 0, and createBitmap throws
        // for that.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Polls, laying out root each round, until text shows under root, then touches that view.
     * Unlike touchShown it works on any view, such as a dialog's window.
     */
    private static void touchIn(View root, String text) {
        waitUntil("\"" + text + "\"", () -> {
            layOut(root);
            return shown(root, text) != null;
        });
        touch(shown(root, text));
    }

    @Test
    public void usersTabListsTheTeamsAfterSigningOutAndInAgain() {
        // Two rounds check the same page: once after the first sign-in and again after signing out
        // and in.
        for (int session = 1; session <= 2; session++) {
            MainActivity main = open("/main", null, MainActivity.class);
            ((ViewPager) main.findViewById(com.ui.uid.manager.R.id.vpMain)).setCurrentItem(1, false);
            // "acme (0)" and "Unassigned (1)" show that the page's rows loaded in this session.
            waitShown(main, "acme (0)");
            waitShown(main, "Unassigned (1)");
            // the users list starts at the top of its page: no blank band above it
            View list = shown(main.getWindow().getDecorView(), "acme (0)");
            while (!(list instanceof RecyclerView)) list = (View) list.getParent();
            // Sums getTop of the list and each ancestor up to the pager's page, giving the list's
            // offset in the page. For example, a 48 px band above the list would make the sum 48.
            int above = 0;
            for (View v = list; !(v.getParent() instanceof ViewPager); v = (View) v.getParent()) above += v.getTop();
            assertEquals(0, above);
            assertFalse("session " + session, texts(main.getWindow().getDecorView()).contains("Error"));
            EventBus.getDefault().post(new Flag()); // signs out
            // Clears the activities recorded during this round, so the next round's lookups don't
            // see them.
            shadowOf(app()).clearNextStartedActivities();
            signIn();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // marks read as drawn
    public void usersPageRowsShowANameAndStatusAndATeamsInfoIconOpensTheTeam() {
        // Cy is SUSPENDED and joins team-1 below, so the status chips include Suspended and Sales
        // counts 2.
        backend.server().store().put("workers", UserEndpoints.worker("w-3", "u-3", "cy@example.com", "Cy", "Young", "SUSPENDED", false));
        JsonObject member = new JsonObject();
        member.addProperty("department_id", "team-1");
        member.addProperty("worker_id", "w-3");
        backend.server().store().create("department_members", member);
        MainActivity main = open("/main", null, MainActivity.class);
        ((ViewPager) main.findViewById(com.ui.uid.manager.R.id.vpMain)).setCurrentItem(1, false);
        // the status chips (All, Active, Suspended) each have a mark of its own colour
        RecyclerView chips = (RecyclerView) shown(waitShown(main, "Suspended"), "Suspended").getParent().getParent();
        // Collects each chip's mark colour; the three chips must give three distinct colours,
        // since a shared colour would leave the set below 3.
        java.util.Set<Integer> marks = new java.util.HashSet<>();
        for (int i = 0; i < chips.getChildCount(); i++) marks.add(middleColour(chips.getChildAt(i).findViewById(R.id.ivType)));
        assertEquals(3, marks.size());
        // Touching Sales (2) shows its members, whose rows are checked next.
        touch(row(main, "Sales (2)"));
        // a user's row is one line: the name with the status beside it, no empty box or blank line
        View cy = row(main, "Cy Young");
        assertNotNull(shown(cy, "Suspended"));
        // The row's height equals the name view's height, so nothing sits above or below the name
        // line.
        assertEquals(shown(cy, "Cy Young").getHeight(), cy.getHeight());
        // The team row's info icon must open the team's info screen with team-1 as its id extra.
        touch(row(main, "Sales (2)").findViewById(R.id.flInfo));
        assertEquals("team-1", started(DepartmentInfoActivity.class).getIntent().getStringExtra("EXTRA_DEPARTMENT_ID"));
    }

    @Test
    public void teamsMadeInTheAppAppearInTheDepartmentChoosers() {
        StaffGroupActivity groups = open("/user/group", null, StaffGroupActivity.class);
        // The root team acme's info icon opens a popup menu whose add item opens the
        // GroupEditFragment dialog.
        row(groups, "acme").findViewById(R.id.flInfo).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.llAdd).performClick();
        // Idling runs the work the add click posted, so the dialog fragment is attached when
        // looked up.
        ShadowLooper.idleMainLooper();
        View name = ((DialogFragment) groups.getSupportFragmentManager().findFragmentByTag("GroupEditFragment")).getView();
        ((EditText) name.findViewById(R.id.etContent)).setText("Marketing");
        name.findViewById(R.id.tvDialogOk).performClick();
        // Polls until a department named Marketing is in the store; the three choosers below must
        // then show it.
        waitUntil("the team made", () -> !backend.server().store().where("departments", "name", "Marketing").isEmpty());
        groups.finish();
        waitShows(open("/department/list", null, DepartmentListActivity.class), "Marketing");

        waitShown(open("/choose_department", null, ChooseDepartmentActivity.class), "Marketing");
        SearchDepartmentActivity search = open("/choose_department_search", null, SearchDepartmentActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("marketing");
        // Lower-case "marketing" still finds the team, shown with its parent path as
        // acme/Marketing.
        waitShown(search, "acme/Marketing");
    }

    /**
     * Like touchShown but taps through Screens.tap on the waited view instead of touching the
     * found view.
     */
    private static void tapShown(Activity activity, String text) {
        tap(waitShown(activity, text), text);
    }

    @Test
    public void staffGroupShowsTheTeamTreeAndItsRowMenuAddsASubTeam() {
        StaffGroupActivity screen = open("/user/group", null, StaffGroupActivity.class);
        View window = screen.getWindow().getDecorView();
        // The team's row loads after the screen opens, so each poll lays out the window before
        // looking for Sales.
        waitUntil("the team's row", () -> {
            layOut(window);
            return shown(window, "Sales") != null;
        });
        ((View) shown(window, "Sales").getParent()).findViewById(R.id.flInfo).performClick();
        // The row's info icon shows a popup window; its content view holds the row's actions.
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        layOut(menu);
        // a team under the company's root team: each action with its label
        for (String action : new String[]{"Delete", "Edit", "Move"}) {
            // Each of Delete, Edit and Move must be in the popup for a team under the root.
            assertNotNull(action, shown(menu, action));
        }
        // Add team opens GroupEditFragment, where the name is typed and OK sends it.
        tap(menu, "Add team");
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GroupEditFragment")).getView();
        ((EditText) form.findViewById(R.id.etContent)).setText("East");
        tap(form, "OK");
        // The new department must be named East and have team-1 as its up_id, so it sits under
        // Sales.
        waitUntil("the stand-in's sub-team", () -> backend.server().store().all("departments").stream()
                .anyMatch(d -> "East".equals(Store.text(d, "name")) && "team-1".equals(Store.text(d, "up_id"))));
    }

    @Test
    public void tagEditorSuggestsTheCompanysTagsAndSavesThePickedOne() {
        JsonObject tag = new JsonObject();
        tag.addProperty("unique_id", "t-1");
        tag.addProperty("name", "Contractor");
        backend.server().store().put("tags", tag);
        // The tag editor reads its arguments under the mvrx:arg key: worker w-2 with no tags yet.
        Bundle args = new Bundle();
        args.putParcelable("mvrx:arg", new UserTagArgs("w-2", Collections.emptyList()));
        TagEditActivity screen = open("/user/tag", args, TagEditActivity.class);
        View window = screen.getWindow().getDecorView();
        EditTag tags = screen.findViewById(R.id.etTag);

        // Typing "Con" must bring both the company's tag Contractor and the offer to make "Con" a
        // new tag.
        tags.getEditText().setText("Con");
        waitUntil("the suggestions", () -> {
            layOut(window);
            return shown(window, "Contractor") != null && shown(window, "Con(New Tag)") != null;
        });
        // Tapping the suggestion must leave exactly Contractor in the tag list before Done saves
        // it.
        tap(window, "Contractor");
        assertEquals(Collections.singletonList("Contractor"), tags.getTagList());
        tap(window, "Done");
        // Polls until a user_tags record for w-2 exists; its first tag must be Contractor.
        waitUntil("the saved tags", () -> backend.server().store().find("user_tags", "w-2") != null);
        assertEquals("Contractor", backend.server().store().get("user_tags", "w-2").getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void aUserSearchThatFailsShowsTheErrorState() {
        UserListSearchActivity search = open("/user/list/search", null, UserListSearchActivity.class);
        // The server stops after the screen is open, so the search started by the typed text fails
        // and the screen must show Error.
        backend.server().stop();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Bob");
        waitShows(search, "Error");
    }

    @Test
    public void otherScreensOpenFromTheirPaths() {
        // Each path must open its screen without failing; nothing on the screens is checked.
        open("/user/list/search", null, UserListSearchActivity.class);
        open("/user/search", null, SearchActivity.class);
        open("/user/invite", null, InviteUserActivity.class);
        open("/staff/list", null, StaffListActivity.class);
        open("/user/choose_location", extras("EXTRA_WORKER_ID", "w-2"), ChooseLocationActivity.class);
        open("/user/un_approve", null, UnConfigStaffActivity.class);
    }

    @Test
    public void whatIDoSavesWhatTheWorkerDoes() {
        Bundle whatIDo = extras("STAFF_ID", "w-2");
        // The editor is opened for w-2 with TYPE 0.
        whatIDo.putInt("TYPE", 0);
        WhatIDoActivity screen = open("/user/what_I_do", whatIDo, WhatIDoActivity.class);
        ((EditText) screen.findViewById(R.id.etContent)).setText("Sells doors");
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // Polls until the toolbar has the check item and it is enabled, which follows the typed
        // text.
        waitUntil("the check item enabled", () -> menu.findItem(R.id.menu_check) != null && menu.findItem(R.id.menu_check).isEnabled());
        menu.performIdentifierAction(R.id.menu_check, 0);
        // Waits until the store's w-2 worker holds the typed text as what_i_do.
        waitUntil("what Bob does, as the worker answers it", () -> "Sells doors".equals(
                Store.text(backend.server().store().get("workers", "w-2"), "what_i_do")));
    }

    @Test
    public void departmentInfoMembersOpenTheirSelectionWhoseResetMfaClearsTheTickedMethods() {
        DepartmentInfoActivity screen = open("/department/info", extras("EXTRA_DEPARTMENT_ID", "team-1"), DepartmentInfoActivity.class);
        View window = screen.getWindow().getDecorView();
        // The members' title shows once the team loads, and tapping it opens the selection dialog
        // tagged SelectUserFragment.
        waitUntil("the members' title", () -> {
            layOut(window);
            return shown(window, "Members (1)") != null;
        });
        tap(window, "Members (1)");
        // The selection is taken from the fragment's dialog window; its rows load later, so the
        // next poll waits for Bob.
        View selection = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectUserFragment"))
                .getDialog().getWindow().getDecorView();
        waitUntil("the member's row", () -> {
            layOut(selection);
            return shown(selection, "Bob Stone") != null;
        });
        // All four actions must be present even before a member is picked.
        for (String action : new String[] {"Reset password", "Move", "Reset MFA", "More"}) {
            assertNotNull(action, shown(selection, action));
        }
        // Bob's MFA record, with both SMS and Google Authenticator on, is put before he is picked.
        JsonObject factors = new JsonObject();
        factors.addProperty("worker_id", "w-2");
        factors.addProperty("uid_sms", true);
        factors.addProperty("google_totp", true);
        backend.server().store().put("mfa_factors", factors);
        tap(selection, "Bob Stone");
        // Reset MFA enables once Bob is picked; it opens the sheet tagged "reset mfa".
        waitUntil("Reset MFA enabled", () -> selection.findViewById(R.id.tvResetMfa).isEnabled());
        tap(selection, "Reset MFA");
        View sheet = sheet(screen.getSupportFragmentManager(), "reset mfa");
        waitUntil("Bob's MFA methods", () -> {
            layOut(sheet);
            return shown(sheet, "SMS") != null && shown(sheet, "Google Authenticator") != null;
        });
        // The close button's top must be 0, so no blank rows sit above it.
        assertEquals("the sheet's close button at its top, no blank rows above", 0, sheet.findViewById(R.id.ivClose).getTop());
        // After this tap only SMS is left to reset, as the store checks show: uid_sms becomes
        // false while google_totp stays true.
        tap(sheet, "Google Authenticator");
        sheet.findViewById(R.id.tvAdd).performClick();
        waitUntil("Bob's SMS reset", () -> !backend.server().store().get("mfa_factors", "w-2").get("uid_sms").getAsBoolean());
        assertEquals(true, backend.server().store().get("mfa_factors", "w-2").get("google_totp").getAsBoolean());
    }

    /** The window of the dialog shown under tag, once it shows (in fm or a fragment's child manager). */
    private static View sheet(androidx.fragment.app.FragmentManager fm, String tag) {
        // A one-element array lets the lambda keep the fragment it finds, since the lambda can
        // capture only effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("the sheet " + tag, () -> (dialog[0] = found(fm, tag)) != null);
        // Returns the found dialog's window. The fragment is matched by tag alone, so its dialog
        // must already exist when this runs.
        return dialog[0].getDialog().getWindow().getDecorView();
    }

    /** The view model of the staff detail's Access tab. */
    private static AssignViewModel accessTab(androidx.fragment.app.FragmentManager fm) {
        // Walks fm and each fragment's child managers depth first, returning the view model of the
        // first UserAssignFragment. getViewModel is invoked by reflection after setAccessible, and
        // null means no such fragment exists anywhere.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof UserAssignFragment) {
                try {
                    java.lang.reflect.Method model = UserAssignFragment.class.getDeclaredMethod("getViewModel");
                    model.setAccessible(true);
                    return (AssignViewModel) model.invoke(f);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
            AssignViewModel inner = accessTab(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth first over fm and each fragment's child manager, returning the first fragment whose
     * tag equals tag, cast to DialogFragment. Null when none matches, so sheet keeps polling. A
     * non-dialog fragment with that tag would throw a ClassCastException.
     */
    private static DialogFragment found(androidx.fragment.app.FragmentManager fm, String tag) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) {
                return (DialogFragment) f;
            }
            DialogFragment inner = found(f.getChildFragmentManager(), tag);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar read as drawn
    public void staffDetailShowsTheAvatar() {
        // Bob's detail must show his avatar with a size and an opaque enough centre pixel once
        // drawn.
        StaffDetailActivity detail = open("/user/detail", extras("EXTRA_STAFF_ID", "w-2"), StaffDetailActivity.class);
        waitShown(detail, "Bob Stone");
        View avatar = detail.findViewById(R.id.ivAvatar);
        assertTrue(avatar.getWidth() > 0 && avatar.getHeight() > 0);
        assertNotEquals(0, android.graphics.Color.alpha(middleColour(avatar)));
    }

    /**
     * The window y of v's top edge, the second slot that getLocationInWindow fills.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /**
     * The window y just below v: its top plus its height.
     */
    private static int bottom(View v) {
        return top(v) + v.getHeight();
    }
}
