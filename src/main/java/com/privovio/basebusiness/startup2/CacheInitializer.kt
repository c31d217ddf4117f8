package com.privovio.basebusiness.startup2

import android.app.Application
import com.privovio.basebusiness.scheduling.Initializer

class CacheInitializer(private val gson: com.google.gson.Gson) : Initializer {

    override fun initialize(applicaton: Application) {

        // Configures the builder returned by d(), then passes b() back to d.
        h.p.c.a.d().run {
            a(1)
            // externalCacheDir can be null when external storage is unavailable.
            e(applicaton.externalCacheDir)
            d(h.p.c.f.a(gson))
            f(false)
            h.p.c.a.d(b())
        }
    }
}
