/*
 * Epoxy model for a spacer view inflated from armap_space, whose bind can override the view's
 * height and background.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SpaceModel: EpoxyModelWithHolder<SpaceModel.SpaceHolder>() {

    @EpoxyAttribute
    var backgroundRes: Int = 0

    @EpoxyAttribute
    var backgroundColor: Int = 0

    /**
     * -1 means keep the height from the layout; any other value, e.g. 24, is written into the
     * existing layout params as pixels.
     */
    @EpoxyAttribute
    var height =  -1

    override fun bind(holder: SpaceHolder) {
        super.bind(holder)
        if (height!= -1){
            holder.space.layoutParams.also {
                it.height = height
                holder.space.layoutParams = it
            }
        }
        // backgroundRes wins when both are set; backgroundColor is treated as a color resource id
        // and resolved through the view's context, not used as a raw color value.
        if (backgroundRes != 0){
            holder.space.setBackgroundResource(backgroundRes)
        }else if(backgroundColor != 0){
            holder.space.setBackgroundColor(
                ContextCompat.getColor(holder.space.context, backgroundColor)
            )
        }
    }

    override fun getDefaultLayout(): Int = LayoutIds.armap_space

    class SpaceHolder : BaseEpoxyHolder() {

        val space: View by bind(ViewIds.space)
    }
}
