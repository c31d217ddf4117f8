/*
 * Supplies ArMapApi to Dagger by asking the injected RetrofitManager to build its service
 * implementation.
 */
package com.ui.bridgeimpl.di

import com.ui.bridgeimpl.armap.ArMapApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

@Module
class ArMapApiModule {
    @Provides
    fun provideArMapApi(manager: RetrofitManager): ArMapApi {
        return manager.getService(ArMapApi::class.java)
    }
}
