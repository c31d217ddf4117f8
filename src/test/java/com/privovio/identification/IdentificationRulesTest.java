/*
 * Checks how identification screens refuse bad input and answer a backend refusal: a face picture
 * the backend does not hold, an NFC tag with an empty id, and card or face saves for a worker
 * missing from the store. Tests sign in, then open screens through the router; open also keeps the
 * activity's controller so handIn can deliver an NFC intent to that same activity. The shared
 * waitUntil and shows helpers poll the UI, and the tests then check toasts, finish state and the
 * store.
 */
package com.privovio.identification;

import static com.privovio.identification.IdentificationScreensTest.shows;
import static com.privovio.identification.IdentificationScreensTest.signIn;
import static com.privovio.identification.IdentificationScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.privovio.identification.ui.facemanage.FaceIdViewActivity;
import com.privovio.identification.ui.faceregister.FaceRegisterActivity;
import com.privovio.identification.ui.nfc.NfcActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.router.RouteRequest;
import app.core.router.Router;
import stubs.backend.StandInRule;

/** Identification's own checks and its answers to a failed call, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdentificationRulesTest {

    @Rule
    public final StandInRule backend = new StandInRule("ann@example.com:Right-pass-1", "acme");

    /**
     * Set by open and read by handIn, so handIn only works after open has built an activity.
     */
    private ActivityController<? extends Activity> controller;

    @Test
    public void aFaceTheStandInNoLongerHoldsShowsTheNoNetworkState() {
        signIn();
        Bundle extras = new Bundle();
        // f-gone is never stored, so the backend has no picture at this address.
        extras.putString("EXTRA_URL", backend.server().baseUrl() + "/_stub/faces/f-gone");

        FaceIdViewActivity activity = open("/staff/face_id/view", extras, FaceIdViewActivity.class);

        MultipleStatusView status = activity.findViewById(ViewIds.statusView);
        // A failed load must put the status view into its no-network state and leave the image
        // view without a drawable.
        waitUntil("the failed load", () -> status.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK);
        assertNull(((ImageView) activity.findViewById(ViewIds.faceIv)).getDrawable());
    }

    @Test
    public void aTagWithoutAnIdIsRefusedAndSaveStaysOff() {
        signIn();
        putWorker("w-1");
        // worker here builds the screen's extras bundle, not a store record.
        NfcActivity activity = open("/nfc", worker("w-1"), NfcActivity.class);

        // A tag whose id has zero bytes.
        handIn(new byte[0]);

        // The toast is compared with the app's own string resource, so the check follows whatever
        // text that resource holds.
        waitUntil("the refusal", () -> activity.getString(StringResIds.uum_nfc_token_cannot_null)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(ViewIds.btSave).isEnabled());
    }

    @Test
    public void aCardForAWorkerTheStandInDoesNotHoldIsNotBound() {
        signIn();
        NfcActivity activity = open("/nfc", worker("w-gone"), NfcActivity.class);
        // The four id bytes show as two upper-case hex digits each: 04, A1, 2B, 3C give 04A12B3C.
        handIn(new byte[] {0x04, (byte) 0xA1, 0x2B, 0x3C});
        waitUntil("the card's id", () -> shows(activity.getWindow().getDecorView(), "04A12B3C"));

        activity.findViewById(ViewIds.btSave).performClick();

        // the stand-in answers "not found"; the screen shows its message and opens no success screen
        waitUntil("the stand-in's message", () -> "workers w-gone not found".equals(ShadowToast.getTextOfLatestToast()));
        // open already consumed the NfcActivity start, so any further recorded start would be a
        // success screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // No stored card may carry worker_id after the refusal; with no cards stored the loop
        // checks nothing.
        for (JsonObject card : backend.server().store().all("nfc_cards")) {
            assertFalse(card.has("worker_id"));
        }
    }

    @Test
    public void aFaceForAWorkerTheStandInDoesNotHoldShowsItsMessage() {
        signIn();
        // The /face route asks for the camera, so the permission is granted before navigating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Navigates from a built activity, so no new-task flag is needed here.
        Router.build("/face").withExtras(worker("w-gone")).navigate(from);
        FaceRegisterActivity activity = Robolectric.buildActivity(FaceRegisterActivity.class,
                waitForStarted()).setup().get();
        activity.findViewById(ViewIds.flShutter).performClick();
        // Retake appears once the shutter has produced a picture, and saving needs that picture.
        waitUntil("the picture", () -> shows(activity.getWindow().getDecorView(), "Retake"));

        activity.findViewById(ViewIds.btSave).performClick();

        waitUntil("the stand-in's message", () -> "workers w-gone not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The refused save must leave the faces collection empty.
        assertEquals(0, backend.server().store().all("faces").size());
    }

    /**
     * Builds a Tag with the given id and one technology entry, then hands it to the open activity
     * as a new intent, the way a read card reaches it.
     */
    private void handIn(byte[] id) {
        Tag tag = Tag.createMockTag(id, new int[] {1}, new Bundle[] {new Bundle()}, 0L);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
    }

    private static Bundle worker(String id) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_WORKER_ID", id);
        extras.putString("EXTRA_WORKER_FIRST_NAME", "Grace");
        extras.putString("EXTRA_WORKER_LAST_NAME", "Hopper");
        return extras;
    }

    private void putWorker(String id) {
        JsonObject w = new JsonObject();
        w.addProperty("worker_id", id);
        w.addProperty("first_name", "Grace");
        w.addProperty("last_name", "Hopper");
        w.addProperty("name", "Grace Hopper");
        backend.server().store().put("workers", w);
    }

    /**
     * Unlike the other test classes' open, this one always calls withExtras, so callers pass a
     * bundle; it checks the started class and keeps the controller for handIn.
     */
    private <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.withExtras(extras);
        request.navigate(RuntimeEnvironment.getApplication());
        Intent started = waitForStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, started).setup();
        controller = c;
        return c.get();
    }

    /**
     * Consumes the next recorded start without checking its class; open does that check.
     */
    private static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
