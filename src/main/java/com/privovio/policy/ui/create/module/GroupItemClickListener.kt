/*
 * Shared click listener that the user list attaches to every department row.
 */
package com.privovio.policy.ui.create.module

import android.view.View

internal object GroupItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
