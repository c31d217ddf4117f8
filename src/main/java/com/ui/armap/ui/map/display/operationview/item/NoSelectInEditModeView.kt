/*
 * Panel used in edit mode when nothing is selected, offering only an add-device button. A tap
 * builds an AddDeviceBottomSheetDialog and shows it through the fragment manager held by
 * handlerManager's operationHandler. bindItem does nothing, since there is no selection to show.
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
import com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.AddDeviceBottomSheetDialog
import com.ui.armap.ui.map.display.operationview.OperationItem

class NoSelectInEditModeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var handlerManager: MapDisplayComponents,
) : FrameLayout(context, attrs, defStyleAttr), OperationItem {

    private val addDeviceButton: TextView
    private var addDeviceDialog: AddDeviceBottomSheetDialog? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.armap_map_operation_no_select_in_edit_mode, null)
        addDeviceButton = view.findViewById(ViewIds.tvAddDevice)
        addDeviceButton.setOnClickListener {
            if (addDeviceDialog == null) {
                addDeviceDialog = AddDeviceBottomSheetDialog.createDialog();
            }
            addDeviceDialog = AddDeviceBottomSheetDialog.createDialog();
            // The fragment manager comes from operationHandler, so handlerManager must be fully
            // set up before the first tap.
            addDeviceDialog!!.show(handlerManager.operationHandler.fragmentManager, "add device")

        }
        addView(view)
    }


    override fun bindItem(item: SupportSelectItem?) {
    }
}
