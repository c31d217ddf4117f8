package com.privovio.basebusiness.ui.tablayout

/**
 * Interface for listening to tab events.
 *
 */
interface TabChangeListener {

    /**
     * Callback for when a tab is selected.
     */
    fun onTabChanged(fromIndex: Int, toIndex: Int)

    /**
     * An empty companion lets extension functions be declared on TabChangeListener itself.
     */
    companion object

}
