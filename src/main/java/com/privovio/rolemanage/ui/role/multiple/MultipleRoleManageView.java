/*
 * Contract the presenter uses to drive the screen: redraw a member, show or hide loading, and set
 * a result or finish with one whose type is "update", "no_update" or "del".
 */
package com.privovio.rolemanage.ui.role.multiple;

import app.resources.LifecycleMarker;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;

public interface MultipleRoleManageView extends LifecycleMarker {
    void finishWithResult(RoleMember roleMember, String type);

    void showRoleMember(RoleMember roleMember, Role role);

    void showLoading();

    void hideLoading();

    void setResultData(RoleMember roleMember, String type);
}
