/*
 * Epoxy list row that shows one account's name, email and avatar, with optional dividers above and
 * below. The annotated attributes are set on the model; bind then pushes them onto the views that
 * the holder looks up by id, and forwards clicks on the whole row to listener.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.avatar.AvatarLoader
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.jakewharton.rxbinding2.view.RxView
import com.ui.uid.manager.R
import java.util.concurrent.TimeUnit

abstract class AccountItemModel : EpoxyModelWithHolder<AccountItemModel.AccountItemHolder>() {

    @EpoxyAttribute
    var isShowTopDivider: Boolean = false

    @EpoxyAttribute
    var isShowBottomDivider: Boolean = false

    @EpoxyAttribute
    var position: Int = 0

    /**
     * imageLoader: 图片加载器
     */
    @EpoxyAttribute
    var imageLoader: AvatarLoader? = null

    /**
     * listener: 点击事件
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: () -> Unit

    /**
     * name: 用户名
     */
    @EpoxyAttribute
    var name: String = ""

    /**
     * email: 用户邮箱
     */
    @EpoxyAttribute
    var email: String = ""


    /**
     * listener is lateinit, so bind throws if the model was built without one; its DoNotHash
     * option means that swapping in only a new lambda does not count as a model change.
     */
    override fun bind(holder: AccountItemHolder) {
        super.bind(holder)

        holder.topDivider.visibility = if (isShowTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (isShowBottomDivider) View.VISIBLE else View.GONE

        holder.tvName.text = name
        holder.tvEmail.text = email

        // When imageLoader is null, nothing touches ivIcon, so it keeps whatever drawable it held
        // before.
        imageLoader?.into(holder.ivIcon)

        // 整项点击回调 listener，间隔 500ms
        RxView.clicks(holder.itemView)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { listener.invoke() }
    }

    /**
     * Each property resolves the view with the given id in the row layout; note that ivIcon maps
     * to the id ivAvatar.
     */
    class AccountItemHolder : BaseEpoxyHolder() {
        val topDivider by bind<View>(R.id.topDivider)
        val bottomDivider by bind<View>(R.id.bottomDivider)
        val tvName by bind<TextView>(R.id.tvName)
        val tvEmail by bind<TextView>(R.id.tvEmail)
        val ivIcon by bind<ImageView>(R.id.ivAvatar)
    }
}
