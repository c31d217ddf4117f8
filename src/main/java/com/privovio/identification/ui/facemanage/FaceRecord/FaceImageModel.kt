/*
 * Epoxy list item that shows one face image: bind loads imageUrl into the holder's ImageView, with
 * a face background drawable on error, and forwards taps to clickListener.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.identification.DrawableRes
import com.privovio.identification.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class FaceImageModel : EpoxyModelWithHolder<FaceImageModel.FaceImageHolder>() {

    var imageUrl: String? = null

    var imageName: String? = null

    var timestamp: Long = 0
        private set

    @JvmField var clickListener: () -> Unit = {}

    override fun bind(holder: FaceImageHolder) {
        super.bind(holder)
        // A null url or name is passed on as an empty string.
        ImageRequests.instance.fromPath(imageUrl)
            .errorResId(DrawableRes.identification_face_img_bg)
            .cookieType("face")
            .loadUrl(imageUrl ?: "", imageName ?: "", holder.faceImg, null)
        // This is set again on every bind, so a recycled view always calls the listener of the
        // model now bound to it.
        holder.faceImg.setOnClickListener { clickListener.invoke() }
    }

    class FaceImageHolder : BaseEpoxyHolder() {
        val faceImg : ImageView by bind(ViewIds.faceImg)
    }
}
