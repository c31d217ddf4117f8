/*
 * Text view that swaps its typeface for a Lato font from assets, picked from the android:textStyle
 * attribute given in XML.
 */
package com.privovio.library.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UIDTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        if (attrs != null) {
            val textStyle =
                    attrs.getAttributeIntValue(androidNamespace, "textStyle", Typeface.NORMAL)
            // Only an exact BOLD picks the bold font, so NORMAL, ITALIC and BOLD_ITALIC (3) all
            // get the regular one. Without attrs, as when built from code, the default typeface
            // stays.
            val f =
                    if (textStyle != Typeface.BOLD) {
                        TypefaceCache.loadTypeface(context, "Lato-Regular.ttf")
                    } else {
                        TypefaceCache.loadTypeface(context, "Lato-Bold.ttf")
                    }

            // When the font fails to load, the cache returns null and the current typeface is
            // kept.
            if (f != null) {
                setTypeface(f)
            }
        }
    }

    private val androidNamespace = "http://schemas.android.com/apk/res/android"
}
