package com.privovio.rolemanage;

import static com.privovio.rolemanage.RoleTestSupport.EMAIL;
import static com.privovio.rolemanage.RoleTestSupport.PASSWORD;
import static com.privovio.rolemanage.RoleTestSupport.WORKSPACE;
import static com.privovio.rolemanage.RoleTestSupport.open;
import static com.privovio.rolemanage.RoleTestSupport.put;
import static com.privovio.rolemanage.RoleTestSupport.signIn;
import static com.privovio.rolemanage.RoleTestSupport.waitFor;

import android.os.Bundle;

import com.google.gson.Gson;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity;
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;

/** Each role screen opens from the start through its route and shows what the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoleScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    static final String SITE_ROLE = "{\"id\":\"role-site\",\"name\":\"Site admin\",\"system_key\":\"site_admin\","
            + "\"permission_range\":\"SITE\",\"attribute_type\":\"location\",\"member_num\":0}";

    @Before
    public void aSiteAndASiteRole() {
        put(backend.server(), "locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put(backend.server(), "roles", SITE_ROLE);
        signIn();
    }

    static Role role(String json) {
        return new Gson().fromJson(json, Role.class);
    }

    @Test
    public void roleGroupListShowsTheRoles() {
        RoleGroupListActivity activity = open("/role_manage/role_group/list", null, RoleGroupListActivity.class).get();
        waitFor(activity, "Administrator");
        waitFor(activity, "Site admin");
    }

    @Test
    public void chooseSiteListsTheSites() {
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_CHOOSE_SITE_ROLE", role(SITE_ROLE));
        ChooseSiteActivity activity = open("/role_manage/choose/site", extras, ChooseSiteActivity.class).get();
        waitFor(activity, "HQ");
    }
}
