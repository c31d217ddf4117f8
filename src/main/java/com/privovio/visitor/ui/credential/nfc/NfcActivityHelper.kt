/*
 * Reads the NFC token string extra from a ChooseNfcActivity's intent and returns that activity as
 * its ChooseNfcView.
 */
package com.privovio.visitor.ui.credential.nfc

class NfcActivityHelper {
    
    fun getNfcTokenExtra(activity: ChooseNfcActivity): String? {
        return activity.intent.getStringExtra("EXTRA_NFC_TOKEN")
    }
    
    fun asNfcView(activity: ChooseNfcActivity): ChooseNfcView {
        return activity
    }
}
