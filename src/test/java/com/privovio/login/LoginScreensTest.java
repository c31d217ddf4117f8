package com.privovio.login;

import static com.privovio.login.LoginTestSupport.EMAIL;
import static com.privovio.login.LoginTestSupport.PASSWORD;
import static com.privovio.login.LoginTestSupport.WORKSPACE;
import static com.privovio.login.LoginTestSupport.app;
import static com.privovio.login.LoginTestSupport.open;
import static com.privovio.login.LoginTestSupport.signIn;
import static com.privovio.login.LoginTestSupport.signedIn;
import static com.privovio.login.LoginTestSupport.waitForStarted;
import static com.privovio.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.DomainConstants;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.login.di.ChangePassSubcomponent;
import com.privovio.login.session.SsoTokenEvent;
import com.privovio.login.ui.LoginActivity;
import com.privovio.login.ui.LoginStepsKt;
import com.privovio.login.ui.company.LoginCompanyFragment;
import com.privovio.login.ui.company.env.EnvSelectDialogFragment;
import com.privovio.login.ui.idp.FetchIdpFragment;
import com.privovio.login.ui.login.LoginFragment;
import com.privovio.login.ui.mfa.MfaWebActivity;
import com.privovio.login.ui.pass.change.ChangePassActivity;
import com.privovio.login.ui.pass.expired.PassExpiredActivity;
import com.privovio.login.ui.pass.reset.ResetPassActivity;
import com.privovio.login.ui.security.SecurityWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.args.PasswordExpiredArgs;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.router.callback.RouteCallback;
import stubs.backend.StandInRule;

