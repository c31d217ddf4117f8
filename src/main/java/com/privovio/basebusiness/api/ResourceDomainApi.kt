package com.privovio.basebusiness.api

import com.privovio.data.models.JsonResult
import m.a.n_2
import retrofit2.y.e_2

/**
 * GET endpoint with no parameters; the domain comes back as a string payload.
 */
interface ResourceDomainApi {
    @e_2("eot/api/resource/domain")
    fun getDomain(
    ): n_2<JsonResult<String>>
}
