/*
 * Maps eleven role-management paths to classes named by string, with no interceptor objects
 * passed. Several classes share simple names with classes in other route files, such as
 * ChooseDepartmentActivity and SearchUserActivity, so only the full package in each string tells
 * them apart.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class RoleManageRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/role_manage/choose/team", "com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentActivity", false);
        registry.addRoute("", "", "/role_manage/choose/site", "com.privovio.rolemanage.ui.choosesite.ChooseSiteActivity", false);
        registry.addRoute("", "", "/role_manage/choose/role_member", "com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity", false);
        registry.addRoute("", "", "/role_manage/choose/area", "com.privovio.rolemanage.ui.choosearea.ChooseAreaActivity", false);
        registry.addRoute("", "", "/role_manage/role_multiple_role_manage", "com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageActivity", false);
        registry.addRoute("", "", "/role_manage/role_search", "com.privovio.rolemanage.ui.role.searchrole.SearchRoleActivity", false);
        registry.addRoute("", "", "/role_manage/role", "com.privovio.rolemanage.ui.role.RoleActivity", false);
        registry.addRoute("", "", "/role_manage/role_group/list", "com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListActivity", false);
        // The edit path names RoleAddActivity inside the rolegrouplist package, the same package
        // as the list entry above.
        registry.addRoute("", "", "/role_manage/role/edit", "com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddActivity", false);
        registry.addRoute("", "", "/role_manage/choose/team_leader", "com.privovio.rolemanage.ui.chooseteamleader.ChooseTeamLeaderActivity", false);
        registry.addRoute("", "", "/role_manage/user_search", "com.privovio.rolemanage.ui.searchrolemember.SearchUserActivity", false);
    }

}
