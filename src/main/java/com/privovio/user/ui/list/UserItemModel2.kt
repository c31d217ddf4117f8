/*
 * Binds one user row: it loads the avatar, shows the display name and email, and toggles a
 * checkbox, a section letter, a status label and an info icon from the boolean attributes. Epoxy
 * generates a concrete subclass from the annotated attributes and calls bind with a holder whose
 * views come from user_item_model. Holders are recycled, so bind rewrites the text and visibility
 * of each view. Clicks go out through the listener, actionListener and checkedChangeListener
 * lambdas, and unbind detaches the checkbox listener before the holder is reused.
 */
package com.privovio.user.ui.list

import android.graphics.Color
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.TextHighlighter
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.UserStatus
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.user.R

@EpoxyModelClass(layout = R.layout.user_item_model)
abstract class UserItemModel2 : EpoxyModelWithHolder<UserItemModel2.ItemHolder>() {

    class ItemHolder : BaseEpoxyHolder() {
        val ivAvatar: ImageView by bind(R.id.ivAvatar)
        val tvName: TextView by bind(R.id.tvName)
        val tvMail: TextView by bind(R.id.tvMail)
        val tvStatus: TextView by bind(R.id.tvStatus)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
        val tvIndex: TextView by bind(R.id.tvIndex)
        val ivInfo: ImageView by bind(R.id.ivInfo)
    }

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var firstName: String? = null

    @EpoxyAttribute
    var lastName: String? = null

    /**
     * lateinit, so name must be set on the generated model before bind or reading it throws
     * UninitializedPropertyAccessException; the same holds for listener and actionListener.
     */
    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var email: String? = null

    @EpoxyAttribute
    var status: String? = null

    @EpoxyAttribute
    var highlight: String? = null

    /**
     * Takes effect only when showCheckBox is false; in checkbox mode the status label is hidden
     * whatever this says.
     */
    @EpoxyAttribute
    var showStatus = false

    /**
     * Applied to the checkbox only when showCheckBox is true.
     */
    @EpoxyAttribute
    @JvmField
    var checked = false

    @EpoxyAttribute
    var showCheckBox = false

    @EpoxyAttribute
    var showExtra = false

    @EpoxyAttribute
    var showInfo = false

    @EpoxyAttribute
    var extraText: String? = null

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var actionListener: () -> Unit

    @EpoxyAttribute
    @JvmField
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun bind(holder: ItemHolder) {
        super.bind(holder)
        // Null first and last names reach the request as empty strings, and name is the value
        // handed to withColor.
        val request = ImageRequests.instance.fromUrl(avatarUrl)
        request.withName(firstName ?: "")
        request.withInitials(lastName ?: "")
        request.withColor(name)
        request.into(holder.ivAvatar)

        val displayName: String = NameUtils.getDisplayName(firstName, lastName, name)

        // Plain text is assigned on every bind, which also drops spans left on a recycled holder
        // by an earlier highlight; the block at the end adds spans back only when a match is
        // found.
        holder.tvName.text = displayName
        holder.tvMail.text = email
        holder.itemView.setOnClickListener { listener() }
        if (showCheckBox) {
            holder.cbCheck.visibility = View.VISIBLE
            // isChecked is restored before the new listener is attached, and unbind has already
            // cleared the old one, so restoring the state calls no listener at all.
            holder.cbCheck.isChecked = checked
            holder.cbCheck.setOnCheckedChangeListener(checkedChangeListener)
        } else {
            holder.cbCheck.visibility = View.GONE
            holder.tvStatus.visibility = View.VISIBLE
        }
        holder.tvIndex.visibility = if (showExtra) View.VISIBLE else View.GONE
        holder.tvIndex.text = extraText
        // This assignment settles the label's visibility for both branches above: hidden in
        // checkbox mode or when showStatus is false; showCheckBox=false with showStatus=true shows
        // it.
        holder.tvStatus.visibility =
            if (showCheckBox || !showStatus) View.GONE else View.VISIBLE
        // Cleared first so a status matching none of the seven cases below, null included, shows
        // no stale text from the holder's previous row; the text color is left as it was.
        holder.tvStatus.text = ""
        when {
            // SUSPENDED and DEPROVISIONED share one color, and the other five statuses share a
            // second.
            UserStatus.SUSPENDED.value == status -> {
                holder.tvStatus.setText(R.string.user_status_suspended)
                holder.tvStatus.setTextColor(Color.parseColor("#ff3420"))
            }
            UserStatus.LOCKED_OUT.value == status -> {
                holder.tvStatus.setText(R.string.user_status_locked)
                holder.tvStatus.setTextColor(Color.parseColor("#abb1bc"))
            }
            UserStatus.PASSWORD_EXPIRED.value == status -> {
                holder.tvStatus.setText(R.string.user_status_password_expired)
                holder.tvStatus.setTextColor(Color.parseColor("#abb1bc"))
            }
            UserStatus.RECOVERY.value == status -> {
                holder.tvStatus.setText(R.string.user_status_recovery)
                holder.tvStatus.setTextColor(Color.parseColor("#abb1bc"))
            }
            UserStatus.PROVISIONED.value == status -> {
                holder.tvStatus.setText(R.string.user_status_pending)
                holder.tvStatus.setTextColor(Color.parseColor("#abb1bc"))
            }
            UserStatus.DEPROVISIONED.value == status -> {
                holder.tvStatus.setText(R.string.user_status_deactivated)
                holder.tvStatus.setTextColor(Color.parseColor("#ff3420"))
            }
            UserStatus.STAGED.value == status -> {
                holder.tvStatus.setText(R.string.user_status_staged)
                holder.tvStatus.setTextColor(Color.parseColor("#abb1bc"))
            }
        }
        holder.ivInfo.setOnClickListener { actionListener() }
        holder.ivInfo.visibility = if (showInfo) View.VISIBLE else View.GONE
        // Runs only for a non-empty query; name and email are searched separately, so a query may
        // mark one, both or neither.
        if (!TextUtils.isEmpty(highlight)) {
            val range: Pair<Int, Int>? = TextHighlighter.findHighlightRange(displayName, highlight)
            if (range != null) {
                TextHighlighter.highlightText(
                    holder.tvName, displayName,
                    ContextCompat.getColor(holder.tvName.context, R.color.bright_blue), range
                )
            }
            val emailRange: Pair<Int, Int>? = TextHighlighter.findHighlightRange(email, highlight)
            if (emailRange != null) {
                TextHighlighter.highlightText(
                    holder.tvMail, email,
                    ContextCompat.getColor(holder.tvMail.context, R.color.bright_blue), emailRange
                )
            }
        }
    }

    override fun unbind(holder: ItemHolder) {
        super.unbind(holder)
        // Detaching here keeps the next bind's isChecked assignment from firing this model's
        // listener on a reused holder.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }
}
