/*
 * Epoxy row model for one user in the add-user item layout. It draws the avatar, name and email,
 * plus an action button whose label and enabled state follow assigned. Clicking the button calls
 * listener with no arguments, so the caller has to capture the user in that lambda.
 */
package com.privovio.application.ui.adduser

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.application.R
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.application_item_add_user)
abstract class UnassignedUserModel : EpoxyModelWithHolder<UnassignedUserModel.Holder>() {
    @EpoxyAttribute
    lateinit var user: UnassignedUser
    @EpoxyAttribute
    lateinit var listener: () -> Unit
    @EpoxyAttribute
    var assigned: Boolean = false

    class Holder : BaseEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
        val tvMail: TextView by bind(R.id.tvMail)
        val ivAvatar: ImageView by bind(R.id.ivAvatar)
        val btAction: Button by bind(R.id.btAction)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        // The avatar loads from the user's URL, and firstName, lastName and name are passed as the
        // name, initials and color inputs.
        ImageRequests.instance.fromUrl(user.avatar)
                .withName(user.firstName)
                .withInitials(user.lastName)
                .withColor(user.name)
                .into(holder.ivAvatar)

        holder.tvName.text = user.name
        holder.tvMail.text = user.email

        // An assigned row disables its button, so the listener can't fire again for that user, and
        // the label switches to the assigned text.
        holder.btAction.isEnabled = !assigned
        holder.btAction.setOnClickListener {
            listener()
        }

        holder.btAction.setText(if (assigned) R.string.application_assigned else R.string.application_assign)
    }
}
