/*
 * Hosts the member list of one role. onCreate sets the title from the role name and places a
 * RoleMemberFragment built for that role into flContent. The toolbar add item calls the fragment's
 * openMemberChooser, and a successful return from the search screen calls its reloadMembers. Both
 * of these go through memberFragment, which onCreate creates before any menu or click can reach
 * it.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.MenuIds;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;

import app.core.log.AnalyticsTracker;
import app.resources.BaseActivity;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class RoleActivity extends BaseActivity {

    private RoleMemberFragment memberFragment;
    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    Role role;
    PermissionChecker validator;

    @BindView(ViewIds.llSearch)
    View llSearch;

    SessionManager accountManager;
    static {
        AnalyticsTracker.getInstance().getLogger("ui","RoleActivity");
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.activity_role;
    }

    /**
     * Gate for the add menu. It returns false when no role is set; otherwise the permission
     * checker decides, given only this role and null for the other two arguments.
     */
    private boolean canAddMembers() {
        if (role == null) {
            return false;
        }
        return validator.canAccessWithRolesAndSite(null, Collections.singletonList(role), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that role and validator are already set when the title, the
        // fragment and later canAddMembers read them.
        com.privovio.rolemanage.di.RoleManageComponentFactory.INSTANCE.inject(this);
        super.onCreate(savedInstanceState);
        // An absent role or an empty name both give an empty title.
        setTitle(role != null && !TextUtils.isEmpty(role.getName()) ? role.getName() : "");
        memberFragment = RoleMemberFragment.newInstance(role, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.flContent, memberFragment);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the check fails, no menu is inflated here, so the add item never appears.
        if (canAddMembers()) {
            getMenuInflater().inflate(MenuIds.menu_role, menu);
            // throttleFirst passes the first tap and drops further taps for 1500 ms; for example,
            // taps at 0 ms and 900 ms open the chooser once. The subscription is disposed when the
            // activity reaches DESTROY.
            com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menu.findItem(ViewIds.menu_add))
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycleUtils.bindUntilEvent(this, com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribe(o -> {
                        if (memberFragment != null) {
                            memberFragment.openMemberChooser();
                        }
                    });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one search() passes, so only a successful return from the search
        // screen reloads the list.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (memberFragment != null) {
                    memberFragment.reloadMembers();
                }
            }
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @OnClick(ViewIds.llSearch)
    void search() {
        // llSearch is shared with the next screen under the transition name "share", and request
        // code 3 routes the result back to onActivityResult.
        Bundle options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this, llSearch, "share").toBundle();
        RouteRequest request = Router.build("/role_manage/role_search");
        request.withParcelable("KEY_ROLE", role);
        request.withOptions(options);
        request.withRequestCode(3);
        request.navigate(this);
    }
}
