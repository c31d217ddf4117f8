/*
 * Drives the capture list and capture detail screens in Robolectric against the server held by
 * StandInRule. Each test stores capture log hits in the server's activity_log store and opens the
 * list through the router from a throwaway activity. It then polls the paused main looper until
 * the list controller's Epoxy models show a load result, and asserts on the rows, the detail
 * pages, or the empty and error states. The @Before sign-in must run before any screen opens,
 * because it creates the session and picks site-1 as the checked building that the list reads.
 */
package com.ui.systemlog.ui.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.ui.systemlog.ViewIds;
import com.ui.systemlog.ui.capture.detail.CaptureDetailActivity;
import com.ui.systemlog.ui.capture.detail.CaptureDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/** /systemlog/capture and its detail, opened through the router against the stand-in's capture logs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CaptureScreensTest {

    /**
     * These must match the account the rule is built with ("email:password"), or signIn's
     * assertion fails.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * A Retrofit interface built through the app's own retrofitManager, so the login call goes
     * through the same client setup as the screens' calls.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Runs before each test, and again inside the error test to get a fresh session after the
     * server closed the old one.
     */
    @Before
    public void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        com.privovio.basebusiness.injection.component.AppComponent app = App.getComponent(RuntimeEnvironment.getApplication());
        // blockingFirst holds the test thread until the first response arrives, so the session
        // exists before any screen opens.
        JsonResult<UserInfo> result = app.retrofitManager().getService(SignInCalls.class).login(params).blockingFirst();
        // The failure message carries the server's msg, so a refused sign-in says why.
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        app.sessionManager().handleLogin(result.data);
        // Makes site-1 the checked site; a capture stored only under another site id is not listed
        // (see aSiteWithoutCapturesShowsTheEmptyState).
        app.locationPreferences().setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
    }

    /** A door unlock by the user minutesAgo back, with its captured image and video. */
    private void putCapture(String id, String user, String door, int minutesAgo, String site) {
        String hit = "{'id':'" + id + "','_id':'" + id + "','_source':{"
                + "'actor':{'type':'user','display_name':'" + user + "'},"
                + "'event':{'type':{'unique_key':'access.door.unlock','category':'ACCESS','site':'" + site + "'},"
                + "'result':'ACCESS','published':" + (System.currentTimeMillis() - minutesAgo * 60_000L) + "},"
                + "'target':[{'type':'door','display_name':'" + door + "'},"
                + "{'type':'capture_image','id':'img-" + id + "'},{'type':'capture_video','id':'vid-" + id + "'}]}}";
        standIn.server().store().put("activity_log", JsonParser.parseString(hit.replace('\'', '"')).getAsJsonObject());
    }

    /**
     * c2 is a minute newer than c1, so a newest-first list shows c2 at row 0 and c1 at row 1.
     */
    private void putTwoCaptures() {
        putCapture("c1", "Ann Lee", "Front door", 2, "site-1");
        putCapture("c2", "Bob Ray", "Back door", 1, "site-1");
    }

    /**
     * About 3 s of wall time: 60 rounds of draining the main looper, then sleeping 50 ms so
     * answers from other threads can post their callbacks. An interrupt ends the loop early.
     */
    private static void settle() {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    /** Settles until the stand-in's answer has brought what until checks (up to 20 s), not a fixed time that a loaded machine outlasts. */
    private static void settle(java.util.function.BooleanSupplier until) {
        // The do-while always runs at least one full settle() round before checking until, and
        // then checks only between rounds. A satisfied condition can therefore wait up to about 3
        // s more, and the 20 s deadline can be overshot by one round.
        long end = System.currentTimeMillis() + 20_000;
        do settle(); while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Keeps only capture rows, dropping status models such as loading, empty or error, so a list
     * in an error state yields an empty result.
     */
    private static List<CaptureActItemModel> rows(CaptureListActivity screen) {
        return screen.controller.getAdapter().getCopyOfModels().stream().filter(m -> m instanceof CaptureActItemModel)
                .map(m -> (CaptureActItemModel) m).collect(Collectors.toList());
    }

    /**
     * Space-joined simple class names of every model. It serves both as a wait condition and as a
     * failure message that shows what the list holds.
     */
    private static String models(CaptureListActivity screen) {
        return screen.controller.getAdapter().getCopyOfModels().stream().map(m -> m.getClass().getSimpleName()).collect(Collectors.joining(" "));
    }

    /**
     * The router starts the screen from a plain activity; the intent it records on that activity's
     * shadow is then used to build the capture list, so the route's extras reach the screen.
     */
    private CaptureListActivity openList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.build("/systemlog/capture").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CaptureListActivity.class.getName(), started.getComponent().getClassName());
        CaptureListActivity screen = Robolectric.buildActivity(CaptureListActivity.class, started).setup().get();
        // Waits until the first model is no longer LoadingStatusViewModel, which means rows, the
        // empty state or the error state have arrived.
        settle(() -> !models(screen).isEmpty() && !models(screen).startsWith("LoadingStatusViewModel"));
        return screen;
    }

    @Test
    public void theCaptureListShowsTheStandInsCapturesWithTheirImages() {
        putTwoCaptures();
        CaptureListActivity screen = openList();
        List<CaptureActItemModel> rows = rows(screen);
        assertEquals(2, rows.size());
        // Newest first: c2 (one minute ago) comes before c1 (two minutes ago).
        assertEquals("Bob Ray", rows.get(0).log.getActor().getDisplayName());
        assertEquals("Ann Lee", rows.get(1).log.getActor().getDisplayName());
        // Image and video URLs are the server's baseUrl plus /_files/ plus the target ids put by
        // putCapture.
        assertEquals(standIn.server().baseUrl() + "/_files/img-c2", rows.get(0).imageUrl);
        assertEquals(standIn.server().baseUrl() + "/_files/vid-c2", rows.get(0).log.getVideoUrl());
        // the list is its pull-to-refresh layout's content, and a pull lists a new capture
        putCapture("c3", "Cy Lu", "Side door", 3, "site-1");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(ViewIds.rvList).getParent()).autoRefresh();
        // c3 is three minutes old, the oldest of the three, so after the refresh it is at index 2.
        settle(() -> rows(screen).size() == 3);
        assertEquals("Cy Lu", rows(screen).get(2).log.getActor().getDisplayName());
        // a capture at the very time of another is listed too
        com.google.gson.JsonObject twin = standIn.server().store().find("activity_log", "c3");
        twin.addProperty("id", "c4");
        twin.addProperty("_id", "c4");
        standIn.server().store().put("activity_log", twin);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(ViewIds.rvList).getParent()).autoRefresh();
        settle(() -> rows(screen).size() == 4);
        assertEquals(models(screen), 4, rows(screen).size());
    }

    @Test
    public void aTappedCaptureOpensTheDetailScreenOnIt() {
        putTwoCaptures();
        CaptureListActivity screen = openList();
        List<CaptureActItemModel> rows = rows(screen);
        assertEquals(2, rows.size());
        // Taps the older capture (row 1), whose click listener starts the detail activity through
        // the list screen.
        rows.get(1).clickListener.invoke();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureDetailActivity.class.getName(), started.getComponent().getClassName());

        CaptureDetailActivity detail = Robolectric.buildActivity(CaptureDetailActivity.class, started).setup().get();
        // Waits until a resumed detail fragment's video player reports a playing state; that is
        // the last step of the detail page loading.
        settle(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CaptureDetailFragment
                && f.isResumed() && ((GSYVideoView) f.requireView().findViewById(ViewIds.detailPlayer)).isInPlayingState()));
        // The pager opens at the tapped row's index (1), so the detail pages follow the list's
        // order.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) detail.findViewById(ViewIds.viewPager)).getCurrentItem());
        Fragment shown = null;
        // The pager can also hold neighbouring pages; only the resumed fragment is the one shown,
        // and the loop keeps the last one found.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptureDetailFragment && f.isResumed()) shown = f;
        }
        assertEquals("Ann Lee", ((TextView) shown.requireView().findViewById(ViewIds.tvUserValue)).getText().toString());
        assertEquals("Front door", ((TextView) shown.requireView().findViewById(ViewIds.tvDoorValue)).getText().toString());
        // Lays the window out so the avatar has a measured height before it is checked.
        com.ui.uid.manager.Screens.layOut(detail.getWindow().getDecorView());
        android.widget.ImageView avatar = shown.requireView().findViewById(ViewIds.ivUserValue);
        // 24 dp in pixels is 24 × density, e.g. 48 px at density 2.0. The drawable check makes
        // sure an image was set.
        assertTrue("Ann's avatar shows", avatar.getHeight() >= 24 * avatar.getResources().getDisplayMetrics().density && avatar.getDrawable() != null);
        // its video plays with the stand-in's CloudFront cookie
        GSYVideoView player = shown.requireView().findViewById(ViewIds.detailPlayer);
        assertTrue(player.isInPlayingState());
        // The player's header map must carry the cookie issued by the server, whose value starts
        // with the key-pair entry.
        assertTrue(player.getMapHeadData().get("cookie").startsWith("CloudFront-Key-Pair-Id=stub;"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the avatar read as drawn
    public void aCapturesRowShowsThePersonsAvatar() {
        putCapture("c1", "Ann Lee", "Front door", 1, "site-1");
        android.view.View window = openList().getWindow().getDecorView();
        // The row is found by its shown text after each layout, so the check waits until the row
        // is drawn on screen.
        settle(() -> { com.ui.uid.manager.Screens.layOut(window); return com.ui.uid.manager.Screens.shown(window, "Ann Lee") != null; });
        android.view.View avatar = ((android.view.View) com.ui.uid.manager.Screens.shown(window, "Ann Lee").getParent()).findViewById(ViewIds.ivAvatar);
        assertTrue("an avatar's size, not a 1 px line", Math.min(avatar.getWidth(), avatar.getHeight()) >= 24 * avatar.getResources().getDisplayMetrics().density);
        // Under native graphics the avatar is drawn into an ARGB bitmap; a non-zero alpha at the
        // centre pixel means something was drawn there.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        avatar.draw(new android.graphics.Canvas(drawn));
        assertTrue(android.graphics.Color.alpha(drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)) > 0);
    }

    @Test
    public void aSiteWithoutCapturesShowsTheEmptyState() {
        putCapture("c1", "Ann Lee", "Front door", 1, "site-2");
        // The only capture is at site-2 while site-1 is checked, so the list holds exactly one
        // model, the empty status.
        assertEquals("StatusModelImpl", models(openList())); // EmptyStatusView's
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndRetryListsTheCaptures() {
        putCapture("c1", "Ann Lee", "Front door", 1, "site-1");
        // Lets the sign-in's own calls finish before the session is closed, so only the log call
        // sees the invalid token.
        settle(); // the sign-in's own calls first; then the session ends: the log call gets E_U_ACCESS_TOKEN_INVALID
        standIn.server().closeSessions(standIn.server().accounts().find(EMAIL));
        CaptureListActivity screen = openList();
        // Up to five more settle rounds (about 15 s) for the error model to replace the loading
        // one.
        for (int i = 0; i < 5 && !models(screen).startsWith("ErrorStatusViewModel"); i++) settle(); // a loaded machine answers late
        assertTrue(models(screen), models(screen).startsWith("ErrorStatusViewModel") && rows(screen).isEmpty());

        // A new session first, so the retry's call is accepted. onClick gets null because the
        // listener does not read its view here.
        signIn();
        screen.controller.getRetryClickListener().onClick(null);
        settle(() -> rows(screen).size() == 1);
        assertEquals(models(screen), 1, rows(screen).size());
        assertEquals("Ann Lee", rows(screen).get(0).log.getActor().getDisplayName());
    }
}
