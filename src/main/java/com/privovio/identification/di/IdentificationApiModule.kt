package com.privovio.identification.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.identification.data.IdentificationApi

class IdentificationApiModule {

    /**
     * Builds the Retrofit service through the shared manager so it uses the app-wide client
     * settings.
     */
    fun provideIdentificationApi(manager: RetrofitManager): IdentificationApi {
        return manager.obtainRetrofitService(IdentificationApi::class.java)
    }
}