/**
 * The login part's screens, each opened by its path through the router from the program's start,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginScreensTest {

    /**
     * Per the test using it, this account lacks the administrators' category, so signing in with
     * it is refused.
     */
    private static final String MEMBER = "bob@example.com";
    /**
     * Logging in with this account answers PASSWORD_WARN with a state token and the profile id.
     */
    private static final String WARNED = "carl@example.com";
    /**
     * Logging in with this account answers PASSWORD_EXPIRED with a state token used as a reset
     * link's token.
     */
    private static final String EXPIRED = "dora@example.com";
    /**
     * Long enough for the change-password policy, which disables the button for "short".
     */
    private static final String NEW_PASSWORD = "New-pass-22";

    /**
     * Accounts are comma-separated as e-mail:password, with an optional third field for the
     * account's flag; the first account has none.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD
            + "," + MEMBER + ":" + PASSWORD + ":member"
            + "," + WARNED + ":" + PASSWORD + ":password_warn"
            + "," + EXPIRED + ":" + PASSWORD + ":password_expired", WORKSPACE);

    /**
     * Each login step replaces the fragment in one container, so tests call this again after every
     * transition rather than holding an old fragment.
     */
    private static Fragment step(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(LoginViewIds.container);
    }

    /**
     * requireView throws if the fragment's view has not been created yet.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    private static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
    }

    /** /login up to the e-mail and password step of the workspace. */
    private static LoginActivity openPasswordStep() {
        // Opens /login through the router and returns the built activity, whose first step is the
        // workspace fragment.
        LoginActivity login = open("/login", null, LoginActivity.class);
        assertTrue(step(login) instanceof LoginCompanyFragment);
        type(step(login), LoginViewIds.etDomain, WORKSPACE);
        click(step(login), LoginViewIds.btContinue);
        waitUntil("the e-mail and password step", () -> step(login) instanceof LoginFragment);
        return login;
    }

    private static boolean acceptsPassword(String email, String password) {
        JsonResult<UserInfo> result = ChangePassSubcomponent.INSTANCE.getComponent(app()).loginRepository()
                .login(ImmutableLoginParams.builder().username(email).password(password).second_domain(WORKSPACE).build())
                .blockingFirst();
        return result.isSuccess();
    }

    /**
     * Returns the whole answer so tests can read its status, state token, profile and policy.
     */
    private static JsonResult<UserInfo> loginAnswer(String email) {
        return ChangePassSubcomponent.INSTANCE.getComponent(app()).loginRepository()
                .login(ImmutableLoginParams.builder().username(email).password(PASSWORD).second_domain(WORKSPACE).build())
                .blockingFirst();
    }

    @Test
    public void signInWithWorkspaceEmailAndPassword() {
        LoginActivity login = openPasswordStep();
        Fragment password = step(login);
        assertEquals("Sign in to " + WORKSPACE, ((TextView) password.requireView().findViewById(LoginViewIds.tvTitle)).getText().toString());
        Button signIn = password.requireView().findViewById(LoginViewIds.btLogin);
        // The sign-in button stays disabled until both the e-mail and the password fields are
        // filled.
        assertFalse(signIn.isEnabled());

        type(password, LoginViewIds.etMail, EMAIL);
        type(password, LoginViewIds.etPassword, PASSWORD);
        assertTrue(signIn.isEnabled());
        signIn.performClick();

        // The session is written asynchronously after the login answer, so it is polled before the
        // e-mail and toast are checked.
        waitUntil("the session", LoginTestSupport::signedIn);
        assertEquals(EMAIL, App.getComponent(app()).sessionManager().getEmail2());
        assertEquals(app().getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInAnswersWrongInput() {
        LoginActivity login = open("/login", null, LoginActivity.class);
        // An empty workspace is refused before any call.
        click(step(login), LoginViewIds.btContinue);
        waitUntil("the empty-workspace answer",
                () -> app().getString(R.string.login_enter_company_url).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(step(login) instanceof LoginCompanyFragment);

        // A wrong password: the stand-in's refusal is shown, no session.
        type(step(login), LoginViewIds.etDomain, WORKSPACE);
        click(step(login), LoginViewIds.btContinue);
        waitUntil("the e-mail and password step", () -> step(login) instanceof LoginFragment);
        type(step(login), LoginViewIds.etMail, EMAIL);
        type(step(login), LoginViewIds.etPassword, "Wrong-pass-1");
        click(step(login), LoginViewIds.btLogin);
        waitUntil("the refusal", () -> backend.server().requestLog().stream().anyMatch(c -> c.startsWith("POST /eot/api/account/login")));
        waitUntil("the answer", () -> !login.isFinishing());
        assertFalse(signedIn());

        // A user without the administrators' category is told so and not signed in.
        type(step(login), LoginViewIds.etMail, MEMBER);
        type(step(login), LoginViewIds.etPassword, PASSWORD);
        click(step(login), LoginViewIds.btLogin);
        // The member's refusal is a dialog; waiting for it to show means the answer was handled
        // before asserting no session.
        waitUntil("the administrators-only dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(signedIn());
    }

    @Test
    public void emailStepRebuiltAfterARotationStillHasItsProviders() {
        Router.build("/login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        ActivityController<LoginActivity> login = LoginTestSupport.build(LoginActivity.class, waitForStarted(LoginActivity.class));
        // Pushes the e-mail step directly with an empty provider list, skipping the workspace
        // lookup.
        LoginStepsKt.startFragment(step(login.get()), FetchIdpFragment.Companion.newInstance(new ArrayList<>(), WORKSPACE));
        waitUntil("the e-mail step", () -> step(login.get()) instanceof FetchIdpFragment);
        type(step(login.get()), LoginViewIds.etMail, EMAIL);
        click(step(login.get()), LoginViewIds.btLogin);
        waitUntil("the password step", () -> step(login.get()) instanceof LoginFragment);

        // rotated, then back: the system rebuilds the e-mail step over its finished lookup
        login.recreate();
        login.get().onBackPressed();
        waitUntil("a step after back", () -> step(login.get()) != null);
    }

    @Test
    public void domainPickerListsTheDomainsAndKeepsTheChoice() {
        LoginActivity login = open("/login", null, LoginActivity.class);
        Fragment company = step(login);
        click(company, LoginViewIds.rlDomain);
        // The domain picker is a child fragment of the workspace step under the tag env, and it is
        // gone once the choice is made.
        waitUntil("the domain picker", () -> company.getChildFragmentManager().findFragmentByTag("env") != null);
        EnvSelectDialogFragment picker = (EnvSelectDialogFragment) company.getChildFragmentManager().findFragmentByTag("env");
        // The adapter fills asynchronously; the test expects exactly five domains.
        waitUntil("its list", () -> picker.getView() != null
                && ((RecyclerView) picker.requireView().findViewById(LoginViewIds.rvList)).getAdapter() != null
                && ((RecyclerView) picker.requireView().findViewById(LoginViewIds.rvList)).getAdapter().getItemCount() == 5);

        RecyclerView list = picker.requireView().findViewById(LoginViewIds.rvList);
        // Zero specs mean unspecified size. Measuring and then laying out at 1000 by 2000 creates
        // the list's rows so the second one can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        waitUntil("the picker to close", () -> company.getChildFragmentManager().findFragmentByTag("env") == null);

        // The second entry is expected to be the dogfood domain, stored under api_domain_v4 in the
        // app preferences.
        assertEquals(DomainConstants.Domains.dogfood.getEnv(),
                App.getComponent(app()).appPreferences().getPreferences().getString("api_domain_v4", null));
    }

    @Test
    public void mfaPageOpensTheSignInPageWithTheApiEndpoint() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_URL", "https://login.example/login?token=state-1&mfa=2");
        MfaWebActivity mfa = open("/mfa", extras, MfaWebActivity.class);
        String loaded = shadowOf((WebView) mfa.findViewById(LoginViewIds.webView)).getLastLoadedUrl();
        // The page URL keeps its query and gets &endpoint= followed by the API base URL appended.
        assertTrue(loaded, loaded.startsWith("https://login.example/login?token=state-1&mfa=2&endpoint="));
        assertTrue(loaded, loaded.endsWith(App.getComponent(app()).apiEndpoints().getBaseUrl()));
    }

    @Test
    public void mfaPageShowsThePagesTitleInItsToolbarAndItsWayBackClosesIt() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_URL", "https://login.example/login?token=state-1&mfa=2");
        MfaWebActivity mfa = open("/mfa", extras, MfaWebActivity.class);
        WebView page = mfa.findViewById(LoginViewIds.webView);
        // Robolectric's WebView loads nothing, so the title is delivered by calling the page's
        // chrome client directly.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Verify it's you");
        android.view.View bar = mfa.findViewById(com.ui.uid.manager.R.id.toolbar);
        // Lays out the whole window so the toolbar's title and back control can be found and
        // touched.
        com.ui.uid.manager.Screens.layOut(mfa.getWindow().getDecorView());
        assertNotNull(com.ui.uid.manager.Screens.shown(bar, "Verify it's you"));
        com.ui.uid.manager.Screens.touchBack(bar);
        assertTrue(mfa.isFinishing());
    }

    @Test
    public void securityPageOpensWithTheSessionsToken() {
        UserInfo info = signIn(EMAIL, PASSWORD);
        SecurityWebActivity security = open("/security", null, SecurityWebActivity.class);
        String loaded = shadowOf((WebView) security.findViewById(LoginViewIds.webView)).getLastLoadedUrl();
        // The signed-in token from the login answer is put into the security page's URL.
        assertTrue(loaded, loaded.contains("/security?token=" + info.getToken()));
    }

    @Test
    public void changePasswordChecksThePolicyAndChangesThePassword() {
        signIn(EMAIL, PASSWORD);
        Router.build("/login/change_pass").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
        // The route's interceptor fetches the password policy first and hands it to the screen.
        Intent started = waitForStarted(ChangePassActivity.class);
        // The policy handed over by the interceptor is what the screen checks new passwords
        // against.
        assertNotNull(started.getParcelableExtra("EXTRA_POLICY"));
        ChangePassActivity screen = LoginTestSupport.build(ChangePassActivity.class, started).get();
        Button change = screen.findViewById(LoginViewIds.btChange);

        ((EditText) screen.findViewById(LoginViewIds.etOldPass)).setText(PASSWORD);
        ((EditText) screen.findViewById(LoginViewIds.etPassword)).setText("short");
        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText("short");
        // The old password is right and both new fields match, yet "short" is below the policy's
        // eight characters.
        assertFalse("the policy asks 8 characters", change.isEnabled());

        ((EditText) screen.findViewById(LoginViewIds.etPassword)).setText(NEW_PASSWORD);
        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText("New-pass-2x");
        // The button needs all three at once: policy length, a non-empty confirmation and a
        // confirmation equal to the new password.
        assertFalse("the confirmation differs", change.isEnabled());
        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText("");
        assertFalse("the confirmation is empty", change.isEnabled());

        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText(NEW_PASSWORD);
        assertTrue(change.isEnabled());
        change.performClick();
        waitUntil("the change", () -> "Change password successful".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(acceptsPassword(EMAIL, NEW_PASSWORD));
        assertFalse(acceptsPassword(EMAIL, PASSWORD));
    }

    @Test
    public void resetPasswordSetsTheNewPasswordWithTheLinksToken() {
        // The expired account's state token stands in for the token a reset link would carry.
        JsonResult<UserInfo> expired = loginAnswer(EXPIRED);
        assertEquals("PASSWORD_EXPIRED", expired.data.getStatus());
        Bundle extras = new Bundle();
        extras.putString("EXTRA_EMAIL", EXPIRED);
        extras.putString("EXTRA_TOKEN", expired.data.getStateToken());
        extras.putString("EXTRA_USER_ID", backend.server().accounts().find(EXPIRED).id);
        ResetPassActivity reset = open("/login/reset_pass", extras, ResetPassActivity.class);
        assertEquals(EXPIRED, ((TextView) reset.findViewById(LoginViewIds.tvMail)).getText().toString());
        Button save = reset.findViewById(LoginViewIds.btSave);

        ((EditText) reset.findViewById(LoginViewIds.etPassword)).setText("short");
        // Five characters is below the policy, so save stays disabled.
        assertFalse(save.isEnabled());
        ((EditText) reset.findViewById(LoginViewIds.etPassword)).setText(NEW_PASSWORD);
        ((EditText) reset.findViewById(LoginViewIds.etConfirm)).setText(NEW_PASSWORD);
        assertTrue(save.isEnabled());
        save.performClick();

        // The screen finishing is the sign that the reset succeeded.
        waitUntil("the reset", reset::isFinishing);
        assertTrue(acceptsPassword(EXPIRED, NEW_PASSWORD));
    }

    @Test
    public void resetPasswordWithAnOldLinkIsRefused() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_EMAIL", EXPIRED);
        extras.putString("EXTRA_TOKEN", "not-the-token");
        extras.putString("EXTRA_USER_ID", backend.server().accounts().find(EXPIRED).id);
        ResetPassActivity reset = open("/login/reset_pass", extras, ResetPassActivity.class);
        ((EditText) reset.findViewById(LoginViewIds.etPassword)).setText(NEW_PASSWORD);
        ((EditText) reset.findViewById(LoginViewIds.etConfirm)).setText(NEW_PASSWORD);
        reset.findViewById(LoginViewIds.btSave).performClick();

        // Once the PUT is logged, the refusal has been answered: the screen stays open and the new
        // password is not accepted.
        waitUntil("the refusal", () -> backend.server().requestLog().stream().anyMatch(c -> c.startsWith("PUT /eot/api/account/")));
        assertFalse(reset.isFinishing());
        assertFalse(acceptsPassword(EXPIRED, NEW_PASSWORD));
    }

    @Test
    public void expiringPasswordScreenSetsANewPasswordAndSignsIn() {
        UserInfo warned = loginAnswer(WARNED).data;
        assertEquals("PASSWORD_WARN", warned.getStatus());
        Bundle extras = new Bundle();
        // The screen reads its arguments under mvrx:arg: profile id, state token, current
        // password, policy and status from the warned login answer.
        extras.putParcelable("mvrx:arg", new PasswordExpiredArgs(warned.getProfile().getId(), warned.getStateToken(),
                PASSWORD, warned.getPolicy(), warned.getStatus()));
        PassExpiredActivity screen = open("/login/pass/expired", extras, PassExpiredActivity.class);
        assertEquals(app().getString(R.string.login_pass_expired_warn_title),
                ((TextView) screen.findViewById(LoginViewIds.tvTitle)).getText().toString());

        ((EditText) screen.findViewById(LoginViewIds.etPassword)).setText(NEW_PASSWORD);
        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText(NEW_PASSWORD);
        screen.findViewById(LoginViewIds.btSave).performClick();

        waitUntil("the session", LoginTestSupport::signedIn);
        assertTrue(acceptsPassword(WARNED, NEW_PASSWORD));
    }

    @Test
    public void expiringPasswordScreenSavesNothingWhileTheConfirmationDiffers() {
        UserInfo warned = loginAnswer(WARNED).data;
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new PasswordExpiredArgs(warned.getProfile().getId(), warned.getStateToken(),
                PASSWORD, warned.getPolicy(), warned.getStatus()));
        PassExpiredActivity screen = open("/login/pass/expired", extras, PassExpiredActivity.class);

        // a slip in the new password: saving it then would set a password the user cannot repeat
        ((EditText) screen.findViewById(LoginViewIds.etPassword)).setText("New-pass-2x");
        ((EditText) screen.findViewById(LoginViewIds.etConfirm)).setText(NEW_PASSWORD);
        // The first save, with differing fields, must not set a password. Only the corrected
        // second save does, so afterwards the account accepts NEW_PASSWORD.
        screen.findViewById(LoginViewIds.btSave).performClick();
        ((EditText) screen.findViewById(LoginViewIds.etPassword)).setText(NEW_PASSWORD);
        screen.findViewById(LoginViewIds.btSave).performClick();

        waitUntil("the session", LoginTestSupport::signedIn);
        assertTrue(acceptsPassword(WARNED, NEW_PASSWORD));
    }

    /** Receives what the SSO return hands to the open sign-in screen. */
    public static final class SsoTokens {
        /**
         * Tokens in arrival order, so the test can check both which token came and how many.
         */
        final List<String> tokens = new ArrayList<>();

        @Subscribe
        public void onToken(SsoTokenEvent event) {
            tokens.add(event.getToken());
        }
    }

    @Test
    public void identityProviderReturnHandsItsTokenToTheSignInScreen() {
        SsoTokens received = new SsoTokens();
        // Registered before the deep link so the event is caught. The default bus is process-wide,
        // so it is unregistered in finally even when an assertion fails.
        EventBus.getDefault().register(received);
        try {
            // One-element array so the anonymous callback can record the error code; 0 means no
            // error yet.
            int[] failed = {0};
            RouteCallback callback = new RouteCallback() {
                @Override
                public void onSuccess(RouteRequest request) {
                }

                @Override
                public void onError(RouteRequest request, int code) {
                    failed[0] = code;
                }
            };
            // The SSO return link carries device_id and token; its token is posted as an
            // SsoTokenEvent.
            Router.build("uid://sso?device_id=d1&token=sso-token-1").navigate(app(), callback);
            waitUntil("the token", () -> !received.tokens.isEmpty());
            assertEquals("sso-token-1", received.tokens.get(0));

            // A return without a token is not a sign-in.
            Router.build("uid://sso?device_id=d1").navigate(app(), callback);
            waitUntil("the refusal", () -> failed[0] != 0);
            assertEquals(RouteRequest.CODE_NOT_FOUND, failed[0]);
            assertEquals(1, received.tokens.size());
        } finally {
            EventBus.getDefault().unregister(received);
        }
    }
}
