/*
 * Builds a display label for a visitor credential from its numeric type; only type 1 includes the
 * caller's label.
 */
package com.privovio.visitor.data.local

import android.content.Context
import com.privovio.visitor.R

class CredentialNameUtil(private val context: Context) {
    /**
     * Null gives an empty string, and longer strings keep their first 8 characters, e.g.
     * "abcdefghij" becomes "ABCDEFGH".
     */
    private fun String?.toUpperTruncated(): String {
        return if (null != this) {
            val new = if (this.length > 8) {
                this.substring(0, 8).toUpperCase()
            } else {
                this.toUpperCase()
            }
            new
        } else {
            ""
        }
    }

    fun getCredentialLabel(credentialType: Int, label: String?): String {
        // A null or empty label yields an empty result even for types 2 to 4.
        if (null == label || label.isEmpty()) {
            return ""
        }
        var newLabel = ""
        // 1: NFC, 2: mobile unlock, 3: face, 4: QR code
        when (credentialType) {
            1 -> newLabel = context.getString(R.string.visitor_credential_nfc) + " (" + label.toUpperTruncated() + ")"
            2 -> newLabel = context.getString(R.string.visitor_credential_mobile_unlock)
            3 -> newLabel = context.getString(R.string.visitor_credential_face)
            4 -> newLabel = context.getString(R.string.visitor_credential_qr)
        }
        // Any type outside 1 to 4 returns the empty string.
        return newLabel
    }

}
