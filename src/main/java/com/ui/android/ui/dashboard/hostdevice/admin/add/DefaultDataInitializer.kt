/*
 * Supplies the starting data: two empty lists, so no resource rows are built until data is set.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.ResourceBean

internal object DefaultDataInitializer : () -> Pair<List<ControllerBean>, List<ResourceBean>> {
    override fun invoke(): Pair<List<ControllerBean>, List<ResourceBean>> = Pair(listOf(), listOf())
}
