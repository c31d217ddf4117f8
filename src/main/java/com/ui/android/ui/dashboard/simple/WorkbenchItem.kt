/*
 * Plain holder for one workbench tile's title, icon, dot flag and description.
 */
package com.ui.android.ui.dashboard.simple

class WorkbenchItem(
    val titleRes: Int,
    val iconRes: Int,
    val hasDot: Boolean = false,
    val description: String? = null
)
