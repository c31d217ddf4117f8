/*
 * Dialog button callback that ignores which dialog and button fired and posts a new default Flag
 * on the default EventBus.
 */
package com.ui.android.ui.navigation

import com.privovio.basebusiness.model.Flag
import com.afollestad.materialdialogs.MaterialDialog
import org.greenrobot.eventbus.EventBus

object CancelClickListener : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        EventBus.getDefault().post(Flag())
    }
}
