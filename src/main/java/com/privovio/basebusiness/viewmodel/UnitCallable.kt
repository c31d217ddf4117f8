/*
 * Supplies Unit as the success value when Completable.toSingle converts completion.
 */
package com.privovio.basebusiness.viewmodel

import java.util.concurrent.Callable

internal object UnitCallable : Callable<Unit> {
    override fun call() {
        // Do nothing
    }
}
