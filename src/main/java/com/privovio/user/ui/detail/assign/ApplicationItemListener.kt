/*
 * Turns a click on a row into selecting this application, passed to the controller's callback.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.basebusiness.ui.model.ItemFrameModel
import com.privovio.data.models.idp.Application
import com.privovio.library.ui.base.ModelClickListener

class ApplicationItemListener(
    private val application: Application,
    name: String,
    private val controller: UserAssignController,
    enabled: Boolean
) : ModelClickListener<ItemFrameModel>() {
    override fun handleClick(model: ItemFrameModel) {
        // Does nothing when no callback is set; the clicked model is not used.
        controller.callback?.onApplicationSelected(application)
    }
}
