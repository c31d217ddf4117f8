/*
 * Retrofit interface with one parameterless GET whose result is the domain as a JsonResult String.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import retrofit2.http.GET

interface ResourceDomainApi {
    @GET("eot/api/resource/domain")
    fun getDomain(
    ): Observable<JsonResult<String>>
}
