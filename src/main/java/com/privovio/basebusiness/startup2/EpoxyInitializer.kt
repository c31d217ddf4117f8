/*
 * Turns on Epoxy's global duplicate filtering and starts a HandlerThread named "epoxy" with a
 * Handler on its looper.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.scheduling.Initializer

class EpoxyInitializer : Initializer {

    override fun initialize(applicaton: Application) {
        EpoxyController.setGlobalDuplicateFilteringDefault(true)
        // Once started, the thread runs its looper after this method returns.
        HandlerThread("epoxy").let {
            it.start()
            Handler(it.looper)
        }
    }
}
