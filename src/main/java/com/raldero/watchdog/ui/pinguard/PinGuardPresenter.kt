/*
 * Presenter for the PIN screen that adds no behavior and only hands its injected view to
 * BasePresenter.
 */
package com.raldero.watchdog.ui.pinguard

import app.mvp.BasePresenter
import javax.inject.Inject

class PinGuardPresenter @Inject constructor(
        view: PinGuardView
) : BasePresenter<PinGuardView>(view) {


}
