/*
 * On click, opens the space name dialog and, once a name is confirmed, routes to the measure
 * screen with that name as an extra.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.view.View
import com.ui.armap.ui.map.SpaceNameInputDialog
import app.core.router.Router

internal class MeasureClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        SpaceNameInputDialog.show(
            context,
            3,
            null,
            object : SpaceNameInputDialog.NameListener {
                override fun onConfirm(spaceName: String) {
                    // 跳转到测量界面，并传入房间名
                    val postcard = Router.build("/armap/measure")
                    // The confirmed room name travels under this extra key.
                    postcard.with("EXTRA_MEASURE_ROOM_NAME", spaceName)
                    // The request code is set before navigate, which starts from the context this
                    // listener was built with.
                    postcard.withRequestCode(0)
                    postcard.navigate(context)
                }

                override fun isDuplicate(spaceName: String): Boolean {
                    return spaceName.isNotEmpty()
                }

            })
    }
}
