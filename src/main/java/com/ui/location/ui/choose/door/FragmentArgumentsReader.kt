/*
 * Reads back the values newInstance puts under EXTRA_IDS and EXTRA_TYPE; readType falls back to 1
 * only when the fragment has no arguments bundle.
 */
package com.ui.location.ui.choose.door

class FragmentArgumentsReader {
    fun readIds(fragment: ChooseDoorFragment): ArrayList<String>? {
        return fragment.arguments?.getStringArrayList("EXTRA_IDS")
    }

    fun readType(fragment: ChooseDoorFragment): Int {
        return fragment.arguments?.getInt("EXTRA_TYPE") ?: 1
    }
}
