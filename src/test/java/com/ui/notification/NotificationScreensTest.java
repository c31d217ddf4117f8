/*
 * Drives the notification screens end to end under Robolectric against the backend server that the
 * JUnit rule runs. Each test starts signed in, seeds the server's JSON store, opens a screen
 * through the router and polls the view tree until the expected texts appear. It then reads the
 * store back to check what the screens sent: read flags, task statuses and subscription tags.
 * waitUntil idles the main looper between polls so posted UI work runs while responses arrive on
 * other threads. texts, rowShowing and switchOf search the decor view depth-first and see only
 * visible views.
 */
package com.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.notification.MessageCatalog;
import com.ui.notification.ui.NotificationListActivity;
import com.ui.notification.ui.subscription.NotificationSubscriptionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.notification.NotificationApi;
import app.resources.BaseFragment;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * The notification part from the program's start, against the backend stand-in: the main screen's
 * notification page (NotificationApi through the router), a catalog's messages
 * (/notification/catalog/detail) and the subscriptions (/notification/subscription).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2400dp")
public class NotificationScreensTest {

    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Right-pass-1";

    /** The sign-in call as the stand-in serves it. */
    public interface SignInCalls {
        /**
         * getService builds a Retrofit proxy from this interface; the path and host header are the
         * ones the rule's server answers for sign-in.
         */
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * The account spec joins EMAIL and PASSWORD with a ":push" suffix, and the domain matches the
     * second_domain sent at sign-in.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD + ":push", "acme");

