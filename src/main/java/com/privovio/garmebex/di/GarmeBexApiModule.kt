/*
 * Provides GarmeBexApi to Dagger by asking the injected RetrofitManager for a service of that
 * interface and casting the result.
 */
package com.privovio.garmebex.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.garmebex.api.GarmeBexApi
import dagger.Module
import dagger.Provides

@Module
class GarmeBexApiModule {

    @Provides
    fun getGarmeBexApi(manager: RetrofitManager): GarmeBexApi =
        manager.getService(GarmeBexApi::class.java) as GarmeBexApi

}
