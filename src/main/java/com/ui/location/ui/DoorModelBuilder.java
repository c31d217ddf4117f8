/*
 * Chained setters for a door row model, each returning the builder; GeneratedDoorModel implements
 * it by delegating to its with methods.
 */
package com.ui.location.ui;

import com.privovio.data.models.da.Door;
import com.privovio.library.ui.base.ModelClickListener;

public interface DoorModelBuilder {
  DoorModelBuilder setClickListener(ModelClickListener<DoorModel> clickListener);

  DoorModelBuilder setStatus(String status);

  DoorModelBuilder setIdText(CharSequence text);

  DoorModelBuilder setDoor(Door door);

  DoorModelBuilder setCanAccess(boolean canAccess);
}
