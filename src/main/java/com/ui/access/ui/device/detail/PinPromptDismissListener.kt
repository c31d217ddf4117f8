/*
 * Button callback for the PIN prompt dialog in DetailActivity. Pressing OK only dismisses the
 * dialog and triggers nothing else.
 */
package com.ui.access.ui.device.detail

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object PinPromptDismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }

}
