/*
 * Opens more identification screens by route path and checks what they show or what they change in
 * the backend store. Each screen test signs in with the shared helper, seeds workers, cards or
 * faces through the put helpers, then calls open. open navigates from the application, takes the
 * intent the router started and builds that activity through Robolectric. Assertions poll the view
 * tree with waitUntil and shows, which come from IdentificationScreensTest, because backend
 * answers arrive on other threads.
 */
package com.privovio.identification;

import static com.privovio.identification.IdentificationScreensTest.shows;
import static com.privovio.identification.IdentificationScreensTest.signIn;
import static com.privovio.identification.IdentificationScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.data.models.nfc.SimpleUser;
import com.privovio.identification.ui.facemanage.FaceIdViewActivity;
import com.privovio.identification.ui.facemanage.FaceRecord.FaceItemModel;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordActivity;
import com.privovio.identification.ui.facemanage.FaceRecord.UserFaceViewArg;
import com.privovio.identification.ui.nfc.AddCardByHistoryActivity;
import com.privovio.identification.ui.nfc.AddNfcSuccessActivity;
import com.privovio.identification.ui.nfcmanager.NfcSearchActivity;
import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.args.NfcCardArgs;
import app.core.router.RouteRequest;
import app.core.router.Router;
import stubs.backend.StandInRule;

