package com.ui.location.ui.door2;

/**
 * A builder interface to ease the construction of a BuildingModel.
 */
public interface BuildingModelBuilder {

  /**
   * Each method returns the builder for chaining.
   */
  BuildingModelBuilder setIdString(CharSequence idString);

  BuildingModelBuilder setName(String name);
}
