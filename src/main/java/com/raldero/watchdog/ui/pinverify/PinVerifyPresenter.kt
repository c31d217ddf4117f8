/*
 * Presenter for the PIN screen that adds nothing to its base class.
 */
package com.raldero.watchdog.ui.pinverify

import app.mvp.BasePresenter

class PinVerifyPresenter(view: PinVerifyView) :
    BasePresenter<PinVerifyView>(view) {

}
