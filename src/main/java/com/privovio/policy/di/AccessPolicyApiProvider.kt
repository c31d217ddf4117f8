/*
 * Dagger module that builds the policy PermissionApi from the shared RetrofitManager, one instance
 * per scoped component.
 */
package com.privovio.policy.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.policy.permission.PermissionApi
import dagger.Module
import dagger.Provides

@Module
class AccessPolicyApiProvider {
    @Provides
    @PerComponent
    fun provideAccessPolicyApi(manager: RetrofitManager): PermissionApi {
        return manager.getService(PermissionApi::class.java)
    }
}
