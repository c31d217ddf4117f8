/*
 * Returns an empty AddFloor list; given to ModelProperty for floors.
 */
package com.ui.location.ui.site.detail

import com.privovio.data.models.da.AddFloor

internal object EmptyFloorsProvider : () -> List<AddFloor> {
    override fun invoke(): List<AddFloor> = emptyList()
}