    /**
     * Runs before every test, so each screen starts from a session the session manager has already
     * accepted.
     */
    @Before
    public void signedIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class)
                .login(params).blockingFirst();
        // The message carries the server's code and text, so a refused sign-in explains itself
        // instead of failing bare.
        assertTrue(result.code + " " + result.msg, result.isSuccess());
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    @Test
    public void theMainScreensPageListsTheCatalogsAndOpeningOneMarksItsLatestMessageRead() {
        // Seeds two unread door_access messages, where m-2 is one hour newer than m-1, and one
        // read hr message, so the page has two categories with different unread states.
        putMessage("m-1", "door_access", "Door unlocked", "Front door opened remotely", "2026-12-13T09:00:00.000Z", false);
        putMessage("m-2", "door_access", "Door held open", "Back door held open", "2026-12-13T10:00:00.000Z", false);
        putMessage("m-3", "hr", "New user", "Grace joined", "2026-12-12T10:00:00.000Z", true);

        // The page comes from the router's NotificationApi service; commitNow attaches it
        // synchronously to a plain host activity before polling starts.
        BaseFragment page = Router.getService(NotificationApi.class, "/singleton", app()).getNotificationFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // the catalogs of "all": the newest message of each category, the category with unread ones marked
        waitUntil("the catalogs", () -> shows(host, "Access") && shows(host, "Door held open") && shows(host, "Users"));
        // Each catalog row carries only its category's newest message, so the older m-1 title must
        // not appear.
        assertFalse(shows(host, "Door unlocked"));

        View row = rowShowing(host.getWindow().getDecorView(), "Door held open");
        // The unread marker is visible on the door row, whose messages are unread, and gone on the
        // hr row, whose only message is read.
        assertEquals(View.VISIBLE, row.findViewById(NotificationIds.ivUnread).getVisibility());
        assertEquals(View.GONE, rowShowing(host.getWindow().getDecorView(), "New user")
                .findViewById(NotificationIds.ivUnread).getVisibility());
        row.performClick();

        // The click must start the list screen with the clicked catalog as its parcelable extra.
        Intent detail = waitForStarted(NotificationListActivity.class);
        MessageCatalog catalog = detail.getExtras().getParcelable("EXTRA_NOTIFICATION_CATALOG");
        assertEquals("door_access", catalog.getCategory());
        // Polls the store because the read flag is sent in the background; only m-2, the newest,
        // is marked, and m-1 stays unread.
        waitUntil("the latest message read", () -> message("m-2").get("is_read").getAsBoolean());
        assertFalse(message("m-1").get("is_read").getAsBoolean());
    }

    @Test
    public void aCatalogsScreenListsItsMessagesNewestFirst() {
        putMessage("m-1", "door_access", "Door unlocked", "Front door opened remotely", "2026-12-13T09:00:00.000Z", false);
        putMessage("m-2", "door_access", "Door held open", "Back door held open", "2026-12-13T10:00:00.000Z", false);
        putMessage("m-3", "hr", "New user", "Grace joined", "2026-12-12T10:00:00.000Z", true);

        // Extras are keyed as the list activity reads them: the catalog and the message type
        // "all".
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_NOTIFICATION_CATALOG", new MessageCatalog("door_access", null, 2));
        extras.putString("EXTRA_NOTIFICATION_MSG_TYPE", "all");
        NotificationListActivity activity = open("/notification/catalog/detail", extras, NotificationListActivity.class);

        waitUntil("the messages", () -> shows(activity, "Front door opened remotely") && shows(activity, "Back door held open"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        // texts keeps view order, so the newer m-2 body must come before the m-1 body; both exist,
        // since waitUntil already saw them.
        assertTrue(texts.indexOf("Back door held open") < texts.indexOf("Front door opened remotely"));
        // Only the date part of created_at is expected on screen, not the full timestamp.
        assertTrue(shows(activity, "2026-12-13"));
        // The door_access category is shown under the label "Access".
        assertTrue(shows(activity, "Access"));
        // The hr message belongs to another category and must not be listed.
        assertFalse(shows(activity, "Grace joined"));
    }

    @Test
    public void aTaskButtonCarriesOutTheMessagesTaskAndTheRowShowsTheOutcome() {
        // A single visit-request message whose one task is CREATED, so both of its buttons start
        // enabled.
        backend.server().store().put("notification_messages", taskMessage("m-9"));

        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_NOTIFICATION_CATALOG", new MessageCatalog("account.visitor", null, 1));
        NotificationListActivity activity = open("/notification/catalog/detail", extras, NotificationListActivity.class);

        waitUntil("the request", () -> shows(activity, "Grace asks to visit Site B") && shows(activity, "Approve")
                && shows(activity, "Reject"));
        View row = rowShowing(activity.getWindow().getDecorView(), "Approve");
        // tvRight is the Approve button of the row; clicking it posts the approve action to the
        // message's task path.
        row.findViewById(NotificationIds.tvRight).performClick();

        // The store's first task turning APPROVED shows that the request reached the server and
        // was applied.
        waitUntil("the task approved", () -> "APPROVED".equals(message("m-9").getAsJsonObject("custom")
                .getAsJsonArray("tasks").get(0).getAsJsonObject().get("status").getAsString()));
        waitUntil("the outcome shown", () -> shows(activity, "Approved"));
        View done = rowShowing(activity.getWindow().getDecorView(), "Approved");
        // The button's enable list holds only CREATED, so once the task is APPROVED the button
        // shows "Approved" and is disabled.
        assertFalse(done.findViewById(NotificationIds.tvRight).isEnabled());
    }

    @Test
    public void aTaskSomebodyElseCarriedOutMeanwhileIsRefusedWithTheServicesMessage() {
        backend.server().store().put("notification_messages", taskMessage("m-9"));
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_NOTIFICATION_CATALOG", new MessageCatalog("account.visitor", null, 1));
        NotificationListActivity activity = open("/notification/catalog/detail", extras, NotificationListActivity.class);
        waitUntil("the request", () -> shows(activity, "Reject"));

        // message returns the stored object; editing and re-putting it means the task is already
        // approved when the Reject click reaches the server.
        JsonObject done = message("m-9");
        done.getAsJsonObject("custom").getAsJsonArray("tasks").get(0).getAsJsonObject().addProperty("status", "APPROVED");
        backend.server().store().put("notification_messages", done);
        // tvLeft is the Reject button; the screen still shows the CREATED state it loaded earlier.
        rowShowing(activity.getWindow().getDecorView(), "Reject").findViewById(NotificationIds.tvLeft).performClick();

        // The toast must carry the server's refusal text word for word.
        waitUntil("the refusal", () -> "the task is already APPROVED".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anHrMessageWithAnEmptyTaskListIsListed() {
        putMessage("m-3", "hr", "New user", "Grace joined", "2026-12-12T10:00:00.000Z", true);
        JsonObject m = message("m-3");
        // An empty tasks array must not stop the message from being listed.
        m.getAsJsonObject("custom").add("tasks", new com.google.gson.JsonArray());
        backend.server().store().put("notification_messages", m);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_NOTIFICATION_CATALOG", new MessageCatalog("hr", null, 1));
        NotificationListActivity activity = open("/notification/catalog/detail", extras, NotificationListActivity.class);
        waitUntil("the message", () -> shows(activity, "Grace joined"));
    }

    @Test
    public void aCatalogWithoutMessagesAndAFailedCallSaySo() {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_NOTIFICATION_CATALOG", new MessageCatalog("hr", null, 0));
        // No messages are seeded, so the hr catalog loads an empty list and shows "No data".
        NotificationListActivity empty = open("/notification/catalog/detail", extras, NotificationListActivity.class);
        waitUntil("the empty page", () -> shows(empty, "No data"));

        // Stopping the server makes the next load fail; the same extras are reused, so only the
        // failure differs.
        backend.server().stop();
        NotificationListActivity failed = open("/notification/catalog/detail", extras, NotificationListActivity.class);
        waitUntil("the error page", () -> shows(failed, "Error"));
    }

    @Test
    public void subscriptionsShowTheOfferedOnesAndASwitchChangesTheAccountsTags() {
        // Null extras make open skip withExtras.
        NotificationSubscriptionActivity activity = open("/notification/subscription", null, NotificationSubscriptionActivity.class);

        waitUntil("the subscriptions", () -> shows(activity, "Access Denied") && shows(activity, "Network Status")
                && shows(activity, "Security Alerts"));
        // approvals and account activities are not offered on this screen
        assertFalse(shows(activity, "Approval Requests"));
        assertFalse(shows(activity, "Account Activity"));

        // Access Denied starts checked, so the click turns it off.
        CompoundButton accessDenied = switchOf(rowShowing(activity.getWindow().getDecorView(), "Access Denied"));
        assertTrue(accessDenied.isChecked());
        accessDenied.performClick();

        // The call is asynchronous, so the test polls until the saved subscription record no
        // longer holds the tag.
        waitUntil("the account's tags stored", () -> storedTags() != null && !storedTags().contains("Access Denied"));
        // The saved list must still hold 13 tags, so the change drops the one tag and keeps the
        // rest.
        assertEquals(13, storedTags().size());
        // The switch is polled too, because its state is checked only after the response has been
        // handled.
        waitUntil("the switch off", () -> !switchOf(rowShowing(activity.getWindow().getDecorView(), "Access Denied")).isChecked());
    }

    @Test
    public void aSubscriptionChangeThatCannotReachTheServiceSaysWhyAndChangesNothing() {
        NotificationSubscriptionActivity activity = open("/notification/subscription", null, NotificationSubscriptionActivity.class);
        waitUntil("the subscriptions", () -> shows(activity, "Remote Call"));

        // Stopping the server before the click makes the subscription update fail.
        backend.server().stop();
        switchOf(rowShowing(activity.getWindow().getDecorView(), "Remote Call")).performClick();

        waitUntil("the failure told", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // null means no subscription record was written at all.
        assertEquals(null, storedTags());
    }

    @Test
    public void aFailedSubscriptionChangeIsNotSentWithTheNextChange() throws Exception {
        NotificationSubscriptionActivity activity = open("/notification/subscription", null, NotificationSubscriptionActivity.class);
        waitUntil("the subscriptions", () -> shows(activity, "Remote Call") && shows(activity, "Access Denied"));

        // The port is saved so the restarted server listens where the app's earlier requests went.
        int port = backend.server().port();
        backend.server().stop();
        switchOf(rowShowing(activity.getWindow().getDecorView(), "Remote Call")).performClick();
        waitUntil("the failure told", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        backend.server().start(port);
        // The first change that succeeds after the failed one.
        switchOf(rowShowing(activity.getWindow().getDecorView(), "Access Denied")).performClick();
        waitUntil("the account's tags stored", () -> storedTags() != null);
        assertFalse(storedTags().contains("Access Denied"));
        // Remote Call is still in the saved tags, so the failed toggle was not folded into this
        // request.
        assertTrue(storedTags().contains("Remote Call"));
    }

    // ---------------------------------------------------------------- helpers

    private void putMessage(String id, String category, String title, String body, String createdAt, boolean read) {
        // Builds a plain text-display message with title and body under custom.display.params, the
        // shape the list rows read.
        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        params.addProperty("body", body);
        JsonObject display = new JsonObject();
        display.addProperty("type", "text");
        display.add("params", params);
        JsonObject custom = new JsonObject();
        custom.add("display", display);
        JsonObject m = new JsonObject();
        m.addProperty("unique_id", id);
        m.addProperty("category", category);
        m.addProperty("created_at", createdAt);
        m.addProperty("is_read", read);
        m.add("custom", custom);
        // The tests rely on a put with an existing unique_id replacing that message, as the
        // re-puts of m-9 and m-3 do.
        backend.server().store().put("notification_messages", m);
    }

    /** A visit request with a display version: one task (CREATED) and its approve / reject buttons. */
    private static JsonObject taskMessage(String id) {
        // The JSON uses single quotes and unquoted keys, which JsonParser.parseString accepts
        // because it parses leniently.
        String json = "{unique_id:'" + id + "', category:'account.visitor', created_at:'2026-12-13T08:00:00.000Z', is_read:false,"
                + " custom:{tasks:[{name:'approval', status:'CREATED'}], display:{version:1, header:{title:'Visit request'},"
                + " body:{blocks:[{msg_type:'text', content:{text:'Grace asks to visit Site B'}}], action:{buttons:["
                + button("primary", "Approve", "Approved", "approve", id) + "," + button("secondary", "Reject", "Rejected", "deny", id)
                + "]}}}}}";
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }

    private static String button(String style, String text, String doneText, String action, String id) {
        // Each button is enabled only while its task is CREATED and shows a text for each status;
        // its click posts the action to the message's task path. For example,
        // button("secondary","Reject","Rejected","deny","m-9") shows Reject while CREATED and
        // Rejected once REJECTED, and posts {action:'deny'} to
        // notification/api/v1/message/m-9/task.
        return "{style:'" + style + "', tasks:['approval'], enable:['CREATED'],"
                + " text:[{status:'CREATED', value:'" + text + "'}, {status:'" + (action.equals("approve") ? "APPROVED" : "REJECTED")
                + "', value:'" + doneText + "'}],"
                + " on_click:{name:'uum://http/request/post', params:{path:'notification/api/v1/message/" + id + "/task',"
                + " body:{action:'" + action + "'}}}}";
    }

    private JsonObject message(String id) {
        // Looks up the stored message by its unique_id.
        return backend.server().store().get("notification_messages", id);
    }

    private List<String> storedTags() {
        // Returns the tags of the first subscription record only; null when no record exists,
        // which the tests read as nothing saved.
        for (JsonObject o : backend.server().store().all("notification_subscriptions")) {
            List<String> out = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("tags")) out.add(e.getAsString());
            return out;
        }
        return null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        // FLAG_ACTIVITY_NEW_TASK is required because navigation starts from the application
        // context, not an activity.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(app());
        Intent started = waitForStarted(type);
        // Robolectric only records started intents, so the screen is built and set up here from
        // the captured intent.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent; each poll consumes the next
        // recorded start, so an unrelated earlier start fails the class check.
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 20 seconds; the 10 ms sleeps give background threads time to deliver
        // responses.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Idling before the deadline check means every poll first runs the main-thread work
            // posted so far.
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A last idle runs any work posted by the response that satisfied the condition.
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Both GONE and INVISIBLE views are skipped with their whole subtree, so shows finds only
        // text that is actually displayed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View rowShowing(View root, String text) {
        // A row is any view whose parent is a RecyclerView; the search is depth-first and returns
        // the first matching row in child order, or null when none matches.
        if (root.getParent() instanceof androidx.recyclerview.widget.RecyclerView && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = rowShowing(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static CompoundButton switchOf(View row) {
        // Returns the first CompoundButton in depth-first order, counting the row itself, or null
        // when there is none.
        if (row instanceof CompoundButton) return (CompoundButton) row;
        if (row instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) row;
            for (int i = 0; i < g.getChildCount(); i++) {
                CompoundButton found = switchOf(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
