/*
 * Presenter for SettingPinView that adds no members to BasePresenter.
 */
package com.raldero.watchdog.ui.settingpin

import app.mvp.BasePresenter

class SettingPinPresenter(view: SettingPinView) : BasePresenter<SettingPinView>(view) {

}
