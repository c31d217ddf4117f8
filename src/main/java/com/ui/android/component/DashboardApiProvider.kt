/*
 * Provides a singleton-scoped DashboardApi from RetrofitManager.getService, so every injection
 * within the component shares one instance.
 */
package com.ui.android.component

import com.ui.android.api.DashboardApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DashboardApiProvider {

    @Provides
    @Singleton
    fun provideDashboardApi(manager: RetrofitManager): DashboardApi =
        manager.getService(DashboardApi::class.java)
}
