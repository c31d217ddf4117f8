package com.ui.location.ui.door2;

/**
 * A builder interface to ease the construction of a DoorModel.
 */
public interface DoorModelBuilder {

  /**
   * All setters return the builder so calls can chain.
   */
  DoorModelBuilder setIdString(CharSequence idString);

  DoorModelBuilder setName(String name);

  DoorModelBuilder checked(boolean checked);

  DoorModelBuilder iconRes(int icon);

  /**
   * The listener is part of equality, so supplying a new instance on each build causes a rebind.
   */
  DoorModelBuilder setCheckedChangeListener(IconCheckModel.CheckedListener listener);
}
