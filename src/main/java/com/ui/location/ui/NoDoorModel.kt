/*
 * An Epoxy model that only inflates the fixed no-door layout and binds no data.
 */
package com.ui.location.ui

import com.airbnb.epoxy.SimpleEpoxyModel
import com.ui.location.LayoutIds

public class NoDoorModel : SimpleEpoxyModel(LayoutIds.layout_no_door) {
}
