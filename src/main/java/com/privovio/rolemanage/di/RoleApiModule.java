/*
 * Creates the RoleApi service by asking the supplied RetrofitManager for an implementation of that
 * interface.
 */
package com.privovio.rolemanage.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.rolemanage.api.RoleApi;

public class RoleApiModule {

    RoleApi provideRoleApi(RetrofitManager retrofit) {
        return retrofit.getService(RoleApi.class);
    }
}
