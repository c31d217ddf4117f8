/*
 * Retrofit interface that POSTs a possibly null EsmCollectParam as the request body to the collect
 * endpoint and emits the parsed JsonResult.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.JsonResult
import com.privovio.data.models.esm.EsmCollectParam
import com.privovio.data.models.esm.EsmCollectResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EsmApi {
    @POST("esm/api/v1/device/collect")
    fun collect(@Body param: EsmCollectParam?): Observable<JsonResult<EsmCollectResult>>
}
