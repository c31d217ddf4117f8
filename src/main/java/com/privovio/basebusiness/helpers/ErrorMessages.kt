/*
 * Chooses the text shown for a failed request. The server message is the default, and a locally
 * looked-up message replaces it when the manager returns a non-empty one.
 */
package com.privovio.basebusiness.helpers

import android.text.TextUtils
import com.privovio.basebusiness.retrofit.RetrofitResponseException

class ErrorMessages {

    companion object {

        @JvmStatic
        fun getErrorMessage(
                error: RetrofitResponseException?,
                errorMessageManager: ErrorMessageManager?
        ): String {
            var message = ""
            // A null error yields an empty string. A null manager leaves the server message
            // unchanged.
            if (error == null) {
                return message
            }
            val code = error.getCode()
            message = error.getMsg()
            errorMessageManager?.let {
                var errorKey = error.getCode()
                // Codes that share an E_S or E_C prefix collapse to one lookup key, so "E_S102" is
                // looked up as "E_S". Any other code is used whole.
                if (code.startsWith("E_S")) {
                    errorKey = "E_S"
                } else if (code.startsWith("E_C")) {
                    errorKey = "E_C"
                }
                val dbMessage = it.lookupMessage(errorKey, error.getError())
                if (!TextUtils.isEmpty(dbMessage)) {
                    message = dbMessage
                }
            }
            return message
        }
    }
}
