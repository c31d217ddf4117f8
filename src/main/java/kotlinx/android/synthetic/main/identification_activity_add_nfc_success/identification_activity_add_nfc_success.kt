/*
 * Activity extensions that call findViewById on the content view at every read. Unlike the
 * fragment getters they need no view!!, but before setContentView has set a layout holding these
 * ids, the lookup finds nothing and the non-null read fails.
 */
package kotlinx.android.synthetic.main.identification_activity_add_nfc_success

import android.app.Activity
import com.privovio.identification.R

// Views of layout identification_activity_add_nfc_success, looked up in the activity. (identification)

val Activity.btAddAnother: android.widget.Button
    get() = findViewById(R.id.btAddAnother)

val Activity.btDone: android.widget.Button
    get() = findViewById(R.id.btDone)

val Activity.ivAvatar: android.widget.ImageView
    get() = findViewById(R.id.ivAvatar)

val Activity.tvCard: android.widget.TextView
    get() = findViewById(R.id.tvCard)

val Activity.tvName: android.widget.TextView
    get() = findViewById(R.id.tvName)

val Activity.tvTipFirst: android.widget.TextView
    get() = findViewById(R.id.tvTipFirst)

val Activity.tvTipSecond: android.widget.TextView
    get() = findViewById(R.id.tvTipSecond)
