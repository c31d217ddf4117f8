/*
 * Epoxy list item that offers to notify a user to register a face: bind puts userName into the
 * button text, wires the tap to clickListener, and hides the whole row unless showAddFace is set.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.identification.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class NotifyFaceRegisterModel : EpoxyModelWithHolder<NotifyFaceRegisterModel.AddFaceHolder>() {
    var showAddFace: Boolean = false

    @JvmField var userName: String = ""

    @JvmField var clickListener: () -> Unit = {}

    override fun bind(holder: AddFaceHolder) {
        super.bind(holder)

        holder.addFace.text = "Notify $userName to register face"
        holder.addFace.setOnClickListener { clickListener() }
        // GONE rather than INVISIBLE, so a hidden row takes no space in the list.
        holder.llAddFace.visibility = if (showAddFace) View.VISIBLE else View.GONE
    }

    class AddFaceHolder: BaseEpoxyHolder() {

        val addFace: TextView by bind(ViewIds.addFace)
        val llAddFace: LinearLayout by bind(ViewIds.llAddFace)

    }
}
