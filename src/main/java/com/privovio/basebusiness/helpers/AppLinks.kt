/*
 * Builds and launches Android intents that open other apps, and shows a password string as colored
 * HTML in a TextView. All callable members live in the companion object. openExternalApp tries the
 * given URI first. When no activity resolves it, the method shows a toast and falls back to a
 * store page: one package has its own Play Store link, and every other package goes through
 * openMarketPage. Launch failures are caught and printed, so they never reach the caller.
 */
package com.privovio.basebusiness.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

class AppLinks {

    private object AppLinksHolder {

        private val INSTANCE = AppLinks()

        fun getInstance() = INSTANCE
    }

    companion object {

        private val instance = AppLinksHolder.getInstance()

        private fun openMarketPage(context: Context, packageName: String) {
            val uri = Uri.parse("market://details?id=$packageName")
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = uri
            }
            context.startActivity(marketIntent)
        }

        /**
         * Wraps each character in its own font tag and picks one of three colors: one for ASCII
         * digits, one for ASCII letters and one for everything else. Only the third group goes
         * through htmlEncode. Example: "a1!" becomes three tags, and '!' is escaped.
         */
        fun setColoredPassword(textView: TextView, passWord: String) {
            val buffer = StringBuffer()
            for (i in 0 until passWord.length) {
                if ('0' <= passWord[i] && '9' >= passWord[i]) {
                    buffer.append("<font color='#005ED9'>" + passWord[i] + "</font>")
                } else if ('a' <= passWord[i] && 'z' >= passWord[i] || 'A' <= passWord[i] && 'Z' >= passWord[i]) {
                    buffer.append("<font color='#D9000000'>" + passWord[i] + "</font>")
                } else
                    buffer.append("<font color='#A252E3'>" + TextUtils.htmlEncode(passWord[i].toString()) + "</font>")
            }

            // Characters outside the digit and letter ranges are escaped before being put into
            // HTML.
            textView.text = Html.fromHtml(buffer.toString())
        }

        fun openExternalApp(context: Context, packageName: String, uri: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // resolveActivity returns null when no installed activity handles the VIEW intent,
                // and that null selects the store fallback branch.
                if (intent.resolveActivity(context.packageManager) != null) {
                    // intent is handled by an App
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "You don't have install this App", Toast.LENGTH_SHORT).show()
                    // intent cannot be handled, navigate to Google Play Store
                    if (packageName=="com.ui.uid.verify") {
                        val playStoreIntent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ui.uid.authenticator")
                        )
                        context.startActivity(playStoreIntent)
                    } else {
                        openMarketPage(context, packageName)
                    }
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
