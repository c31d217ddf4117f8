/*
 * Answers a click with a short toast saying the feature is coming soon.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.view.View
import android.widget.Toast

internal class PreviewClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
          Toast.makeText(context,"This feature coming soon!", Toast.LENGTH_SHORT).show();
    }
}
