/*
 * Static field setters that MultipleRoleManagePresenterFactory calls to inject the presenter's
 * dependencies after construction, because the presenter's constructor takes only the view. Each
 * method writes one field directly and does nothing else, so their order among themselves doesn't
 * matter. All of them must run before the presenter's onCreate, or it reads null fields.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

public final class MultipleRoleManagePresenterInjector {
    public static void injectContext(MultipleRoleManagePresenter multipleRoleManagePresenter, Context context) {
        multipleRoleManagePresenter.context = context;
    }

    public static void injectMessageHelper(MultipleRoleManagePresenter multipleRoleManagePresenter, ErrorToaster errorToaster) {
        multipleRoleManagePresenter.messageHelper = errorToaster;
    }

    public static void injectRole(MultipleRoleManagePresenter multipleRoleManagePresenter, Role role) {
        multipleRoleManagePresenter.role = role;
    }

    public static void injectRoleMember(MultipleRoleManagePresenter multipleRoleManagePresenter, RoleMember roleMember) {
        multipleRoleManagePresenter.roleMember = roleMember;
    }

    public static void injectRoleMemberService(MultipleRoleManagePresenter multipleRoleManagePresenter, RoleRepository roleMemberService) {
        multipleRoleManagePresenter.roleMemberService = roleMemberService;
    }
}
