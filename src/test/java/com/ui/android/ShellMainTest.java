/*
 * Robolectric tests that sign in to the test server held by a JUnit rule, open the main screen
 * through the router and check what it shows: the five-page pager, the dashboard's tiles and their
 * layout, the settings page's sign-out, the activities filter's site query, and the dialogs that
 * follow the PIN tip. Each test first seeds the server's store with JSON records, then signs in,
 * so the pages read those records when they first load. Anything that depends on loaded data is
 * polled with waitUntil rather than asserted once. The private helpers at the end walk view trees
 * for visible text, find tiles, measure positions and colours, and parse the relaxed JSON used for
 * seeding.
 */
package com.ui.android;

import static com.ui.android.ShellTestSupport.EMAIL;
import static com.ui.android.ShellTestSupport.PASSWORD;
import static com.ui.android.ShellTestSupport.WORKSPACE;
import static com.ui.android.ShellTestSupport.app;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.android.ShellTestSupport.signIn;
import static com.ui.uid.manager.Screens.tap;
import static com.ui.uid.manager.Screens.touch;
import static com.ui.android.ShellTestSupport.waitForStarted;
import static com.ui.android.ShellTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.ui.widget.BottomBarLayout;
import com.privovio.data.models.account.AddUserParam;
import com.privovio.user.api.UserApi;
import com.ui.android.ui.dashboard.DashboardFragment;
import com.ui.android.ui.dashboard.DashboardLogView;
import com.ui.android.ui.dashboard.DashboardUsersView;
import com.ui.android.ui.main.ActivitiesMainFragment;
import com.ui.android.ui.main.MainActivity;
import com.ui.android.ui.main.UserMainFragment;
import com.ui.android.ui.navigation.NavigationFragment;
import com.ui.uid.manager.R;
import com.ui.systemlog.ui.filter.activity.ActivityFilterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.router.Router;
import app.notification.NotificationApi;
import stubs.backend.StandInRule;

