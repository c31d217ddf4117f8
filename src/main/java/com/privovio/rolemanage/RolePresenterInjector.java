/*
 * Sets a RoleRepository's api field to the given RoleApi; RoleFactory.get calls this on each new
 * repository.
 */
package com.privovio.rolemanage;

import com.privovio.rolemanage.api.RoleApi;

public final class RolePresenterInjector {
    public  static  void  injectManager(RoleRepository searchPresenter, RoleApi roleApi){
        searchPresenter.api = roleApi;
    }
}
