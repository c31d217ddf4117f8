package com.privovio.garmebex.di

import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.garmebex.api.GarmeBexApi
import dagger.Module
import dagger.Provides

@Module
class GarmeBexApiModule {

    @Provides
    fun getGarmeBexApi(manager: RetrofitManager): GarmeBexApi =
        manager.obtainRetrofitService(GarmeBexApi::class.java) as GarmeBexApi

}
