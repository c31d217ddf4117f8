/*
 * Signs in through the app's network stack, seeds the backend store, opens identification screens
 * by route path and checks what they show and what they change in the store: card lists, worker
 * management, card binding and transfer, face registration, credentials and screen titles. The
 * class also holds the helpers the other identification tests import: signIn logs in and hands the
 * result to the session manager, waitUntil pumps the main looper until a condition holds, and
 * shows searches visible text views. open navigates from the application and builds the activity
 * the router started, keeping its controller so later NFC intents reach that activity.
 */
package com.privovio.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.airbnb.mvrx.StateContainerKt;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.user.WorkerData;
import com.privovio.identification.ui.credentials.CredentialsActivity;
import com.privovio.identification.ui.credentials.CredentialsState;
import com.privovio.identification.ui.credentials.CredentialsViewModel;
import com.privovio.identification.ui.facemanage.FaceManageActivity;
import com.privovio.identification.ui.facemanage.FaceIdSearchActivity;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageViewModel;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageViewState;
import com.privovio.identification.ui.faceregister.FaceRegisterActivity;
import com.privovio.identification.ui.nfc.AddNfcSuccessActivity;
import com.privovio.identification.ui.nfc.NfcActivity;
import com.privovio.identification.ui.nfcmanager.NfcManageActivity;
import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivity;
import com.privovio.identification.ui.nfcmanager.choose.NfcChooseUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * The identification part's screens, each opened by its path through the router from the
 * program's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdentificationScreensTest {

    /**
     * These must match the pair the rule is built with below, or signIn is refused.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /** The controller of the last activity opened. */
    private ActivityController<? extends Activity> controller;

    /** The sign-in call as the stand-in serves it. */
    public interface SignInCalls {
        /**
         * Declared here so signIn can call the login endpoint through the app's Retrofit manager
         * and get the same JsonResult the app's login gets.
         */
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    @Test
    public void cardListShowsTheCardsTheStandInHolds() {
        signIn();
        putCard("c-1", "a1b2c3d4e5f6", "Lobby", null);
        // The token 77 is shorter than eight characters, so the list shows this card's note, in
        // upper case, as SPARE.
        putCard("c-2", "77", "Spare", null);

        NfcCardActivity activity = open("/nfc/cards", null, NfcCardActivity.class);

        // a token of 8 or more characters shows its first 8; a shorter one shows the note
        waitUntil("the cards", () -> shows(activity.getWindow().getDecorView(), "A1B2C3D4")
                && shows(activity.getWindow().getDecorView(), "SPARE"));
    }

    @Test
    public void manageShowsTheWorkersTheirCardsAndTheCounts() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");
        putCard("c-1", "a1b2c3d4e5f6", "Lobby", "w-1");

        NfcManageActivity activity = open("/nfc/manage", null, NfcManageActivity.class);

        // two workers (Ann signed in, Grace), one of them without a card
        waitUntil("the workers", () -> shows(activity.getWindow().getDecorView(), "All (2)")
                && shows(activity.getWindow().getDecorView(), "No Card (1)")
                && shows(activity.getWindow().getDecorView(), "Grace Hopper")
                && shows(activity.getWindow().getDecorView(), "Card A1B2C3D4"));
    }

    @Test
    public void chooseUserOffersOnlyTheWorkersWithoutACard() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");
        putCard("c-1", "a1b2c3d4e5f6", "Lobby", "w-1");

        // Only workers with no bound card are offered: the signed-in account has none, and w-1
        // holds c-1.
        NfcChooseUserActivity activity = open("/nfc/choose", null, NfcChooseUserActivity.class);

        // The signed-in worker is found by the email text it shows.
        waitUntil("the workers", () -> shows(activity.getWindow().getDecorView(), EMAIL));
        // Checked after the list has loaded, so w-1 is known to be absent and not merely still
        // loading.
        assertFalse(shows(activity.getWindow().getDecorView(), "Grace Hopper"));
    }

    @Test
    public void aCardHeldToThePhoneIsBoundToTheWorker() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_WORKER_ID", "w-1");
        extras.putString("EXTRA_WORKER_FIRST_NAME", "Grace");
        extras.putString("EXTRA_WORKER_LAST_NAME", "Hopper");
        NfcActivity activity = open("/nfc", extras, NfcActivity.class);

        // Delivers the read card to the running NfcActivity through its controller, as
        // onNewIntent.
        controller.newIntent(cardRead());
        waitUntil("the card's id", () -> shows(activity.getWindow().getDecorView(), "04A12B3C"));

        // Saving binds the card; the success screen starting marks the backend's acceptance.
        activity.findViewById(ViewIds.btSave).performClick();

        waitForStarted(AddNfcSuccessActivity.class);
        // The store held no cards before, so the first entry is the newly bound one.
        JsonObject card = backend.server().store().all("nfc_cards").get(0);
        assertEquals("04A12B3C", card.get("token").getAsString());
        assertEquals("w-1", card.get("worker_id").getAsString());
    }

    @Test
    public void aCardAnotherWorkerHoldsMovesOnlyWhenTheTransferIsConfirmed() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");
        putWorker("w-2", "Alan", "Turing");
        // The stored token equals the id cardRead produces, so the read matches c-1, which w-1
        // already holds.
        putCard("c-1", "04A12B3C", "Lobby", "w-1");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_WORKER_ID", "w-2");
        extras.putString("EXTRA_WORKER_FIRST_NAME", "Alan");
        extras.putString("EXTRA_WORKER_LAST_NAME", "Turing");
        NfcActivity activity = open("/nfc", extras, NfcActivity.class);
        controller.newIntent(cardRead());
        waitUntil("the card's id", () -> shows(activity.getWindow().getDecorView(), "04A12B3C"));

        activity.findViewById(ViewIds.btSave).performClick();

        // the stand-in answers E_U_ACCESS_NFC_HAS_BOUND: the screen asks first, the card stays Grace's
        waitUntil("the transfer question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Checked as soon as the question appears, before any answer, so the card must still be
        // w-1's.
        assertEquals("w-1", card("c-1").get("worker_id").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil("the card moved", () -> "w-2".equals(card("c-1").get("worker_id").getAsString()));
    }

    /**
     * Reads the stored card fresh on each call, so a poll sees the store's updates.
     */
    private JsonObject card(String id) {
        return backend.server().store().get("nfc_cards", id);
    }

    @Test
    public void aFaceTakenWithTheCameraIsRegisteredForTheWorker() {
        signIn();
        putWorker("w-1", "Grace", "Hopper");

        takeFace("w-1");

        // No faces were stored before, so the first entry is the one takeFace registered.
        JsonObject face = backend.server().store().all("faces").get(0);
        assertEquals("w-1", face.get("user_id").getAsString());
    }

    @Test
    public void credentialsListTheCardAndFaceGivenThroughNfcAndFace() {
        signIn();
        // The signed-in worker's id as the session manager holds it after signIn.
        String me = App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().getWorkerId2();
        Bundle extras = new Bundle();
        extras.putString("EXTRA_WORKER_ID", me);
        // Only the worker id is passed; no names are given for this worker.
        NfcActivity nfc = open("/nfc", extras, NfcActivity.class);
        controller.newIntent(cardRead());
        waitUntil("the card's id", () -> shows(nfc.getWindow().getDecorView(), "04A12B3C"));
        nfc.findViewById(ViewIds.btSave).performClick();
        // Consumes the success screen's start, so takeFace's own wait finds the face screen next.
        waitForStarted(AddNfcSuccessActivity.class);
        takeFace(me);

        CredentialsActivity activity = open("/ident/credentials", null, CredentialsActivity.class);

        waitUntil("the card", () -> shows(activity.getWindow().getDecorView(), "Card 04A12B3C"));
        // the screen draws the card; the face is the other credential it was handed
        CredentialsViewModel model = new ViewModelProvider(activity)
                .get(CredentialsViewModel.class.getName(), CredentialsViewModel.class);
        List<WorkerData> held = StateContainerKt.withState(model, CredentialsState::getData);
        // Exactly one credential entry must be of type user_face with value 1, the face registered
        // above.
        assertEquals(1, held.stream().filter(d -> "user_face".equals(d.getType()) && d.getValue() == 1).count());
    }

    @Test
    public void faceManageListsTheWorkersOfTheCheckedSite() {
        signIn();
        // the site chooser (part location) leaves a site checked; the whole workspace here
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("TYPE_WORKSPACE", null, null, 0);
        putWorker("w-1", "Grace", "Hopper");

        FaceManageActivity activity = open("/face/manage", null, FaceManageActivity.class);

        waitUntil("the workers", () -> shows(activity.getWindow().getDecorView(), "Grace Hopper"));
    }

    @Test
    public void faceSearchPulledDownBeforeAnyKeyStaysOpen() {
        signIn();
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("TYPE_WORKSPACE", null, null, 0);
        FaceManageActivity manage = open("/face/manage", null, FaceManageActivity.class);
        // The search menu item on the manage screen must start FaceIdSearchActivity.
        shadowOf(manage).clickMenuItem(R.id.item_search);
        FaceIdSearchActivity search = Robolectric.buildActivity(FaceIdSearchActivity.class, waitForStarted(FaceIdSearchActivity.class)).setup().get();
        // The search screen's state lives in the model of its first fragment.
        FaceManageViewModel model = new ViewModelProvider(search.getSupportFragmentManager().getFragments().get(0))
                .get(FaceManageViewModel.class.getName(), FaceManageViewModel.class);
        // showLoading turning true marks the list as set up, before the refresh is pulled.
        waitUntil("the search list set up", () -> StateContainerKt.withState(model, FaceManageViewState::getShowLoading));

        ((SmartRefreshLayout) search.findViewById(ViewIds.refreshLayout)).autoRefresh();
        // Runs what the refresh posted to the main looper before the finish check.
        ShadowLooper.idleMainLooper();
        assertFalse(search.isFinishing());
    }

    @Test
    public void theCardCredentialAndFaceScreensShowTheirOwnTitles() {
        signIn();
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("TYPE_WORKSPACE", null, null, 0);
        putWorker("w-1", "Grace", "Hopper");
        Bundle grace = new Bundle();
        grace.putString("EXTRA_WORKER_ID", "w-1");
        // Each open consumes its own start, so the screens are checked one by one in this order
        // and stay alive.
        hasTitle(open("/nfc", grace, NfcActivity.class), "Register Card");
        hasTitle(open("/nfc/cards", null, NfcCardActivity.class), "NFC Cards");
        hasTitle(open("/nfc/manage", null, NfcManageActivity.class), "NFC Cards");
        hasTitle(open("/ident/credentials", null, CredentialsActivity.class), "Credentials");
        hasTitle(open("/face/manage", null, FaceManageActivity.class), "Face ID");
        // Opened without a picture address; only the toolbar title is checked.
        hasTitle(open("/staff/face_id/view", null, com.privovio.identification.ui.facemanage.FaceIdViewActivity.class), "Face ID");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The /face route is opened from a built activity once the camera is granted, as in
        // takeFace.
        Router.build("/face").withExtras(grace).navigate(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        hasTitle(Robolectric.buildActivity(FaceRegisterActivity.class, waitForStarted(FaceRegisterActivity.class)).setup().get(), "Register Face");
    }

    /**
     * Lays out the screen first so text views have their size, then fails, naming title and
     * screen, when Screens.shown returns null for the toolbar and title.
     */
    private static void hasTitle(Activity screen, String title) {
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        assertNotNull(title + " on " + screen, com.ui.uid.manager.Screens.shown(screen.findViewById(com.ui.uid.manager.R.id.toolbar), title));
    }

    /** Android's foreground dispatch hands a card the phone read to the activity as a new intent. */
    private static Intent cardRead() {
        // The id bytes 04, A1, 2B, 3C show as 04A12B3C on the screens; the tag has one technology
        // entry with an empty extras bundle.
        Tag tag = Tag.createMockTag(new byte[] {0x04, (byte) 0xA1, 0x2B, 0x3C}, new int[] {1},
                new Bundle[] {new Bundle()}, 0L);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** Registers a face taken with the camera through /face for the worker. */
    private void takeFace(String workerId) {
        // The route asks for the camera, so the permission must be granted before navigating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bundle extras = new Bundle();
        extras.putString("EXTRA_WORKER_ID", workerId);
        // the route's interceptor asks for the camera from the screen that opens it
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("/face").withExtras(extras).navigate(from);
        FaceRegisterActivity activity = Robolectric.buildActivity(FaceRegisterActivity.class,
                waitForStarted(FaceRegisterActivity.class)).setup().get();

        activity.findViewById(ViewIds.flShutter).performClick();
        waitUntil("the picture", () -> shows(activity.getWindow().getDecorView(), "Retake"));
        activity.findViewById(ViewIds.btSave).performClick();
        // The screen finishes once the backend has stored the face, so finishing marks the save.
        waitUntil("the face saved", activity::isFinishing);
    }

    private void putWorker(String id, String first, String last) {
        JsonObject w = new JsonObject();
        w.addProperty("worker_id", id);
        w.addProperty("first_name", first);
        w.addProperty("last_name", last);
        w.addProperty("name", first + " " + last);
        backend.server().store().put("workers", w);
    }

    /**
     * A null holder leaves worker_id out, so the card is stored unassigned; otherwise it is stored
     * as bound to holder.
     */
    private void putCard(String id, String token, String note, String holder) {
        JsonObject c = new JsonObject();
        if (holder != null) {
            c.addProperty("worker_id", holder);
        }
        c.addProperty("nfc_id", id);
        c.addProperty("token", token);
        c.addProperty("note", note);
        c.addProperty("type", "ua_card");
        backend.server().store().put("nfc_cards", c);
    }

    /**
     * Static so the other identification tests can import it; blockingFirst holds the test thread
     * until the login answer arrives.
     */
    static void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        // A refused login stops the test here, reporting the backend's code and message.
        if (!result.isSuccess()) {
            throw new AssertionError("sign-in refused: " + result.code + " " + result.msg);
        }
        // Gives the user info to the session manager, from which the screens and getWorkerId2 take
        // the signed-in worker.
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
    }

    /** Routes path (with extras) from the application and builds the activity the router started. */
    private <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        // FLAG_ACTIVITY_NEW_TASK is needed because navigation starts from the application context;
        // null extras send the request bare.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(RuntimeEnvironment.getApplication());
        // The controller is kept so a later newIntent reaches this activity.
        ActivityController<T> c = Robolectric.buildActivity(type, waitForStarted(type)).setup();
        controller = c;
        return c.get();
    }

    /** The next activity started anywhere, which must be of the given type. */
    private static Intent waitForStarted(Class<? extends Activity> type) {
        // The one-element array lets the lambda store the polled intent; each call consumes the
        // next recorded start and fails unless its component names type.
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Runs the main looper until condition holds; the stand-in answers on other threads. The
     * looper's clock moves on as the test waits, so work a screen delays (a reload after a change)
     * runs.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, 20 seconds from the first check.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Moves the looper's clock on by 10 ms and runs what became due.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The deadline is checked only after a failed check and an idle.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeping gives the threads that carry backend answers time to post their
                // results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees the
                // interruption.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // Runs any tasks already due once the condition holds, so the next assertions see the
        // screen settled.
        ShadowLooper.idleMainLooper();
    }

    /** Whether a visible TextView under v shows text. */
    static boolean shows(View v, String text) {
        // A view that is not visible hides its whole subtree, so none of its children count as
        // shown.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Text must match exactly, case included: A1B2C3D4 does not match a1b2c3d4.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // Searches children depth-first and stops at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
