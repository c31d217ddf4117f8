/*
 * Checks two rules of the application part without opening any screen. The first is how
 * ChooseRoleController changes its checked roles when a ToggleAction runs, in single and in
 * multiple mode. The second is how ApplicationRepository turns a stored app template into a
 * TemplateResult. The JUnit rule starts a local backend with one account. The template test signs
 * that account in, stores records through put, then reads the first repository emission that
 * carries data through firstResult, which waits on the main looper until it arrives.
 */
package com.privovio.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.application.di.ApplicationComponentHolder;
import com.privovio.application.ui.assign.ChooseRoleController;
import com.privovio.application.ui.assign.ToggleAction;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.idp.AppRole;
import com.privovio.data.models.idp.TemplateResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.resource.Resource;
import stubs.backend.StandInRule;

/** The part's rules: single/multi role choice, and how an app's template becomes its roles. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApplicationRulesTest {

    /**
     * Starts the backend for each test with the account that ApplicationScreensTest uses and the
     * second domain acme, so the login call in signIn is accepted.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ApplicationScreensTest.EMAIL + ":" + ApplicationScreensTest.PASSWORD, "acme");

    @Test
    public void aSingleChoiceKeepsOnlyTheLastRoleAMultipleChoiceKeepsAll() {
        AppRole admin = new AppRole("admin", "Admin");
        AppRole viewer = new AppRole("viewer", "Viewer");
        // In single mode with admin checked at the start, toggling viewer replaces the choice, so
        // the expected list is [viewer] and not [admin, viewer].
        ChooseRoleController single = new ChooseRoleController(true, new ArrayList<>(Arrays.asList("admin")));
        single.setRoles(new ArrayList<>(Arrays.asList(admin, viewer)));
        new ToggleAction(viewer, single).invoke();
        assertEquals(Arrays.asList(viewer), single.getCheckedRoles());

        // In multiple mode from the same start, toggling viewer adds it, giving [admin, viewer] in
        // role-list order; toggling admin then removes it, leaving [viewer].
        ChooseRoleController multiple = new ChooseRoleController(false, new ArrayList<>(Arrays.asList("admin")));
        multiple.setRoles(new ArrayList<>(Arrays.asList(admin, viewer)));
        new ToggleAction(viewer, multiple).invoke();
        assertEquals(Arrays.asList(admin, viewer), multiple.getCheckedRoles());
        new ToggleAction(admin, multiple).invoke();
        assertEquals(Arrays.asList(viewer), multiple.getCheckedRoles());
    }

    @Test
    public void theTemplatesOptionsBecomeTheRolesAndAMissingTemplateGivesNone() {
        signIn();
        // The app record is stored first; its template has one select field, assign_saml_role,
        // whose two options are expected back as the roles admin=Admin and viewer=Viewer, in
        // option order.
        put("apps", "{\"app_id\":\"a1\",\"id\":1,\"name\":\"Slack\",\"status\":1}");
        put("app_templates", "{\"app_id\":\"a1\",\"template_text\":{\"assign\":{\"show\":true,\"advanced\":{\"show\":true,\"form\":["
                + "{\"field\":\"assign_saml_role\",\"label\":\"Role\",\"type\":\"select\",\"options\":[{\"value\":\"admin\",\"label\":\"Admin\"},{\"value\":\"viewer\",\"label\":\"Viewer\"}]}]}}}}");
        // The repository comes from the same component the app uses, so it makes its calls with
        // the session that handleLogin stored.
        ApplicationRepository repository = ApplicationComponentHolder.INSTANCE.getComponent(app()).getApplicationRepository();

        TemplateResult withForm = firstResult(repository, "a1");
        assertEquals("assign_saml_role", withForm.getForm().getField());
        List<String> names = new ArrayList<>();
        for (AppRole r : withForm.getRoles()) names.add(r.getRoleId() + "=" + r.getRoleName());
        assertEquals(Arrays.asList("admin=Admin", "viewer=Viewer"), names);

        // No template is stored for the id nope, yet the test expects a result with data: a null
        // form and an empty role list.
        TemplateResult none = firstResult(repository, "nope");
        assertEquals(null, none.getForm());
        assertTrue(none.getRoles().isEmpty());
    }

    private static TemplateResult firstResult(ApplicationRepository repository, String appId) {
        List<Resource<TemplateResult>> seen = new ArrayList<>();
        // The filter drops emissions without data, such as loading states, and take(1) ends the
        // stream after the first one; errors are only printed, so a failure shows up as waitUntil
        // timing out after 20 seconds.
        repository.getTemplate(appId).filter(r -> r.data != null).take(1).subscribe(seen::add, Throwable::printStackTrace);
        ApplicationScreensTest.waitUntil("template of " + appId, () -> !seen.isEmpty());
        return seen.get(0).data;
    }

    private void signIn() {
        // Logs in through Retrofit with the account the rule was seeded with and blocks for the
        // reply, then hands the returned user to the session manager before the repository is
        // used.
        LoginParams params = ImmutableLoginParams.builder().username(ApplicationScreensTest.EMAIL)
                .password(ApplicationScreensTest.PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager()
                .getService(ApplicationScreensTest.SignInCalls.class).login(params).blockingFirst();
        assertTrue("signed in", result.isSuccess());
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    private void put(String collection, String json) {
        // Parses the JSON text into a Gson tree and adds it to the named collection of the
        // backend's store.
        backend.server().store().create(collection, new Gson().fromJson(json, JsonObject.class));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
