/*
 * Dagger module that obtains VisitorApi from the injected RetrofitManager as a service for that
 * interface.
 */
package com.privovio.visitor.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.visitor.presenter.VisitorApi
import dagger.Module
import dagger.Provides

@Module
class VisitorModule {
    @Provides
    fun provideVisitorApi(manager: RetrofitManager): VisitorApi {
        return manager.getService(VisitorApi::class.java)
    }
}
