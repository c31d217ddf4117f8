/*
 * Lets a tap anywhere on an NFC card row flip that row's checkbox.
 */
package com.privovio.visitor.ui.credential.nfc

import android.view.View

internal class CheckToggleListener(private val holder: NfcCardModel.NfcCardViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.cbCheck.toggle()
    }
}
