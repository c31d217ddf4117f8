/*
 * Checks what SessionManager keeps on login, what clearing drops, and how listeners take part in a
 * logout, all against real Robolectric preferences. setUp builds one manager over
 * AccountPreferences and AppPreferences, gives an AccountHelper those same two stores, and
 * registers a RecordingListener. That listener counts each callback and keeps the last flags it
 * was given. Each test logs in with USER_JSON, then reads state back from the manager, the
 * preferences or the listener. The async-logout test also registers FakeAuthApi on the router's
 * "/singleton" path so the server logout can be counted.
 */
package com.privovio.basebusiness.permission3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AccountPreferencesFactory;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthApi;
import app.common.route.registry.RouteRegistry;
import io.reactivex.Completable;

/**
 * Session rules: what a login keeps, what clearing the session drops, and who is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {

    /**
     * The company's worker_id and company_main_admin are both "w1", so isCompanyMainAdmin is
     * expected to be true. "tok-1" is the token that getStoredCredential should return after
     * login.
     */
    private static final String USER_JSON = "{"
            + "\"profile\":{\"id\":\"u1\",\"email\":\"ann@example.com\",\"first_name\":\"Ann\","
            + "\"last_name\":\"Lee\",\"name\":\"Ann Lee\",\"avatar\":\"\","
            + "\"companies\":[{\"id\":\"c1\",\"domain\":\"acme\",\"name\":\"Acme\",\"worker_id\":\"w1\","
            + "\"company_main_admin\":\"w1\",\"roles\":[]}]},"
            + "\"token\":\"tok-1\",\"refresh_token\":\"ref-1\",\"token_expires\":1700000000}";

    /**
     * The same Gson parses USER_JSON and is handed to each manager built here.
     */
    private final Gson gson = new Gson();
    private AccountPreferences accountPreferences;
    private AppPreferences appPreferences;
    private SessionManager sessionManager;
    private RecordingListener listener;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        accountPreferences = AccountPreferencesFactory.provideInstance(context);
        appPreferences = new AppPreferences(context);
        AccountHelper accountHelper = new AccountHelper(context);
        accountHelper.accountPreferences = accountPreferences;
        accountHelper.tokenPreferences = appPreferences;
        // The manager is constructed directly over the shared stores. The listener is added before
        // any login so it sees every callback.
        sessionManager = new SessionManager(accountPreferences, gson, accountHelper, appPreferences);
        listener = new RecordingListener();
        sessionManager.addListener(listener);
    }

    /**
     * Parses a fresh UserInfo on each call, so no test shares a mutated object.
     */
    private UserInfo user() {
        return gson.fromJson(USER_JSON, UserInfo.class);
    }

    @Test
    public void loginKeepsProfileAndTokenAndTellsListeners() {
        // This check relies on nothing being stored before handleLogin in this test.
        assertFalse(sessionManager.isLoggedIn());

        sessionManager.handleLogin(user());

        assertTrue(sessionManager.isLoggedIn());
        // Each value read back traces to USER_JSON: the token, the first company's id, and its
        // worker id.
        assertEquals("tok-1", sessionManager.getStoredCredential());
        assertEquals("c1", sessionManager.getCompanyId());
        assertEquals("w1", sessionManager.getWorkerId2());
        assertTrue(sessionManager.isCompanyMainAdmin());
        // One handleLogin gives exactly one onLoginSuccess.
        assertEquals(1, listener.loginSuccess);
    }

    @Test
    public void profileSurvivesAnotherManagerReadingTheSamePreferences() {
        // A second manager is built over the same preferences and is never given the login. It
        // still sees the email and the logged-in state, so handleLogin must persist the profile to
        // preferences and not only keep it in memory.
        sessionManager.handleLogin(user());

        AccountHelper helper = new AccountHelper(RuntimeEnvironment.getApplication());
        helper.accountPreferences = accountPreferences;
        helper.tokenPreferences = appPreferences;
        SessionManager reloaded = new SessionManager(accountPreferences, gson, helper, appPreferences);

        assertEquals("ann@example.com", reloaded.getEmail2());
        assertTrue(reloaded.isLoggedIn());
    }

    @Test
    public void clearSessionDropsLoginAndTellsListeners() {
        sessionManager.handleLogin(user());
        appPreferences.setCellBasedUrl("https://cell-7.example");

        // The true argument reaches listeners as isSwitchAccount, which is checked through
        // lastSwitchAccount.
        sessionManager.clearSession(true);

        assertFalse(sessionManager.isLoggedIn());
        assertNull(sessionManager.getProfile());
        assertEquals("https://default", appPreferences.getCellBasedUrl());
        assertEquals(1, listener.sessionChanged);
        assertTrue(listener.lastSwitchAccount);
        // Listeners are asked for their clean-up work as a clearing (not an async) logout.
        assertEquals(1, listener.logoutTasksAsked);
        assertTrue(listener.lastClearAccount);
    }

    @Test
    public void logoutTaskOfEachListenerRunsInAsyncLogout() {
        sessionManager.handleLogin(user());
        List<String> ran = new ArrayList<>();
        RecordingListener second = new RecordingListener();
        second.task = Completable.fromAction(() -> ran.add("second"));
        listener.task = Completable.fromAction(() -> ran.add("first"));
        sessionManager.addListener(second);
        FakeAuthApi.calls.clear();
        RouteRegistry.register(AuthApi.class, "/singleton", FakeAuthApi.class, true);

        // The tasks run only once the returned Completable is subscribed.
        Completable logout = sessionManager.logoutAsync(false);
        // Nothing has run yet. lastClearAccount is already false, though, so createLogoutTask was
        // called during logoutAsync(false) itself, with isClearAccount false.
        assertTrue(ran.isEmpty());
        assertFalse(listener.lastClearAccount);

        // Subscribing runs the listener tasks, the server logout and the local clearing.
        logout.blockingAwait();

        // Both tasks must have run. Their order is not checked.
        assertTrue(ran.contains("first"));
        assertTrue(ran.contains("second"));
        // Then the server logout, then the local session is dropped and listeners are told.
        assertEquals(1, FakeAuthApi.calls.size());
        assertFalse(sessionManager.isLoggedIn());
        assertEquals(1, listener.sessionChanged);
    }

    /** The sign-in service as the router hands it out; counts logout calls. */
    public static class FakeAuthApi implements AuthApi {
        /**
         * Static, so it is shared across instances and tests. That is why the async test clears it
         * before registering.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public Completable verifyPwd(LoginParams params) {
            // Completes at once with no side effect.
            return Completable.complete();
        }

        @Override
        public Completable logout() {
            // The logout is recorded only when the Completable is subscribed, so a size of 1 shows
            // that logoutAsync subscribed it exactly once.
            return Completable.fromAction(() -> calls.add("logout"));
        }
    }

    static class RecordingListener implements SessionManager.SessionListener {
        int loginSuccess;
        int sessionChanged;
        int logoutTasksAsked;
        boolean lastSwitchAccount;
        /**
         * Starts true, so a false value can only come from a createLogoutTask call with
         * isClearAccount false.
         */
        boolean lastClearAccount = true;
        /**
         * Returned unchanged from createLogoutTask. It is null unless a test sets it.
         */
        Completable task;

        @Override
        public void onSessionChanged(boolean isSwitchAccount) {
            sessionChanged++;
            lastSwitchAccount = isSwitchAccount;
        }

        @Override
        public void onLoginSuccess() {
            loginSuccess++;
        }

        @Override
        public Completable createLogoutTask(boolean isSwitchAccount, boolean isClearAccount) {
            logoutTasksAsked++;
            lastClearAccount = isClearAccount;
            return task;
        }
    }
}
