/*
 * Maps fifteen user, staff and department paths to classes named by string, with no interceptor
 * objects passed. Two paths share a target class, and similar paths such as /user/list and
 * /staff/list name different classes. Each string must therefore be checked on its own when
 * classes move.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class UserRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/user/list/search", "com.privovio.user.ui.list.search.UserListSearchActivity", false);
        registry.addRoute("", "", "/user/list", "com.privovio.user.ui.list.UserListActivity", false);
        registry.addRoute("", "", "/user/tag", "com.privovio.user.ui.tagedit.TagEditActivity", false);
        registry.addRoute("", "", "/user/search", "com.privovio.user.ui.search.SearchActivity", false);
        registry.addRoute("", "", "/department/info", "com.privovio.user.ui.department.info.DepartmentInfoActivity", false);
        registry.addRoute("", "", "/department/list", "com.privovio.user.ui.department.list.DepartmentListActivity", false);
        // This path names the same DepartmentListActivity class as /department/list above, so
        // moving that class means editing both strings.
        registry.addRoute("", "", "/staff/join", "com.privovio.user.ui.department.list.DepartmentListActivity", false);
        registry.addRoute("", "", "/user/profile/edit", "com.privovio.user.ui.profile.profileedit.ProfileEditActivity", false);
        registry.addRoute("", "", "/user/invite", "com.privovio.user.ui.invite.InviteUserActivity", false);
        registry.addRoute("", "", "/staff/list", "com.privovio.user.ui.list.StaffListActivity", false);
        registry.addRoute("", "", "/user/detail", "com.privovio.user.ui.detail.StaffDetailActivity", false);
        registry.addRoute("", "", "/user/group", "com.privovio.user.ui.staffgroup.StaffGroupActivity", false);
        // This ChooseLocationActivity lives in the user package and is a different class from the
        // one with that simple name in LocationRoutes.
        registry.addRoute("", "", "/user/choose_location", "com.privovio.user.ui.chooselocation.ChooseLocationActivity", false);
        registry.addRoute("", "", "/user/what_I_do", "com.privovio.user.ui.jobtitle.WhatIDoActivity", false);
        registry.addRoute("", "", "/user/un_approve", "com.privovio.user.ui.unconfig.UnConfigStaffActivity", false);
    }

}
