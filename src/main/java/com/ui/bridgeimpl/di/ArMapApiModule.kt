package com.ui.bridgeimpl.di

import com.ui.bridgeimpl.armap.ARMapApi
import com.privovio.basebusiness.repo.RetrofitManager
import dagger.Module
import dagger.Provides

@Module
class ArMapApiModule {
    @Provides
    fun provideArMapApi(manager: RetrofitManager): ARMapApi {
        return manager.obtainRetrofitService(ARMapApi::class.java)
    }
}
