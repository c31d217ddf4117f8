/*
 * Drives the floor list, floor map and measure screens through router paths against a test backend
 * whose store the tests seed and read back. Before each test, signIn logs in through the app's own
 * Retrofit manager, keeps the session, stores building "site-1" and marks it as the checked
 * building. Each test then adds floors under that site with putLocation, opens a screen with open,
 * and builds the started activity. Answers arrive on I/O threads, so waitUntil advances the paused
 * main looper until a condition holds. Outcomes are read from views, toasts, the backend's request
 * log and its stored records.
 */
package com.ui.armap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.ui.armap.ui.map.MapActivity;
import com.ui.armap.ui.map.display.MapDisplayView;
import com.ui.armap.ui.measure.MeasureActivity;
import com.ui.bridgeimpl.ui.floorlist.FloorListActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * The floor list, the floor map and the measure screen opened from the program's start through the
 * router, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ArmapScreensTest {

    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    /**
     * A fresh backend per test, holding one account in the "email:password" form and the workspace
     * that signIn also names.
     */
    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * A Retrofit declaration of the login call, so sign-in uses the app's own Retrofit setup and
     * JSON parsing rather than a separate client.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    @Before
    public void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        // blockingFirst waits on the calling thread for the single answer, so the session exists
        // before any screen is opened.
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
        // The site has no up_id, so floorsOfTheSite never counts it.
        putLocation("site-1", null, "building", "Head Office", null);
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
    }

    /**
     * One room "Lobby" whose four corners trace a 4 by 3 rectangle from (0,0) to (4,3), with no
     * doors, devices or room pairs; used wherever a floor needs a drawable room.
     */
    private static final String ONE_ROOM = "{\"rooms\":[{\"room_id\":\"r1\",\"name\":\"Lobby\",\"doors\":[],\"devices\":[],"
            + "\"dimensions\":{\"corners\":[{\"id\":\"c1\",\"coordinate\":[0,0]},{\"id\":\"c2\",\"coordinate\":[4,0]},"
            + "{\"id\":\"c3\",\"coordinate\":[4,3]},{\"id\":\"c4\",\"coordinate\":[0,3]}]}}],\"room_pairs\":[]}";

    /**
     * Writes a location record straight into the backend store, with id and unique_id both set to
     * id. A null upId leaves it without a parent, and a null layout gives a floor with no map. The
     * layout is stored as a parsed JSON tree, so floorLayout's toString gives back JSON.
     */
    private void putLocation(String id, String upId, String level, String name, String layout) {
        JsonObject location = new JsonObject();
        location.addProperty("id", id);
        location.addProperty("unique_id", id);
        location.addProperty("level", level);
        location.addProperty("name", name);
        if (upId != null) location.addProperty("up_id", upId);
        if (layout != null) location.add("layout", JsonParser.parseString(layout));
        standIn.server().store().put("locations", location);
    }

    private List<JsonObject> floorsOfTheSite() {
        // Reads the store directly rather than through the app, so it shows what requests actually
        // reached the backend.
        return standIn.server().store().where("locations", "up_id", "site-1");
    }

    private static Activity caller() {
        // A bare activity to navigate from, so the router's start is recorded on its shadow and
        // can be taken from there.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent open(String path, String floorId) {
        Activity from = caller();
        // Both extras are always put; floorId may be null, which the map test uses to reach the
        // missing-floor error.
        Router.build(path).withString("EXTRA_MAP_FLOOR_ID", floorId).withString("EXTRA_MAP_FLOOR_NAME", "Ground").navigate(from);
        // getNextStartedActivity consumes the intent, so each call to open sees only its own
        // start.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("the router started nothing for " + path, started);
        return started;
    }

    /** Runs the paused main looper until condition holds; the stand-in answers on I/O threads. */
    private static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each step, so a condition that never holds fails
            // after 20 seconds instead of hanging.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The looper is paused, so idling with 10 ms also advances its clock and runs posts
            // that were delayed by that much.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the callback that met the condition posted.
        ShadowLooper.idleMainLooper();
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(com.ui.bridgeimpl.R.id.rvList);
        // Counts 0 until an adapter is set, so waits stay false until the first answer is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void floorListShowsTheSitesFloorsAndAddsAFloorButNotAnEmptyName() {
        putLocation("floor-1", "site-1", "floor", "Ground", null);
        putLocation("floor-2", "site-1", "floor", "First", ONE_ROOM);
        // The floor list needs no floor, so the id is null.
        Intent started = open("/armap/floor_list", null);
        assertEquals(FloorListActivity.class.getName(), started.getComponent().getClassName());
        FloorListActivity screen = Robolectric.buildActivity(FloorListActivity.class, started).setup().get();
        waitUntil("the two floors listed", () -> rows(screen) == 2);

        // an empty name is refused by the dialog's own check: nothing is sent, the dialog stays
        screen.findViewById(com.ui.bridgeimpl.R.id.ivAdd).performClick();
        // Lets the click's posted work show the dialog before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!dialog.findViewById(R.id.tvNext).isEnabled());
        dialog.findViewById(R.id.tvNext).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // Still two records, so the refused name sent nothing.
        assertEquals(2, floorsOfTheSite().size());

        // a new name is stored in the stand-in and the new floor's map is opened
        ((EditText) dialog.findViewById(R.id.etName)).setText("Roof");
        dialog.findViewById(R.id.tvNext).performClick();
        // Three records means the add request reached the store, not just the list.
        waitUntil("the floor added", () -> floorsOfTheSite().size() == 3);
        assertTrue(floorsOfTheSite().stream().anyMatch(f -> "Roof".equals(f.get("name").getAsString())));
        waitUntil("the new floor's map opened", () -> {
            // peek does not consume, so each poll sees the same pending intent.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MapActivity.class.getName().equals(next.getComponent().getClassName());
        });
        waitUntil("the list reloaded", () -> rows(screen) == 3);
    }

    @Test
    public void aFloorNameAlreadyListedIsRefused() {
        putLocation("floor-1", "site-1", "floor", "Ground", null);
        putLocation("floor-2", "site-1", "floor", "First", null);
        // Here a null floor id reaches the list screen as the EXTRA_MAP_FLOOR_ID extra.
        FloorListActivity screen = Robolectric.buildActivity(FloorListActivity.class, open("/armap/floor_list", null)).setup().get();
        waitUntil("the two floors listed", () -> rows(screen) == 2);
        // Lays the window out first so the touched views have real bounds.
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        com.ui.uid.manager.Screens.touch(screen.findViewById(com.ui.bridgeimpl.R.id.ivAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        com.ui.uid.manager.Screens.layOut(dialog.getWindow().getDecorView());
        ((EditText) dialog.findViewById(R.id.etName)).setText("Ground");
        com.ui.uid.manager.Screens.touch(dialog.findViewById(R.id.tvNext));
        assertTrue("the dialog stays open", dialog.isShowing());
        // The refusal is shown as a toast whose text must be this string resource.
        assertEquals(screen.getString(ArmapStringResources.armap_space_name_input_same_name_floor), ShadowToast.getTextOfLatestToast());
        assertEquals(2, floorsOfTheSite().size());
    }

    @Test
    public void loadingMoreWhileTheListReloadsSkipsNoFloor() throws InterruptedException {
        // Forty floors, "Floor 10" to "Floor 49".
        for (int i = 10; i < 50; i++) putLocation("floor-" + i, "site-1", "floor", "Floor " + i, null);
        FloorListActivity screen = Robolectric.buildActivity(FloorListActivity.class, open("/armap/floor_list", null)).setup().get();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = screen.findViewById(com.ui.bridgeimpl.R.id.refreshLayout);
        // The first answer binds 30 rows, so 10 remain for load more.
        waitUntil("the first page", () -> rows(screen) == 30);
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        com.ui.uid.manager.Screens.tap(screen.getWindow().getDecorView(), "Floor 10");
        // Tapping a floor opens its map; that intent is taken here so the result below can be
        // returned against it.
        Intent map = shadowOf(screen).getNextStartedActivity();
        // back from the floor's map the list reloads; the stand-in holds the answer while the user pulls up for more
        synchronized (standIn.server().store()) {
            shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent());
            // Two floor_list requests means the first page and the reload; the reload's answer is
            // held while this block keeps the store locked.
            waitUntil("the reload asked", () -> standIn.server().requestLog().stream().filter(r -> r.contains("building/floor_list")).count() == 2);
            // The pull up must still be accepted while the reload is pending.
            assertTrue(refresh.autoLoadMore());
            // Gives the load-more request time to queue behind the locked store before it is
            // released.
            Thread.sleep(300);
        }
        // once the reload has answered, load more is offered again and brings the second page, each floor once
        waitUntil("load more offered again", refresh::autoLoadMore);
        // Exactly 40 means the pages joined as 30 plus 10, with no floor repeated or skipped.
        waitUntil("all 40 floors", () -> rows(screen) == 40);
    }

    @Test
    public void mapShowsTheFloorsRoomsOrTheEmptyStateAndRefusesAMissingFloor() {
        putLocation("floor-2", "site-1", "floor", "First", ONE_ROOM);
        putLocation("floor-3", "site-1", "floor", "Second", null);

        MapActivity withRooms = Robolectric.buildActivity(MapActivity.class, open("/armap/map", "floor-2")).setup().get();
        // The content group shows only once floor-2's layout has been loaded and bound.
        waitUntil("the floor's map shown", () -> withRooms.findViewById(R.id.groupContent).getVisibility() == View.VISIBLE);
        MultipleStatusView status = withRooms.findViewById(R.id.statusView);
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        // a finger pans the map and rests there: a redraw leaves the map where the finger put it
        MapDisplayView map = withRooms.findViewById(R.id.mapDisPlayView);
        // The map needs real bounds before touch coordinates mean anything.
        layOut(withRooms.getWindow().getDecorView());
        touch(map, MotionEvent.ACTION_DOWN, 10, 10);
        // The finger moves by 100 across and 50 down from where it landed.
        touch(map, MotionEvent.ACTION_MOVE, 110, 60);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        map.draw(frame);
        // The array holds the x offset, y offset and scale, in the order tapAt uses; a second draw
        // must not change it.
        float[] panned = map.getCanvasOperation();
        map.draw(frame);
        org.junit.Assert.assertArrayEquals(panned, map.getCanvasOperation(), 0.01f);

        // floor-3 has no layout, so the empty group is shown.
        MapActivity empty = Robolectric.buildActivity(MapActivity.class, open("/armap/map", "floor-3")).setup().get();
        waitUntil("the empty map shown", () -> empty.findViewById(R.id.groupEmpty).getVisibility() == View.VISIBLE);

        MapActivity noFloor = Robolectric.buildActivity(MapActivity.class, open("/armap/map", null)).setup().get();
        // A single idle is enough, since no backend answer is awaited here.
        ShadowLooper.idleMainLooper();
        assertEquals(MultipleStatusView.STATUS_ERROR, ((MultipleStatusView) noFloor.findViewById(R.id.statusView)).getViewStatus());

        // a floor the stand-in does not hold: the failed call shows the load error
        MapActivity unknown = Robolectric.buildActivity(MapActivity.class, open("/armap/map", "floor-gone")).setup().get();
        MultipleStatusView unknownStatus = unknown.findViewById(R.id.statusView);
        // floor-gone is in no store record, so the backend call fails.
        waitUntil("the load error shown", () -> unknownStatus.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    /**
     * Measures and lays the root out at exactly 1080 by 1920 from the origin and draws it once, so
     * children get the bounds that coordinate touches rely on; the idle runs work posted by
     * layout.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float x, float y) {
        // A one-pointer event in the view's own coordinates; it is recycled after dispatch because
        // obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void mapEditorListsTheSupportedDeviceTypesAndPlacesOne() {
        putLocation("floor-2", "site-1", "floor", "First", ONE_ROOM);
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, open("/armap/map", "floor-2")).setup().get();
        waitUntil("the floor's map shown", () -> screen.findViewById(R.id.groupContent).getVisibility() == View.VISIBLE);
        View decor = screen.getWindow().getDecorView();
        layOut(decor);
        // a tap where the room is drawn selects it; entered, it offers to add devices
        MapDisplayView map = screen.findViewById(R.id.mapDisPlayView);
        // The room's bounds are in map coordinates.
        android.graphics.Rect room = map.getMapDataHandler().getMapModel().getMap_data().getRooms().get(0).getRegion().getBounds();
        float[] shift = map.getCanvasOperation();
        // Map coordinates become view coordinates as value times scale plus offset: with an
        // operation of {100, 50, 2}, a centre at (200, 150) lands at (500, 350).
        float x = room.exactCenterX() * shift[2] + shift[0], y = room.exactCenterY() * shift[2] + shift[1];
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        // Down and up at the same point make a tap, not a pan.
        touch(map, MotionEvent.ACTION_UP, x, y);
        layOut(decor);
        screen.findViewById(R.id.tvEnterRoom).performClick();
        layOut(decor);
        screen.findViewById(R.id.tvAddDevice).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is found by the tag "add device"; its dialog's window is laid out like the
        // screen so its rows have bounds.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add device");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        layOut(sheetView);

        // the supported types are listed (the hub is not one that is placed); one is dragged into the room and saved
        assertEquals(null, withText(sheetView, "Door Hub"));
        assertNotNull(withText(sheetView, "Door Reader Lite"));
        ((View) withText(sheetView, "Door Reader Pro").getParent()).performLongClick();
        touch(sheetView, MotionEvent.ACTION_MOVE, x, y);
        touch(sheetView, MotionEvent.ACTION_UP, x, y);
        screen.findViewById(R.id.tvSave).performClick();
        // floorLayout gives "" until floor-2 has a layout, and the check stays false until the
        // saved layout has a non-empty device list.
        waitUntil("the map saved", () -> floorLayout().contains("devices\":[{"));
        JsonObject placed = JsonParser.parseString(floorLayout()).getAsJsonObject().getAsJsonArray("rooms").get(0)
                .getAsJsonObject().getAsJsonArray("devices").get(0).getAsJsonObject();
        // The device is saved under its type code, with its display name as the name.
        assertEquals("UDA", placed.get("device_type").getAsString());
        assertEquals("Door Reader Pro", placed.get("name").getAsString());
    }

    @Test
    public void deletingACornerKeepsTheDoorWhereItWasOnTheJoinedWall() {
        // c4 splits the top wall 1 m from c3 and 3 m from c5; the door half way along c3-c4 is 0.5 m of 4 along c3-c5
        putLocation("floor-2", "site-1", "floor", "First", "{\"rooms\":[{\"room_id\":\"r1\",\"name\":\"Lobby\",\"devices\":[],"
                + "\"doors\":[{\"id\":\"d1\",\"lay_wall_start_id\":\"c3\",\"lay_wall_end_id\":\"c4\",\"point_ratio\":0.5,\"width\":0.4}],"
                + "\"dimensions\":{\"corners\":[{\"id\":\"c1\",\"coordinate\":[0,0]},{\"id\":\"c2\",\"coordinate\":[4,0]},"
                + "{\"id\":\"c3\",\"coordinate\":[4,3]},{\"id\":\"c4\",\"coordinate\":[3,3]},{\"id\":\"c5\",\"coordinate\":[0,3]}]}}],\"room_pairs\":[]}");
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, open("/armap/map", "floor-2")).setup().get();
        waitUntil("the floor's map shown", () -> screen.findViewById(R.id.groupContent).getVisibility() == View.VISIBLE);
        View decor = screen.getWindow().getDecorView();
        layOut(decor);
        MapDisplayView map = screen.findViewById(R.id.mapDisPlayView);
        com.ui.armap.bean.ar.Room room = map.getMapDataHandler().getMapModel().getMap_data().getRooms().get(0);
        // Tapping the room's centre selects it; entering it makes its corners tappable.
        tapAt(map, room.getRegion().getBounds());
        layOut(decor);
        com.ui.uid.manager.Screens.touch(screen.findViewById(R.id.tvEnterRoom));
        layOut(decor);
        // Corners keep their stored order, so index 3 is c4.
        tapAt(map, room.getDimensions().getCorners().get(3).getRegion().getBounds());
        layOut(decor);
        com.ui.uid.manager.Screens.touch(screen.findViewById(R.id.tvDeleteCorner));
        layOut(decor);
        com.ui.uid.manager.Screens.touch(screen.findViewById(R.id.tvSave));
        // Polls until the saved layout no longer mentions c4.
        waitUntil("the map saved", () -> !floorLayout().contains("c4"));
        JsonObject door = JsonParser.parseString(floorLayout()).getAsJsonObject().getAsJsonArray("rooms").get(0)
                .getAsJsonObject().getAsJsonArray("doors").get(0).getAsJsonObject();
        assertEquals("c5", door.get("lay_wall_end_id").getAsString());
        // The door's offset from c3 stays 0.5 m while the wall it lies on is now 4 m long.
        assertEquals(0.125, door.get("point_ratio").getAsDouble(), 1e-6);
    }

    /**
     * Converts the rectangle's centre with the map's offset and scale, then presses and lifts at
     * that one point.
     */
    private static void tapAt(MapDisplayView map, android.graphics.Rect where) {
        float[] shift = map.getCanvasOperation();
        float x = where.exactCenterX() * shift[2] + shift[0], y = where.exactCenterY() * shift[2] + shift[1];
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
    }

    private static View withText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first match only; callers use labels that occur once.
        return found.isEmpty() ? null : found.get(0);
    }

    private String floorLayout() {
        // Always reads floor-2, and assumes the store holds that record.
        JsonObject floor = standIn.server().store().find("locations", "floor-2");
        // An empty string while there is no layout lets the contains checks simply stay false.
        return floor.has("layout") ? floor.get("layout").toString() : "";
    }

    @Test
    public void measureOpensThroughTheRouterAndClosesWhereTheArEngineCannotRun() {
        Intent started = open("/armap/measure", null);
        assertEquals(MeasureActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric gives no OpenGL ES 3.0, so the screen shows this toast and finishes during
        // setup.
        MeasureActivity screen = Robolectric.buildActivity(MeasureActivity.class, started).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("Sceneform requires OpenGL ES 3.0 or later", ShadowToast.getTextOfLatestToast());
    }
}
