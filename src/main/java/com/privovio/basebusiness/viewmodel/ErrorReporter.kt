/*
 * Error callback for the view model's streams: hands each throwable to the app component's error
 * toaster, using the captured context.
 */
package com.privovio.basebusiness.viewmodel

import android.content.Context
import com.privovio.basebusiness.App
import io.reactivex.functions.Consumer

internal class ErrorReporter<T>(private val context: Context) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.getComponent(context).errorToaster().handleError(t)
    }
}
