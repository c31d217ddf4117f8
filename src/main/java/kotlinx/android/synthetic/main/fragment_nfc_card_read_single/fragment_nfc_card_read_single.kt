/*
 * Typed getters that find each view by id in the fragment's current view on every read. Nothing is
 * stored, so once the view is rebuilt the next read returns the new instance. Several names here,
 * such as descLayout, ivBack and tvSave, are also declared in other packages on the same Fragment
 * receiver. The import therefore decides which getter a caller gets, and importing two of them
 * into one file is ambiguous unless one is given an alias.
 */
package kotlinx.android.synthetic.main.fragment_nfc_card_read_single

import androidx.fragment.app.Fragment
import com.privovio.identification.R

// Views of layout fragment_nfc_card_read_single, looked up in the fragment's view. (identification)

val Fragment.assignLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.assignLayout)

val Fragment.assignSimpleLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.assignSimpleLayout)

val Fragment.assignTransferLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.assignTransferLayout)

val Fragment.btAddAnother: android.widget.Button
    get() = view!!.findViewById(R.id.btAddAnother)

val Fragment.btAssign: android.widget.Button
    get() = view!!.findViewById(R.id.btAssign)

val Fragment.descLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.descLayout)

val Fragment.ivAssignName: android.widget.TextView
    get() = view!!.findViewById(R.id.ivAssignName)

val Fragment.ivAssignUser: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivAssignUser)

val Fragment.ivAvatar: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivAvatar)

/**
 * fragment_nfc_card_read and identification_fragment_card_transfer declare the same name and type
 * and read R.id.ivBack from the same com.privovio.identification.R, so at runtime all three look
 * up the same id.
 */
val Fragment.ivBack: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivBack)

val Fragment.ivCard: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivCard)

val Fragment.ivCurAvatar: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivCurAvatar)

val Fragment.ivCurName: android.widget.TextView
    get() = view!!.findViewById(R.id.ivCurName)

val Fragment.ivDevice: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivDevice)

val Fragment.ivTransferCard: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivTransferCard)

val Fragment.ivUserSimpleAssign: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivUserSimpleAssign)

/**
 * fragment_nfc_card_read also declares loadingLayout and retryLayout on the same R class, so
 * either import finds the same ids.
 */
val Fragment.loadingLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.loadingLayout)

val Fragment.resultLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.resultLayout)

val Fragment.retryLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.retryLayout)

val Fragment.tvCardSimpleAssign: android.widget.TextView
    get() = view!!.findViewById(R.id.tvCardSimpleAssign)

val Fragment.tvDesc: android.widget.TextView
    get() = view!!.findViewById(R.id.tvDesc)

val Fragment.tvLocation: android.widget.TextView
    get() = view!!.findViewById(R.id.tvLocation)

val Fragment.tvName: android.widget.TextView
    get() = view!!.findViewById(R.id.tvName)

val Fragment.tvNote: android.widget.TextView
    get() = view!!.findViewById(R.id.tvNote)

val Fragment.tvReadTip: android.widget.TextView
    get() = view!!.findViewById(R.id.tvReadTip)

val Fragment.tvRetry: android.widget.TextView
    get() = view!!.findViewById(R.id.tvRetry)

val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById(R.id.tvSave)

val Fragment.tvTipFirst: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTipFirst)

val Fragment.tvTipSecond: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTipSecond)

val Fragment.tvTitle: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTitle)

/**
 * A layout without this id makes the read fail right away, because the platform result is checked
 * against the non-null declared type rather than passed on as null.
 */
val Fragment.tvUserSimpleAssign: android.widget.TextView
    get() = view!!.findViewById(R.id.tvUserSimpleAssign)
