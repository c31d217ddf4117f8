/*
 * A removable user item that shows a worker's display name and avatar. The avatar image is
 * requested from the worker's URL through ImageRequests, with a name, initials and color built
 * from the worker's name fields.
 */
package com.ui.systemlog.ui.filter.door

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SimpleWorkerInfo
import com.ui.systemlog.R

class UserView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.systemlog_door_filter_user_item, this, true)
    }

    /**
     * Only the delete icon gets the listener, not the whole item.
     */
    fun setOnDeleteClickedListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(listener)
    }

    fun setSimpleWorkerInfo(user: SimpleWorkerInfo) {
        findViewById<TextView>(R.id.tvName).text = user.showName
        // The requester is configured step by step and only loaded into the avatar view by the
        // final into call.
        val requester = ImageRequests.instance
            .fromUrl(user.workerAvatar)
        requester.withName(user.showFirstName)
        // Receives showLastName as its argument; no initials are computed here.
        requester.withInitials(user.showLastName)
        // The color is derived from the full display name, so the same name always yields the same
        // color setting.
        requester.withColor(user.showName)
        requester.into(findViewById(R.id.ivAvatar))
    }
}
