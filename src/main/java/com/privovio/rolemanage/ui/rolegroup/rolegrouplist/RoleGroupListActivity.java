package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.ViewIds;

/**
 * Hosts RoleGroupListFragment inside flContent.
 */
public class RoleGroupListActivity extends h.q.c.b {
    @Override
    public int j0() {
        return RoleManageResources.activity_role_group_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().v(RoleManageDrawableRes.uum_toolbar_close);
        // A new list fragment is created on every onCreate.
        RoleGroupListFragment listFragment = RoleGroupListFragment.newInstance();
        FragmentTransaction fm = getSupportFragmentManager().m();
        fm.s(ViewIds.flContent, listFragment);
        fm.j();
    }

    @Override
    protected boolean o4() {
        return true;
    }
}
