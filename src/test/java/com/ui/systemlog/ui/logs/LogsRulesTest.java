package com.ui.systemlog.ui.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.router.Router;
import app.logs.LogApi;
import stubs.backend.StandInRule;

/**
 * The log list's own rules against the stand-in: the site choice narrows or widens the query
 * (LogsPresenter.buildFilterQuery), and a failed log call shows the error state until a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogsRulesTest {

    private static final String EMAIL = "ann@example.com";

    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":Right-pass-1", "acme");

    private void putUnlock(String id, String who, String site) {
        standIn.server().store().put("activity_log", SystemLogScreensTest.logHit(id, "user", who, "access.door.unlock",
                "ACCESS", site, who + " unlocked the door", null, System.currentTimeMillis() - 60_000));
    }

    /** The access log list (the one /access/activities shows) in a host, site-1 checked. */
    private LogsFragment openAccessLogs() {
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        LogsFragment logs = (LogsFragment) Router.getService(LogApi.class, "/singleton", RuntimeEnvironment.getApplication())
                .getAccessLogFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, logs).commitNow();
        settle(() -> !models(logs).isEmpty() && !models(logs).startsWith("LoadingStatusViewModel"));
        return logs;
    }

    private static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the stand-in's answer has brought what until checks (up to 20 s), not a fixed time that a loaded machine outlasts. */
    private static void settle(java.util.function.BooleanSupplier until) {
        long end = System.currentTimeMillis() + 20_000;
        do settle(); while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static List<String> shownActors(LogsFragment logs) {
        List<String> names = new ArrayList<>();
        for (EpoxyModel<?> model : logs.logsController.getAdapter().getCopyOfModels()) {
            if (model instanceof AccessLogsModel) names.add(((AccessLogsModel) model).log.getActor().getDisplayName());
        }
        return names;
    }

    private static String models(LogsFragment logs) {
        StringBuilder b = new StringBuilder();
        for (EpoxyModel<?> model : logs.logsController.getAdapter().getCopyOfModels()) b.append(model.getClass().getSimpleName()).append(' ');
        return b.toString();
    }

    @Test
    public void theSiteChoiceNarrowsOrWidensTheDoorLogs() {
        new SystemLogScreensTest().signIn();
        putUnlock("log-1", "At site one", "site-1");
        putUnlock("log-2", "At site two", "site-2");
        putUnlock("log-3", "Workspace wide", null);
        LogsFragment logs = openAccessLogs();
        // The checked site is appended to the list's filter.
        assertEquals(Arrays.asList("At site one"), shownActors(logs));

        // "All sites" drops the site clause; "workspace" keeps only logs of no site.
        logs.onBack();
        settle(() -> shownActors(logs).size() == 3);
        assertEquals(3, shownActors(logs).size());
        logs.onClose();
        settle(() -> shownActors(logs).size() == 1);
        assertEquals(Arrays.asList("Workspace wide"), shownActors(logs));
    }

    @Test
    public void aFailedLogCallShowsTheErrorStateAndRetryListsTheLogs() {
        new SystemLogScreensTest().signIn();
        putUnlock("log-1", "At site one", "site-1");
        settle();
        // The session ends: the log call is refused (E_U_ACCESS_TOKEN_INVALID).
        standIn.server().closeSessions(standIn.server().accounts().find(EMAIL));
        LogsFragment logs = openAccessLogs();
        assertTrue(models(logs), models(logs).startsWith("ErrorStatusViewModel") && shownActors(logs).isEmpty());

        new SystemLogScreensTest().signIn();
        logs.logsController.getRetryClickListener().onClick(null);
        settle(() -> !shownActors(logs).isEmpty());
        assertEquals(models(logs), Arrays.asList("At site one"), shownActors(logs));
    }
}