/**
 * /main from the program's start through the router, for an account that may list pushed
 * notifications: the dashboard with the user counts, door unlocks and Wi-Fi connections that the
 * stand-in computes from its workers and log hits, the users page, the
 * notification part's page with the stand-in's messages, the activities page with the system log
 * part's tabs, and the settings page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2400dp")
public class ShellMainTest {

    /**
     * JUnit builds a new rule for each test method, so every test starts its own server with one
     * account; the account string joins email, password and a push flag with colons.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD + ":push", WORKSPACE);

    /**
     * The route is started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
     * Robolectric only records the started activity, so the activity is built from the intent that
     * waitForStarted returns, then taken through setup to the resumed state.
     */
    private static MainActivity openMain() {
        Router.build("/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        return Robolectric.buildActivity(MainActivity.class, waitForStarted(MainActivity.class.getName())).setup().get();
    }

    @Test
    public void mainShowsItsPagesWithWhatTheStandInHolds() throws Exception {
        // An unread notification message that the notification page is expected to show by its
        // title.
        backend.server().store().put("notification_messages", json("{unique_id:'m-1', category:'door_access',"
                + " created_at:'2026-12-13T10:00:00.000Z', is_read:false,"
                + " custom:{display:{type:'text', params:{title:'Door held open', body:'Back door'}}}}"));
        // Two unlock hits by one user. One was published an hour ago (3_600_000 ms), so it is
        // inside today's chart and list; the other 60 days ago (60 × 86_400_000 ms), so it is
        // expected in neither.
        backend.server().store().put("activity_log", json("{id:'h-1', _id:'h-1', _source:{actor:{id:'u-1', type:'user',"
                + " display_name:'Grace'}, target:[], event:{type:{unique_key:'access.door.unlock', category:'ACCESS'},"
                + " display_message:'Grace unlocked the front door', result:'SUCCESS', published:"
                + (System.currentTimeMillis() - 3_600_000L) + "}}}"));
        backend.server().store().put("activity_log", json("{id:'h-4', _id:'h-4', _source:{actor:{id:'u-1', type:'user',"
                + " display_name:'Grace'}, target:[], event:{type:{unique_key:'access.door.unlock', category:'ACCESS'},"
                + " display_message:'Grace unlocked the back door', result:'SUCCESS', published:"
                + (System.currentTimeMillis() - 60 * 86_400_000L) + "}}}"));
        // a site with a door and its device; a failed unlock and a Wi-Fi connection there, as the devices log them
        backend.server().store().put("locations", json("{id:'site-1', name:'HQ', level:'building'}"));
        backend.server().store().put("locations", json("{id:'f-1', name:'1F', level:'floor', up_id:'site-1'}"));
        backend.server().store().put("locations", json("{id:'d-1', name:'Gate', level:'door', up_id:'f-1'}"));
        backend.server().store().put("devices", json("{unique_id:'dev-1', location_id:'d-1', is_online:true}"));
        // At site-1, a blocked unlock two hours ago and a Wi-Fi connection a minute ago. With the
        // successful unlock an hour ago, the door tile counts two unlocks, one of them a success,
        // which gives 50% at the later assertion.
        backend.server().store().put("activity_log", json("{id:'h-2', _source:{actor:{id:'u-1', type:'user'},"
                + " event:{type:{unique_key:'access.door.unlock', site:'site-1'}, result:'BLOCKED', published:"
                + (System.currentTimeMillis() - 7_200_000L) + "}}}"));
        backend.server().store().put("activity_log", json("{id:'h-3', _source:{actor:{id:'u-1', type:'user'},"
                + " event:{type:{unique_key:'network.wifi.connect', site:'site-1'}, result:'SUCCESS', published:"
                + (System.currentTimeMillis() - 60_000L) + "}}}"));
        // Signing in comes after the seeding, so the first loads already find every record.
        signIn(backend.server(), EMAIL, PASSWORD);
        // two users added through the app: invited, not yet active
        for (String email : new String[]{"bob@example.com", "cid@example.com"}) {
            AddUserParam user = new AddUserParam();
            user.setEmail(email);
            // blockingFirst waits for the first response of the app's own Retrofit service, so
            // both users exist on the server before the main screen opens.
            assertTrue(App.getComponent(app()).retrofitManager().getService(UserApi.class)
                    .addUserToCompany(user).blockingFirst().isSuccess());
        }

        MainActivity screen = openMain();
        ViewPager pager = screen.findViewById(R.id.vpMain);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Pages in order: dashboard, users, notifications, activities, settings. The notification
        // page's class is read from the NotificationApi service, so this check does not rely on
        // the concrete type.
        assertEquals(5, pages.getCount());
        assertTrue(pages.getItem(0) instanceof DashboardFragment);
        assertTrue(pages.getItem(1) instanceof UserMainFragment);
        assertEquals(Router.getService(NotificationApi.class, "/singleton", app()).getNotificationFragment().getClass(),
                pages.getItem(2).getClass());
        assertTrue(pages.getItem(3) instanceof ActivitiesMainFragment);
        assertTrue(pages.getItem(4) instanceof NavigationFragment);

        // The count is filled in only after loading, hence the poll; it also gives the other tiles
        // time to load before they are read without waiting.
        waitUntil("the dashboard's user counts", () -> shows(pages.getItem(0), "1 active / 3 in total"));
        // Two unlocks from the last day: the successful one and the blocked one. The 60-day-old
        // unlock is not counted, and one success out of two gives 50%.
        View doors = tile(pages.getItem(0).getView(), "Door Unlocks");
        assertTrue(shows(doors, "2 times") && shows(doors, "50%"));
        assertTrue(shows(tile(pages.getItem(0).getView(), "Wi-Fi Connections"), "1 times"));
        // at a phone's size the tiles sit two a row, side by side: Users and Wi-Fi, then VPN and Door Unlocks
        layOut(screen.getWindow().getDecorView());
        for (String[] row : new String[][] {{"Users", "Wi-Fi Connections"}, {"VPN Connections", "Door Unlocks"}}) {
            View left = tile(pages.getItem(0).getView(), row[0]), right = tile(pages.getItem(0).getView(), row[1]);
            int[] l = new int[2], r = new int[2];
            left.getLocationOnScreen(l);
            right.getLocationOnScreen(r);
            // Equal tops put both tiles on one row; the right tile starting at or past the left
            // tile's right edge means they do not overlap. The message names the right tile of the
            // row that fails.
            assertTrue(row[1], left.getWidth() > 0 && right.getWidth() > 0 && l[1] == r[1] && r[0] >= l[0] + left.getWidth());
        }
        // the site's row: its device, its one user and that user's two activities there
        waitUntil("the site's row", () -> showsRow(pages.getItem(0).getView(), "HQ"));
        // find returns the visible name text; two parents up is the site row that holds the count
        // views.
        View site = (View) find(pages.getItem(0).getView(), "HQ").getParent().getParent();
        // One device, because dev-1 sits on door d-1, under floor f-1, under site-1. One user,
        // u-1. Two activities, the two hits tagged with site-1. The hits with no site are not
        // counted here.
        assertEquals("1 1 2", ((TextView) site.findViewById(R.id.tvHostDevice)).getText() + " "
                + ((TextView) site.findViewById(R.id.tvUsers)).getText() + " "
                + ((TextView) site.findViewById(R.id.tvActivityNum)).getText());
        // Without smooth scrolling the page switches at once, so the next checks see it current.
        pager.setCurrentItem(2, false);
        waitUntil("the notification page's message", () -> shows(pages.getItem(2), "Door held open"));
        pager.setCurrentItem(3, false);
        Fragment activities = pages.getItem(3);
        // the system log part's two tabs (LogApi): the users' activities and the events
        assertEquals(2, activities.getChildFragmentManager().getFragments().size());
        assertTrue(shows(activities, "Activities") && shows(activities, "Events"));
        // The log list is long, so showsRow lays its rows out one by one until the line appears.
        waitUntil("the activities page's log", () -> showsRow(activities.getView(), "Grace unlocked the front door"));
        // the day's chart: 30 buckets of 48 minutes counting the day's logs listed under it; the 60-day-old
        // unlock is not listed
        assertTrue(!showsRow(activities.getView(), "Grace unlocked the back door"));
        assertTrue(showsRow(activities.getView(), "Custom")); // the list scrolled back to the chart's row
        com.github.mikephil.charting.charts.LineChart chart = activities.getView().findViewById(R.id.chart);
        // Each chart entry is one bucket, and its Y value is that bucket's count. 30 buckets of 48
        // minutes cover 1440 minutes, one day, so the counts must add up to the number of log rows
        // listed under the chart.
        int counted = 0;
        for (com.github.mikephil.charting.data.Entry e : ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSetByIndex(0)).getValues()) {
            counted += (int) e.getY();
        }
        View list = chart;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int listed = 0;
        // getCopyOfModels holds every row of the Epoxy list, including rows not laid out, so rows
        // scrolled out of view are counted too.
        for (Object row : ((com.airbnb.epoxy.EpoxyControllerAdapter) ((RecyclerView) list).getAdapter()).getCopyOfModels()) {
            if (row instanceof com.ui.systemlog.ui.logs.UserLogsItemModel) listed++;
        }
        // Equal totals show that each listed log falls in some bucket and that no unlisted log is
        // charted.
        assertEquals(30, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(listed, counted);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bar's marks read as drawn
    public void dashboardSitsBetweenItsBarsRefreshesAndItsTilesOpenTheirPages() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
        MainActivity screen = openMain();
        ViewPager pager = screen.findViewById(R.id.vpMain);
        View window = screen.getWindow().getDecorView(), dashboard = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // No users are added in this test, so the signed-in owner is both the one active user and
        // the only user.
        waitUntil("the dashboard's user counts", () -> shows(dashboard, "1 active / 1 in total"));
        layOut(window);
        // the toolbar with the site chooser at the top, the list right under it (no blank band), the bottom bar at the foot
        View toolbar = dashboard.findViewById(R.id.toolbar), list = dashboard.findViewById(R.id.rvList), bar = screen.findViewById(R.id.bnvMain);
        // All positions are window coordinates from y. The toolbar starts at the top, the site
        // text lies within the toolbar's height, and the list starts exactly at the toolbar's
        // bottom, so no gap lies between them.
        assertTrue(y(toolbar) == 0 && y(dashboard.findViewById(R.id.tvSite)) < toolbar.getHeight() && y(list) == toolbar.getHeight());
        // The bottom bar's lower edge reaches the window's bottom edge.
        assertEquals(window.getHeight(), y(bar) + bar.getHeight());
        // the list is its pull-to-refresh layout's content, and a pull reloads it
        AddUserParam user = new AddUserParam();
        user.setEmail("bob@example.com");
        // The user is added on the server without asserting the result; only the pull below is
        // expected to make the page show it.
        App.getComponent(app()).retrofitManager().getService(UserApi.class).addUserToCompany(user).blockingFirst();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent()).autoRefresh();
        waitUntil("the refreshed user counts", () -> shows(dashboard, "1 active / 2 in total"));
        // a touch on a tile opens its page: Users the users page, Door Unlocks the activities
        layOut(window);
        assertTrue("an owner's Applications tile", tile(dashboard, "Applications").getHeight() > 0);
        // The touch goes to the tile's content child; it is expected to switch the pager to the
        // users page, index 1.
        touch(tile(dashboard, "Users").findViewById(R.id.content));
        assertEquals(1, pager.getCurrentItem());
        // the bottom bar tells the open tab from the others: its mark alone has its colour
        layOut(window);
        BottomBarLayout tabs = (BottomBarLayout) bar;
        // The colour at the middle of the open tab's icon is the reference. Every other tab's icon
        // must differ from it, and tab 1 must match.
        int open = middleColour(tabs.getBottomItem(1).getImageView());
        for (int i = 0; i < tabs.getChildCount(); i++) assertEquals("tab " + i, i == 1, middleColour(tabs.getBottomItem(i).getImageView()) == open);
        // After switching back to the dashboard the window is laid out again, so the tile's bounds
        // are current for the touch.
        pager.setCurrentItem(0, false);
        layOut(window);
        touch(tile(dashboard, "Door Unlocks").findViewById(R.id.content));
        // The Door Unlocks tile opens the activities page, index 3.
        assertEquals(3, pager.getCurrentItem());
    }

    /** The colour at the middle of view, as drawn. */
    private static int middleColour(View view) {
        // The view must already be laid out: Bitmap.createBitmap rejects a zero width or height.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        // Integer halves pick the middle pixel; for example a 48 × 48 icon is read at (24, 24).
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static int y(View view) {
        int[] at = new int[2];
        // Window coordinates, so the values compare directly with the window's height and with a
        // toolbar at y 0.
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The shown TextView whose text is text. */
    private static TextView find(View view, String text) {
        // A depth-first search that returns the first match. isShown requires the view and all its
        // ancestors to be visible and attached. contentEquals compares the characters of any
        // CharSequence, including styled text. The result is null when nothing matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dashboard's tile (DashboardLogView, or the users' DashboardUsersView) named name. */
    private static View tile(View view, String name) {
        // The first tile in tree order whose subtree shows exactly name. A tile's own subtree is
        // not searched further, so tiles inside it are never returned. The result is null when no
        // tile matches.
        if ((view instanceof DashboardLogView || view instanceof DashboardUsersView) && shows(view, name)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void settingsPageShowsItsRowsAndItsSignOutRowAsksToSignOut() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
        MainActivity screen = openMain();
        ViewPager pager = screen.findViewById(R.id.vpMain);
        // The settings page is index 4.
        pager.setCurrentItem(4, false);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        View window = screen.getWindow().getDecorView();
        // The rows appear only once the list has been laid out after loading, so every poll lays
        // the window out before looking.
        waitUntil("the settings page's rows", () -> {
            layOut(window);
            return shown(page, "PIN Code") != null;
        });
        assertNotNull(shown(page, "Security"));
        assertNotNull(shown(page, "Feedback"));
        RecyclerView list = page.findViewById(R.id.rvList);
        // Scrolling to the last row binds the version row that is expected at the end, and the
        // layout below places it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(window);
        assertNotNull(shown(page, "Version 0.45.2"));
        tap(page, "Sign Out");
        // The sign-out row opens a confirmation; the latest shown dialog is it, and its message
        // must be the logout hint string.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.app_logout_hint), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the positive button signs out, which finishes after the click, so the session
        // is polled.
        waitUntil("signed out", () -> !App.getComponent(app()).sessionManager().isLoggedIn());
    }

    @Test
    public void withAllSitesChosenTheVisitorsTileAndTheFaceListOpen() throws Exception {
        backend.server().store().put("locations", json("{id:'site-1', name:'HQ', level:'building'}"));
        backend.server().store().put("workers", json("{worker_id:'w-1', first_name:'Grace', last_name:'Hopper', name:'Grace Hopper'}"));
        // The start and end times are in seconds: the visit starts in an hour and ends in two
        // hours, an upcoming visit.
        backend.server().store().put("visitors", json("{unique_id:'v-1', first_name:'Ada', last_name:'Lovelace', status:1,"
                + " start_time:" + (System.currentTimeMillis() / 1000 + 3600) + ", end_time:" + (System.currentTimeMillis() / 1000 + 7200)
                + ", spot_details:[], inform_user_ids:[]}"));
        signIn(backend.server(), EMAIL, PASSWORD);
        MainActivity main = openMain();
        // the owner's site chooser picks all sites, which stores no site
        waitUntil("all sites chosen", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.location_building_all_sites)));
        // Choosing all sites stores no building id, so the preference reads null.
        assertNull(App.getComponent(app()).locationPreferences().getCheckedBuildingId());

        // Navigation goes from the main activity, an activity context, so no new-task flag is
        // added.
        Router.build("/access/dashboard").navigate(main);
        com.ui.access.ui.dashboard.DashboardActivity access = Robolectric.buildActivity(com.ui.access.ui.dashboard.DashboardActivity.class,
                waitForStarted(com.ui.access.ui.dashboard.DashboardActivity.class.getName())).setup().get();
        // The tile appears only after layout, so each poll lays the dashboard out first.
        waitUntil("the Visitors tile", () -> {
            layOut(access.getWindow().getDecorView());
            return shown(access.getWindow().getDecorView(), access.getString(R.string.access_dashboard_visitors)) != null;
        });
        tap(access.getWindow().getDecorView(), access.getString(R.string.access_dashboard_visitors));
        com.privovio.visitor.ui.list.VisitorListActivity visitors = Robolectric.buildActivity(com.privovio.visitor.ui.list.VisitorListActivity.class,
                waitForStarted(com.privovio.visitor.ui.list.VisitorListActivity.class.getName())).setup().get();
        waitUntil("the visitor", () -> shows(visitors.getWindow().getDecorView(), "Ada Lovelace"));

        // The face list is expected to show the seeded worker by full name.
        Router.build("/face/manage").navigate(main);
        com.privovio.identification.ui.facemanage.FaceManageActivity faces = Robolectric.buildActivity(
                com.privovio.identification.ui.facemanage.FaceManageActivity.class,
                waitForStarted(com.privovio.identification.ui.facemanage.FaceManageActivity.class.getName())).setup().get();
        waitUntil("the worker", () -> shows(faces.getWindow().getDecorView(), "Grace Hopper"));
    }

    @Test
    public void anOwnersActivitiesPageSendsTheSitePickedInItsFilterWithItsLogQuery() throws Exception {
        backend.server().store().put("locations", json("{id:'site-1', name:'HQ', level:'building'}"));
        // Two sites, so the sheet has more than one to choose from and picking Branch sends
        // site-2, not the default.
        backend.server().store().put("locations", json("{id:'site-2', name:'Branch', level:'building'}"));
        signIn(backend.server(), EMAIL, PASSWORD);
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.vpMain);
        pager.setCurrentItem(3, false);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        layOut(main.getWindow().getDecorView());
        touch(page.findViewById(R.id.ivFilter));
        // The filter icon starts the filter for a result; the recorded request holds both the
        // intent and the request code that is needed later.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class, request.intent).setup().get();
        View screen = filter.getWindow().getDecorView();
        waitUntil("the Site row", () -> {
            layOut(screen);
            return shown(screen, "Site") != null;
        });
        touch(shown(screen, "Site"));
        // the site sheet lists both sites
        View[] sheet = new View[1];
        waitUntil("both sites in the sheet", () -> {
            // The sheet fragment and its view appear after a transaction, so both are null-checked
            // on each poll. The one-element array carries the sheet's view out of the lambda,
            // which may only capture effectively final locals.
            Fragment f = filter.getSupportFragmentManager().findFragmentByTag("direction");
            if (f == null || f.getView() == null) return false;
            // The root view covers the whole window the sheet sits in, so the layout places the
            // sheet's rows.
            layOut(sheet[0] = f.getView().getRootView());
            return shown(sheet[0], "Select a site") != null && shown(sheet[0], "HQ") != null && shown(sheet[0], "Branch") != null;
        });
        touch(shown(sheet[0], "Branch"));
        layOut(screen);
        touch(filter.findViewById(R.id.tvApply));
        // Apply sets the filter's result and finishes it; the poll waits for the finishing state.
        waitUntil("the filter applied", filter::isFinishing);
        // Robolectric does not hand results back between activities, so the filter's result code
        // and intent are delivered to the main activity by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Each logged request starts with its method and path; site-2 is Branch's id in the query
        // string.
        waitUntil("the page's log query for Branch", () -> backend.server().requestLog().stream()
                .anyMatch(r -> r.startsWith("POST /systemlog/api/v1/logs?") && r.contains("site_id=site-2")));
    }

    @Test
    public void thePlanExpiryDialogOpensInsideItsWarningDays() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
        // Seconds since the epoch, the unit the expiry info uses. With 86_400 seconds a day,
        // expiry falls in 5 days, suspension in 10 and cancellation in 40; 40 − 10 gives the "30
        // days later" in the detail.
        long now = System.currentTimeMillis() / 1000;
        Router.build("/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("expire_info", "{plan:'alpha', permitted_country:true,"
                + " expire_at:" + (now + 5 * 86_400) + ", suspend_at:" + (now + 10 * 86_400) + ", cancel_at:" + (now + 40 * 86_400) + "}").navigate(app());
        // The activity is only set up; the dialogs are reached through ShadowDialog.
        Robolectric.buildActivity(MainActivity.class, waitForStarted(MainActivity.class.getName())).setup();
        View dialog = afterThePinTip(com.privovio.basebusiness.ui.expire.ExpireDialog.class);
        // the title names the expiry date, the detail the suspension and cancellation dates; no "%s" shows
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MMM dd", java.util.Locale.US);
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("MMM dd,yyyy", java.util.Locale.US);
        assertNotNull(shown(dialog, "Your plan expires on " + day.format(new java.util.Date((now + 5 * 86_400) * 1000))));
        assertNotNull(shown(dialog, "Suspended on " + date.format(new java.util.Date((now + 10 * 86_400) * 1000))
                + " and cancelled on " + date.format(new java.util.Date((now + 40 * 86_400) * 1000)) + ", 30 days later"));
        for (int id : new int[] {R.id.tvTitle, R.id.tvOperation, R.id.tvContent}) {
            String text = ((TextView) dialog.findViewById(id)).getText().toString();
            // A "%" left in any text would mean a format placeholder went unfilled.
            assertTrue(text, !text.isEmpty() && !text.contains("%"));
        }
        // read top to bottom, none over another: the title, the detail, what to do, OK; OK closes it
        readsDown(dialog, R.id.tvTitle, R.id.tvContent, R.id.tvOperation, R.id.tvOK);
        touch(dialog.findViewById(R.id.tvOK));
        // The latest dialog is still the expiry dialog; after OK it is no longer showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theServersAnnouncementReadsTopToBottomAndOkClosesIt() throws Exception {
        // The announcement has both times at 0 and an empty link text; the More row is still
        // expected to be laid out in the order checked below.
        backend.server().store().create("announcements", json("{id:1, uniqueId:'a-1', category:'Update', title:'Maintenance',"
                + " message:'The doors stay locked on Sunday', linkEnabled:true, linkText:'', linkAddress:'', startTime:0, endTime:0, timeZone:'UTC'}"));
        signIn(backend.server(), EMAIL, PASSWORD);
        openMain();
        View dialog = afterThePinTip(com.privovio.basebusiness.ui.expire.AnnouncementDialog.class);
        assertNotNull(shown(dialog, "Maintenance"));
        readsDown(dialog, R.id.ivClose, R.id.tvTitle, R.id.tvContent, R.id.tvMore, R.id.tvOK);
        touch(dialog.findViewById(R.id.tvOK));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onARootedPhoneTheNoticeReadsTopToBottomAndOkSignsOut() throws Exception {
        // Build.TAGS set to test-keys is what makes the device count as rooted in this test.
        org.robolectric.shadows.ShadowBuild.setTags("test-keys");
        signIn(backend.server(), EMAIL, PASSWORD);
        openMain();
        android.app.Dialog[] notice = new android.app.Dialog[1];
        // The notice may not be the latest dialog, so all shown dialogs are searched. The array
        // carries the match out of the lambda.
        waitUntil("the notice", () -> (notice[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.privovio.basebusiness.ui.expire.NoticeDialog).findFirst().orElse(null)) != null);
        View dialog = notice[0].getWindow().getDecorView();
        layOut(dialog);
        readsDown(dialog, R.id.tvTitle, R.id.tvContent, R.id.tvOK);
        touch(dialog.findViewById(R.id.tvOK));
        assertTrue(!notice[0].isShowing());
        // OK on the notice both closes it and signs the account out.
        assertTrue(!App.getComponent(app()).sessionManager().isLoggedIn());
    }

    /** The PIN tip comes first: closes it, waits for a dialog of kind to follow and lays that out. */
    private static View afterThePinTip(Class<? extends android.app.Dialog> kind) {
        // Each poll closes a PIN tip if one is showing, laying it out first so the close button
        // has bounds to touch, and then checks whether the latest dialog is of the wanted kind. A
        // tip that shows late is handled on a later poll.
        waitUntil(kind.getSimpleName(), () -> {
            android.app.Dialog tip = ShadowDialog.getLatestDialog();
            if (tip instanceof com.raldero.watchdog.guard.dialog.PinTipDialog && tip.isShowing()) {
                layOut(tip.getWindow().getDecorView());
                touch(tip.findViewById(R.id.ivClose));
            }
            return kind.isInstance(ShadowDialog.getLatestDialog());
        });
        // The dialog's decor view is laid out before it is returned, so callers can read positions
        // at once.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(dialog);
        return dialog;
    }

    /** The views, shown with a size, lie one under another: none over another. */
    private static void readsDown(View dialog, int... ids) {
        // bottom starts at 0, so the first view may sit anywhere. Each next view must be shown,
        // have a height, and start at or below the previous view's bottom. For example, a title at
        // y 40 that is 60 tall sets bottom to 100, so the content must start at 100 or lower;
        // edges that touch pass.
        int bottom = 0;
        for (int id : ids) {
            View view = dialog.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " at " + at[1] + " above " + bottom, view.isShown() && view.getHeight() > 0 && at[1] >= bottom);
            bottom = at[1] + view.getHeight();
        }
    }

    private static JsonObject json(String text) {
        // JsonParser.parseString reads leniently, so the unquoted keys and single-quoted strings
        // used for seeding parse.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static boolean shows(Fragment page, String text) {
        // Before the fragment has created its view this returns false, so a poll keeps waiting
        // instead of failing.
        return page.getView() != null && shows(page.getView(), text);
    }

    /** Whether a list on the page holds a row showing text (each row laid out in turn: the lists are long). */
    private static boolean showsRow(View view, String text) {
        // Only a list that has already been laid out is searched. Each position is scrolled to,
        // then measured and laid out at the list's current size, so the row there is bound before
        // its text is checked. The search stops at the first match and leaves the list scrolled
        // there. Text outside any list is never matched.
        if (view instanceof RecyclerView && view.getWidth() > 0) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (shows(list, text)) {
                    return true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // Only VISIBLE views count, and recursion stops at any INVISIBLE or GONE view, so text
        // inside hidden groups is not found. Unlike find, attachment is not required. Text must
        // match exactly.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
