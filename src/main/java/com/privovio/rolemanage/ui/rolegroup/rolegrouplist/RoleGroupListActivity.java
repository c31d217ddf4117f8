/*
 * Hosts a new RoleGroupListFragment in the flContent container, under a toolbar with a close icon
 * and a light status bar. onCreate replaces whatever the container holds and commits that
 * transaction, and all the list logic lives in the fragment.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;

public class RoleGroupListActivity extends app.resources.BaseActivity {
    @Override
    public int getLayoutId() {
        return RoleManageResources.activity_role_group_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(RoleManageDrawableRes.uum_toolbar_close);
        RoleGroupListFragment listFragment = RoleGroupListFragment.newInstance();
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(ViewIds.flContent, listFragment);
        fm.commit();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
