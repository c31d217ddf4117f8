/*
 * Password check views, with ids from the watchdog module's ViewIds, the same source the PIN
 * screen uses. Every property repeats findViewById on read, so cache a view used in loops or
 * listeners.
 */
package kotlinx.android.synthetic.main.activity_psw_verify

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.raldero.watchdog.ViewIds

// Views of layout activity_psw_verify, looked up in the activity.

val Activity.etMail: TextInputEditText
    get() = findViewById(ViewIds.etMail)

val Activity.etPassword: TextInputEditText
    get() = findViewById(ViewIds.etPassword)

val Activity.btLogin: Button
    get() = findViewById(ViewIds.btLogin)

val Activity.tvForget: TextView
    get() = findViewById(ViewIds.tvForget)
