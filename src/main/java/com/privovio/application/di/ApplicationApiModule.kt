/*
 * Supplies the AppService API to Dagger by asking the shared RetrofitManager to build it.
 */
package com.privovio.application.di

import com.privovio.application.api.AppService
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

@Module
class ApplicationApiModule {

    @Provides
    fun provideApplicationApi(manager: RetrofitManager): AppService {
        return manager.getService(AppService::class.java)
    }
}
