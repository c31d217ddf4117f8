package com.privovio.basebusiness.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privovio.basebusiness.injection.component.AppComponent;
import com.privovio.basebusiness.injection.component.AppComponentImpl;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.rxjava.SuccessCheckTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * Sign-in against the backend stand-in through the app's own networking and session code: the
 * app's component (Retrofit, OkHttp with the cell-based, Uum and token interceptors, Gson), the
 * base URL taken from the setting DomainConstants.CUSTOM_GATEWAY_SETTING, and SessionManager,
 * which stores the session the way LoginResultHandler does for a right password (handleLogin).
 * The app's login interface belongs to part login and is not in basebusiness, so the two calls
 * it makes are declared here, on the paths the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInStandInTest {

    /** Test data: the one account the stand-in is started with. */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";
    private static final String WORKSPACE = "acme";

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    /** Sign-in and sign-out as the stand-in serves them (see stubs/backend LoginEndpoints). */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);

        @POST("eot/api/account/logout")
        Observable<JsonResult<Void>> logout();
    }

    private AppComponent app;

    @Before
    public void createTheAppsComponent() {
        app = AppComponentImpl.builder().application(RuntimeEnvironment.getApplication()).build();
    }

    private JsonResult<UserInfo> signIn(String password) {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(password).second_domain(WORKSPACE).build();
        return app.retrofitManager().getService(SignInCalls.class).login(params).blockingFirst();
    }

    private JsonResult<Profile> fetchProfile() {
        return app.retrofitManager().getService(UumApiService.class).getProfile().blockingFirst();
    }

    private String lastCallTo(String path) {
        List<String> log = backend.server().requestLog();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("GET " + path) || log.get(i).startsWith("POST " + path)) {
                return log.get(i);
            }
        }
        throw new AssertionError("no call to " + path + " in " + log);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheApisErrorAndNoSession() {
        JsonResult<UserInfo> result = signIn("Wrong-pass-1");

        assertFalse(result.isSuccess());
        Observable.just(result).compose(new SuccessCheckTransformer<>()).test()
                .assertError(e -> e instanceof RetrofitResponseException
                        && ((RetrofitResponseException) e).matchesCode("E_U_UD_FAILED_TO_SIGN_IN"));
        assertFalse(app.sessionManager().isLoggedIn());
    }

    @Test
    public void rightPasswordSignsInAndTheSessionTokenGoesWithTheNextCall() {
        JsonResult<UserInfo> result = signIn(PASSWORD);
        assertTrue(result.msg, result.isSuccess());
        SessionManager session = app.sessionManager();
        session.handleLogin(result.data);
        assertTrue(session.isLoggedIn());

        JsonResult<Profile> profile = fetchProfile();

        assertTrue(profile.code + " " + profile.msg, profile.isSuccess());
        assertEquals(EMAIL, profile.data.getEmail());
        assertTrue(lastCallTo("/eot/api/account/info"),
                lastCallTo("/eot/api/account/info").endsWith("[Bearer " + result.data.getToken() + "]"));
    }

    @Test
    public void logoutClearsTheSession() {
        JsonResult<UserInfo> result = signIn(PASSWORD);
        SessionManager session = app.sessionManager();
        session.handleLogin(result.data);
        String token = result.data.getToken();

        JsonResult<Void> loggedOut = app.retrofitManager().getService(SignInCalls.class).logout().blockingFirst();
        session.logout();

        assertTrue(loggedOut.isSuccess());
        assertFalse(session.isLoggedIn());
        assertFalse(backend.server().isSessionOpen(token));
        // The next call goes out without the ended session's token.
        app.retrofitManager().getService(UumApiService.class).fetchResourceDomains().blockingFirst();
        String next = lastCallTo("/core-workspace/api/v1/public/resource/domains");
        assertFalse(next, next.contains("Bearer"));
    }
}
