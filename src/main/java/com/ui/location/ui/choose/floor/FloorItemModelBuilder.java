/*
 * Fluent setters for a floor row, all implemented by FloorItemModel; setName(CharSequence) sets
 * the row id rather than the name.
 */
package com.ui.location.ui.choose.floor;

public interface FloorItemModelBuilder {
  FloorItemModelBuilder setCallBack(CheckFloorModel.CheckChangeListener listener);

  FloorItemModelBuilder setChecked(boolean checked);

  FloorItemModelBuilder setName(CharSequence name);

  FloorItemModelBuilder setName(String name);
}
