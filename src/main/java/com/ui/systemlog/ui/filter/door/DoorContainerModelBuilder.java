/*
 * Chainable setters for a door container row: its door list, id and DoorFlexboxModel callback,
 * each returning the builder.
 */
package com.ui.systemlog.ui.filter.door;

import com.privovio.data.models.da.Door;

import java.util.List;

public interface DoorContainerModelBuilder {

    DoorContainerModelBuilder doors(List<Door> list);

    DoorContainerModelBuilder withId(CharSequence charSequence);

    DoorContainerModelBuilder callback(DoorFlexboxModel.Callback callback);
}
