/*
 * Dagger module that obtains the SystemLogApi Retrofit service from RetrofitManager.
 */
package com.ui.systemlog.di

import com.ui.systemlog.api.SystemLogApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

@Module
class SystemLogModule {

    @Provides
    fun provideSystemLogApi(manager: RetrofitManager): SystemLogApi = manager.getService(SystemLogApi::class.java)
}
