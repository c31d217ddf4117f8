/*
 * Dagger module that supplies UserApi from the shared RetrofitManager, creating it once per
 * UserScope component.
 */
package com.privovio.user.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.user.api.UserApi
import dagger.Module
import dagger.Provides

@Module
class UserApiModule {
    @UserScope
    @Provides
    fun createUserApi(manager: RetrofitManager): UserApi {
        return manager.getService(UserApi::class.java)
    }
}
