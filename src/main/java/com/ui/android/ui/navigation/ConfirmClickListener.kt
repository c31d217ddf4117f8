/*
 * Dialog button callback that posts a default Flag on the default EventBus, the same event the
 * cancel callback posts.
 */
package com.ui.android.ui.navigation

import com.privovio.basebusiness.model.Flag
import com.afollestad.materialdialogs.MaterialDialog
import org.greenrobot.eventbus.EventBus

object ConfirmClickListener : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        EventBus.getDefault().post(Flag())
    }
}
