package com.ui.armap.ui.map.display.bottomsheet.layout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.ViewTransformer

/** The map screen's sheet for the properties of a selected door or device. */
class MapBottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetLayout(context, attrs, defStyleAttr) {

    fun showView(view: View, transformer: ViewTransformer) {
        showWithSheetView(view, transformer)
    }
}
