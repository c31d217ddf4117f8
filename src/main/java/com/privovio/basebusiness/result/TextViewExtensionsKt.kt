/*
 * Turns fake bold on or off in the TextView's paint and asks for a redraw. Any throwable is caught
 * and dropped, so the caller never sees a failure.
 */
package com.privovio.basebusiness.result

import android.widget.TextView

/**
 * TextView 字体不加粗
 */
fun TextView.setNoTextBold(){
    try {
        paint?.isFakeBoldText = false
        postInvalidate()
    } catch (ignored: Throwable) {

    }
}


/**
 * TextView 字体加粗
 */
fun TextView.setTextBold(){
    try {
        paint?.isFakeBoldText = true
        postInvalidate()
    } catch (ignored: Throwable) {

    }

}
