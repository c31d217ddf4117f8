package com.privovio.basebusiness.api

import com.privovio.data.models.JsonResult
import com.privovio.data.models.esm.EsmCollectParam
import com.privovio.data.models.esm.EsmCollectResult
import m.a.n_2

import retrofit2.y.a
import retrofit2.y.l_2

/**
 * Retrofit interface; the body parameter is nullable and forwarded as given.
 */
interface EsmApi {
    @l_2("esm/api/v1/device/collect")
    fun collect(@a param: EsmCollectParam?): n_2<JsonResult<EsmCollectResult>>
}
