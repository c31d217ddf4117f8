/*
 * Android service whose onBind builds a new UidAccountAuthenticator on the application context for
 * each bind and returns its binder.
 */
package com.privovio.basebusiness.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder

class UidAuthenticatorService: Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return UidAccountAuthenticator(applicationContext).iBinder
    }
}
