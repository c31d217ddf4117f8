/*
 * Inflates one row showing a user to be informed, setting the name text and loading the avatar
 * image from the user's avatar URL.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.visitor.InformUser
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.ViewIds

class InformUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(LayoutRes.visitor_detail_user_item, this, true)
    }

    fun setInformUser(informUser: InformUser) {
        (findViewById<View>(ViewIds.tvName) as TextView).text = informUser.name
        // first_name, last_name and name feed the name, initials and color options, with null
        // turned into empty strings. into is called last, after all three options are set.
        val request = ImageRequests.instance.fromUrl(informUser.avatar)
        request.withName(informUser.first_name ?: "")
        request.withInitials(informUser.last_name ?: "")
        request.withColor(informUser.name ?: "")
        request.into(findViewById<View>(ViewIds.ivAvatar) as ImageView)
    }
}
