/*
 * Calls initialize on every initializer in the set's iteration order, on the calling thread; an
 * exception stops the ones after it.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import com.privovio.basebusiness.scheduling.Initializer

class InitializerRunner(private val initializers: Set<Initializer>) {

    operator fun invoke(application: Application) {
        initializers.forEach {
            it.initialize(application)
        }
    }
}
