package com.ui.location.ui.door2;

/**
 * A builder interface to ease the construction of a DoorSettingModel.
 */
public interface DoorSettingModelBuilder {

  /**
   * Setters return the builder for chaining.
   */
  DoorSettingModelBuilder setIdString(CharSequence idString);

  DoorSettingModelBuilder setName(String name);

  DoorSettingModelBuilder checked(boolean checked);

  DoorSettingModelBuilder iconRes(int icon);

  /**
   * Takes a RowCheckedListener, unlike the other door builders.
   */
  DoorSettingModelBuilder setCheckedChangeListener(IconCheckRowModel.RowCheckedListener listener);
}
