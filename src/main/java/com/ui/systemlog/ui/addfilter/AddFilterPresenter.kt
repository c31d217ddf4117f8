/*
 * Presenter for the add-filter screen. Dagger builds it with the injected view, and it adds no
 * members of its own.
 */
package com.ui.systemlog.ui.addfilter

import app.mvp.BasePresenter
import javax.inject.Inject

class AddFilterPresenter @Inject constructor(view: AddFilterView) : BasePresenter<AddFilterView>(view) {


}
