/*
 * Forwards collect calls to an EsmApi that must be assigned first.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.esm.EsmCollectParam

class EsmRepository {
    lateinit var api: EsmApi
    fun collect(param: EsmCollectParam?) = api.collect(param)
}
