/*
 * Robolectric tests that put two workers into the rule's server store, one ACTIVE and one
 * DEPROVISIONED, sign in, and then open the user chooser through the router's
 * UserChooserDialogProvider and drive it through its views. Every test goes through open, which
 * finds the dialog fragment under its "choose user" tag and keeps it in dialog, while the callback
 * it registers appends whatever workers are handed back to chosen. Server answers arrive off the
 * main thread, so each step that depends on them polls with waitUntil, which idles the main looper
 * until a condition holds or 20 seconds pass. The static helpers texts, rowWithText, viewWithText
 * and avatarBeside read only what the view tree shows.
 */
package com.ui.chooseuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.touch;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.user.SimpleWorkerInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.args.ChooseUserArgs;
import app.core.router.Router;
import app.user.chooser.UserChooserDialogProvider;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/** The user chooser, opened through the router's UserChooserDialogProvider from the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChooseUserScreensTest {

    /**
     * EMAIL and PASSWORD must match the email:password pair the rule is built with, or signIn's
     * success assertion fails.
     */
    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Right-pass-1";

    /**
     * Lets a test call the login endpoint through the app's own Retrofit manager, so a session
     * exists without going through any sign-in screen.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * The rule gets the account as "email:password" together with the second domain "acme", which
     * signIn sends as second_domain; changing either side alone makes sign-in fail.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * Filled only by the callback registered in open; tests poll it to learn that the chooser has
     * handed its choice back.
     */
    private final List<SimpleWorkerInfo> chosen = new ArrayList<>();
    /**
     * Reassigned inside the wait conditions, so after a recreation it points at the fragment that
     * is currently under the "choose user" tag.
     */
    private Fragment dialog;

    /**
     * The two workers are created before signing in, so the chooser's first load already finds
     * them; w-cat is DEPROVISIONED so that tests can check it is left out.
     */
    @Before
    public void twoUsersAndTheChooser() {
        backend.server().store().create("workers", UserEndpoints.worker("w-bob", "u-bob", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
        backend.server().store().create("workers", UserEndpoints.worker("w-cat", "u-cat", "cat@example.com", "Cat", "Reed", "DEPROVISIONED", false));
        signIn();
    }

    /**
     * Static so that a test can sign in again after its session has been closed on the server, as
     * aFailedSearchIsRetriedWithTheTypedWords does.
     */
    static void signIn() {
        LoginParams params = ImmutableLoginParams.builder().username(EMAIL).password(PASSWORD).second_domain("acme").build();
        // blockingFirst waits on the calling thread for the first emission, so the session is
        // handed to sessionManager before any screen opens.
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("signed in", result.isSuccess());
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    /** Opens the chooser the way other parts do: the router's UserChooserDialogProvider over a host activity. */
    void open(ChooseUserArgs args) {
        // A bare AppCompatActivity, set up through resume, gives the chooser a FragmentManager to
        // show its dialog in.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Fails here, rather than later with a null pointer, when nothing is registered for the
        // provider under "/singleton".
        UserChooserDialogProvider chooser = Router.getService(UserChooserDialogProvider.class, "/singleton", host);
        assertNotNull("the start registers the chooser", chooser);
        // The callback ignores departments, so a test reads the choice only as the list of workers
        // in chosen.
        chooser.showChooseUserDialog(host.getSupportFragmentManager(), args, (workers, departments) -> chosen.addAll(workers));
        // The assignment inside the condition means the loop ends only once the fragment is added
        // and its view is created, so callers can use dialog.getView() without a null check.
        waitUntil("the chooser shown", () -> (dialog = host.getSupportFragmentManager().findFragmentByTag("choose user")) != null
                && dialog.getView() != null);
    }

    @Test
    public void listsTheActiveUsersAndHandsBackTheCheckedOne() {
        open(new ChooseUserArgs(new ArrayList<>()));
        // The message is built once, before waiting starts, so on a timeout it reports the texts
        // that were shown at the start.
        waitUntil("Bob listed, shown: " + texts(dialog.getView()), () -> texts(dialog.getView()).contains("Bob Stone"));
        // Checked only after w-bob's row is shown; an empty or still-loading list would otherwise
        // pass this assertion too.
        assertTrue("a deprovisioned user is left out", !texts(dialog.getView()).contains("Cat Reed"));
        // rowWithText searches only the rows the RecyclerView has attached, and throws an
        // AssertionError that lists the shown texts when no row matches.
        View row = rowWithText(dialog.getView().findViewById(ChooseUserIds.rvList), "Bob Stone");
        ((CheckBox) row.findViewById(ChooseUserIds.cbCheck)).performClick();
        // Runs the work posted by the checkbox click before tvRight is tapped, so the confirm sees
        // the checked row.
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(ChooseUserIds.tvRight).performClick();
        // The callback can fire from posted work, so the test polls chosen instead of reading it
        // right after the click.
        waitUntil("Bob handed back", () -> !chosen.isEmpty());
        assertEquals("w-bob", chosen.get(0).getWorkerId());
    }

    @Test
    public void theCheckedNaUserIsHandedBack() {
        // These arguments give a chooser that lists an "N/A" entry; the test checks that this
        // entry comes back with workerId "N/A".
        open(new ChooseUserArgs(new ArrayList<>(), 1, 1, "", false, "DEPROVISIONED", false, true, List.of(), false, false, true));
        View window = dialog.getView().getRootView();
        // Screens.layOut is called on the whole window in each poll before the texts are read, so
        // rows added since the last poll are also found.
        waitUntil("N/A listed, shown: " + texts(dialog.getView()), () -> { layOut(window); return texts(dialog.getView()).contains("N/A"); });
        touch(rowWithText(dialog.getView().findViewById(ChooseUserIds.rvList), "N/A").findViewById(ChooseUserIds.cbCheck));
        touch(dialog.getView().findViewById(ChooseUserIds.tvRight));
        // Waiting until the fragment is no longer added confirms the dialog closed after the
        // confirm; only then is chosen expected to hold exactly one entry.
        waitUntil("the chooser closed", () -> !dialog.isAdded());
        assertEquals(1, chosen.size());
        assertEquals("N/A", chosen.get(0).getWorkerId());
    }

    @Test
    public void anExcludedUserIsLeftOut() {
        // w-dan is added for this test only, so the list has two active workers and one of them is
        // excluded.
        backend.server().store().create("workers", UserEndpoints.worker("w-dan", "u-dan", "dan@example.com", "Dan", "Stone", "ACTIVE", false));
        // The last list holds a worker id, "w-bob", and not a displayed name.
        open(new ChooseUserArgs(new ArrayList<>(), 1, 1, "", false, "DEPROVISIONED", false, true, List.of("w-bob")));
        // Waiting for w-dan's row shows that the list has loaded; without it, the absence check
        // below would also pass on an empty list.
        waitUntil("Dan listed", () -> texts(dialog.getView()).contains("Dan Stone"));
        assertTrue("Bob is excluded", !texts(dialog.getView()).contains("Bob Stone"));
    }

    @Test
    public void aTurnedPhoneShowsTheListOnce() {
        // The ActivityController is kept so that the host can be recreated later in the test.
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A null callback is passed because this test checks only what the dialog shows.
        Router.getService(UserChooserDialogProvider.class, "/singleton", host.get())
                .showChooseUserDialog(host.get().getSupportFragmentManager(), new ChooseUserArgs(new ArrayList<>()), null);
        // The same supplier is used before and after the recreation; because it reassigns dialog
        // each time, after recreate it reads the fragment restored into the new activity.
        BooleanSupplier listed = () -> (dialog = host.get().getSupportFragmentManager().findFragmentByTag("choose user")) != null
                && dialog.getView() != null && texts(dialog.getView()).contains("Bob Stone");
        waitUntil("Bob listed", listed);
        host.recreate(); // as when the phone is turned
        waitUntil("Bob listed again", listed);
        // frequency counts the visible TextViews that read exactly the name; a count of one shows
        // the restored dialog did not list the row twice, and the message prints the full text
        // list.
        assertEquals(texts(dialog.getView()).toString(), 1, java.util.Collections.frequency(texts(dialog.getView()), "Bob Stone"));
    }

    @Test
    public void aPreselectedUserStartsCheckedAndIsHandedBack() {
        // "w-bob" is passed as an already chosen id, so its row should start checked without any
        // tap.
        open(new ChooseUserArgs(List.of("w-bob"), 1, 2));
        waitUntil("Bob listed, shown: " + texts(dialog.getView()), () -> texts(dialog.getView()).contains("Bob Stone"));
        View row = rowWithText(dialog.getView().findViewById(ChooseUserIds.rvList), "Bob Stone");
        assertTrue("a preselected user starts checked", ((CheckBox) row.findViewById(ChooseUserIds.cbCheck)).isChecked());
        // Only tvRight is tapped, so the preselected worker has to be handed back without its
        // checkbox ever being touched.
        dialog.getView().findViewById(ChooseUserIds.tvRight).performClick();
        waitUntil("Bob handed back", () -> !chosen.isEmpty());
        assertEquals("w-bob", chosen.get(0).getWorkerId());
    }

    @Test
    public void searchFindsAUserAndChoosingItHandsItBack() {
        open(new ChooseUserArgs(new ArrayList<>()));
        waitUntil("the list shown", () -> texts(dialog.getView()).contains("Bob Stone"));
        android.widget.EditText search = dialog.getView().findViewById(ChooseUserIds.etSearch);
        long now = android.os.SystemClock.uptimeMillis();
        // A raw ACTION_DOWN at (1, 1) is sent to the field instead of a click; the following idle
        // advances the paused clock by one second so that any delayed work the touch posts runs
        // before the text is set.
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        search.setText("stone");
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        Fragment[] results = new Fragment[1];
        waitUntil("the search results", () -> {
            // The results live in a SearchUserFragment that is a child of the dialog; it counts
            // only once it is visible, has a view and shows w-bob's row.
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof com.ui.chooseuser.ui.search.SearchUserFragment && f.isVisible() && f.getView() != null
                        && texts(f.getView()).contains("Bob Stone")) {
                    results[0] = f;
                    return true;
                }
            }
            return false;
        });
        rowWithText(results[0].getView().findViewById(ChooseUserIds.rvList), "Bob Stone").performClick();
        // While nothing has been handed back, tvRight is tapped again on every poll, so the test
        // does not depend on when the tapped result reaches the dialog.
        waitUntil("Bob handed back", () -> {
            if (chosen.isEmpty() && dialog.getView() != null) dialog.getView().findViewById(ChooseUserIds.tvRight).performClick();
            return !chosen.isEmpty();
        });
        assertEquals("w-bob", chosen.get(0).getWorkerId());
    }

    @Test
    public void aFailedSearchIsRetriedWithTheTypedWords() {
        open(new ChooseUserArgs(new ArrayList<>()));
        waitUntil("the list shown", () -> texts(dialog.getView()).contains("Bob Stone"));
        // The session ends: the search is refused.
        backend.server().closeSessions(backend.server().accounts().find(EMAIL));
        android.widget.EditText search = dialog.getView().findViewById(ChooseUserIds.etSearch);
        long now = android.os.SystemClock.uptimeMillis();
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        search.setText("stone");
        Fragment[] results = new Fragment[1];
        waitUntil("the search's error", () -> {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof com.ui.chooseuser.ui.search.SearchUserFragment && f.isVisible() && f.getView() != null
                        && texts(f.getView()).contains("Retry")) {
                    results[0] = f;
                    return true;
                }
            }
            return false;
        });

        // A fresh session is needed before retrying; nothing is typed again, so the retried search
        // has to reuse the words "stone" already in the field.
        signIn();
        // Finds the first TextView in depth-first order whose text is exactly "Retry", searching
        // inside the fragment that showed the error.
        View retry = viewWithText(results[0].getView(), "Retry");
        retry.performClick();
        waitUntil("the search's result", () -> texts(results[0].getView()).contains("Bob Stone"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // avatars read as drawn
    public void theChosenAndTheFoundUsersRowsShowTheirAvatar() {
        // Bob chosen already; the search offers the users not chosen (Dan)
        backend.server().store().create("workers", UserEndpoints.worker("w-dan", "u-dan", "dan@example.com", "Dan", "Stone", "ACTIVE", false));
        // w-bob starts chosen, so the search is expected to offer w-dan, the worker who is not yet
        // chosen.
        open(new ChooseUserArgs(List.of("w-bob"), 1, 2, "", false, "DEPROVISIONED", true));
        View window = dialog.getView().getRootView();
        // The window is laid out in each poll until the chosen-users row exists.
        waitUntil("the chosen users' row", () -> { layOut(window); return window.findViewById(R.id.selectedDepartments) != null; });
        // The parent of selectedDepartments is touched, which opens the panel that lists the
        // chosen users.
        touch((View) window.findViewById(R.id.selectedDepartments).getParent());
        Fragment[] panel = new Fragment[1];
        waitUntil("Bob in the chosen users' panel", () -> {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                // SelectedPeopleFragment sits one level deeper, in a child fragment's own child
                // manager, so each child of the dialog is searched for the tag.
                Fragment p = f.getChildFragmentManager().findFragmentByTag("SelectedPeopleFragment");
                if (p != null && p.getView() != null) panel[0] = p;
            }
            return panel[0] != null && avatarBeside(panel[0].getView(), "Bob Stone") != null;
        });
        assertTrue("the chosen Bob's avatar", drawn(avatarBeside(panel[0].getView(), "Bob Stone")));

        android.widget.EditText search = window.findViewById(ChooseUserIds.etSearch);
        touch(search);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        search.setText("stone");
        View[] found = new View[1];
        // found is overwritten on every poll and the loop stops as soon as a visible search
        // fragment shows w-dan's avatar.
        waitUntil("Dan found", () -> {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof com.ui.chooseuser.ui.search.SearchUserFragment && f.isVisible() && f.getView() != null) {
                    found[0] = avatarBeside(f.getView(), "Dan Stone");
                }
            }
            return found[0] != null;
        });
        assertTrue("the found Dan's avatar", drawn(found[0]));
    }

    // ------------------------------------------------------------------ helpers

    /** The avatar in the row (laid out) under root that shows text, or null. */
    private static View avatarBeside(View root, String text) {
        layOut(root.getRootView());
        TextView name = com.ui.uid.manager.Screens.shown(root, text);
        return name == null ? null : ((View) name.getParent()).findViewById(ChooseUserIds.ivAvatar);
    }

    /** Whether view has an avatar's size (not a 1 px dot) and its middle is drawn (not see-through). */
    private static boolean drawn(View view) {
        // Rejects views smaller than 24 dp on either side: at density 2.0 the minimum is 48 px, so
        // a 40×60 view returns false without drawing. This also stops zero-sized views before
        // Bitmap.createBitmap, which rejects a width or height of 0.
        if (Math.min(view.getWidth(), view.getHeight()) < 24 * view.getResources().getDisplayMetrics().density) return false;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // Samples only the centre pixel; for a 96×96 view that is (48, 48), and an alpha of 0
        // there counts as not drawn.
        return android.graphics.Color.alpha(bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2)) > 0;
    }

    /**
     * Shared accessor for the Robolectric application, which signIn uses to reach the app's
     * component.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Depth-first search that returns the first exact text match in child order; unlike collect,
     * it does not skip views that are not VISIBLE.
     */
    static View viewWithText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks only at the rows currently attached to the RecyclerView, so items that are not laid
     * out are never found; it throws instead of returning null.
     */
    static View rowWithText(View listView, String text) {
        RecyclerView list = (RecyclerView) listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Polls with a 20-second wall-clock deadline; each failed check idles the main looper and
     * sleeps 10 ms so background threads can deliver their answers.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            // The deadline is checked after idling, so the looper always gets one more run before
            // the timeout is reported.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the test runner still sees that
                // the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One last idle runs any work the satisfied condition left queued, before the caller goes
        // on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the visible texts in tree order, duplicates included, which is what the frequency
     * check in aTurnedPhoneShowsTheListOnce relies on.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree; views that are
        // VISIBLE but scrolled or clipped out of sight are still collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
