/*
 * Supplies DeviceRepository to Dagger by asking the injected RetrofitManager for a service built
 * from that interface.
 */
package com.ui.access.di

import com.ui.access.api.DeviceRepository
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

@Module
class AccessApiModule {

    @Provides
    fun provideAccessApi(manager: RetrofitManager): DeviceRepository {
        return manager.getService(DeviceRepository::class.java)
    }
}
