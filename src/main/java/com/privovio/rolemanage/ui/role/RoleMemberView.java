/*
 * Callbacks for the member list screen, implemented by RoleMemberFragment. The first six switch
 * loading and page states; the rest deliver members, role changes and search keys.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;

import app.resources.LifecycleMarker;

import java.util.ArrayList;

public interface RoleMemberView extends LifecycleMarker {

    void showLoading();

    void hideLoading();

    void setStatusLoading();

    void showContent();

    void showError();

    void showEmpty();

    void onMembersLoaded(Role role, ArrayList<RoleMember> members);

    void onMembersPageLoaded(Role role, ArrayList<RoleMember> members, boolean loadMore);

    void onRoleUpdated(Role role);

    void onSearchKeyChanged(String searchKey);
}
