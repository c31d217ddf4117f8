package com.privovio.visitor;

import static com.privovio.visitor.VisitorTestSupport.ACCOUNTS;
import static com.privovio.visitor.VisitorTestSupport.WORKSPACE;
import static com.privovio.visitor.VisitorTestSupport.now;
import static com.privovio.visitor.VisitorTestSupport.open;
import static com.privovio.visitor.VisitorTestSupport.putRecord;
import static com.privovio.visitor.VisitorTestSupport.putVisitor;
import static com.privovio.visitor.VisitorTestSupport.shows;
import static com.privovio.visitor.VisitorTestSupport.signIn;
import static com.privovio.visitor.VisitorTestSupport.waitUntil;

import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.privovio.visitor.ui.credential.nfc.ChooseNfcActivity;

import com.privovio.visitor.ui.record.list.RecordListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.args.IdArgs;
import stubs.backend.StandInRule;

/**
 * The visitor part's screens, each opened by its path through the router from the program's
 * start, against the backend stand-in: what they show comes from the stand-in's store, and what
 * they change goes back there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VisitorScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void recordListShowsTheVisitorsEntriesAndExits() {
        // The visitor's window runs from now to an hour later (3600 seconds); the records below
        // refer to this visitor by the id v-1.
        putVisitor(backend.server(), "v-1", "Grace", "Hopper", now(), now() + 3600, "w-0");
        // An entry ten minutes ago (out false) and, on the next line, an exit a minute ago; times
        // are in seconds, the unit now() returns.
        putRecord(backend.server(), "v-1", "Main Door", false, now() - 600);
        putRecord(backend.server(), "v-1", "Back Door", true, now() - 60);
        // an afternoon entry shows its time on the 24-hour clock
        java.util.Calendar at = java.util.Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; hour 15 and minute 5 are what the
        // screen must render as 15:05, while seconds keep their current value, which the
        // minute-level text does not show.
        at.set(2026, 0, 5, 15, 5);
        // Dividing by 1000 turns the millisecond instant into seconds, the unit putRecord stores
        // under both time and time_stamp.
        putRecord(backend.server(), "v-1", "Side Door", false, at.getTimeInMillis() / 1000);

        Bundle extras = new Bundle();
        // The record screen takes its visitor id from the mvrx:arg extra as an IdArgs; recordOf
        // builds the same bundle.
        extras.putParcelable("mvrx:arg", new IdArgs("v-1"));
        RecordListActivity activity = open("/visitor/record", extras, RecordListActivity.class);

        // All three texts must show at once, so the wait goes on until the list has rendered every
        // one of them, or fails after the helper's timeout.
        waitUntil("the records", () -> shows(activity, "Main Door") && shows(activity, "Back Door") && shows(activity, "15:05"));
    }

    @Test
    public void recordListSaysSoWhenThereAreNoRecordsOrTheCallFails() {
        putVisitor(backend.server(), "v-1", "Ada", "Lovelace", now(), now() + 3600, "w-0");
        // With a visitor but no records, the list must fall back to its empty page.
        RecordListActivity empty = open("/visitor/record", recordOf("v-1"), RecordListActivity.class);
        waitUntil("the empty page", () -> shows(empty, "No data"));

        // Stopping the server makes the next load fail, so the second screen must show the error
        // page with Retry; the order matters because the empty case needs the server running.
        backend.server().stop();
        RecordListActivity failed = open("/visitor/record", recordOf("v-1"), RecordListActivity.class);
        waitUntil("the error page", () -> shows(failed, "Something went wrong") && shows(failed, "Retry"));
    }

    /**
     * Wraps the visitor id as the screen's mvrx:arg extra.
     */
    private static Bundle recordOf(String visitorId) {
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new IdArgs(visitorId));
        return extras;
    }

    @Test
    public void chooseNfcOffersTheCardsThatNobodyHolds() {
        // c-1 has a worker_id holder and c-2 has none, so only the unheld card should be offered.
        putCard("c-1", "Lobby", "w-0");
        putCard("c-2", "Spare", null);

        // Null extras make the open helper skip withExtras.
        ChooseNfcActivity activity = open("/visitor/choose_nfc", null, ChooseNfcActivity.class);

        // a row shows the card's note in capitals
        waitUntil("the free card", () -> shows(activity, "SPARE"));
        // Checked only after SPARE appears, so the list has loaded before the held card's absence
        // is asserted.
        assertFalse(shows(activity, "LOBBY"));
        // a touched card stays checked
        layOut(activity.getWindow().getDecorView());
        // The layout before the touch gives the views positions so the touch lands on the SPARE
        // row; the layout after it applies the new state before the checkbox is read.
        touch(shown(activity.getWindow().getDecorView(), "SPARE"));
        layOut(activity.getWindow().getDecorView());
        assertTrue(((android.widget.CheckBox) activity.findViewById(ViewIds.cbCheck)).isChecked());
    }

    /**
     * Stores a card under nfc_cards; the token is the id with four zeros appended, so c-2 becomes
     * c-20000, and a null holder leaves worker_id out entirely rather than storing a JSON null.
     */
    private void putCard(String id, String note, String holder) {
        JsonObject c = new JsonObject();
        c.addProperty("nfc_id", id);
        c.addProperty("token", id + "0000");
        c.addProperty("note", note);
        if (holder != null) {
            c.addProperty("worker_id", holder);
        }
        backend.server().store().put("nfc_cards", c);
    }
}
