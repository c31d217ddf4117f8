/*
 * A visitor entry that shows an avatar and a name and has a delete icon. The setters only store
 * values, and bind draws them.
 */
package com.privovio.visitor.ui.add

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.visitor.ViewIds

class VisitorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{

    private lateinit var avatar: String
    private lateinit var name: String
    private lateinit var firstName: String
    private lateinit var lastName: String

    /**
     * The four lateinit fields are read here. setAvatar, setName, setFirstName and setLastName
     * must all run before bind, or it throws UninitializedPropertyAccessException.
     */
    fun bind() {
        val request = ImageRequests.instance
            .fromUrl(avatar)
        // firstName goes to withName and lastName to withInitials. name is passed to withColor and
        // is also the text shown below the avatar.
        request.withName(firstName)
        request.withInitials(lastName)
        request.withColor(name)
        request.into(findViewById(ViewIds.ivAvatar))
        findViewById<TextView>(ViewIds.tvName).text = name
    }

    fun setAvatar(avatar: String) {
        this.avatar = avatar
    }

    fun setDeleteClick(onClick: (() -> Unit)?) {
        // A null onClick leaves the icon clickable, but tapping it does nothing.
        findViewById<ImageView>(ViewIds.ivDelete).setOnClickListener { onClick?.invoke() }
    }

    fun setFirstName(name: String) {
        this.firstName = name
    }

    fun setLastName(name: String) {
        this.lastName = name
    }

    fun setName(name: String) {
        this.name = name
    }
}
