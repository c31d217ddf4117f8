/*
 * Panel used outside edit mode when nothing is selected. One button starts adding a room by
 * measuring and the other handles the 3D preview. Both actions live in separate listener classes
 * that need only the context, and bindItem ignores its argument.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.operationview.OperationItem

class NoSelectNoInEditModeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var handlerManager: MapDisplayComponents,
) : FrameLayout(context, attrs, defStyleAttr), OperationItem {


    private val addRoomButton: TextView
    private val preview3dButton: TextView


    init {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_no_select_no_in_edit_mode, null)
        addRoomButton = view.findViewById(ViewIds.tvAddRoom)
        preview3dButton = view.findViewById(ViewIds.tv3dPreview)
        // MeasureClickListener asks for a room name before opening the measure screen.
        addRoomButton.setOnClickListener ( MeasureClickListener(context) )
        // PreviewClickListener only shows a toast.
        preview3dButton.setOnClickListener ( PreviewClickListener(context) )
        addView(view)
    }

    override fun bindItem(item: SupportSelectItem?) {

    }
}
