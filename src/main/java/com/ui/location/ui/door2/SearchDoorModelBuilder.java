package com.ui.location.ui.door2;

/**
 * A builder interface to ease the construction of a SearchDoorModel.
 */
public interface SearchDoorModelBuilder {

  /**
   * Each setter returns the builder for chaining.
   */
  SearchDoorModelBuilder setCheckedChangeListener(IconLocationCheckModel.LocationCheckedListener listener);

  SearchDoorModelBuilder setLocationName(String locationName);

  SearchDoorModelBuilder setIdString(CharSequence idString);

  SearchDoorModelBuilder setName(String name);

  SearchDoorModelBuilder checked(boolean checked);

  SearchDoorModelBuilder iconRes(int icon);
}
