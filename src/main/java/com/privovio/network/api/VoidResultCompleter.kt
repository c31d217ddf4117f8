package com.privovio.network.api

import com.privovio.data.models.JsonResult
import m.a.b
import m.a.b0.f_2
import m.a.d

/**
 * Maps any void result to the value from b.h(), ignoring the payload, so callers only see
 * completion or error.
 */
internal object VoidResultCompleter : f_2<JsonResult<Void?>, d?> {
    override fun apply(it: JsonResult<Void?>): b? {
        return b.h()
    }

}
