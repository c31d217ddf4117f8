/*
 * Shared click listener that the user list attaches to every worker row.
 */
package com.privovio.policy.ui.create.module

import android.view.View

internal object WorkerItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
