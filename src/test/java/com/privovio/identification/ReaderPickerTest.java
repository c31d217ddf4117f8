package com.privovio.identification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import app.core.router.Router;
import stubs.backend.StandInRule;

/**
 * The reader picker of the card list's add: the door devices of the checked site, as the stand-in's device
 * topology gives them, and a card session opened on the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReaderPickerTest {

    @Rule
    public final StandInRule backend = new StandInRule("ann@example.com:Right-pass-1", "acme");

    /**
     * JsonParser.parseString reads leniently, so the seeds can use single quotes and unquoted
     * names.
     */
    private void put(String collection, String json) {
        backend.server().store().put(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void addingCardsPicksAReaderOfTheCheckedSite() {
        IdentificationScreensTest.signIn();
        // The tree is linked through up_id: door-1 and door-2 sit on floor f1, which sits in
        // building b1.
        put("locations", "{id:'b1',level:'building',name:'HQ'}");
        put("locations", "{id:'f1',level:'floor',name:'1F',up_id:'b1'}");
        put("locations", "{id:'door-1',level:'door',name:'Main entrance',up_id:'f1'}");
        put("locations", "{id:'door-2',level:'door',name:'Side entrance',up_id:'f1'}");
        // The hub is a UAH at door-1 and is online; the reader is a UDA at door-2 that points to
        // the hub through uah_id, and both share controller ctl-1.
        put("devices", "{unique_id:'hub-1',name:'Hub',device_type:'UAH',controller_id:'ctl-1',location_id:'door-1',is_online:true}");
        put("devices", "{unique_id:'uda-1',name:'Side reader',device_type:'UDA',controller_id:'ctl-1',location_id:'door-2',uah_id:'hub-1'}");
        // Checking b1 makes HQ the site whose doors the picker lists.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("b1", "HQ", "Europe/Berlin", 0);
        Router.build("/nfc/cards").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda keep the intent, since lambdas may only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so the poll stores the first non-null
        // intent rather than calling it twice.
        IdentificationScreensTest.waitUntil("the card list", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        NfcCardActivity cards = Robolectric.buildActivity(NfcCardActivity.class, started[0]).setup().get();

        ((Toolbar) cards.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.item_add, 0);

        // the site's header and its door device, at its door and floor
        View[] picker = new View[1];
        IdentificationScreensTest.waitUntil("the readers", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null) return false;
            picker[0] = dialog.getWindow().getDecorView();
            // The dialog's window is not laid out on its own here. Measuring at exactly 1080 by
            // 1920 and laying it out creates views that only exist after layout, such as list
            // rows, before the text is searched.
            picker[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            picker[0].layout(0, 0, 1080, 1920);
            // The reader entry is expected as its door name then its floor name, here "Side
            // entrance, 1F".
            return IdentificationScreensTest.shows(picker[0], "HQ") && IdentificationScreensTest.shows(picker[0], "Side entrance, 1F");
        });
        picker[0].findViewById(ViewIds.btnSelect).performClick();

        IdentificationScreensTest.waitUntil("the session", () -> backend.server().store().size("nfc_sessions") > 0);
        JsonObject session = backend.server().store().all("nfc_sessions").get(0);
        // Controller and device ids are joined with a slash so one assertion checks both: ctl-1
        // from the device's controller_id and uda-1 from its unique_id.
        assertEquals("ctl-1/uda-1", session.get("controller_id").getAsString() + "/" + session.get("device_id").getAsString());
        // the chosen reader is kept on the phone
        IdentificationScreensTest.waitUntil("the reader kept", () -> !App.getComponent(RuntimeEnvironment.getApplication())
                .appDatabase().getThirdAuxiliaryDao().queryByGroup("uda-1").isEmpty());
    }
}
