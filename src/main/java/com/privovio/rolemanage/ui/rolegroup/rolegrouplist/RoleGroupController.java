/*
 * Epoxy controller that turns a list of roles into clickable rows followed by a spacer. In add
 * mode it marks each row as added or, when the permission checker refuses the role, as disabled.
 * Clicks are reported through one callback. The mode, added roles and callback must be set before
 * data arrives, because buildModels reads them.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.airbnb.epoxy.TypedEpoxyController;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.ui.model.SpaceModel;
import com.privovio.data.models.user.Role;

import java.util.Collections;
import java.util.List;

public class RoleGroupController extends TypedEpoxyController<List<Role>> {
    AppPreferences mAppPreference;
    private List<Role> mAddedRoles;
    private RoleSelectCallback mCallback;
    private boolean isRoleAdd = false;
    PermissionChecker mPrivilegeValidator;

    public interface RoleSelectCallback {
        void onRoleSelected(Role role);
    }

    /**
     * Row type: 0 outside add mode. In add mode, disabled wins over added and gives 2, then 1 for
     * added and 3 otherwise. For example, add mode with an added but refused role gives 2.
     */
    private int getType(boolean isRoleAdd, boolean isRoleAdded, boolean disabled) {
        if (!isRoleAdd) {
            return 0;
        }
        if (disabled) {
            return 2;
        }
        if (isRoleAdded) {
            return 1;
        }
        return 3;
    }

    @Override // com.airbnb.epoxy.TypedEpoxyController
    protected void buildModels(List<Role> data) {
        // Null or empty data builds no models, not even the spacer.
        if (data != null && !data.isEmpty()) {
            for (Role role : data) {
                if (role != null) {
                    boolean isAdded = isRoleAdded(role);
                    boolean disabled = false;
                    if (this.isRoleAdd) {
                        // Permission is checked only in add mode; outside it, rows are never
                        // disabled.
                        disabled = !this.mPrivilegeValidator.canAccessWithRolesAndSite(null, Collections.singletonList(role), null);
                    }
                    int type = getType(this.isRoleAdd, isAdded, disabled);
                    // The role id becomes the model id, so Epoxy matches rows across rebuilds by
                    // it.
                    new RoleItemModel().setIdSequence(role.getId()).setType(type).setSystemRole(role.getSystemRole()).setName(role.getName()).setNum(role.getMemberNum()).setRole(role).setCallback(new RoleModel.RoleActionListener() {
                        @Override
                        public void onItemClick(Role role) {
                            // Clicks are dropped while no callback is set; rename and delete do
                            // nothing here.
                            if (RoleGroupController.this.mCallback != null) {
                                RoleGroupController.this.mCallback.onRoleSelected(role);
                            }
                        }

                        @Override
                        public void onRename(Role role) {
                        }

                        @Override
                        public void onDelete(Role role) {
                        }
                    }).setEdit(false).addTo(this);
                }
            }
            // One spacer after all the rows, with the fixed id divider0.
            new SpaceModelImpl().id("divider" + 0).addTo(this);
        }
    }

    private boolean isRoleAdded(Role role) {
        // Site-range roles never count as added, so they stay selectable even when already held.
        if (role.isSiteRange()) {
            return false;
        }
        if (this.mAddedRoles != null) {
            // Matching relies on Role.equals.
            return this.mAddedRoles.contains(role);
        }
        return false;
    }

    public void setAddedRoles(List<Role> addedRoles) {
        this.mAddedRoles = addedRoles;
    }

    public void setCallback(RoleSelectCallback callback) {
        this.mCallback = callback;
    }

    public void setRoleAdd(boolean roleAdd) {
        this.isRoleAdd = roleAdd;
    }
}
