/*
 * PIN entry views found through the watchdog module's ViewIds instead of an R class. Each read
 * repeats the lookup, so it needs the activity's layout set beforehand.
 */
package kotlinx.android.synthetic.main.activity_pin_verify

import android.app.Activity
import android.widget.TextView
import com.raldero.watchdog.ViewIds
import com.raldero.watchdog.widget.PinEditText
import com.raldero.watchdog.widget.PinKeyBoard

// Views of layout activity_pin_verify, looked up in the activity.

val Activity.pinKeyBoard: PinKeyBoard
    get() = findViewById(ViewIds.pinKeyBoard)

val Activity.pinCodeEt: PinEditText
    get() = findViewById(ViewIds.pinCodeEt)

val Activity.tvAnotherAccount: TextView
    get() = findViewById(ViewIds.tvAnotherAccount)
