/*
 * Provides LocationApi to the location component by asking the injected RetrofitManager for a
 * service of that interface.
 */
package com.ui.location.di

import com.ui.location.data.LocationApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

/**
 * Location services dagger module.
 */
@Module
class LocationModule {
    @Provides
    fun provideLocationApi(manager: RetrofitManager): LocationApi = manager.getService(LocationApi::class.java)
}
