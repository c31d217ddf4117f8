/*
 * Checks how CellBasedInterceptor picks the host for each outgoing request. A real OkHttpClient
 * runs the interceptor first and then a lambda that plays the server: the lambda records every
 * request it receives in sent and answers with JSON. setUp wires the interceptor by hand from one
 * shared AppPreferences, a SessionManager holding a profile with one company, and ApiEndpoints
 * built on both. Tests then steer it through two things: the stored cell URL and the canned lookup
 * answer. The cases cover a stored cell host, a lookup that finds a host, a failed lookup, and the
 * host_fix header.
 */
package com.privovio.basebusiness.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.permission3.SessionManagerFactory;
import com.privovio.basebusiness.preferences.AccountPreferencesFactory;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.account.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Which host the cell-based interceptor sends each request to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellBasedInterceptorTest {

    /**
     * Stored as the custom API domain in setUp. The tests expect the cell lookup and any
     * "base_host" request to be sent here.
     */
    private static final String GATEWAY = "https://core-api-gw.test.example";
    /**
     * Requests are built on this host. Tests check that the interceptor swaps only scheme and
     * host, and keeps the path and query.
     */
    private static final String RETROFIT_HOST = "https://api-gw.test.example/";

    private AppPreferences preferences;
    private CellBasedInterceptor interceptor;
    /**
     * Each request that reached the fake server, in send order. JUnit builds a new instance per
     * test, so this starts empty in every test. It is not cleared between sends, so the two sends
     * in the host_fix test add up.
     */
    private final List<Request> sent = new ArrayList<>();
    /**
     * Body returned for the identity-providers/fetch path only. It stays null in tests that never
     * reach the lookup.
     */
    private String cellLookupAnswer;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(context);
        preferences.setApiDomainCustom(GATEWAY);
        preferences.setCellBasedUrl("https://default");

        AccountHelper accountHelper = new AccountHelper(context);
        // The helper reads account data and tokens from the same preference stores that the
        // session and the interceptor use.
        accountHelper.accountPreferences = AccountPreferencesFactory.provideInstance(context);
        accountHelper.tokenPreferences = preferences;
        SessionManager session = SessionManagerFactory.newInstance(
                accountHelper.accountPreferences, new Gson(), accountHelper, preferences);
        // The lookup sends the signed-in company's domain.
        session.setProfile(new Gson().fromJson(
                "{\"id\":\"u1\",\"email\":\"ann@example.com\",\"companies\":[{\"id\":\"c1\",\"domain\":\"acme\"}]}",
                Profile.class));
        // ApiEndpoints reads settings and session, so both must be assigned before
        // getBaseUrlWithSlash is called at the end of setUp.
        ApiEndpoints endpoints = new ApiEndpoints();
        endpoints.settings = preferences;
        endpoints.session = session;

        // Each dependency is put into the interceptor through the members injector, with no
        // component. The base URL comes last because it is derived from the already-filled
        // endpoints.
        interceptor = new CellBasedInterceptor();
        WorkspaceConfigMembersInjector.setGson(interceptor, new Gson());
        WorkspaceConfigMembersInjector.setSettings(interceptor, preferences);
        WorkspaceConfigMembersInjector.setSession(interceptor, session);
        WorkspaceConfigMembersInjector.setEndpoints(interceptor, endpoints);
        WorkspaceConfigMembersInjector.setBaseUrl(interceptor, endpoints.getBaseUrlWithSlash());
    }

    /** Sends one request through the interceptor; the "server" records it and answers. */
    private Request send(Request request) throws IOException {
        // A new client is built for every send. The tests expect the interceptor's own lookup call
        // to pass through the server lambda as well, so it is recorded ahead of the rewritten
        // request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request r = chain.request();
                    sent.add(r);
                    // A path ending in identity-providers/fetch gets cellLookupAnswer. Every other
                    // path gets a success envelope with null data.
                    String body = r.url().encodedPath().endsWith("identity-providers/fetch")
                            ? cellLookupAnswer : "{\"code\":\"SUCCESS\",\"data\":null}";
                    return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), body))
                            .build();
                })
                .build();
        // The response is closed at once because only the request that went out is checked. An
        // exception from the interceptor propagates out of execute.
        client.newCall(request).execute().close();
        // The last recorded entry is the caller's rewritten request, because any lookup was
        // recorded before it.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void storedCellHostReplacesTheRetrofitHost() throws IOException {
        // With a real cell host stored, no lookup is expected. The size check of 1 shows that only
        // the rewritten request went out.
        preferences.setCellBasedUrl("https://cell-7.test.example");

        Request out = send(new Request.Builder().url(RETROFIT_HOST + "api/v1/users?page=1").build());

        assertEquals("https://cell-7.test.example/api/v1/users?page=1", out.url().toString());
        assertEquals(1, sent.size());
    }

    @Test
    public void withoutCellHostTheLookupRunsFirstAndItsAnswerIsKept() throws IOException {
        // A success envelope whose data.endpoints.api names the cell host the interceptor should
        // adopt.
        cellLookupAnswer = "{\"code\":\"SUCCESS\",\"data\":{\"domain\":\"acme\","
                + "\"endpoints\":{\"api\":\"https://cell-3.test.example\"}}}";

        Request out = send(new Request.Builder().url(RETROFIT_HOST + "api/v1/doors").build());

        // Two requests went out: the lookup first (index 0), then the original request sent to the
        // host the lookup returned.
        assertEquals(2, sent.size());
        Request lookup = sent.get(0);
        assertEquals("core-api-gw.test.example", lookup.url().host());
        assertTrue(lookup.url().encodedPath().endsWith(
                "/core-workspace/api/v1/public/workspace/identity-providers/fetch"));
        okio.Buffer lookupBody = new okio.Buffer();
        lookup.body().writeTo(lookupBody);
        // The lookup body carries the company domain from the profile set in setUp.
        assertTrue(lookupBody.readUtf8().contains("\"domain\":\"acme\""));
        // The answer is stored in preferences, so a later request can use it without another
        // lookup.
        assertEquals("https://cell-3.test.example", preferences.getCellBasedUrl());
        assertEquals("https://cell-3.test.example/api/v1/doors", out.url().toString());
    }

    @Test(expected = CellBasedException.class)
    public void aFailedLookupFailsTheRequest() throws IOException {
        // A code other than SUCCESS is expected to make the interceptor throw CellBasedException.
        // send lets it propagate, which satisfies the expected exception.
        cellLookupAnswer = "{\"code\":\"E_U_RESOURCE_NOT_FOUND\",\"data\":null}";

        send(new Request.Builder().url(RETROFIT_HOST + "api/v1/doors").build());
    }

    @Test
    public void hostFixHeaderPicksTheGatewayOrLeavesTheUrl() throws IOException {
        preferences.setCellBasedUrl("https://cell-7.test.example");

        // "base_host" routes to GATEWAY even though a cell host is stored. The path is kept.
        Request base = send(new Request.Builder().url(RETROFIT_HOST + "api/v1/config")
                .header("host_fix", "base_host").build());
        assertEquals(GATEWAY + "/api/v1/config", base.url().toString());

        // "ignore" leaves a foreign URL exactly as it was built.
        Request ignored = send(new Request.Builder().url("https://files.test.example/a.png")
                .header("host_fix", "ignore").build());
        assertEquals("https://files.test.example/a.png", ignored.url().toString());
    }
}
