/*
 * Binds PrefsStore to the "user" store name with its boolean flag set to true.
 */
package com.privovio.user.factory.context

import android.content.Context
import app.prefs.PrefsStore

class StaffCache(context: Context) : PrefsStore(context, "user", true)
