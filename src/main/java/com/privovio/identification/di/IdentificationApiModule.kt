/*
 * Supplies DoorAccessApi by asking the shared RetrofitManager to create that service.
 */
package com.privovio.identification.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.identification.data.DoorAccessApi

class IdentificationApiModule {

    fun provideIdentificationApi(manager: RetrofitManager): DoorAccessApi {
        return manager.getService(DoorAccessApi::class.java)
    }
}
