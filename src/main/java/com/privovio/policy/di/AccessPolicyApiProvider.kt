package com.privovio.policy.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.policy.permission.AccessPolicyApi
import dagger.Module
import dagger.Provides

@Module
class AccessPolicyApiProvider {
    /**
     * One service instance per component lifetime, created from the shared Retrofit setup.
     */
    @Provides
    @PerComponent
    fun provideAccessPolicyApi(manager: RetrofitManager): AccessPolicyApi {
        return manager.obtainRetrofitService(AccessPolicyApi::class.java)
    }
}
