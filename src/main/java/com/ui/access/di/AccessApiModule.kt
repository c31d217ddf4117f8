package com.ui.access.di

import com.ui.access.api.AccessApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

/**
 * Provides AccessApi, which AccessRepository receives by field injection.
 */
@Module
class AccessApiModule {

    @Provides
    fun provideAccessApi(manager: RetrofitManager): AccessApi {
        return manager.obtainRetrofitService(AccessApi::class.java)
    }
}
