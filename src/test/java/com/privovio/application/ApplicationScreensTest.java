/*
 * Drives the application screens end to end under Robolectric, against the backend that
 * StandInRule starts. Before each test, appsAndPeople stores apps a1 and a2, workers w1 and w2,
 * and an assignment of w1 to a1, then signs in through SignInCalls. Each test adds its own records
 * with put, opens a screen by its router path through open, and then checks the texts shown or the
 * records in the backend store. Replies arrive off the main thread, so most checks wait through
 * waitUntil, which idles the main looper between polls until a condition holds or 20 seconds pass.
 * The helpers texts, findText, field and touchShown walk the view tree to read and touch what a
 * screen shows.
 */
package com.privovio.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.application.ui.adduser.AddUserActivity;
import com.privovio.application.ui.assign.AssignActivity;
import com.privovio.application.ui.assignapp.AssignAppActivity;
import com.privovio.application.ui.assignbyuser.AssignByUserActivity;
import com.privovio.application.ui.assigned.AssignedActivity;
import com.privovio.application.ui.list.ApplicationListActivity;
import com.privovio.application.ui.search.user.SearchUserActivity;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.idp.AssignParam;
import com.privovio.data.models.idp.UnassignedUser;

import app.args.AssignAppArgs;
import app.args.AssignAppByUserArgs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.BackendServer;
import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/** The application screens open from the start through their routes and work against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApplicationScreensTest {

    /**
     * ApplicationRulesTest reuses these; the rules join them as email:password so the backend
     * accepts this account.
     */
    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Right-pass-1";

    /**
     * Retrofit interface for the login POST. The tests build it through the app's own
     * retrofitManager, and ApplicationRulesTest reuses it.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * Runs after the rule has started the backend. It seeds the records most tests rely on, then
     * signs in so each screen opens with a session already held.
     */
    @Before
    public void appsAndPeople() {
        put("apps", "{\"app_id\":\"a1\",\"id\":1,\"name\":\"Slack\",\"logo\":\"\",\"status\":1}");
        put("apps", "{\"app_id\":\"a2\",\"id\":2,\"name\":\"Zoom\",\"logo\":\"\",\"status\":1}");
        put("workers", "{\"worker_id\":\"w1\",\"account_id\":\"w1\",\"name\":\"Bob Stone\",\"first_name\":\"Bob\",\"last_name\":\"Stone\",\"email\":\"bob@example.com\",\"avatar\":\"\"}");
        put("workers", "{\"worker_id\":\"w2\",\"account_id\":\"w2\",\"name\":\"Carol King\",\"first_name\":\"Carol\",\"last_name\":\"King\",\"email\":\"carol@example.com\",\"avatar\":\"\"}");
        put("app_users", "{\"app_id\":\"a1\",\"worker_id\":\"w1\",\"account_id\":\"w1\"}");
        LoginParams params = ImmutableLoginParams.builder().username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("signed in", result.isSuccess());
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    @Test
    public void listShowsTheApplicationsOfTheStandIn() {
        // The list loads asynchronously, so the test waits for the name of a2 and then checks the
        // name of a1 in the same snapshot of texts.
        Activity activity = open("/application/list", null, ApplicationListActivity.class);
        waitFor(activity, "Zoom");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Slack"));
    }

    @Test
    public void assignedShowsTheAppsUsers() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        // The assigned screen takes the app id and name from these extras. w1 is the only user
        // stored on a1, so its email is the row to wait for.
        Activity activity = open("/application/assigned", extras, AssignedActivity.class);
        waitFor(activity, "bob@example.com");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Slack"));
    }

    @Test
    public void addUserListsOnlyTheUnassignedPeople() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        // Only w1 is assigned to a1, so w2 must be listed and w1 must not.
        Activity activity = open("/application/add_user", extras, AddUserActivity.class);
        waitFor(activity, "Carol King");
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("Bob Stone"));
        // its search bar shows as a field and opens the search
        com.ui.uid.manager.Screens.layOut(activity.getWindow().getDecorView());
        // Laying out first gives the search row real bounds so that touch can hit it; the
        // background check confirms it is drawn as a field.
        assertTrue(activity.findViewById(ViewIds.llSearch).getBackground() != null);
        // Touching the row must start the search screen, which is read from the application's
        // queue of started activities.
        com.ui.uid.manager.Screens.touch(activity.findViewById(ViewIds.llSearch));
        assertEquals(SearchUserActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addUserListsEveryUnassignedPersonAndAssignsTwoOfWhomOneIsUnassigned() {
        // a worker as the stand-in makes them, its account id not its worker id (as the signed-in Ann's)
        backend.server().store().put("workers", UserEndpoints.worker("w3", "u3", "dan@example.com", "Dan", "Brown", "ACTIVE", false));
        // No one is on a2, so all four accounts, the signed-in one among them, must be listed.
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a2");
        Activity add = open("/application/add_user", extras, AddUserActivity.class);
        waitUntil("every unassigned person", () -> texts(add.getWindow().getDecorView())
                .containsAll(List.of("ann@example.com", "bob@example.com", "carol@example.com", "dan@example.com")));

        // Each assignFrom feeds the assign screen's result back into the add screen, which should
        // then drop both rows.
        assignFrom(add, "ann@example.com");
        assignFrom(add, "dan@example.com");
        waitUntil("the two left the list", () -> !texts(add.getWindow().getDecorView()).contains("dan@example.com")
                && !texts(add.getWindow().getDecorView()).contains("ann@example.com"));

        // The same extras, now with a name added, open the assigned screen of a2 so one of the two
        // can be removed.
        extras.putString("EXTRA_APP_NAME", "Zoom");
        Activity assigned = open("/application/assigned", extras, AssignedActivity.class);
        waitFor(assigned, "dan@example.com");
        // The loop below climbs from the email text to the RecyclerView's direct child, which is
        // the whole row, so the delete button found belongs to this row and not to another.
        View row = findText(assigned.getWindow().getDecorView(), "dan@example.com");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(ViewIds.tvDelete).performClick();
        // Lets the confirmation dialog show before its positive button is pressed.
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Success is read from the store: of the two assignments on a2, one remains, and its email
        // must still be shown.
        waitUntil("Dan unassigned", () -> backend.server().store().where("app_users", "app_id", "a2").size() == 1);
        assertTrue(texts(assigned.getWindow().getDecorView()).contains("ann@example.com"));
    }

    /** Taps Assign on the person's row, assigns on the screen it opens and hands its result back. */
    private static void assignFrom(Activity add, String email) {
        // The climb to the row works as in the test above: the Assign button is found inside the
        // row of this email.
        View row = findText(add.getWindow().getDecorView(), email);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(ViewIds.btAction).performClick();
        // A one-slot array lets the lambda keep the intent it polled. That intent both builds the
        // assign activity and keys the result passed back with receiveResult, as if the add screen
        // had started it for a result.
        Intent[] started = new Intent[1];
        waitUntil("assign opened", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Activity assign = Robolectric.buildActivity(AssignActivity.class, started[0]).setup().get();
        // The form appears only after the screen's data loads, so the button can be missing at
        // first.
        waitUntil("form shown", () -> assign.findViewById(ViewIds.tvAssign) != null);
        assign.findViewById(ViewIds.tvAssign).performClick();
        // The screen is expected to finish after a successful assign; only then is its result
        // intent ready to forward.
        waitUntil("assigned and closed", assign::isFinishing);
        shadowOf(add).receiveResult(started[0], Activity.RESULT_OK, shadowOf(assign).getResultIntent());
    }

    @Test
    public void searchUserFindsTheTypedName() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a2");
        Activity activity = open("/application/search_user", extras, SearchUserActivity.class);
        // Typing into the search field starts the query; the email of w2 must then show and the
        // email of w1 must not.
        EditText search = activity.findViewById(ViewIds.etSearch);
        search.setText("Carol");
        waitFor(activity, "carol@example.com");
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("bob@example.com"));
    }

    @Test
    public void assignPutsTheUserOnTheAppAndRefusesAnEmptyName() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a2");
        // The assign parameter carries w2 in the id list, a prefilled user name and w2 as the
        // worker; the test then checks that the name field starts with that email.
        extras.putParcelable("EXTRA_ASSIGN_PARAM", new AssignParam(new ArrayList<>(Arrays.asList("w2")), "carol@example.com", "w2", false));
        Activity activity = open("/application/assign", extras, AssignActivity.class);
        waitUntil("form shown", () -> activity.findViewById(ViewIds.tvAssign) != null);
        EditText name = activity.findViewById(ViewIds.etName);
        assertEquals("carol@example.com", name.getText().toString());

        // An empty name is refused before any request: a toast appears and no assignment on a2
        // reaches the store.
        name.setText("");
        activity.findViewById(ViewIds.tvAssign).performClick();
        // Idling the main looper lets the toast post before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("UserName can not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server().store().where("app_users", "app_id", "a2").isEmpty());

        // A non-empty name goes through: the screen finishes with RESULT_OK and the store holds an
        // a2 assignment whose worker is w2.
        name.setText("carol");
        activity.findViewById(ViewIds.tvAssign).performClick();
        waitUntil("assigned and closed", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("w2", backend.server().store().where("app_users", "app_id", "a2").get(0).get("worker_id").getAsString());
    }

    @Test
    public void deletingAnAssignedUserTakesHimOffTheApp() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        Activity activity = open("/application/assigned", extras, AssignedActivity.class);
        waitFor(activity, "bob@example.com");
        // a1 has only w1, so the first delete button in the view tree is the one on w1's row.
        activity.findViewById(ViewIds.tvDelete).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The store is checked first and the row second, since the list only changes after the
        // backend has replied.
        waitUntil("user unassigned", () -> backend.server().store().where("app_users", "app_id", "a1").isEmpty());
        waitUntil("row gone", () -> !texts(activity.getWindow().getDecorView()).contains("bob@example.com"));
    }

    /**
     * The unassigned user w2 shared by the assign-by-user and assign-app tests; the last argument
     * is left null.
     */
    static UnassignedUser carol() {
        return new UnassignedUser("w2", "w2", "", "Carol King", "carol@example.com", "Carol", "King", null);
    }

    @Test
    public void assignByUserOffersTheAppsTheUserLacksAndOpensTheChosenOne() {
        Bundle extras = new Bundle();
        // These screens take their arguments from the mvrx:arg extra. w2 is given as already
        // having a1, so only a2 should be offered.
        extras.putParcelable("mvrx:arg", new AssignAppByUserArgs(carol(), new ArrayList<>(Arrays.asList("a1"))));
        Activity activity = open("/application/assign_by_user", extras, AssignByUserActivity.class);
        waitFor(activity, "Zoom");
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("Slack"));
        RecyclerView list = activity.findViewById(ViewIds.rvList);
        // Tapping the row of a2 must start the assign-app screen, which is read from this
        // activity's own queue of started activities.
        rowWithText(list, "Zoom").performClick();
        Intent[] next = new Intent[1];
        waitUntil("assign_app opened", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AssignAppActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void assignAppPutsTheUserOnTheApp() {
        // An empty template_text is stored so the screen has a template to load; the test waits
        // for save to become enabled before it clicks.
        put("app_templates", "{\"app_id\":\"a2\",\"name\":\"Zoom\",\"template_text\":{}}");
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new AssignAppArgs(carol(), "a2", false));
        Activity activity = open("/application/assign_app", extras, AssignAppActivity.class);
        TextView save = activity.findViewById(ViewIds.tvSave);
        waitUntil("save enabled", save::isEnabled);
        save.performClick();
        waitUntil("assigned and closed", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("w2", backend.server().store().where("app_users", "app_id", "a2").get(0).get("worker_id").getAsString());
    }

    @Test
    public void assigningAnAppAgainProvisionsTheAssignmentAndTheListShowsIt() {
        // w2 is already on a1 with code 0. After assigning again, the assigned screen must list w2
        // once and without a "Provision Fail" mark.
        put("app_templates", "{\"app_id\":\"a1\",\"name\":\"Slack\",\"template_text\":{}}");
        put("app_users", "{\"app_id\":\"a1\",\"worker_id\":\"w2\",\"account_id\":\"w2\",\"code\":0}");
        Bundle args = new Bundle();
        args.putParcelable("mvrx:arg", new AssignAppArgs(carol(), "a1", false));
        Activity assign = open("/application/assign_app", args, AssignAppActivity.class);
        TextView save = assign.findViewById(ViewIds.tvSave);
        waitUntil("save enabled", save::isEnabled);
        save.performClick();
        waitUntil("assigned and closed", assign::isFinishing);

        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        Activity activity = open("/application/assigned", extras, AssignedActivity.class);
        waitFor(activity, "carol@example.com");
        View row = findText(activity.getWindow().getDecorView(), "carol@example.com");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The failure message carries the row's texts, so a failing run shows what was displayed.
        assertTrue(texts(row).toString(), !texts(row).contains("Provision Fail"));
        // texts keeps duplicates, so a frequency of 1 proves the email is not listed twice.
        assertEquals(1, java.util.Collections.frequency(texts(activity.getWindow().getDecorView()), "carol@example.com"));
    }

    @Test
    public void aSelectRowOpensOneSheetOnOneTapWhosePickFillsTheRowAndThePasswordFieldHidesItsText() {
        // The template is lenient JSON, with unquoted keys and single quotes, which Gson's
        // fromJson accepts. Its labels point into text.en, so the rows should read Role and
        // Initial password. The role select gives a request_url in place of options, and the
        // password row has type input:password.
        put("app_templates", "{app_id:'a2', name:'Zoom', template_text:{text:{en:{role:{label:'Role'}, pwd:{label:'Initial password'}}},"
                + " assign:{show:true, advanced:{show:true, form:[{field:'assign_saml_role', label:'text.en.role', type:'select',"
                + " request_url:'/idp/api/v1/app/saml_conf/detail'}, {field:'password', label:'text.en.pwd', type:'input:password'}]}}}}");
        // The SAML record for a2 holds its role list as a JSON string; its one entry, admin/Admin,
        // is the option the role sheet should offer.
        put("app_saml", "{app_id:'a2', sp_saml_role:'[{\"role_id\":\"admin\",\"role_name\":\"Admin\"}]', provision_setting:'{\"push_set_password\":\"1\"}'}");
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new AssignAppArgs(carol(), "a2", false));
        Activity activity = open("/application/assign_app", extras, AssignAppActivity.class);
        View screen = activity.getWindow().getDecorView();
        // Layout runs on each poll so the rows have their hints and sizes by the time field looks
        // for them.
        waitUntil("the role and password rows", () -> { com.ui.uid.manager.Screens.layOut(screen);
            return field(screen, "Role") != null && field(screen, "Initial password") != null; });
        EditText password = field(screen, "Initial password");
        password.setText("Secret-1");
        com.ui.uid.manager.Screens.layOut(screen);
        // The laid-out text is checked rather than getText, because a password field keeps the
        // typed value but displays masked characters.
        assertTrue(String.valueOf(password.getLayout().getText()), !password.getLayout().getText().toString().contains("Secret"));
        com.ui.uid.manager.Screens.touch(field(screen, "Role"));
        // One touch must open exactly one bottom sheet; distinct() keeps a dialog that appears
        // twice in the shown list from being counted twice.
        assertTrue(ShadowDialog.getLatestDialog() instanceof org.michaelbel.bottomsheet.BottomSheet && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().distinct().filter(android.app.Dialog::isShowing).count());
        // Picking Admin must close the sheet, leaving no dialog showing, and the Role field is
        // then expected to read Admin.
        touchShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Admin");
        assertEquals(0, ShadowDialog.getShownDialogs().stream().distinct().filter(android.app.Dialog::isShowing).count());
        waitUntil("the role picked", () -> { com.ui.uid.manager.Screens.layOut(screen);
            return "Admin".equals(field(screen, "Role").getText().toString()); });
    }

    @Test
    public void theApplicationScreensShowTheirTitles() {
        // A template for a2 gives the assign-app screen the app name to show as its title.
        put("app_templates", "{\"app_id\":\"a2\",\"name\":\"Zoom\",\"template_text\":{}}");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a2");
        extras.putParcelable("mvrx:arg", new AssignAppArgs(carol(), "a2", false));
        // All three screens are opened before any title is checked; each open waits for its own
        // started intent, so they are built in order.
        for (Activity screen : List.of(open("/application/list", null, ApplicationListActivity.class),
                open("/application/add_user", extras, AddUserActivity.class), open("/application/assign_app", extras, AssignAppActivity.class))) {
            // The expected toolbar titles are fixed text for the list and add-user screens and the
            // app's name for assign-app.
            String title = screen instanceof ApplicationListActivity ? "Applications" : screen instanceof AddUserActivity ? "Add User" : "Zoom";
            waitUntil(title, () -> { com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
                return com.ui.uid.manager.Screens.shown(screen.findViewById(com.ui.uid.manager.R.id.toolbar), title) != null; });
        }
    }

    /** The text field of the form row whose label (hint) is label. */
    static EditText field(View v, String label) {
        // Matches a TextInputLayout whose hint equals the label and returns its inner EditText;
        // otherwise it searches the children depth-first, returns the first match, and returns
        // null when there is none. Unlike collect, it also searches hidden views.
        if (v instanceof com.google.android.material.textfield.TextInputLayout && label.equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) v).getHint()))) {
            return ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
        }
        // The instanceof test is part of the loop condition, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void organizationsTabListsTheAppsDepartmentsAndDeletesOne() {
        // One department is put on a1; it is listed on the assigned screen's second tab.
        put("departments", "{\"id\":\"d1\",\"name\":\"Sales\"}");
        put("app_groups", "{\"app_id\":\"a1\",\"department_id\":\"d1\"}");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        Activity activity = open("/application/assigned", extras, AssignedActivity.class);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(1);
        // After switching to pager index 1, the organizations tab, the test waits for the
        // department's name.
        waitFor(activity, "Sales");
        View row = findText(activity.getWindow().getDecorView(), "Sales");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Tapping the row root opens a bottom sheet of actions. With no roles, the first item
        // deletes, which the store check below confirms.
        row.findViewById(com.privovio.basebusiness.R.id.rlRoot).performClick();
        ShadowLooper.idleMainLooper();
        org.michaelbel.bottomsheet.BottomSheet sheet = (org.michaelbel.bottomsheet.BottomSheet) ShadowDialog.getLatestDialog();
        sheet.performItemClick(0); // no roles given: Delete, Cancel
        waitUntil("department unassigned", () -> backend.server().store().where("app_groups", "app_id", "a1").isEmpty());
    }

    @Test
    public void organizationsTabShownAgainAfterLoadingMoreListsEachDepartmentOnce() {
        // 21 departments fill a first page of 20 and a second page of one.
        Activity activity = openAssignedWith21Departments();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(ViewIds.viewPager);
        pager.setCurrentItem(1);
        // The list is taken from the organizations fragment's own view, because the users tab's
        // list has the same ids.
        View tab = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.privovio.application.ui.assigned.organizations.AssignedOrganizationsFragment)
                .findFirst().get().requireView();
        RecyclerView list = tab.findViewById(ViewIds.rvList);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.findViewById(ViewIds.refreshLayout)).autoLoadMore();
        // autoLoadMore asks for the next page; a count of 21 shows that the page was appended.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 21);

        // Leaving the tab and returning reloads from the first page. The count must fall back to
        // 20, showing that the old rows were replaced rather than added to.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        waitUntil("the first page again, each department once", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aFailedRefreshOrLoadMoreStopsItsSpinnerAndTheFailedPageIsAskedForAgain() throws Exception {
        // Same 21-department setup; the users tab must finish its first load before the pager
        // moves.
        Activity activity = openAssignedWith21Departments();
        waitFor(activity, "bob@example.com");
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(1);
        List<androidx.fragment.app.Fragment> tabs = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
        View usersTab = tabs.stream().filter(f -> f instanceof com.privovio.application.ui.assigned.users.AssignedUsersFragment).findFirst().get().requireView();
        View orgsTab = tabs.stream().filter(f -> f instanceof com.privovio.application.ui.assigned.organizations.AssignedOrganizationsFragment).findFirst().get().requireView();
        com.scwang.smartrefresh.layout.SmartRefreshLayout users = usersTab.findViewById(ViewIds.refreshLayout);
        com.scwang.smartrefresh.layout.SmartRefreshLayout orgs = orgsTab.findViewById(ViewIds.refreshLayout);
        RecyclerView list = orgsTab.findViewById(ViewIds.rvList);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);

        // The port is kept so the backend can restart at the same address the app already calls.
        int port = backend.server().port();
        backend.server().stop();
        // With the backend down, a refresh on the users tab and a load-more on the organizations
        // tab both fail; each is expected to show a toast, hence at least two.
        users.autoRefresh();
        orgs.autoLoadMore();
        waitUntil("both failed", () -> ShadowToast.shownToastCount() >= 2);
        // A failed refresh must stop its spinner.
        assertTrue(!users.isRefreshing());
        backend.server().start(port);
        // The true result, labelled load-more finished, shows that a new load-more could start. It
        // requests the page that failed, bringing the list to 21.
        assertTrue("load-more finished", orgs.autoLoadMore());
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void editingAnAssigneeOpensTheUserFormAndSavesTheRoleChosen() {
        // The a1 template has one select row, labelled through text.en.role, with the options
        // r1/Member and r2/Admin.
        put("app_templates", "{\"app_id\":\"a1\",\"name\":\"Slack\",\"template_text\":{\"assign\":{\"advanced\":{\"show\":true,"
                + "\"form\":[{\"label\":\"assign.advanced.role\",\"type\":\"select\",\"options\":[{\"value\":\"r1\",\"label\":\"Member\"},"
                + "{\"value\":\"r2\",\"label\":\"Admin\"}]}]}},\"text\":{\"en\":{\"role\":{\"label\":\"Role\"}}}}}");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        Activity assigned = open("/application/assigned", extras, AssignedActivity.class);
        waitFor(assigned, "bob@example.com");
        // Touching w1's row opens a dialog whose Edit entry starts the assign screen for that
        // user.
        touchShown(assigned.getWindow().getDecorView(), "bob@example.com");
        touchShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit");
        Intent[] started = new Intent[1];
        waitUntil("assign opened", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Robolectric only records the started intent, so the test builds the AssignActivity from
        // it.
        View form = Robolectric.buildActivity(AssignActivity.class, started[0]).setup().get().getWindow().getDecorView();
        waitUntil("the user's form", () -> texts(form).contains("Assign Users"));
        // Role opens the option list; picking Admin, going back, and pressing Save sends the
        // change.
        touchShown(form, "Role");
        waitUntil("the roles", () -> texts(form).contains("Admin"));
        touchShown(form, "Admin");
        com.ui.uid.manager.Screens.touch(form.findViewById(ViewIds.ivBack));
        touchShown(form, "Save");
        // The value r2 of Admin must be stored as assign_saml_role on the a1 assignment, read with
        // the store's text helper.
        waitUntil("Bob's new role", () -> "r2".equals(stubs.backend.Store.text(backend.server().store().where("app_users", "app_id", "a1").get(0), "assign_saml_role")));
    }

    @Test
    public void aTemplateThatFailedToLoadIsAskedForAgainAndTheNextAssignShowsItsRole() throws Exception {
        // The a2 template has a Role select with one option.
        put("app_templates", "{\"app_id\":\"a2\",\"name\":\"Zoom\",\"template_text\":{\"assign\":{\"advanced\":{\"show\":true,"
                + "\"form\":[{\"label\":\"assign.advanced.role\",\"type\":\"select\",\"options\":[{\"value\":\"r1\",\"label\":\"Member\"}]}]}},"
                + "\"text\":{\"en\":{\"role\":{\"label\":\"Role\"}}}}}");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a2");
        extras.putParcelable("EXTRA_ASSIGN_PARAM", new AssignParam(new ArrayList<>(Arrays.asList("w2")), "carol@example.com", "w2", false));
        // The first open runs with the backend stopped, so its template request fails; the backend
        // then restarts on the same port.
        int port = backend.server().port();
        backend.server().stop();
        open("/application/assign", extras, AssignActivity.class);
        backend.server().start(port);

        // A second open must ask for the template again rather than keep the failure, and its form
        // must show the Role row.
        Activity activity = open("/application/assign", extras, AssignActivity.class);
        waitUntil("form shown", () -> activity.findViewById(ViewIds.tvAssign) != null);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), texts(activity.getWindow().getDecorView()).contains("Role"));
    }

    /** Lays the window out at a phone's size and touches the text shown there. */
    static void touchShown(View window, String text) {
        // Layout gives the views real positions, so shown can find the text on screen and touch
        // can hit it.
        com.ui.uid.manager.Screens.layOut(window);
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(window, text));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the argument, hidden views
     * included; returns null when none matches.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Only rows the RecyclerView currently holds as children are checked; a row that is not
     * attached is reported as missing, with the list's shown texts in the message.
     */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    // ------------------------------------------------------------------ helpers

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Parses the JSON, stores it in the named collection, and returns whatever the store's create
     * gives back.
     */
    JsonObject put(String collection, String json) {
        BackendServer s = backend.server();
        return s.store().create(collection, new Gson().fromJson(json, JsonObject.class));
    }

    /** Opens the path through the router from the application and builds the activity it starts. */
    static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the navigation starts from the application
        // context, not from an activity.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) request.withExtras(extras);
        request.navigate(app());
        Intent[] started = new Intent[1];
        // Robolectric records started activities instead of launching them, so the intent is
        // polled and its class checked before setup drives the activity through create, start and
        // resume.
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // Deadline 20 seconds from now; after that the test fails, naming what it waited for.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Each poll runs pending main-thread work so that posted callbacks can change the
            // condition.
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // A short sleep gives background threads, such as those handling network replies,
                // time to progress between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing so the runner can still see the
                // interrupt.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One more idle after success runs any work the last callback posted.
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(Activity activity, String text) {
        // The message lists the texts shown when the wait began, since it is built once at call
        // time.
        waitUntil("\"" + text + "\" shown, shown: " + texts(activity.getWindow().getDecorView()),
                () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /**
     * Returns the texts of visible TextViews in depth-first order. Duplicates are kept, which the
     * frequency check relies on.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Opens Slack's assigned screen with 21 departments assigned, one more than a page. */
    private Activity openAssignedWith21Departments() {
        // Departments d1 to d21 each get their own group record on a1.
        for (int i = 1; i <= 21; i++) {
            put("departments", "{\"id\":\"d" + i + "\",\"name\":\"Dept " + i + "\"}");
            put("app_groups", "{\"app_id\":\"a1\",\"department_id\":\"d" + i + "\"}");
        }
        Bundle extras = new Bundle();
        extras.putString("EXTRA_APP_ID", "a1");
        extras.putString("EXTRA_APP_NAME", "Slack");
        return open("/application/assigned", extras, AssignedActivity.class);
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden texts
        // are never reported.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as EditText and Button are counted too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
