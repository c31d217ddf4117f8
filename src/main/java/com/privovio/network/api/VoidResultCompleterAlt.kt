package com.privovio.network.api

import com.privovio.data.models.JsonResult
import m.a.b
import m.a.b0.f_2
import m.a.d

/**
 * Same mapping as VoidResultCompleter: the void payload is dropped and b.h() is returned for every
 * result.
 */
internal object VoidResultCompleterAlt : f_2<JsonResult<Void?>, d?> {
    override fun apply(it: JsonResult<Void?>): b? {
        return b.h()
    }

}
