/*
 * Chained setters for a floor heading model's name and text id.
 */
package com.ui.location.ui;

public interface FloorTitleModelBuilder {
  FloorTitleModelBuilder setFloorName(String floorName);

  FloorTitleModelBuilder setIdText(CharSequence text);
}
