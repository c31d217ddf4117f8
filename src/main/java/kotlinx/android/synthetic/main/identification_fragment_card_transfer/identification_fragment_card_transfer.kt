/*
 * Typed getters over the fragment's current view, found by id on every read. All ids come from
 * com.privovio.identification.R, the class fragment_nfc_card_read_single also uses, and each name
 * here appears there with the same type. The two packages therefore make identical lookups, and
 * importing both into one file is ambiguous without an alias.
 */
package kotlinx.android.synthetic.main.identification_fragment_card_transfer

import androidx.fragment.app.Fragment
import com.privovio.identification.R

// Views of layout identification_fragment_card_transfer, looked up in the fragment's view. (identification)

val Fragment.assignLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.assignLayout)

val Fragment.assignTransferLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.assignTransferLayout)

val Fragment.ivAssignName: android.widget.TextView
    get() = view!!.findViewById(R.id.ivAssignName)

val Fragment.ivAssignUser: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivAssignUser)

val Fragment.ivAvatar: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivAvatar)

val Fragment.ivBack: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivBack)

val Fragment.ivCurAvatar: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivCurAvatar)

val Fragment.ivCurName: android.widget.TextView
    get() = view!!.findViewById(R.id.ivCurName)

val Fragment.ivTransferCard: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivTransferCard)

val Fragment.tvName: android.widget.TextView
    get() = view!!.findViewById(R.id.tvName)

val Fragment.tvNote: android.widget.TextView
    get() = view!!.findViewById(R.id.tvNote)

val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById(R.id.tvSave)

val Fragment.tvTipFirst: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTipFirst)

val Fragment.tvTipSecond: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTipSecond)

/**
 * Throws through view!! when read while the fragment has no view.
 */
val Fragment.tvTitle: android.widget.TextView
    get() = view!!.findViewById(R.id.tvTitle)
