package com.ui.android;

import static com.ui.android.ShellTestSupport.EMAIL;
import static com.ui.android.ShellTestSupport.PASSWORD;
import static com.ui.android.ShellTestSupport.WORKSPACE;
import static com.ui.android.ShellTestSupport.app;
import static com.ui.android.ShellTestSupport.layOut;
import static com.ui.android.ShellTestSupport.shown;
import static com.ui.android.ShellTestSupport.signIn;
import static com.ui.android.ShellTestSupport.tap;
import static com.ui.android.ShellTestSupport.waitForStarted;
import static com.ui.android.ShellTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import com.ui.android.ui.dashboard.DashboardFragment;
import com.ui.android.ui.main.ActivitiesMainFragment;
import com.ui.android.ui.main.MainActivity;
import com.ui.android.ui.main.UserMainFragment;
import com.ui.android.ui.navigation.NavigationFragment;
import com.ui.uid.manager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.router.Router;
import app.notification.NotificationApi;
import stubs.backend.StandInRule;

/**
 * /main from the program's start through the router, for an account that may list pushed
 * notifications: the dashboard with the stand-in's workspace user counts, the users page, the
 * notification part's page with the stand-in's messages, the activities page with the system log
 * part's tabs, and the settings page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2400dp")
public class ShellMainTest {

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD + ":push", WORKSPACE);

    @Test
    public void mainShowsItsPagesWithWhatTheStandInHolds() throws Exception {
        backend.server().store().put("reports", json("{id:'ceo_insight/metrics/users', metrics:"
                + "{workspace_users_count:{total:3}, workspace_active_users_count:{total:2}}}"));
        backend.server().store().put("notification_messages", json("{unique_id:'m-1', category:'door_access',"
                + " created_at:'2026-12-13T10:00:00.000Z', is_read:false,"
                + " custom:{display:{type:'text', params:{title:'Door held open', body:'Back door'}}}}"));
        backend.server().store().put("activity_log", json("{id:'h-1', _id:'h-1', _source:{actor:{id:'u-1', type:'user',"
                + " display_name:'Grace'}, target:[], event:{type:{unique_key:'access.door.unlock', category:'ACCESS'},"
                + " display_message:'Grace unlocked the front door', result:'SUCCESS', published:"
                + (System.currentTimeMillis() - 3_600_000L) + "}}}"));
        signIn(backend.server(), EMAIL, PASSWORD);

        Router.build("/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class,
                waitForStarted(MainActivity.class.getName())).setup().get();
        ViewPager pager = screen.findViewById(R.id.vpMain);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(5, pages.getCount());
        assertTrue(pages.getItem(0) instanceof DashboardFragment);
        assertTrue(pages.getItem(1) instanceof UserMainFragment);
        assertEquals(Router.getService(NotificationApi.class, "/singleton", app()).getNotificationFragment().getClass(),
                pages.getItem(2).getClass());
        assertTrue(pages.getItem(3) instanceof ActivitiesMainFragment);
        assertTrue(pages.getItem(4) instanceof NavigationFragment);

        waitUntil("the dashboard's user counts", () -> shows(pages.getItem(0), "2 active / 3 in total"));
        pager.setCurrentItem(2, false);
        waitUntil("the notification page's message", () -> shows(pages.getItem(2), "Door held open"));
        pager.setCurrentItem(3, false);
        Fragment activities = pages.getItem(3);
        // the system log part's two tabs (LogApi): the users' activities and the events
        assertEquals(2, activities.getChildFragmentManager().getFragments().size());
        assertTrue(shows(activities, "Activities") && shows(activities, "Events"));
        waitUntil("the activities page's log", () -> showsRow(activities.getView(), "Grace unlocked the front door"));
    }

    @Test
    public void settingsPageShowsItsRowsAndItsSignOutRowAsksToSignOut() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
        Router.build("/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class,
                waitForStarted(MainActivity.class.getName())).setup().get();
        ViewPager pager = screen.findViewById(R.id.vpMain);
        pager.setCurrentItem(4, false);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        View window = screen.getWindow().getDecorView();
        waitUntil("the settings page's rows", () -> {
            layOut(window);
            return shown(page, "PIN Code") != null;
        });
        assertNotNull(shown(page, "Security"));
        assertNotNull(shown(page, "Feedback"));
        RecyclerView list = page.findViewById(R.id.rvList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(window);
        tap(page, "Sign Out");
        // signing out itself waits on the push token's removal (Firebase, which this host lacks)
        assertEquals(screen.getString(R.string.app_logout_hint),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static boolean shows(Fragment page, String text) {
        return page.getView() != null && shows(page.getView(), text);
    }

    /** Whether a list on the page holds a row showing text (each row laid out in turn: the lists are long). */
    private static boolean showsRow(View view, String text) {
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