/** More identification screens, opened by path through the router against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdentificationMoreScreensTest {

    /**
     * The rule is built from a colon-joined credential pair and a second domain that match the
     * values signIn logs in with, so changing one side alone makes every test fail at sign-in.
     */
    @Rule
    public final StandInRule backend = new StandInRule("ann@example.com:Right-pass-1", "acme");

    @Test
    public void cardSearchShowsOnlyTheCardsMatchingTheKey() {
        signIn();
        putCard("c-1", "a1b2c3d4e5f6", "Lobby");
        putCard("c-2", "99887766aa", "Garage");
        Bundle extras = new Bundle();
        extras.putInt("search_type", 1);
        // search_type is passed as the screen reads it from its extras; the test depends only on
        // the key typed below.
        NfcSearchActivity activity = open("/nfc/search", extras, NfcSearchActivity.class);

        ((EditText) activity.findViewById(ViewIds.etSearch)).setText("a1b2");

        // The list shows a token's first eight characters in upper case, so the key a1b2 matches
        // c-1 (token a1b2c3d4e5f6, shown A1B2C3D4), and c-2 would show as 99887766.
        waitUntil("the matching card", () -> shows(activity.getWindow().getDecorView(), "A1B2C3D4"));
        // Checked only once the match appears, so this is the state after the filtered list is
        // drawn.
        assertFalse(shows(activity.getWindow().getDecorView(), "99887766"));
    }

    @Test
    public void registerSuccessShowsTheCardAndWorkerAndOffersAnother() {
        signIn();
        Bundle extras = new Bundle();
        // The result carries the card's note (Lobby) and its holder as a SimpleUser; the screen is
        // expected to build "Card Lobby" and the assignment sentence from these two.
        extras.putParcelable("EXTRA_DATA", new NfcTransferResult("04A12B3C", "Lobby", "ua_card", 1, false,
                new SimpleUser("Grace Hopper", "", "Grace", "Hopper", "w-1"), null, "c-1", null));
        extras.putBoolean("FROM_LOCAL", true);
        AddNfcSuccessActivity activity = open("/nfc/register/success", extras, AddNfcSuccessActivity.class);

        waitUntil("the result", () -> shows(activity.getWindow().getDecorView(), "Card Lobby")
                && shows(activity.getWindow().getDecorView(), "The card is assigned to Grace Hopper"));
        // The button must start the history screen and finish this one; both checks follow the
        // click.
        activity.findViewById(ViewIds.btAddAnother).performClick();

        // getNextStartedActivity consumes starts in order; open has already taken the success
        // screen's intent, so the next start must be the history screen.
        waitForStarted(AddCardByHistoryActivity.class);
        waitUntil("closed", activity::isFinishing);
    }

    @Test
    public void addByHistoryListsTheStandInsWorkers() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");

        // No extras are passed, so open skips withExtras.
        AddCardByHistoryActivity activity = open("/nfc/typein/add_nfc/history", null, AddCardByHistoryActivity.class);

        waitUntil("the workers", () -> shows(activity.getWindow().getDecorView(), "Grace Hopper"));
    }

    @Test
    public void faceRecordShowsTheWorkersFaces() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");
        putFace("f-1", "w-1");
        putFace("f-2", "w-1");
        // f-3 belongs to another worker, so a list count of exactly two shows the faces are
        // filtered by user_id.
        putFace("f-3", "w-9");
        Bundle extras = new Bundle();
        // The argument parcel goes under the key the screen reads its arguments from; the name in
        // it is what the header shows.
        extras.putParcelable("mvrx:arg", new UserFaceViewArg("w-1", "Grace Hopper"));

        UserFaceRecordActivity activity = open("/face/record", extras, UserFaceRecordActivity.class);

        RecyclerView list = activity.findViewById(ViewIds.faceList);
        // Both the row count and the visible tvToast view must hold in the same poll before the
        // name is checked.
        waitUntil("the faces", () -> list.getAdapter().getItemCount() == 2
                && activity.findViewById(ViewIds.tvToast).getVisibility() == View.VISIBLE);
        assertEquals(true, shows(activity.getWindow().getDecorView(), "Grace Hopper"));
    }

    @Test
    public void aFaceRowLoadsFromItsPictureAddress() {
        // Exercises the row model alone, without sign-in or an activity: the builder-style setters
        // feed the getters directly.
        FaceItemModel row = new FaceItemModel();
        row.url("https://faces.example.com/f-1.jpg").imgId("f-1");
        assertEquals("https://faces.example.com/f-1.jpg", row.getImageUrl());
        assertEquals("f-1", row.getImageName());
    }

    @Test
    public void faceViewShowsTheFacesPicture() {
        signIn();
        putFace("f-1", "w-1");
        Bundle extras = new Bundle();
        // Points the screen at the backend's picture endpoint for f-1, which was just stored.
        extras.putString("EXTRA_URL", backend.server().baseUrl() + "/_stub/faces/f-1");

        FaceIdViewActivity activity = open("/staff/face_id/view", extras, FaceIdViewActivity.class);

        // the stand-in draws the face 48 x 64; the screen fits it to the view
        ImageView face = activity.findViewById(ViewIds.faceIv);
        // Polls until the image view holds a BitmapDrawable, which is when the download has been
        // decoded and set.
        waitUntil("the picture", () -> face.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) face.getDrawable()).getBitmap();
        // The view scales the bitmap, so only its shape is compared: 48 / 64 = 0.75, within 0.01.
        assertEquals(48f / 64f, (float) picture.getWidth() / picture.getHeight(), 0.01f);
        assertEquals(MultipleStatusView.STATUS_CONTENT,
                ((MultipleStatusView) activity.findViewById(ViewIds.statusView)).getViewStatus());
    }

    @Test
    public void cardDetailShowsTheHolderAndUnassignFreesTheCard() {
        signIn();
        // the card's status is asked for the checked site (the location part's chooser sets it)
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("TYPE_WORKSPACE", null, null, 0);
        putWorker("w-1", "Grace", "Hopper");
        putCard("card-0001", "a1b2c3d4e5f6", "Lobby");
        // Marks the stored card as held by w-1, so the detail screen finds a holder and offers the
        // unassign option.
        backend.server().store().update("nfc_cards", "card-0001", worker("w-1"));
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new NfcCardArgs("Lobby", "a1b2c3d4e5f6", "card-0001", "ua_card"));

        NfcCardDetailActivity activity = open("/nfc/detail", extras, NfcCardDetailActivity.class);

        // "Unassign" is offered once the stand-in names the card's holder
        waitUntil("the holder", () -> shows(activity.getWindow().getDecorView(), "Unassign Card"));
        // find returns the first text view with that exact text; the label itself may carry no
        // listener.
        View option = find(activity.getWindow().getDecorView(), "Unassign Card");
        // Climbs from the label through its parents to the first view with a click listener, the
        // row that acts on the click.
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        option.performClick();

        // The store must lose worker_id first; the screen then reloads and shows the card as
        // unassigned.
        waitUntil("the card freed", () -> !backend.server().store().get("nfc_cards", "card-0001").has("worker_id"));
        waitUntil("the card shown unassigned", () -> shows(activity.getWindow().getDecorView(), "Assign Card")
                && !shows(activity.getWindow().getDecorView(), "Unassign Card"));
    }

    /**
     * Builds a JSON body holding only worker_id, handed to the store's update for one card.
     */
    private static JsonObject worker(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("worker_id", id);
        return o;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; unlike shows, it
     * ignores visibility, and it returns null when no view matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * name is first and last joined by one space, so first A and last B give A B, the text the
     * screens are expected to show.
     */
    private void putWorker(String id, String first, String last) {
        JsonObject w = new JsonObject();
        w.addProperty("worker_id", id);
        w.addProperty("first_name", first);
        w.addProperty("last_name", last);
        w.addProperty("name", first + " " + last);
        backend.server().store().put("workers", w);
    }

    /**
     * Cards put here have no worker_id, so they start unassigned; type is always ua_card.
     */
    private void putCard(String id, String token, String note) {
        JsonObject c = new JsonObject();
        c.addProperty("nfc_id", id);
        c.addProperty("token", token);
        c.addProperty("note", note);
        c.addProperty("type", "ua_card");
        backend.server().store().put("nfc_cards", c);
    }

    /**
     * Each face gets token t- plus its id, an empty url and a fixed register time.
     */
    private void putFace(String id, String worker) {
        JsonObject f = new JsonObject();
        f.addProperty("face_id", id);
        f.addProperty("user_id", worker);
        f.addProperty("token", "t-" + id);
        f.addProperty("url", "");
        f.addProperty("register_time", 1700000000L);
        backend.server().store().put("faces", f);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because navigation starts from the application context, not
     * an activity; with null extras the request is sent bare.
     */
    private static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(RuntimeEnvironment.getApplication());
        // Robolectric records the start rather than launching it, so the recorded intent is used
        // to build the activity and run it through setup.
        return Robolectric.buildActivity(type, waitForStarted(type)).setup().get();
    }

    /**
     * The one-element array lets the lambda store the intent it polled; each call consumes the
     * next recorded start and fails unless its component names type.
     */
    private static Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
