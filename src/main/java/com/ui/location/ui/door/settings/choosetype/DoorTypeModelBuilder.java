package com.ui.location.ui.door.settings.choosetype;

import android.widget.CompoundButton;

/**
 * A builder interface to ease the construction of a DoorTypeModel.
 */
public interface DoorTypeModelBuilder {

  /**
   * Each setter returns the builder, so calls can be chained in any order.
   */
  DoorTypeModelBuilder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

  DoorTypeModelBuilder setDoorType(String doorType);

  /**
   * setName sets the model id, not a displayed name.
   */
  DoorTypeModelBuilder setName(CharSequence idString);

  DoorTypeModelBuilder checked(boolean checked);
}
