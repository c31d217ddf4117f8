package com.ui.location.ui

import com.airbnb.epoxy.s0
import com.ui.location.LayoutIds

/**
 * Row shown when there is nothing to list; it binds only the no-door layout.
 */
public class NoDoorModel : s0(LayoutIds.layout_no_door) {
}
